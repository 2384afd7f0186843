/*
 * Handles one existing field description. A selection only redraws the inspection list. A change
 * removes the edited item from the adapter and returns the constructor's field to selectedFields.
 */
package app.schedule.listeners

import androidx.recyclerview.widget.RecyclerView
import app.adapters2.DescriptionAdapter
import app.fielddesc.dialog.FieldDescListener
import com.caltedor.android.R
import com.caltedor.android.model.FieldDescData
import com.caltedor.android.view.schedules.AddScheduleActivity

class DescriptionListener(private val activity: AddScheduleActivity, private val data: FieldDescData) : FieldDescListener {

    /**
     * This parameter shadows the constructor's data and is not read.
     */
    override fun onFieldSelected(data: FieldDescData) {
        val inspectionView: RecyclerView = activity.findViewById(R.id.inspectionRecyclerView)
        val adapter = inspectionView.adapter as DescriptionAdapter
        adapter.notifyDataSetChanged()
    }

    override fun onFieldChanged(item: FieldDescData) {
        val recyclerView: RecyclerView = activity.findViewById(R.id.inspectionRecyclerView)
        val adapter = recyclerView.adapter as DescriptionAdapter

        // Remove the description from the list
        adapter.fields.remove(item)
        adapter.notifyDataSetChanged()

        // Put its field back at the top if it is missing
        if (!activity.selectedFields.contains(data.uifield)) {
            activity.selectedFields.add(0, data.uifield)
        }
    }
}
