/*
 * Carries a kanban card update: the record, its type ID, the pivot field and its new value, which
 * may be null.
 */
package app.form

import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Group

data class ParamUpdateKanbanItem(
        val typeID: String,
        val kanbanPivotField: String,
        val kanbanPivotFieldValue: String?,
        val currentRecord: PagingItem,
        val fieldConditions: HashMap<String, ArrayList<String>>?,
        val formGroups: List<Group>?
)
