/*
 * Immutable value holding a flag, a count, an optional record list and a status.
 */
package app.paging

import com.caltedor.android.custom.paging.PagingItem

data class RecordResponseMeta(
    val first: Boolean,
    val count: Int,
    val recordList: List<PagingItem>?,
    val status: Int
)
