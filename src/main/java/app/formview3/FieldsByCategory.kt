/*
 * Groups field entries into date, kanban, sorting and filter lists.
 */
package app.formview3

data class FieldsByCategory(
    val dateFields: ArrayList<FieldViewData>,
    val kanbanFields: ArrayList<FieldViewData>,
    val sortingList: ArrayList<FieldViewData>,
    val filterFieldList: ArrayList<FieldViewData>
)
