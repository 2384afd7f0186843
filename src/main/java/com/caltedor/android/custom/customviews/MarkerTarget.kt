/*
 * Glide target that turns a loaded bitmap into a pin on a LayoutMapView. A point shape becomes a
 * rectangle pin at its x and y, and a polyline shape becomes a polygon pin from its points. If the
 * image fails to load, the pin is still added with only its colour. Any other shape adds nothing.
 */
package com.caltedor.android.custom.customviews

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import app.workflow.ShapeGeometry

class MarkerTarget (val shape: ShapeGeometry, val mapView: LayoutMapView, val color: String, val title: String) :
    CustomTarget<Bitmap>() {
    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
     * "red1"; "#FF0000" parses to opaque red.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        when (shape) {
            is ShapeGeometry.PointShape -> mapView.addRectPin(
                shape.x, shape.y, Color.parseColor(color)
                , resource, title)
            is ShapeGeometry.PolylineShape -> mapView.addPolygonPin(shape.points, Color.parseColor(color), resource, title)
            else -> {}
        }
    }

    /**
     * Adds the same pin without the bitmap or title, so the shape still appears on the map.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        when (shape) {
            is ShapeGeometry.PointShape -> mapView.addRectPin(shape.x, shape.y, Color.parseColor(color))
            is ShapeGeometry.PolylineShape -> mapView.addPolygonPin(shape.points, Color.parseColor(color))
            else -> {}
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Don't add anything
    }
}
