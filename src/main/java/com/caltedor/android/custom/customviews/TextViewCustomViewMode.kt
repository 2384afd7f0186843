package com.caltedor.android.custom.customviews

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R
import com.caltedor.android.model.LinkData
import com.caltedor.android.model.ThemeCollection
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.customview.ClickActionHandler
import app.customview.MapReadyHandler
import app.customview.ViewClickHandler
import app.workflow.ClickableLinkSpan

/**
 * Detail row with a label and a value. It can make the value a single clickable link or show a map
 * marker. The constructor inflates the layout, styles both texts and starts the map asynchronously
 * through MapReadyHandler. Once a GoogleMap is ready, showMarker centres and marks a coordinate.
 * The public googleMap, latitude, longitude and markerTitle fields hold map state for the handler.
 */
class TextViewCustomViewMode(context: Context) : FrameLayout(context) {
    val label1: TextView
    val valueView: TextView
    var textBoxListener: ViewClickHandler? = null
    val mapView: MapView
    @JvmField var googleMap: GoogleMap? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    @JvmField var markerTitle: String? = null

    init {
        // Sized as a full-width, wrap-content RecyclerView row, so it can be added straight to a
        // list.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
            .WRAP_CONTENT)

        LayoutInflater.from(context).inflate(R.layout.view_mode_text_v11, this, true)
       label1 = findViewById(R.id.lbl1)
        valueView = findViewById(R.id.tv1)
          mapView = findViewById(R.id.mapControl)

        label1.apply {
            ThemeCollection.applyLabelStyleForDetails(context, this)
        }

        valueView.apply {
            ThemeCollection.applyTextStyleForDetails(context, this)
        }
        // Passes the create call to the MapView with no saved state, then requests the map. The
        // GoogleMap arrives later through MapReadyHandler, not here.
        mapView.onCreate(null)
        mapView.getMapAsync(MapReadyHandler(this))

    }

    /**
     * The span covers the whole value from 0 to its length, and the same value is given to a
     * ClickActionHandler for taps on the view itself.
     */
    fun setLinkText(value: String, v: TextView) {
            val ssb = SpannableStringBuilder()

            val link = LinkData(ClickableLinkSpan(context,
                Color.argb(255, 0, 0, 255), Color.argb( 220, 0, 0, 255), value, true), 0, value.length)

            // Appending Text...
            ssb.append(value)

            // Applying Span on Text...
            ssb.setSpan(link.span, link.startIndex, link.endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Applying text to label view...
            v.text = ssb
            v.setOnClickListener(ClickActionHandler(value, 0))
    }

    fun showMarker(googleMap: GoogleMap?, title: String?, latitude: Double, longitude: Double) {
        if(googleMap != null) {
            // The point 0,0 counts as no location, so the map stays as it was and no marker is
            // added.
            if (latitude != 0.0 || longitude != 0.0) {
                mapView.visibility = View.VISIBLE
                val maxZoom = googleMap.maxZoomLevel
                val minZoom = googleMap.minZoomLevel
                // The zoom is 80 percent of the span between the limits; with a max of 21 and a
                // min of 2 this gives 15.2.
                val zoomLvl = (maxZoom - minZoom) * 0.80F

                val ll = LatLng(latitude, longitude) //your coords
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(ll, zoomLvl))
                // addMarker can return null, so the info window opens only for a marker that was
                // created; a null title shows the blank-data label.
                val marker = googleMap.addMarker(
                    MarkerOptions().title(title ?: context.getString(R.string.label_blank_data)).position(ll)
                )
                marker?.showInfoWindow()
            }
        }
    }

    companion object {

        private const val TYPE_DEFAULT = 0
    }

}
