/*
 * Host callback for ConstrainedListDialog: supplies a field's constrained map and receives the
 * selected record.
 */
package autosave

import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ConstrainedMapResult

interface LocationListener {
    fun onRecordSelected(fieldName: String, item: PagingItem, value: String)
    fun findConstrainedMap(fieldName: String): ConstrainedMapResult?
}
