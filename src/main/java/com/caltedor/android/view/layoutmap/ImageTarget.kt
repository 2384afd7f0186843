/*
 * Turns a loaded pin bitmap into a pin on the LayoutMapActivity map view. A point shape becomes a
 * rect pin at its x and y, a polyline shape becomes a polygon pin from its points, and any other
 * shape adds nothing. On failure, the same pin is added with only the color and tag, without a
 * bitmap or label. Both paths need activity.additionalData to be non-null, because the !! throws
 * otherwise. They also need color to be a string Color.parseColor accepts, such as "#FF0000",
 * since it throws IllegalArgumentException for an unknown value.
 */
package com.caltedor.android.view.layoutmap

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import app.workflow.ShapeGeometry

import com.caltedor.android.R
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView

class ImageTarget(
    private val shape: ShapeGeometry,
    private val activity: LayoutMapActivity,
    private val color: String,
    private val label: String
): CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val layoutMapView: LayoutMapView = activity.findViewById(R.id.layoutMapView)
        when (shape) {
            is ShapeGeometry.PointShape -> {
                layoutMapView.addRectPin(
                    shape.x,
                    shape.y,
                    Color.parseColor(color),
                    resource,
                    label,
                    activity.additionalData!!
                )
            }
            is ShapeGeometry.PolylineShape -> {
                layoutMapView.addPolygonPin(
                    shape.points,
                    Color.parseColor(color),
                    resource,
                    label,
                    activity.additionalData!!
                )
            }
            else -> {}
        }
    }

    /**
     * Nothing is done when Glide clears the load, and the pin already added stays on the map.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    /**
     * Without a bitmap, the pin is still placed so the shape stays visible, using only the color
     * and the additionalData tag.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        val layoutMapView: LayoutMapView = activity.findViewById(R.id.layoutMapView)
        when (shape) {
            is ShapeGeometry.PointShape -> {
                layoutMapView.addRectPin(
                    shape.x,
                    shape.y,
                    Color.parseColor(color),
                    pinTag = activity.additionalData!!
                )
            }
            is ShapeGeometry.PolylineShape -> {
                layoutMapView.addPolygonPin(
                    shape.points,
                    Color.parseColor(color),
                    pinTag = activity.additionalData!!
                )
            }
            else -> {}
        }
    }
}
