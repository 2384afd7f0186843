/*
 * Snaps a paging RecyclerView so that the target item's decorated start edge lines up with the
 * list's start padding on each axis that scrolls. Only the snap distance is overridden, and one
 * OrientationHelper is cached per axis.
 */
package calendar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper

class CalendarSnapHelper : PagerSnapHelper() {
    private lateinit var verticalHelper: OrientationHelper
    private lateinit var horizontalHelper: OrientationHelper

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            // A helper is tied to one layout manager, so it is rebuilt whenever the RecyclerView's
            // layout manager is swapped.
            if (!::horizontalHelper.isInitialized || horizontalHelper.layoutManager != layoutManager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            // For example, a decorated start of 120 and a start padding of 16 give a scroll of 104
            // px; a negative value scrolls back.
            out[0] = horizontalHelper.getDecoratedStart(targetView) - horizontalHelper.startAfterPadding
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            if (!::verticalHelper.isInitialized || verticalHelper.layoutManager != layoutManager) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            out[1] = verticalHelper.getDecoratedStart(targetView) - verticalHelper.startAfterPadding
        } else {
            out[1] = 0
        }
        return out
    }
}
