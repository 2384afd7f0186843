package app.form

import com.caltedor.android.model.RecordListMap
import com.caltedor.android.model.UISchema

/**
 * What a list save sends online: the batch, its records keyed by id as the server takes them,
 * the form's schema, and the client and app the records belong to.
 */
data class SyncInput(
    val syncBatch: RecordBatch,
    val recordListMap: RecordListMap,
    val uiSchema: UISchema?,
    val workLogId: Long,
    val userId: String
)
