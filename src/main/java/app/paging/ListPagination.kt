/*
 * Pages through a list already held in memory. ListSlicer cuts bounded windows out of the list,
 * and ListPositionalSource hands those windows to the paging library. The source keeps a count of
 * items handed out, so each later page starts where the previous one ended.
 */
package app.paging

import androidx.paging.ItemKeyedDataSource
import androidx.paging.ItemKeyedDataSource.LoadCallback
import androidx.paging.ItemKeyedDataSource.LoadInitialCallback
import androidx.paging.ItemKeyedDataSource.LoadInitialParams
import androidx.paging.ItemKeyedDataSource.LoadParams

class ListPagination<T> {

    class ListSlicer<R>(private val items: List<R>?) {

        /**
         * Returns at most limit items starting at offset, stopping at the list end. For 10 items,
         * offset 8 and limit 5: itemsLeft is 2, endPoint is 10, and items 8 and 9 come back. A
         * null list, or an offset at or past the end, yields an empty list.
         */
        fun slice(offset: Int, limit: Int): List<R> {
            val itemsLeft = (items?.size ?: 0)  - offset
            val endPoint = if (itemsLeft < limit)  offset + itemsLeft else offset + limit
            return if (items == null || offset >= items.size || endPoint > items.size || offset > endPoint){
                emptyList<R>()
            }else{
                items.subList(offset, endPoint)
            }
        }
    }

    class ListPositionalSource<S : Any>(private val slicer: ListSlicer<S>)  : ItemKeyedDataSource<Int, S>(){

        private var loadedCount: Int = 0

        override fun getKey(item: S): Int {
            return loadedCount
        }

        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<S>
        ) {
            val list = slicer.slice(loadedCount, params.requestedLoadSize)
            loadedCount += list.size
            callback.onResult(list)
        }

        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<S>
        ) {

        }

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<S>
        ) {
            // Resetting here makes a repeated initial load start again from the first item.
            loadedCount = 0
            val list = slicer.slice(loadedCount, params.requestedLoadSize)
            loadedCount += list.size
            callback.onResult(list)
        }
    }
}
