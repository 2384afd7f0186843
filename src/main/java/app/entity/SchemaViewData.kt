/*
 * Pairs one paged record with optional UI fields and flags for dragging and editing.
 */
package app.entity

import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.UIField
import java.util.ArrayList

data class SchemaViewData(
    val record: PagingItem,
    val fields: ArrayList<UIField>? = null,
    val draggable: Boolean = false,
    val editable: Boolean = false,
)
