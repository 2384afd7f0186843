/*
 * A Glide bitmap target that puts the parent shape on the activity's layoutMapView once an icon
 * load ends. A loaded bitmap becomes the pin's icon, with the icon string as its label. If the
 * load fails, the same pin is added without an icon or label, so the shape still appears. Both
 * paths tag the pin with the PagingItem and draw only point and polyline shapes.
 */
package com.caltedor.android.view.layoutmap

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.workflow.ShapeGeometry

import com.caltedor.android.custom.paging.PagingItem

import kotlinx.android.synthetic.main.activity_view_layout_map_view.layoutMapView

class MarkerImageTarget(
    private val marker: ShapeGeometry,
    private val activity: ViewPlaceMarkerActivity,
    private val color: String,
    private val icon:String,
    private val paging:PagingItem
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Color.parseColor throws IllegalArgumentException if color is not a parsable color
        // string, so a bad value fails here.
        when (marker) {
            is ShapeGeometry.PointShape -> activity.layoutMapView.addRectPin(marker.x, marker.y, Color.parseColor(color), pinIcon = resource, pinLabel = icon, pinTag = paging)
            is ShapeGeometry.PolylineShape -> activity.layoutMapView.addPolygonPin(marker.points,Color.parseColor(color), pinIcon = resource, pinLabel = icon, pinTag = paging)
            else -> return
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Called when the image loading fails
        when (marker) {
            is ShapeGeometry.PointShape -> activity.layoutMapView.addRectPin(marker.x, marker.y, Color.parseColor(color), pinTag = paging)
            is ShapeGeometry.PolylineShape -> activity.layoutMapView.addPolygonPin(marker.points,Color.parseColor(color), pinTag = paging)
            else -> return
        }
    }
}
