/*
 * Loads pages by calling caller-supplied functions that receive the paging callback and the number
 * of items loaded so far, and return a LiveData of the count they loaded. Each returned LiveData
 * gets a one-time observer that detaches on its first value. For initial and after loads, that
 * value is added to totalCount. The running total therefore grows only once that value arrives,
 * and it is the offset passed to the next load.
 */
package app.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.ItemKeyedDataSource
import androidx.paging.ItemKeyedDataSource.LoadCallback
import androidx.paging.ItemKeyedDataSource.LoadInitialCallback
import androidx.paging.ItemKeyedDataSource.LoadInitialParams
import androidx.paging.ItemKeyedDataSource.LoadParams

class PagedItemSource<T: UniqueItem> (
    private val initialCountSource: ((LoadInitialParams<Int>, LoadInitialCallback<T>, Int) -> LiveData<Int>)?,
    private val rangeCountSource: ((LoadParams<Int>, LoadCallback<T>, Int) -> LiveData<Int>)?,
    private val rangeSource: ((LoadParams<Int>, LoadCallback<T>) -> LiveData<Int>)?
) : ItemKeyedDataSource<Int, T>() {

    private var totalCount = 0

    // The running count of loaded items is the key of the next page.
    override fun getKey(item: T): Int {
        return totalCount
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<T>
    ) {
        // When rangeCountSource is null, nothing is loaded and the callback is not invoked here.
        rangeCountSource?.invoke(params, callback, totalCount)?.run {
            val responseObserver = RangeCountObserver(this, this@PagedItemSource)
            observeForever(responseObserver)
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<T>
    ) {
        // The returned count is observed only so the observer can detach; it never changes
        // totalCount.
        rangeSource?.invoke(params, callback)?.run{
            val responseObserver = SingleShotObserver(this)
            observeForever(responseObserver)
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<T>
    ) {
        initialCountSource?.invoke(params, callback, totalCount)?.apply {
            val responseObserver = InitialCountObserver(this, this@PagedItemSource)
            observeForever(responseObserver)
        }
    }

    private class RangeCountObserver(
        private val data: LiveData<Int>,
        private val source: PagedItemSource<*>

    ) : Observer<Int> {
        /**
         * Removing itself first means a later emission from the same LiveData does not add the
         * count again.
         */
        override fun onChanged(t: Int) {
            data.removeObserver(this)
           source.totalCount += t ?: 0
        }
    }

    private class SingleShotObserver(
        private val data: LiveData<Int>
    ) : Observer<Int> {
        override fun onChanged(t: Int) {
            data.removeObserver(this)
        }
    }

    private class InitialCountObserver(
        private val data: LiveData<Int>,
        private val source: PagedItemSource<*>
    ) : Observer<Int> {
        override fun onChanged(t: Int) {
            data.removeObserver(this)
            source.totalCount += t ?: 0
        }

    }
}
