/*
 * Writes a spinner choice into the row's StyleSelectionItem, then passes that item to the holder's
 * listener with extra 37.
 */
package settings.style

import android.view.View
import android.widget.AdapterView

class StyleSpinnerListener(
    private val holder: StyleSelectionAdapter.StyleSelectionHolder,
    private val adapter: StyleSelectionAdapter
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        holder.listener?.onItemClick(
            view, position, holder.position,
            37,
            adapter.styleSelectionItemList[holder.adapterPosition].also {
                it.schemaStyleCombination = adapter.styleCombinationList[position]
                it.selectedPosition = position
            },
            -1
        )
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
