/*
 * Sealed hierarchy of the items that make up a form view layout: filter rules, filter settings,
 * sorting, column data and field lists. Filter rule items carry their own id. Every other variant
 * passes a fixed id to the base class, so all instances of that variant share one id.
 */
package app.formview3

import sydalio.ColumnData
import com.caltedor.android.model.formview.FormViewType
import com.caltedor.android.model.formview.SortDefinition
import com.caltedor.android.model.operator.LogicalOperator
import com.caltedor.android.model.workflow.RuleSet

sealed class LayoutItem(open val id: String) {
    data class FilterRuleItem(
        override val id: String,
        val rule: RuleSet,
        var description: String? = null,
        val descriptionRoles: ArrayList<FieldViewData>? = null
    ) : LayoutItem(id)

    data class AddFilterSettingsItem(
        var selectedLogicalOperator: LogicalOperator = LogicalOperator.And,
        var hasFilterCriteria: Boolean = false
    ) : LayoutItem("4")

    data class SortingLayoutItem(
        val sortingData: List<SortDefinition> = emptyList()
    ) : LayoutItem("3")

    data class SydaLioLayoutItem(
        var columnData : ArrayList<ColumnData>
    ) : LayoutItem("2")

    class FieldListLayoutItem(
        val fieldViewDataList : ArrayList<FieldViewData>,
        val kanbanFieldViewDataList : ArrayList<FieldViewData>,
        var selectedViewType : FormViewType
    ) : LayoutItem("1")


}
