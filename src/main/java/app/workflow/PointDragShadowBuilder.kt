/*
 * Draws a drag shadow one third the size of the dragged view by scaling the view down onto the
 * shadow canvas.
 */
package app.workflow

import android.graphics.Canvas
import android.graphics.Point
import android.view.View

class PointDragShadowBuilder(picture: View) : View.DragShadowBuilder(picture) {
    var size: Point? = null

    override fun onDrawShadow(canvas: Canvas) {
        // The size field is filled in by onProvideShadowMetrics, and the !! relies on that call
        // happening before drawing.
        val size: Point = size!!
        // The scale factors map the full view onto the shadow, for example 100 / 300 gives about
        // 0.33.
        val sx: Float = size.x.toFloat() / view.width
        val sy: Float = size.y.toFloat() / view.height
        canvas.scale(sx, sy)
        view.draw(canvas)
    }

    /**
     * Integer division is used throughout, so a 300x150 view gives a 100x50 shadow and a touch
     * point of 33,16.
     */
    override fun onProvideShadowMetrics(shadowSize: Point, shadowTouchPoint: Point) {
        val width: Int = view.width / 3
        val height: Int = view.height / 3

        // Indexed assignment calls Point.set(x, y), so this sets the shadow's width and height.
        shadowSize[width] = height
        size = shadowSize

        shadowTouchPoint[width / 3] = height / 3
    }
}
