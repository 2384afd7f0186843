/*
 * Tells the picker's GridLayoutManager how many columns each position uses, reading view types
 * from the picker's adapter. manager must be a GridLayoutManager, or the cast throws.
 */
package app.filepicker

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpanSizeLookup(private val picker: CloudFilePickerFragment,
                     private val manager: RecyclerView.LayoutManager) :
        GridLayoutManager.SpanSizeLookup() {

    // view type 1 takes the whole row
    override fun getSpanSize(position: Int): Int {
        return if (picker.getAdapter().getItemViewType(position) == 1) {
            (manager as GridLayoutManager).spanCount
        } else {
            1
        }
    }
}
