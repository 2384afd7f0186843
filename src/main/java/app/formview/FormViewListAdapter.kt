/*
 * Binds form view list items to RecyclerView rows. The list is held by an AsyncListDiffer, which
 * compares old and new lists with FormViewDiffCallback. getItemCount and onBindViewHolder both
 * read differ.currentList, so new items go through the differ rather than into the adapter. Every
 * row is a FormViewHolder that forwards clicks to the callback passed in.
 */
package app.formview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.model.formview.FormViewType
import com.caltedor.android.model.formview.getLocalizedTitle

class FormViewListAdapter(val callback: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val differ = AsyncListDiffer(this, FormViewDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IndexedViewHolder).run {
            when (this) {
                is FormViewHolder -> {
                    // The bound item is also stored in the holder's data, so the holder keeps the
                    // item for its current position.
                    val formViewItem = differ.currentList[position]
                    data = formViewItem
                    titleView.text = formViewItem.title.getLocalizedTitle(context)
                    // INVISIBLE, not GONE, keeps the check mark's space in the row when the item
                    // is not selected.
                    selectedImage.visibility  = if(formViewItem.isSelected)  View.VISIBLE else View.INVISIBLE
                    // Kanban, Calender, List and Chart each set an icon. Any other view type
                    // leaves whatever icon the recycled holder last showed.
                    when(formViewItem.viewType)
                    {
                        is FormViewType.Kanban ->
                        {
                            formIcon.setImageResource(R.drawable.ic_kanban)
                        }
                        is FormViewType.Calender ->
                        {
                            formIcon.setImageResource(R.drawable.calendar_icon)
                        }
                        is FormViewType.List ->
                        {
                            formIcon.setImageResource(R.drawable.icon_list)
                        }
                        is FormViewType.Chart ->
                        {
                            formIcon.setImageResource(R.drawable.ic_chart_bar)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return FormViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_form_view, parent, false)
        ).apply {
            listener = callback
        }
    }

    /**
     * Every position reports the row layout id as its view type, so there is only one type, and
     * onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_form_view
    }
}
