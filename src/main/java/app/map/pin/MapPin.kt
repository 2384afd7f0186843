/*
 * Holds a map pin's icon, anchor point and indexed corners, and tests whether a touched point
 * falls on the pin. At construction, four PointF copies are taken from corners by cornerIndex, and
 * center is computed from them. isInsidePolygon walks the corners list in its stored order.
 * isInsideCircle uses the distance between corners 1 and 3 and centres the circle on the icon
 * placed at offsetX and offsetY.
 */
package app.map.pin

import android.graphics.Bitmap
import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.sqrt

class MapPin(var id: String, @JvmField var pinPoint: PointF, var corners: ArrayList<MapCorner>, @JvmField var sortOrder: Int, var icon: Bitmap, @JvmField var size: Int) {
    @JvmField var label: String? = null
    @JvmField var rotation = 0f
    var offsetY = 0f
    var offsetX = 0f
    /**
     * Property initialisers run in order during construction, so corners must already hold indexes
     * 1 to 4, or findCorner throws NullPointerException. cornerTwo takes index 4 and cornerFour
     * takes index 2. These are new PointF copies, so later moves of the MapCorner points do not
     * change them.
     */
    var cornerOne: PointF = PointF(findCorner(1).point.x, findCorner(1).point.y)
    var cornerTwo: PointF = PointF(findCorner(4).point.x, findCorner(4).point.y)
    var cornerThree: PointF = PointF(findCorner(3).point.x, findCorner(3).point.y)
    var cornerFour: PointF = PointF(findCorner(2).point.x, findCorner(2).point.y)
    var highlighted = false
    var visible = false
    var selected = false
    var tag: Any? = null

    /**
     * A linear scan that returns the first corner with the given index; any later duplicates are
     * ignored. A missing index throws at the !!.
     */
    fun findCorner(index: Int): MapCorner {
        var corner: MapCorner? = null
        for (item in corners) {
            if (item.cornerIndex == index) {
                corner = item
                break
            }
        }
        return corner!!
    }

    /**
     * Average of the four cached corners, recomputed on each read. For example, (0,0), (10,0),
     * (10,20) and (0,20) give (5,10).
     */
    val center: PointF
        get() = PointF(
            (cornerOne.x + cornerTwo.x + cornerFour.x + cornerThree.x) / 4,
            (cornerOne.y + cornerTwo.y + cornerFour.y + cornerThree.y) / 4)

    /**
     * Even-odd ray cast: edges crossed by a ray from the point toward +x are counted, and an odd
     * count means inside. j trails i, so the first pass tests the closing edge from the last
     * corner to the first. An empty corners list returns false.
     */
    fun isInsidePolygon(point: PointF): Boolean {
        var i = 0
        var j = corners.size - 1
        var oddNodes = false
        while (i < corners.size) {
            // True only when the edge straddles the point's y. Horizontal edges fail this test, so
            // the division below never has a zero denominator.
            if (corners[i].point.y > point.y != corners[j].point.y > point.y) {
                // Computes the x at which the edge meets the point's y, and toggles only when that
                // crossing lies to the right of the point.
                if (point.x < (corners[j].point.x - corners[i].point.x) * (point.y - corners[i].point.y) / (corners[j].point.y - corners[i].point.y) + corners[i].point.x) {
                    oddNodes = !oddNodes
                }
            }
            // j takes the old value of i, then i advances.
            j = i++
        }
        return oddNodes
    }

    /**
     * The radius is half the distance between corners 1 and 3. The centre is the icon midpoint
     * shifted by offsetX and offsetY, not the corners' center. For example, corners (0,0) and
     * (30,40) give a radius of 25; with a zero offset and a 50×50 icon the centre is (25,25), so
     * (25,49) is inside and (25,51) is not.
     */
    fun isInsideCircle(point: PointF): Boolean {
        val corner1 = findCorner(1)
        val corner2 = findCorner(3)
        val radius = sqrt(abs((corner1.point.x - corner2.point.x) * (corner1.point.x - corner2.point.x))
                + abs((corner1.point.y - corner2.point.y) * (corner1.point.y - corner2.point.y))) / 2f
        val r = radius * radius
        // Radius squared minus the squared distance from the centre. Points exactly on the circle
        // give 0 and count as inside.
        val isInside = r - ((offsetX + icon.getWidth() / 2.0f - point.x) * (offsetX + icon.getWidth() / 2.0f - point.x) +
            (offsetY + icon.getHeight() / 2.0f - point.y) * (offsetY + icon.getHeight() / 2.0f - point.y))
        return isInside >= 0.0f
    }
}
