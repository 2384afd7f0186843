/*
 * Gives items of view type 1 in the file grid the full row width and every other item one column,
 * reading each type from the fragment's adapter.
 */
package app.cloud.files

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FileSpanSizeLookup2(private val fragment: CloudFilesFragment, private val layoutManager: RecyclerView.LayoutManager) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (fragment.adapter.getItemViewType(position)) {
            1 -> {
                (layoutManager as GridLayoutManager).spanCount
            }
            else -> 1
        }
    }
}
