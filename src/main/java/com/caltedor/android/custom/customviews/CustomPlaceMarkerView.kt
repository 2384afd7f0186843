/*
 * Form input for a place marker: a shape string under the field name, plus reference, icon, colour
 * and map-URL entries under name-suffixed keys in the inherited result map. onFieldValueChanged
 * copies those seven entries in. If the shape is empty it shows the action button. Otherwise it
 * builds a fresh read-only LayoutMapView, fetches the map image with Glide and, once the image
 * arrives, draws the parsed shape on it as an icon marker or a coloured pin. Clicks on four
 * controls go to PlaceMarkerClickListener, told apart by the codes 0 to 3. getDataWithChecking
 * must follow onFieldValueChanged and judges completeness by the shape entry alone.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import app.customview.PlaceMarkerClickListener
import app.customview.UriRequests
import app.form.FieldUtils
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import app.workflow.ShapeGeometry

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField

class CustomPlaceMarkerView (context: Context, tag: String) : CustomView(context, tag){
    companion object{
        const val defaultState =0;
    }

        /**
         * Click handlers are bound once at construction, each PlaceMarkerClickListener getting
         * this view and a distinct code; onFieldValueChanged only toggles their enabled state and
         * visibility.
         */
        init {
            LayoutInflater.from(context)
                .inflate(R.layout.custom_place_marker_layout, this, true)

            val tvLabel = findViewById<AppCompatTextView>(R.id.tvLabel)
           ThemeCollection.applyLabelStyleForAdd(context, tvLabel)
            findViewById<Button>(R.id.actionButton)
                .setOnClickListener(PlaceMarkerClickListener(this, 0))
            val container = findViewById<FrameLayout>(R.id.container)
            container.setOnClickListener(PlaceMarkerClickListener(this, 1))
            findViewById<ImageView>(R.id.editButton)
                .setOnClickListener(PlaceMarkerClickListener(this, 2))
            findViewById<ImageView>(R.id.crossButton)
                .setOnClickListener(PlaceMarkerClickListener(this, 3))
        }


        /**
         * Example: the result {p: "", pIcon: "x.png", ...} gives {p: null} for an optional field,
         * and a mandatory one throws FieldDataNotFoundException; a non-empty shape returns every
         * result entry, including the reference and display keys.
         */
        override fun getDataWithChecking(): HashMap<String, Any?> {
            if (!this.hasUiField()) {
                throw RuntimeException("Data is not initialized. Call setData")
            }
            val data = HashMap<String, Any?>()

            val value = result[uiField.name]?.toString()
            if (value.isNullOrEmpty()) {
                if (uiField.mandatory == true) {
                    throw FieldDataNotFoundException(uiField)
                } else {
                    data[uiField.name] = null
                }
            } else {
                data.putAll(result)
            }
            return data
        }


        override fun onFieldValueChanged(
            field: UIField,
            value: Any,
            userChanged: Boolean,
            isDisabled: Boolean
        ) {
            this.uiField = field

            // Unchecked cast, so a value that is not a HashMap throws ClassCastException. Each
            // absent key is stored as "", so later toString and isEmpty checks always see a
            // string.
            val map: HashMap<String,Any> = value as HashMap<String, Any>
            //set map data to result
            result[uiField.name] = map[uiField.name] ?: ""
            result[uiField.name + "ReferenceId"] = map[uiField.name + "ReferenceId"] ?: ""
            result[uiField.name + "ReferenceTypeId"] = map[uiField.name + "ReferenceTypeId"] ?: ""
            result[uiField.name + "ReferenceField"] = map[uiField.name + "ReferenceField"] ?: ""
            result[uiField.name + "Icon"] = map[uiField.name + "Icon"] ?: ""
            result[uiField.name + "Color"] = map[uiField.name + "Color"] ?: ""
            result[uiField.name + "MapUrl"] = map[uiField.name + "MapUrl"] ?: ""

            val tvLabel: TextView = findViewById<AppCompatTextView>(R.id.tvLabel)
            tvLabel.text = getFieldLabel(field, getContext(), false)

            // Throws ClassCastException if the shape entry is present but is not a String.
            val shapeWKT = result[uiField.name] as String?
            if (shapeWKT == null || shapeWKT.isEmpty()) {
                // Empty shape: only the action button remains; the map, controls and loader are
                // hidden.
                findViewById<Button>(R.id.actionButton).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.mapContainer).visibility = View.GONE
                findViewById<LinearLayout>(R.id.controlLayout).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.loaderView).visibility = View.GONE
            } else {
                findViewById<Button>(R.id.actionButton).visibility = View.GONE
                findViewById<LinearLayout>(R.id.controlLayout).visibility = View.VISIBLE
                // Removing the previous map view keeps repeated calls from stacking maps. The
                // loader shows while the container stays hidden until the image is ready.
                findViewById<FrameLayout>(R.id.mapContainer).removeAllViews()
                findViewById<LottieAnimationView>(R.id.loaderView).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.mapContainer).visibility = View.GONE
                val layoutMapView =
                    LayoutMapView(findViewById<FrameLayout>(R.id.mapContainer).context, null)
                val params =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                findViewById<FrameLayout>(R.id.mapContainer).addView(
                    layoutMapView,
                    params
                )
                // The preview is fixed: no editing and no zoom.
                layoutMapView.setEditable(false)
                layoutMapView.setZoomEnabled(false)
                // A non-empty shapeWKT implies that map held a non-empty value for this key, so
                // the non-null cast holds here.
                val shapeData = FieldUtils.parseShape(
                    map[uiField.name] as String
                )
                // Read from map rather than result; absent entries become "".
                val colorNWith = (map[uiField.name + "Color"]?.toString()?: "")
                val mapUrl = (map[uiField.name + "MapUrl"]?.toString() ?: "")
                val iconUri = (map[uiField.name + "Icon"]?.toString() ?: "")
                // Without a map URL nothing is drawn. Because the action button was already hidden
                // above, the field is left with no map, controls or action button.
                if (mapUrl.isNotEmpty()) {
                    // The request follows this view's lifecycle, times out after 20000 ms and uses
                    // photo_placeholder. Only onResourceReady does work, so on a failed load the
                    // loader keeps showing and the map stays hidden.
                    val mapRequest = Glide.with(this).asBitmap()
                    mapRequest
                        .apply(UriRequests.buildUriRequest(mapUrl, mapRequest, R.drawable.photo_placeholder).timeout(20000))
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {}
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // Runs asynchronously, after onFieldValueChanged has returned. It
                                // swaps the loader for the map and sets the cross button enabled
                                // independently of the isEnabled check below.
                                findViewById<ImageView>(R.id.crossButton).isEnabled = true
                                findViewById<LottieAnimationView>(R.id.loaderView).visibility = View.GONE
                                findViewById<FrameLayout>(R.id.mapContainer).visibility = View.VISIBLE
                                layoutMapView.setupImage(resource, LayoutMapAdapter(layoutMapView))
                                // With an icon, a second request, bound to the context rather than
                                // this view, loads it, and MarkerTarget receives the shape, map
                                // view, colour and icon URI.
                                if (iconUri.isNotEmpty()) {
                                    val iconRequest = Glide.with(context).asBitmap()
                                    iconRequest
                                        .apply(
                                            UriRequests.buildUriRequest(
                                                iconUri,
                                                iconRequest,
                                                R.drawable.photo_placeholder
                                            ).timeout(20000)
                                        )
                                        .into(
                                            MarkerTarget(
                                                shapeData,
                                                layoutMapView,
                                                colorNWith,
                                                iconUri
                                            )
                                        )
                                } else {
                                    // Without an icon, a point becomes a rectangle pin at its x
                                    // and y, and a polyline becomes a polygon pin over its points;
                                    // any other shape type draws nothing. Color.parseColor accepts
                                    // forms such as #RRGGBB and throws IllegalArgumentException on
                                    // strings it does not recognise.
                                    if (shapeData is ShapeGeometry.PointShape) {
                                        val pointShape = shapeData
                                        layoutMapView.addRectPin(
                                            pointShape.x,
                                            pointShape.y,
                                            Color.parseColor(
                                                colorNWith
                                            )
                                        )
                                    } else if (shapeData is ShapeGeometry.PolylineShape) {
                                        val polygon = shapeData
                                        layoutMapView.addPolygonPin(
                                            polygon.points,
                                            Color.parseColor(colorNWith)
                                        )
                                    }
                                }
                            }
                        })
                } else {
                    findViewById<FrameLayout>(R.id.mapContainer).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.controlLayout).visibility = View.GONE
                    findViewById<LottieAnimationView>(R.id.loaderView).visibility = View.GONE
                }
            }

            // Enabled unless disabledInUi is non-blank and contains the current mode. When
            // disabled, the edit and cross buttons are hidden and the remaining controls are
            // dimmed.
            var isEnabled = true
            if (!AppUtils.isBlank(field.disabledInUi)) {
                val disabledInUi = field.disabledInUi
                isEnabled =
                    disabledInUi == null || !disabledInUi.contains(mode)
            }
            findViewById<FrameLayout>(R.id.mapContainer).isEnabled = isEnabled
            findViewById<Button>(R.id.actionButton).isEnabled = isEnabled
            findViewById<ImageView>(R.id.crossButton).isEnabled = isEnabled
            findViewById<ImageView>(R.id.editButton).isEnabled = isEnabled
            findViewById<FrameLayout>(R.id.container).isEnabled = isEnabled
            findViewById<ImageView>(R.id.editButton).visibility =
                if (isEnabled) VISIBLE else GONE
            findViewById<ImageView>(R.id.crossButton).visibility =
                if (!isEnabled) GONE else VISIBLE
            // Alphas are only lowered here; a later enabled call leaves them at 0.7.
            if (!isEnabled) {
                findViewById<Button>(R.id.actionButton).alpha = 0.7f
                findViewById<ImageView>(R.id.crossButton).alpha = 0.7f
                findViewById<ImageView>(R.id.editButton).alpha = 0.7f
                findViewById<FrameLayout>(R.id.mapContainer).alpha = 0.7f
                findViewById<FrameLayout>(R.id.container).alpha = .7f
            }
        }


        /**
         * Only state 1 reacts: after the bounce ends, a short toast shows mandatory_field_missing
         * built from the field's label.
         */
        override fun onStateChanged(state: Int) {
            if (state == 1) {
                playBounceAnimation(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.mandatory_field_missing, uiField.label),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }

}
