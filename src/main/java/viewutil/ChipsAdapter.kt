package viewutil

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R
import com.caltedor.android.model.StyleSettings

/**
 * Shows values as chips; a chip takes the colour its style settings give its value, and a tap
 * hands the value to [onChipClick]. [layoutMode] is the word-count level the chips are laid out for.
 */
class ChipsAdapter(var layoutMode: Int, private val onChipClick: (String) -> Unit) :
    RecyclerView.Adapter<ChipsAdapter.ChipViewHolder>() {

    private val items = ArrayList<String>()
    private var styleSettings: StyleSettings? = null

    class ChipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val chipText: TextView = view.findViewById(R.id.chipText)
    }

    fun setItems(values: List<String>, styleSettings: StyleSettings?) {
        items.clear()
        items.addAll(values)
        this.styleSettings = styleSettings
        notifyDataSetChanged()
    }

    fun update(values: List<String>, styleSettings: StyleSettings?) = setItems(values, styleSettings)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChipViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_chip_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val value = items[position]
        holder.chipText.text = value
        val colorCode = styleSettings?.colorOptions?.lastOrNull { it.choiceId == value }?.colorCode
        // Recycled chips lose any colour of the value they showed before.
        holder.chipText.backgroundTintList = colorCode?.let { ColorStateList.valueOf(Color.parseColor(it)) }
        holder.itemView.setOnClickListener { onChipClick(value) }
    }
}
