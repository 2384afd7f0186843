package app.menu

import androidx.recyclerview.widget.GridLayoutManager
import com.caltedor.android.view.main.fragments.QuickBookSearchMenuFragment

/**
 * QuickBookSpanSizeLookup Class is a helper class for
 * GridLayoutManager to know how many columns an item in a grid
 * layout should occupy.
 *
 * @param fragment A reference to the fragment that contains the RecyclerView.
 * @param layoutManager A reference to the RecyclerView's layout manager.
 */
class QuickBookSpanSizeLookup(private val fragment: QuickBookSearchMenuFragment,
                              private val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Overrides the getSpanSize() method from SpanSizeLookup to specify
     * the number of columns each item in the grid should occupy.
     *
     *
     * @param position The position of the item for which we want to get the span size.
     * @return int
     */
    override fun getSpanSize(position: Int): Int {
        // When the item count leaves exactly one item on the last row, that last item spans the
        // full width. With spanCount 3 and 7 items, position 6 spans 3 columns; with 6 or 8 items
        // every item spans 1.
        if (fragment.sortcutMenuAdapter.itemCount == position + 1 && fragment.sortcutMenuAdapter.itemCount % layoutManager.spanCount == 1) {
            return layoutManager.spanCount
        }
        return 1
    }

}
