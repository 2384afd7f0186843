/*
 * Bundles the inputs of the add/edit form view screen: the layout items to render, fields grouped
 * by purpose, the view type, an optional name, sorting, rule sets, the sharing type with its
 * permitted entries, and column data.
 */
package app.formview3

import sydalio.ColumnData
import com.caltedor.android.model.formview.FormPermissionServer
import com.caltedor.android.model.formview.FormViewPermissionType
import com.caltedor.android.model.formview.FormViewType
import com.caltedor.android.model.formview.SortDefinition
import com.caltedor.android.model.workflow.RuleSet

data class AddEditFormViewData(
    val viewItemList: ArrayList<LayoutItem>,
    val fieldsByCategory: FieldsByCategory,
    val formViewType: FormViewType,
    val formViewName: String?,
    val sortingData: List<SortDefinition>,
    val ruleSet: List<RuleSet>?,
    val permissionType: FormViewPermissionType?,
    val permittedList: List<FormPermissionServer>?,
    val columnDataList: ArrayList<ColumnData>
)
