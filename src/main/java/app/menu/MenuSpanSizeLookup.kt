package app.menu

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.view.main.fragments.MenuGridListFragment

class MenuSpanSizeLookup(
    private val fragment: MenuGridListFragment,
    private val layoutManager: RecyclerView.LayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    // the last item takes the whole row when it would otherwise be alone in it
    override fun getSpanSize(position: Int): Int {
        // Example with 2 spans and 5 items: 5 rem 2 is 1, so position 4 spans both columns; every
        // other item spans 1.
        return if ((fragment.searchAdapter.itemCount.compareTo(position + 1) == 0) && (fragment.searchAdapter
                .itemCount.rem((layoutManager as GridLayoutManager).spanCount)) == 1
        )
            (layoutManager as GridLayoutManager).spanCount
        else 1
    }
}
