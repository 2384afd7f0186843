/*
 * Moves a kanban item by setting its pivot field to a new value and clearing the fields of form
 * groups linked to the value it leaves. When both fieldConditions and formGroups are non-empty,
 * the current pivot value selects a list of group field names, and every column field of each
 * matching group is set to null in the same map. One UpdateRecordUseCase call then sends type id,
 * record id, version and that map, and any success becomes SuccessResult(true).
 */
package app.form

import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.ui.util.getRecordId
import app.ui.util.getRecordVersion
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.UIField

class UpdateKanbanItem(
    private val updateRecord: UpdateRecordUseCase,
) : SuspendOperation<ParamUpdateKanbanItem, Result<Boolean>>() {

    override suspend fun execute(p: ParamUpdateKanbanItem): Result<Boolean> {
        val fieldValueMap = HashMap<String, Any?>()
        // A blank value such as "  " is stored as null, as is a null value.
        fieldValueMap[p.kanbanPivotField] = if (p.kanbanPivotFieldValue?.isBlank() == true) null else p.kanbanPivotFieldValue
        val currentRecordPivotProp = p.currentRecord[p.kanbanPivotField]
        if (!p.fieldConditions.isNullOrEmpty() && !p.formGroups.isNullOrEmpty()) {
            // The lookup uses the record's current pivot value, not the new one; with no entry the
            // list is null and nothing is cleared.
            val list = p.fieldConditions?.get(currentRecordPivotProp) as ArrayList<String>?
            list?.forEach {
                p.formGroups?.forEach { group ->
                    if (group.field.name == it) {
                        val groupColumns = arrayListOf<UIField>()
                        // Each group's column lists are flattened into one list so every field in
                        // every column is cleared.
                        group.columns.values.forEach { ui ->
                            groupColumns.addAll((ui as ArrayList<UIField>))
                        }
                        groupColumns.forEach {
                            // Clearing runs after the pivot entry is set, so a group column named
                            // like the pivot field would replace the new value with null.
                            fieldValueMap[it.name] = null
                        }
                    }
                }
            }
        }
        // The record must have an id or the !! throws; the version is read from the same record
        // and passed along with the map.
        val q = ParamUpdateRecord(p.typeID, getRecordId(p.currentRecord)!!, getRecordVersion(p.currentRecord), fieldValueMap)
        return when (val r = updateRecord(q)) {
            is ErrorResult -> return r
            is SuccessResult -> SuccessResult(true)
        }
    }
}
