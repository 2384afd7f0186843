/*
 * Pairs a live paged list with live metadata about the loads behind it.
 */
package app.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

data class PagedResponse<T> (
    val response: LiveData<PagedList<T>>,
    val meta: LiveData<ResponseMeta>
)
