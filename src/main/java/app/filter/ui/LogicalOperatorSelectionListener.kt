/*
 * Writes the spinner choice into the filter item: position 0 sets And and position 1 sets Or.
 */
package app.filter.ui

import android.view.View
import android.widget.AdapterView
import app.formview3.LayoutItem
import com.caltedor.android.model.operator.LogicalOperator

class LogicalOperatorSelectionListener(private val filterData: LayoutItem.AddFilterSettingsItem) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Any other position throws NotImplementedError, so the adapter must hold exactly these
        // two entries in this order.
        when (position) {
            0 -> filterData.selectedLogicalOperator = LogicalOperator.And
            1 -> filterData.selectedLogicalOperator = LogicalOperator.Or
            else -> throw NotImplementedError("logical operator not found for this position")
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
