/*
 * Shows a list of colour swatches in a RecyclerView. Each row inflates one layout and paints its
 * colour view with the item's colour. Clicks go to an ItemClickListener built from this adapter
 * and that colour.
 */
package color

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import clients.ItemClickListener
import com.caltedor.android.R

class ColorListAdapter(val colorList: ArrayList<TextBackgroundColor>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onColorSelected: ((TextBackgroundColor) -> Unit)? = null

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ColorViewHolder
        val color = colorList[position]
        // The colour view's background must be a GradientDrawable in the inflated layout; any
        // other drawable makes this cast throw ClassCastException.
        val background = viewHolder.colorView.background as GradientDrawable
        background.setColor(color.color)

        viewHolder.itemView.setOnClickListener(ItemClickListener(this, color))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.text_bg_color_item, parent, false)
        return ColorViewHolder(v)
    }

    class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val TYPE_COLOR = 0
        }

        /**
         * Looked up once per holder, so binding does not search the view tree again.
         */
        val colorView: View = itemView.findViewById(R.id.color)
    }
}
