/*
 * Pairs a live paged list with live metadata that also carries records.
 */
package app.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

data class RecordPagedResponse<T>(val response: LiveData<PagedList<T>>, val meta: LiveData<RecordResponseMeta>)
