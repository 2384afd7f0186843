/*
 * Shows week days as circles in a RecyclerView, one per WeekData, drawing selected days as white
 * text on the selected circle. Each holder gets a click listener once, when it is created; the
 * listener class is imported from app.clients under the alias WeekDayClickListener.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.clients.ItemClickListener as WeekDayClickListener
import com.caltedor.android.R
import com.caltedor.android.model.WeekData

class WeekAdapter(
        val weekList: ArrayList<WeekData>) : RecyclerView.Adapter<IndexedViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val weekDayView = inflater.inflate(R.layout.layout_item_week_day, parent, false)
        return DayViewHolder(weekDayView, viewType)
    }

    override fun getItemCount() = weekList.size

    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        val viewHolder = holder as DayViewHolder
        val item = weekList[position]
        viewHolder.dayView.text = item.text
        // Both branches set the text colour and the background, since a recycled circle keeps the
        // style of the day it showed before.
        if (item.isSelected) {
            viewHolder.dayView.setTextColor(ContextCompat.getColor(viewHolder.getContext2(), R.color.white))
            viewHolder.container.setBackgroundResource(R.drawable.week_day_circle_seleted)
        } else {
            viewHolder.dayView.setTextColor(ContextCompat.getColor(viewHolder.getContext2(), R.color.prussian_blue_100))
            viewHolder.container.setBackgroundResource(R.drawable.week_day_circle_not_seleted)
        }
    }

    inner class DayViewHolder(itemView: View, viewType: Int) : IndexedViewHolder(itemView, viewType) {
        val dayView = itemView.findViewById<TextView>(R.id.dayTv)
        val container = itemView.findViewById<View>(R.id.motherLayout)

        init {
            // The listener is built from the holder and the adapter rather than a position, and
            // only once per holder, so rebinding adds no listeners.
            itemView.setOnClickListener(WeekDayClickListener(this, this@WeekAdapter))
        }
    }

}
