/*
 * Receives the map bitmap for AddEditPlaceMarkerActivity and switches that screen to an
 * interactive map. The marker and color spinners are enabled, and the loader gives way to the
 * LayoutMapView. The bitmap is then set on that view along with a MarkerChangeListener and a
 * MapImageEventListener, both built on the same activity.
 */
package app.layoutmap

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomSpinner
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.view.layoutmap.AddEditPlaceMarkerActivity

/**
 * Holds the activity for its whole lifetime and looks each view up by id on every call instead of
 * caching it.
 */
class AddEditMapImageTarget(
    private val activity: AddEditPlaceMarkerActivity
) : b7.c_2<Bitmap>() {

    // Nothing to release
    override fun k(placeholder: Drawable?) {
    }

    // Called with the loaded map bitmap
    override fun d(
        resource: Bitmap,
        transition: c7.d_2<in Bitmap>?
    ) {
        // Enable UI controls
        activity.findViewById<CustomSpinner>(R.id.markerSpinner).isEnabled = true
        // Both spinners stay in whatever state the activity gave them until a bitmap arrives here.
        activity.findViewById<CustomSpinner>(R.id.colorSpinner).isEnabled = true

        // Hide loader
        activity.findViewById<LinearLayout>(R.id.loaderView).visibility = View.GONE
        activity.findViewById<LayoutMapView>(R.id.layoutMapView).visibility = View.VISIBLE

        // Setup image
        activity.findViewById<LayoutMapView>(R.id.layoutMapView).setupImage(
            resource,
            MarkerChangeListener(activity),
            1
        )

        // Set image event listener
        activity.findViewById<LayoutMapView>(R.id.layoutMapView).setOnImageEventListener(
            MapImageEventListener(activity)
        )
    }
}
