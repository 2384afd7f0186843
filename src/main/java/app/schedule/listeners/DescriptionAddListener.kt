/*
 * Adds a chosen field description to the activity's list and redraws the inspection list; field
 * changes are ignored.
 */
package app.schedule.listeners

import androidx.recyclerview.widget.RecyclerView
import app.adapters2.DescriptionAdapter
import app.fielddesc.dialog.FieldDescListener
import com.caltedor.android.R
import com.caltedor.android.model.FieldDescData
import com.caltedor.android.view.schedules.AddScheduleActivity

class DescriptionAddListener(private val activity: AddScheduleActivity) : FieldDescListener {
    override fun onFieldSelected(data: FieldDescData) {
        activity.fieldDescriptions.add(data)
        val inspectionView: RecyclerView = activity.findViewById(R.id.inspectionRecyclerView)
        // The cast assumes the inspection list's adapter is a DescriptionAdapter; a missing or
        // different adapter makes it throw.
        val adapter = inspectionView.adapter as DescriptionAdapter
        adapter.notifyDataSetChanged()
    }

    override fun onFieldChanged(data: FieldDescData) {
    }
}
