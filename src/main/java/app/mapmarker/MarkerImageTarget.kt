/*
 * Places one pin on the map for a shape once the Glide bitmap request started by MarkerLoadTarget
 * ends: a rectangle at a point's x and y, or a polygon along a polyline's points, tinted with the
 * parsed color. d adds the pin with the bitmap and url, h adds the same pin without them, and k
 * does nothing. Any other shape type adds no pin.
 */
package app.mapmarker

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import app.workflow.ShapeGeometry
import b7.c_2
import c7.d_2
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView

class MarkerImageTarget(
    private val shape: ShapeGeometry,
    private val view: LayoutMapView,
    private val color: String,
    private val url: String
) : c_2<Any>() {

    override fun k(placeholder: Drawable?) {
    }

    // pins are placed without an image
    override fun h(placeholder: Drawable?) {
        when (shape) {
            is ShapeGeometry.PointShape -> {
                view.addRectPin(
                    shape.x, shape.y, Color.parseColor(color)
                )
            }

            is ShapeGeometry.PolylineShape -> {
                view.addPolygonPin(
                    shape.points,
                    Color.parseColor(color)
                )
            }
            else -> {}
        }
    }

    override fun d(resource: Any, transition: d_2<in Any>?) {

        // The cast throws ClassCastException for a resource that is not a Bitmap; MarkerLoadTarget
        // builds this request with asBitmap.
        val bitmap = resource as Bitmap

        when (shape) {
            is ShapeGeometry.PointShape -> {
                view.addRectPin(
                    shape.x, shape.y, Color.parseColor(color),
                    bitmap, url
                )
            }

            is ShapeGeometry.PolylineShape -> {
                view.addPolygonPin(
                    shape.points,
                    Color.parseColor(color),
                    bitmap, url
                )
            }
            else -> {}
        }

    }
}
