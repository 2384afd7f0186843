/*
 * Shows each ScheduleColor as a filled swatch, with a tick on the entries that are selected.
 * onCreateViewHolder inflates a row, and the holder's init attaches a click listener once per
 * holder. onBindViewHolder then paints the swatch, tints the tick so it contrasts with the swatch,
 * and shows the tick only when isSelected is true. colorList is read directly on every bind, so a
 * change to it appears only after the adapter is told to rebind.
 */
package app.adapters2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.clients.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.model.ScheduleColor

class ColorAdapter(
    val colorList: ArrayList<ScheduleColor>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ColorViewHolder
        val color = colorList[position]
        // The swatch background in schedule_color_item must be a GradientDrawable or the cast
        // below throws; setColor fills it with the item's color int.
        val background = vh.colorView.background
        (background as GradientDrawable).setColor(color.color)
        if (color.color == Color.WHITE) {
            vh.tickView.setColorFilter(
                ContextCompat.getColor(vh.context, R.color.prussian_blue_100)
            )
        } else {
            vh.tickView.setColorFilter(
                ContextCompat.getColor(vh.context, R.color.white)
            )
        }
        vh.tickView.visibility = if (color.isSelected) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.schedule_color_item, parent, false), viewType
        )
    }

    inner class ColorViewHolder(view: View, viewType: Int) : IndexedViewHolder(view, viewType) {
        val colorView: View = view.findViewById(R.id.color)
        val tickView: ImageView = view.findViewById(R.id.tick)
        init {
            view.setOnClickListener(ItemClickListener(this@ColorAdapter,this))
        }
    }
}
