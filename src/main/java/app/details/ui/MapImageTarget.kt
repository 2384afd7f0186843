/*
 * Second-stage Glide target that adds the field's shape to a LayoutMapView with a downloaded icon
 * bitmap and a label, in the colour parsed from colorHex. If the icon fails to load, the same
 * shape is added as a plain coloured pin, so a failed icon still leaves a marker.
 */
package app.details.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import app.workflow.ShapeGeometry
import app.workflow.ShapeGeometry.PointShape
import app.workflow.ShapeGeometry.PolylineShape
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView

class MapImageTarget(
    val shape: ShapeGeometry?,
    val mapView: LayoutMapView,
    val colorHex: String,
    val label: String
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {}

    /**
     * The icon bitmap and label travel with the pin. MapContainerImageTarget passes the icon URL
     * as the label.
     */
    override fun onResourceReady(resource: Bitmap, anim: Transition<in Bitmap>?) {
        if (shape is PointShape) {
            mapView.addRectPin(
                shape.x,
                shape.y,
                Color.parseColor(colorHex),
                resource,
                label
            )
        } else if (shape is PolylineShape) {
            mapView.addPolygonPin(
                shape.points,
                Color.parseColor(colorHex),
                resource,
                label
            )
        }
    }

    /**
     * Falls back to the colour-only pin calls. A null shape, or a shape of any other type, still
     * adds nothing.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (shape is PointShape) {
            mapView.addRectPin(
                shape.x,
                shape.y,
                Color.parseColor(colorHex)
            )
        } else if (shape is PolylineShape) {
            mapView.addPolygonPin(
                shape.points,
                Color.parseColor(colorHex)
            )
        }
    }
}
