/*
 * Makes rows of view type 1 fill the whole grid row, while every other row takes one span.
 */
package app.cloud.files

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FileSpanSizeLookup(private val fragment: DocumentTabFragment, private val layoutManager: RecyclerView.LayoutManager) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (fragment.adapter.getItemViewType(position)) {
            1 -> (layoutManager as GridLayoutManager).spanCount // Items of view type 1 take the whole row
            else -> 1
        }
    }

}
