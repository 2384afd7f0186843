/*
 * Bundles one field, its label and value, and its source record.
 */
package app.workflow

import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.UIField

data class MultiSelectorGridData(
    val field: UIField,
    val label: String?,
    val value: Any?,
    val record: PagingItem
)
