/*
 * Binds one filter-settings row: two child views get FormClickListener instances tagged 0 and 1,
 * and onAddFilterClick reports action code 2 with filterData to the shared listener.
 */
package app.filter.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.base.IndexedViewHolder
import app.formview3.LayoutItem
import com.caltedor.android.R

class ConditionViewHolder(
    view: View,
    position: Int,
) : IndexedViewHolder(view, position) {

    lateinit var filterData: LayoutItem.AddFilterSettingsItem

    /**
     * Labels are in And, Or order so spinner positions 0 and 1 match
     * LogicalOperatorSelectionListener.
     */
    val operatorNames = arrayListOf(
        context.getString(R.string.and_condition_message),
        context.getString(R.string.or_condition_message)
    )

    init {
        view.findViewById<ImageView>(R.id.addFilterButton)
            .setOnClickListener(FormClickListener(this, 0))

        view.findViewById<Button>(R.id.addbutton)
            .setOnClickListener(FormClickListener(this, 1))
    }

    fun onAddFilterClick(view: View) {
        listener?.onItemClick(
            view,
            adapterPosition,
            position,
            2,
            filterData
        )
    }
}
