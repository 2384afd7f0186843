/*
 * Decides once, after the app list has been laid out, whether it needs scrolling. If the last item
 * is fully visible, over-scroll effects and the vertical scroll bar are turned off. Otherwise both
 * are turned on.
 */
package app.menu

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R
import com.caltedor.android.view.main.fragments.AppSelectionFragment

class ListScrollModeListener(
    private val layoutManager: GridLayoutManager,
    private val fragment: AppSelectionFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this a one-shot check, so later layout passes are ignored
        // unless the listener is added again.
        v.removeOnLayoutChangeListener(this)
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

        // Index of the last item. With an empty list it is -1, the same as the NO_POSITION result
        // when nothing is visible, so an empty list counts as fully shown.
        val numItems = layoutManager.itemCount - 1

        // For example, 6 items give numItems 5. If item 5 is fully on screen, scrolling is
        // disabled; if only item 4 is, scrolling stays enabled.
        if (lastVisibleItemPosition == numItems) { //all items are displayed, disable scrolling
            fragment.view!!.findViewById<RecyclerView>(R.id.listView).overScrollMode =
                (View.OVER_SCROLL_NEVER)
            fragment.view!!.findViewById<RecyclerView>(R.id.listView).isVerticalScrollBarEnabled =
                false
        } else {
            fragment.view!!.findViewById<RecyclerView>(R.id.listView).overScrollMode =
                (View.OVER_SCROLL_ALWAYS)
            fragment.view!!.findViewById<RecyclerView>(R.id.listView).isVerticalScrollBarEnabled =
                true
        }
    }
}
