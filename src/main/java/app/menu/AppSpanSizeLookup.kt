/*
 * Gives each cell of the app selection grid a span of one. The last item is the exception: it
 * widens to the full row when it would otherwise start a row alone.
 */
package app.menu

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R
import com.caltedor.android.view.main.fragments.AppSelectionFragment

class AppSpanSizeLookup(
    private val fragment: AppSelectionFragment,
    private val layoutManager: RecyclerView.LayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    // the last item takes the whole row when it would otherwise be alone in it
    override fun getSpanSize(position: Int): Int {
        // For example, with 5 items and 2 spans, position 4 gives 5 == itemCount and 5 % 2 == 1,
        // so it spans 2. With 3 spans and 5 items the remainder is 2, so every item spans 1. With
        // 1 span the remainder is always 0. A missing adapter makes the test false.
        return if ((fragment.view!!.findViewById<RecyclerView>(R.id.listView).adapter?.itemCount
                ?.compareTo(position + 1) == 0) && (fragment.view!!
                .findViewById<RecyclerView>(R.id.listView).adapter?.itemCount
                ?.rem((layoutManager as GridLayoutManager).spanCount)) == 1
        )
            (layoutManager as GridLayoutManager).spanCount
        else 1
    }
}
