// Stand-in for ML Kit face detection (not to be had here): one detected face, with its contours and landmarks as point lists.
package face

import android.graphics.PointF

class FaceContour(
    private val contours: Map<Int, Points> = emptyMap(),
    private val landmarks: Map<Int, Points> = emptyMap()
) {
    /** The points of one contour of the face (face outline, eyes, nose, lips...), or null when absent. */
    fun getContour(type: Int): Points? = contours[type]

    fun getLandmark(type: Int): Points? = landmarks[type]

    class Points(val points: List<PointF>)
}
