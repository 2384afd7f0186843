package calendar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b0_2
import androidx.recyclerview.widget.c0_2
import androidx.recyclerview.widget.d0_2
import androidx.recyclerview.widget.f0_2

class CalendarSnapHelper : f0_2() {
    private lateinit var verticalHelper: d0_2
    private lateinit var horizontalHelper: d0_2

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Index 0 holds the horizontal distance and index 1 the vertical one. An axis the layout
        // manager cannot scroll always gets 0.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            // A cached helper is reused only while its stored manager is the one passed in.
            // Otherwise a new one is built for this manager.
            if (!::horizontalHelper.isInitialized || horizontalHelper.a != layoutManager) {
                horizontalHelper = b0_2(layoutManager)
            }
            out[0] = horizontalHelper.e(targetView) - horizontalHelper.k()
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            if (!::verticalHelper.isInitialized || verticalHelper.a != layoutManager) {
                verticalHelper = c0_2(layoutManager)
            }
            out[1] = verticalHelper.e(targetView) - verticalHelper.k()
        } else {
            out[1] = 0
        }
        return out
    }
}
