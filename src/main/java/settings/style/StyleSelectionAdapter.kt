/*
 * Lists style rows, each showing a title and a spinner of every combination's styleName. Choosing
 * an entry goes through StyleSpinnerListener, which writes the choice into the row's
 * StyleSelectionItem and forwards it to the listener given here.
 */
package settings.style

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.ui.controls.ClickDispatcher
import com.caltedor.android.R

class StyleSelectionAdapter(
    val listener: ItemClickListener?,
    val styleCombinationList: ArrayList<SchemaStyleCombination>
) : RecyclerView.Adapter<StyleSelectionAdapter.StyleSelectionHolder>() {

    /**
     * Rows to show; the item count follows this list, and each row's selectedPosition indexes into
     * styleCombinationList.
     */
    var styleSelectionItemList = ArrayList<StyleSelectionItem>()

    override fun getItemCount(): Int {
        return styleSelectionItemList.size
    }

    override fun onBindViewHolder(holder: StyleSelectionHolder, position: Int) {
        val item = styleSelectionItemList[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).apply {
            this.text = item.title
        }
        // The spinner adapter is rebuilt on each bind from the current styleCombinationList, so
        // combinations added later appear once rows are rebound.
        val styleAdapter =
            ArrayAdapter(
                holder.context, R.layout.layout_style_type_item, styleCombinationList.map { it.styleName })

        styleAdapter.setDropDownViewResource(R.layout.layout_style_type_drop_down_item)
        holder.itemView.findViewById<androidx.appcompat.widget.AppCompatSpinner>(R.id.spinnerStyle).adapter =
            styleAdapter

        // Passing false restores the stored choice without animation; this runs before this bind's
        // listener is attached.
        holder.itemView.findViewById<AppCompatSpinner>(R.id.spinnerStyle)
            .setSelection(item.selectedPosition, false)

        holder.itemView.findViewById<AppCompatSpinner>(R.id.spinnerStyle).onItemSelectedListener =
            StyleSpinnerListener(holder, this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleSelectionHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_style_selection, parent, false)
        // The holder carries the adapter's listener so StyleSpinnerListener can reach it.
        return StyleSelectionHolder(view).also {
            it.listener = listener
        }
    }

    inner class StyleSelectionHolder(view: View) : IndexedViewHolder(
        view,
        viewType
    ) {

        init {
            itemView.setOnClickListener(ClickDispatcher(itemView))
        }
    }

    companion object {
        const val viewType = 0
    }
}
