package app.map.pin

import android.graphics.PointF
import android.graphics.RectF

class MapCorner(val cornerIndex: Int, var point: PointF) {
    init {
        // the bounds are not kept; callers compute them with toBounds
        toBounds(point)
    }

    /**
     * Returns a 50 by 50 square centred on xy. For (100, 40) that is left 75, top 15, right 125,
     * bottom 65.
     */
    fun toBounds(xy: PointF): RectF {
        return RectF(
            xy.x - 25,
            xy.y - 25,
            xy.x + 25,
            xy.y + 25)
    }
}
