package app.workflow

import android.graphics.PointF

/**
 * Shape of a place marker on a layout map: a point, a polyline or a circle (centre and rotation).
 */
sealed class ShapeGeometry {
    data class PointShape(val x: Float, val y: Float) : ShapeGeometry()

    data class PolylineShape(val points: ArrayList<PointF>) : ShapeGeometry()

    data class CircleShape(val x: Float, val y: Float, val rotation: Float) : ShapeGeometry()
}
