/*
 * Restores or creates the place marker on the layout map once the map image is ready. When
 * editing, the saved shape is redrawn as a rectangle pin for a point or a polygon pin for a
 * polyline. If an icon is set, Glide first loads it as a bitmap, and the pin is built in the
 * success or failure callback; otherwise the pin is built at once. After each pin is added, its
 * size and sortOrder are read back into the activity's selectedColor and selectedShape, and the
 * colour and marker spinners are moved to match. When not editing, one pin is placed at the map
 * point under the centre of the view.
 */
package app.layoutmap

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomSpinner
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.view.layoutmap.AddEditPlaceMarkerActivity
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import app.form.FieldUtils
import app.customview.UriRequests
import app.workflow.ShapeGeometry

/**
 * Holds the activity that this listener reads shape, colour and icon from. The created marker and
 * the spinner selections are written back to that same activity. Every callback looks up that
 * activity's views by id each time it runs.
 */
class MapImageEventListener(val activity: AddEditPlaceMarkerActivity) : SubsamplingScaleImageView.OnImageEventListener{
    /**
     * Called by SubsamplingScaleImageView when the image is ready to display. The value of
     * activity.shape decides the kind of pin. A shape that is neither PointShape nor PolylineShape
     * adds no pin and leaves marker unchanged.
     */
    override fun onReady() {
        // isEdit is compared with true, so a null value takes the new-marker branch, the same as
        // false.
        if (activity.isEdit == true) {
            // A null or empty icon skips the bitmap load and goes straight to the plain-pin branch
            // further down.
            if (activity.icon.isNullOrEmpty().not()) {
                // On this path the pin is added inside the Glide callbacks. activity.marker is
                // therefore set only after the load finishes or fails, not by the time onReady
                // returns.
                Glide.with(activity)
                    .asBitmap()
                    .apply {
                        // The outer apply's receiver is the RequestBuilder, which is passed as
                        // this into buildUriRequest along with the placeholder drawable. The
                        // options it returns, with a timeout of 20000 ms (20 seconds), are applied
                        // back onto the same builder before into() starts the load.
                        apply(
                            UriRequests.buildUriRequest(
                                activity.icon,
                                this,
                                R.drawable.photo_placeholder
                            ).timeout(20000)
                        ).into(object : CustomTarget<Bitmap>() {
                                // On success, the loaded bitmap and the icon string are both
                                // passed to the pin-adding call.
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // ss is the smart-cast shape. It supplies x and y for a point,
                                    // or the points list for a polyline.
                                    when (val ss = activity.shape) {
                                        is ShapeGeometry.PointShape -> {
                                            // Color.parseColor throws IllegalArgumentException if
                                            // activity.color is not a colour string it accepts.
                                            // That would end this callback before marker is set.
                                            activity.marker = activity.findViewById<LayoutMapView>(R.id.layoutMapView).addRectPin(
                                                ss.x,
                                                ss.y,
                                                Color.parseColor(activity.color),
                                                resource,
                                                activity.icon,
                                                pinVisibility = true
                                            )
                                            // The pin's size field is read back as the selected
                                            // colour value, and its sortOrder serves as the key
                                            // into the shape list. The !! relies on addRectPin
                                            // having returned a non-null pin on the line above.
                                            activity.selectedColor = activity.marker!!.size
                                            // find returns the first shape whose pinType equals
                                            // sortOrder. With no match it falls back to the first
                                            // entry; for example, a sortOrder of 3 with no pinType
                                            // 3 selects index 0. first() throws
                                            // NoSuchElementException if markerShapeList is empty.
                                            activity.selectedShape = activity.markerShapeList.find {
                                                it.pinType == activity.marker!!.sortOrder
                                            } ?: activity.markerShapeList.first()
                                            // If no colour in colorList matches selectedColor, the
                                            // result is null and the colour spinner keeps its
                                            // current selection.
                                            FieldUtils.findMatchingColor(
                                                activity.colorList,
                                                activity.selectedColor
                                            )
                                                ?.let { color ->
                                                    activity.findViewById<CustomSpinner>(R.id.colorSpinner).setSelection(
                                                        activity.colorList.indexOf(color)
                                                    )
                                                }
                                            // selectedShape is always an element of
                                            // markerShapeList, either the match or first(), so
                                            // indexOf gives a valid index. If the list holds equal
                                            // duplicates, indexOf picks the earliest one.
                                            activity.findViewById<CustomSpinner>(R.id.markerSpinner).setSelection(activity.markerShapeList.indexOf(activity.selectedShape))
                                        }
                                        is ShapeGeometry.PolylineShape -> {
                                            // On the polyline path, the whole points list goes to
                                            // addPolygonPin instead of a single x and y.
                                            activity.marker = activity.findViewById<LayoutMapView>(R.id.layoutMapView).addPolygonPin(
                                                ss.points,
                                                Color.parseColor(activity.color),
                                                resource,
                                                activity.icon,
                                                pinVisibility = true
                                            )
                                            activity.selectedColor = activity.marker!!.size
                                            activity.selectedShape = activity.markerShapeList.find {
                                                it.pinType == activity.marker!!.sortOrder
                                            } ?: activity.markerShapeList.first()
                                            FieldUtils.findMatchingColor(
                                                activity.colorList,
                                                activity.selectedColor
                                            )
                                                ?.let { color ->
                                                    activity.findViewById<CustomSpinner>(R.id.colorSpinner).setSelection(
                                                        activity.colorList.indexOf(
                                                            activity.selectedColor
                                                        )
                                                    )
                                                }
                                            activity.findViewById<CustomSpinner>(R.id.markerSpinner).setSelection(activity.markerShapeList.indexOf(activity.selectedShape))
                                        }
                                        else -> {}
                                    }
                                }

                                // The failure path is also reached when the 20-second timeout
                                // expires. The same pins are built without a bitmap or icon, so an
                                // unreachable icon still lets the marker be restored.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    when (val ss = activity.shape) {
                                        is ShapeGeometry.PointShape -> {
                                            activity.marker = activity.findViewById<LayoutMapView>(R.id.layoutMapView).addRectPin(
                                                ss.x,
                                                ss.y,
                                                Color.parseColor(activity.color),
                                                pinVisibility = true
                                            )
                                            activity.selectedColor = activity.marker!!.size
                                            activity.selectedShape = activity.markerShapeList.find {
                                                it.pinType == activity.marker!!.sortOrder
                                            } ?: activity.markerShapeList.first()
                                            FieldUtils.findMatchingColor(
                                                activity.colorList,
                                                activity.selectedColor
                                            )
                                                ?.let { color ->
                                                    activity.findViewById<CustomSpinner>(R.id.colorSpinner).setSelection(
                                                        activity.colorList.indexOf(
                                                            activity.selectedColor
                                                        )
                                                    )
                                                }
                                            activity.findViewById<CustomSpinner>(R.id.markerSpinner).setSelection(activity.markerShapeList.indexOf(activity.selectedShape))
                                        }
                                        is ShapeGeometry.PolylineShape -> {
                                            activity.marker = activity.findViewById<LayoutMapView>(R.id.layoutMapView).addPolygonPin(
                                                ss.points,
                                                Color.parseColor(activity.color),
                                                pinVisibility = true
                                            )
                                            activity.selectedColor = activity.marker!!.size
                                            activity.selectedShape = activity.markerShapeList.find {
                                                it.pinType == activity.marker!!.sortOrder
                                            } ?: activity.markerShapeList.first()
                                            FieldUtils.findMatchingColor(
                                                activity.colorList,
                                                activity.selectedColor
                                            )
                                                ?.let { color ->
                                                    activity.findViewById<CustomSpinner>(R.id.colorSpinner).setSelection(
                                                        activity.colorList.indexOf(
                                                            activity.selectedColor
                                                        )
                                                    )
                                                }
                                            activity.findViewById<CustomSpinner>(R.id.markerSpinner).setSelection(activity.markerShapeList.indexOf(activity.selectedShape))
                                        }
                                        else -> {}
                                    }
                                }

                                // Nothing runs when Glide clears this target.
                                override fun onLoadCleared(placeholder: Drawable?) {

                                }

                            })
                    }
            } else {
                // With no icon to load, pins are added synchronously. The same read-back of size
                // and sortOrder is done as in the Glide callbacks.
                when (val ss = activity.shape) {
                    is ShapeGeometry.PointShape -> {
                        activity.marker = activity.findViewById<LayoutMapView>(R.id.layoutMapView).addRectPin(
                            ss.x,
                            ss.y,
                            Color.parseColor(activity.color),
                            pinVisibility = true
                        )
                        activity.selectedColor = activity.marker!!.size
                        activity.selectedShape = activity.markerShapeList.find {
                            it.pinType == activity.marker!!.sortOrder
                        } ?: activity.markerShapeList.first()
                        FieldUtils.findMatchingColor(
                            activity.colorList,
                            activity.selectedColor
                        )
                            ?.let { color ->
                                activity.findViewById<CustomSpinner>(R.id.colorSpinner).setSelection(
                                    activity.colorList.indexOf(
                                        activity.selectedColor
                                    )
                                )
                            }
                        activity.findViewById<CustomSpinner>(R.id.markerSpinner).setSelection(activity.markerShapeList.indexOf(activity.selectedShape))
                    }
                    is ShapeGeometry.PolylineShape -> {
                        activity.marker = activity.findViewById<LayoutMapView>(R.id.layoutMapView).addPolygonPin(
                            ss.points,
                            Color.parseColor(activity.color),
                            pinVisibility = true
                        )
                        activity.selectedColor = activity.marker!!.size
                        activity.selectedShape = activity.markerShapeList.find {
                            it.pinType == activity.marker!!.sortOrder
                        } ?: activity.markerShapeList.first()
                        FieldUtils.findMatchingColor(
                            activity.colorList,
                            activity.selectedColor
                        )
                            ?.let { color ->
                                activity.findViewById<CustomSpinner>(R.id.colorSpinner).setSelection(
                                    activity.colorList.indexOf(
                                        activity.selectedColor
                                    )
                                )
                            }
                        activity.findViewById<CustomSpinner>(R.id.markerSpinner).setSelection(activity.markerShapeList.indexOf(activity.selectedShape))
                    }
                    else -> {}
                }
            }
        } else {
            // New marker: place it at the centre of the visible map
            activity.findViewById<LayoutMapView>(R.id.layoutMapView).addPinAt(
                activity.findViewById<LayoutMapView>(R.id.layoutMapView).sourceToViewCoord(
                    activity.findViewById<LayoutMapView>(R.id.layoutMapView).getCenter() ?: PointF()
                ) ?: PointF()
            )
        }
    }

    /**
     * The remaining listener callbacks do nothing. Image, preview and tile load errors are not
     * handled here, and only onReady places pins.
     */
    override fun onImageLoaded() {

    }

    override fun onPreviewLoadError(e: Exception?) {

    }

    override fun onImageLoadError(e: Exception?) {

    }

    override fun onTileLoadError(e: Exception?) {

    }

    /**
     * Releasing the preview needs no clean-up in this listener.
     */
    override fun onPreviewReleased() {

    }
}
