/*
 * Adds one search result to the LayoutMapView once Glide, called from LayoutMapObserver, finishes
 * loading the result's icon. The shape, color text, icon URL and record item are captured at
 * construction. The success and failure overrides dispatch on the shape in the same way and differ
 * only in whether the bitmap and URL are attached.
 */
package app.layoutmap

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.view.layoutmap.LayoutMapActivity
import app.workflow.ShapeGeometry

/**
 * Each instance serves one item; marker is already parsed, but colorHex is parsed only when a pin
 * is added, so unreadable color text throws from inside the callback.
 */
class MarkerImageTarget(
    private val marker: ShapeGeometry,
    private val activity: LayoutMapActivity,
    private val colorHex: String,
    private val iconUrl: String,
    private val item: PagingItem
) : b7.c_2<Bitmap>() {

    // Nothing to release
    override fun k(placeholder: Drawable?) {
    }

    // Icon loaded: add the pin with its icon
    override fun d(
        resource: Bitmap,
        transition: c7.d_2<in Bitmap>?
    ) {
        // A polyline becomes a polygon pin from its points and a point becomes a rect pin at x, y;
        // any other ShapeGeometry adds nothing. The icon URL goes in as pinLabel, and the edit
        // path in LayoutMapObserver writes a selected pin's label back to the record's Icon key.
        when (marker) {
            is ShapeGeometry.PolylineShape -> {
                activity.findViewById<LayoutMapView>(R.id.layoutMapView).addPolygonPin(
                    points = marker.points,
                    pinColor = Color.parseColor(colorHex),
                    pinIcon = resource,
                    pinLabel = iconUrl,
                    pinTag = item
                )
            }
            is ShapeGeometry.PointShape -> {
                activity.findViewById<LayoutMapView>(R.id.layoutMapView).addRectPin(
                    templateX = marker.x,
                    templateY = marker.y,
                    pinColor = Color.parseColor(colorHex),
                    pinIcon = resource,
                    pinLabel = iconUrl,
                    pinTag = item
                )
            }
            else -> {}
        }
    }

    // Icon failed to load: add the pin without an icon
    override fun h(errorDrawable: Drawable?) {
        // This uses the same dispatch as the success path, so a failed icon load still leaves a
        // pin in the item's color, only without a bitmap or label.
        when (marker) {
            is ShapeGeometry.PolylineShape -> {
                activity.findViewById<LayoutMapView>(R.id.layoutMapView).addPolygonPin(
                    points = marker.points,
                    pinColor = Color.parseColor(colorHex),
                    pinTag = item
                )
            }
            is ShapeGeometry.PointShape -> {
                activity.findViewById<LayoutMapView>(R.id.layoutMapView).addRectPin(
                    templateX = marker.x,
                    templateY = marker.y,
                    pinColor = Color.parseColor(colorHex),
                    pinTag = item
                )
            }
            else -> {}
        }
    }
}
