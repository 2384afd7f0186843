package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.model.FieldDescData

/**
 * The field descriptions of a schedule, one row each with the field's label and value; a tap
 * hands the description to the listener as type 1.
 */
class DescriptionAdapter(
    val fields: ArrayList<FieldDescData>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<DescriptionAdapter.DescriptionViewHolder>() {

    override fun getItemCount(): Int = fields.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionViewHolder =
        DescriptionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_schedule_field_detail, parent, false), viewType
        )

    override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
        val data = fields[position]
        // control type 43 keeps its value under the field name with an "Identifier" suffix
        val value = if (data.uifield.controlType == 43)
            data.dataMap[data.uifield.name + "Identifier"] else data.dataMap[data.uifield.name]
        holder.detailView.text =
            holder.context.getString(R.string.description_text, data.uifield.label, value?.toString() ?: "")
        holder.itemView.setOnClickListener {
            listener.onItemClick(it, holder.bindingAdapterPosition, 0, 1, data)
        }
    }

    class DescriptionViewHolder(view: View, viewType: Int) : IndexedViewHolder(view, viewType) {
        val detailView: TextView = view.findViewById(R.id.textDetailTv)
    }
}
