/*
 * Shows scheduled events in a RecyclerView, one row per ScheduleEventDataModel in list.
 * onCreateViewHolder inflates a row and builds a ScheduleViewHolder, whose init attaches a
 * ScheduleClickListener built from the adapter, the holder and the view type. onBindViewHolder
 * fills the title, done state, form name, time range and colour bar from the item at that
 * position. The form name is read from the shared AppDataCache.uiSchemaMap at bind time.
 */
package app.adapters2

import android.graphics.Paint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.main.menu.ScheduleClickListener
import app.session.AppDataCache
import app.form.formatDateWithLocale as formatForConfig
import app.workflow.DateTimeUtils
import com.caltedor.android.R
import com.caltedor.android.model.ScheduleEventDataModel

/**
 * formKey selects which schema group in AppDataCache.uiSchemaMap is searched for each row's
 * recordTypeId.
 */
class ScheduleAdapter(
        val list: ArrayList<ScheduleEventDataModel>,
        @JvmField val listener: ItemClickListener,
        val formKey: AppDataCache.AppIdentification
) : RecyclerView.Adapter<IndexedViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_item_schedule, parent, false)
        return ScheduleViewHolder(view, viewType)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        val viewHolder = holder as ScheduleViewHolder
        val item = list[position]
        viewHolder.titleView.text = (item.schedule.title ?: "")
        // A null scheduleEvent, or any status other than 0, takes the else branch. Both branches
        // set all three views because recycled rows keep the previous row's paint flags and
        // visibility.
        if (item.scheduleEvent?.status == 0) {
            viewHolder.titleView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            viewHolder.timeView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            viewHolder.checkView.visibility = View.VISIBLE
        } else {
            viewHolder.titleView.paintFlags = Paint.ANTI_ALIAS_FLAG
            viewHolder.timeView.paintFlags = Paint.ANTI_ALIAS_FLAG
            viewHolder.checkView.visibility = View.GONE
        }
        if (!item.schedule.recordTypeId.isNullOrEmpty()) {
            viewHolder.formView.visibility = View.VISIBLE
            val schemaMap = AppDataCache.uiSchemaMap
            val schemas = schemaMap[formKey]
            val schema = schemas?.get(item.schedule.recordTypeId)
            // The text is blank when the form key, the record type or the schema title is missing,
            // so the visible form view is always given fresh text.
            viewHolder.formView.text = if (!schema?.title.isNullOrEmpty()) schema?.title!! else ""
        } else
            viewHolder.formView.visibility = View.GONE
        if (item.schedule.allDay) {
            viewHolder.timeView.text = viewHolder.getContext2().getString(R.string.all_day)
        } else {
            val startDate = item.schedule.startDateTime?.let { DateTimeUtils.utcToLocal(it) }
            // times are formatted with the current locale (Configuration.locales needs API 24)
            val startTime = if (startDate != null) {
                val config = viewHolder.getContext2().resources.configuration
                // The pattern gives 12-hour time with a marker, so a local 21:05 shows as 09:05 PM
                // in an English locale. The first configured locale is used on API 24 and up.
                startDate.formatForConfig("hh:mm aa", if (Build.VERSION.SDK_INT >= 24) config.locales[0] else config.locale)
            } else null
            val endDate = item.schedule.endDateTime?.let { DateTimeUtils.utcToLocal(it) }
            val endTime = if (endDate != null) {
                val config = viewHolder.getContext2().resources.configuration
                endDate.formatForConfig("hh:mm aa", if (Build.VERSION.SDK_INT >= 24) config.locales[0] else config.locale)
            } else null
            // Either time may be null when its UTC value is missing. Both are passed to the
            // time_range string resource as format arguments.
            viewHolder.timeView.text = viewHolder.getContext2().getString(R.string.time_range, startTime, endTime)
        }
        if (!item.schedule.colorCode.isNullOrEmpty()) {
            viewHolder.colorBarView.visibility = View.VISIBLE
            // colorCode must be a string that Color.parseColor accepts, such as "#FF0000";
            // otherwise parseColor throws IllegalArgumentException.
            viewHolder.colorBarView.setColorFilter(android.graphics.Color.parseColor(item.schedule.colorCode))
        } else {
            viewHolder.colorBarView.visibility = View.GONE
        }
    }

    inner class ScheduleViewHolder(itemView: View, viewType: Int) : IndexedViewHolder(itemView, viewType) {
        val titleView = itemView.findViewById<TextView>(R.id.titleTv)
        val timeView = itemView.findViewById<TextView>(R.id.timeTv)
        val formView = itemView.findViewById<TextView>(R.id.formTv)
        val checkView = itemView.findViewById<ImageView>(R.id.tik)
        val colorBarView = itemView.findViewById<ImageView>(R.id.colorBar)

        init {
            itemView.setOnClickListener(ScheduleClickListener(this@ScheduleAdapter, this, viewType))
        }
    }

}
