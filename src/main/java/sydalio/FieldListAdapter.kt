/*
 * Shows the field picker rows from an AsyncListDiffer, so callers change the list by submitting to
 * differ rather than through the adapter. Each row shows the field's localized title and a check
 * icon when isSelected is true. Every holder gets the same ItemClickListener.
 */
package sydalio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.model.getLocalizedString

internal class FieldListAdapter(
    private val listener: ItemClickListener
) :
        RecyclerView.Adapter<IndexedViewHolder>() {

    val differ = AsyncListDiffer(this, ColumnDataSelectionItemDiff())

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        val fieldSelectionItem = differ.currentList[position]

        // The cast holds because onCreateViewHolder only ever creates FieldListViewHolder.
        val itemHolder = holder as FieldListViewHolder
        itemHolder.data = fieldSelectionItem

        itemHolder.fieldNameTextView.text =
                fieldSelectionItem.columnData.name.getLocalizedString(itemHolder.context)

        if (fieldSelectionItem.isSelected) {
            itemHolder.selectedIcon.visibility = View.VISIBLE
        } else {
            // Both branches are needed because holders are recycled; GONE also frees the icon's
            // space, unlike INVISIBLE.
            itemHolder.selectedIcon.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int
    ): IndexedViewHolder {
        val cellForRow =
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_column_field_list,
                        parent,
                        false
                )

        val holder = FieldListViewHolder(cellForRow)
        holder.listener = listener
        return holder
    }
}
