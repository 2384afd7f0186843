/*
 * Binds selection items to rows that show a title and a switch, and reports row actions to an
 * ItemClickListener. The item list is a public mutable field; whoever replaces it must notify the
 * adapter. Each view holder puts a ClickDispatcher on its row and exposes onItemClicked, which
 * reports action 37 with the row's item and then rebinds that row.
 */
package app.selsario

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.customview.CheckedChangeDispatcher
import app.ui.controls.ClickDispatcher
import com.caltedor.android.R

class SelsaRioAdapter(
    val listener: ItemClickListener
) : RecyclerView.Adapter<IndexedViewHolder>() {

    /**
     * Replaced from outside; getItemCount and binding read it directly.
     */
    var selsaRioItemList: ArrayList<SelsaRioItem> = arrayListOf()

    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        val viewHolder = holder as SelsaRioViewHolder
        val item = selsaRioItemList[position]
        // The old listener is removed before isChecked is set; otherwise setting the state on a
        // recycled row would fire the previous row's listener and report a toggle the user never
        // made.
        viewHolder.itemView.findViewById<SwitchCompat>(R.id.enableDisableSwitch)
            .setOnCheckedChangeListener(null)
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.name).text = item.title
        viewHolder.itemView.findViewById<SwitchCompat>(R.id.enableDisableSwitch)
            .isChecked = item.isSelected
        // A fresh dispatcher for this holder is attached only after the switch shows the item's
        // state.
        viewHolder.itemView.findViewById<SwitchCompat>(R.id.enableDisableSwitch)
            .setOnCheckedChangeListener(
                CheckedChangeDispatcher(viewHolder)
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_selsario_selection,
            parent,
            false
        )
        val viewHolder = SelsaRioViewHolder(view)
        // The holder's own listener field is what onItemClicked calls.
        viewHolder.listener = listener
        return viewHolder
    }

    override fun getItemCount(): Int {
        return selsaRioItemList.size
    }

    /**
     * Inner class, so it can read selsaRioItemList and call notifyItemChanged on the adapter.
     */
    inner class SelsaRioViewHolder(view: View) : IndexedViewHolder(view, 0) {

        init {
            view.setOnClickListener(ClickDispatcher(this))
        }

        /**
         * Inside this holder, listener is the holder's field set in onCreateViewHolder, so the
         * safe call skips the report when it is unset.
         */
        fun onItemClicked(view: View) {

            // 37 marks a ready-mode toggle for the listener
            listener?.onItemClick(
                view,
                layoutPosition,
                position,
                37,
                selsaRioItemList[adapterPosition],
                -1
            )

            // Rebinding re-reads item.isSelected into the switch, with the listener detached
            // during the update.
            notifyItemChanged(adapterPosition)
        }
    }
}
