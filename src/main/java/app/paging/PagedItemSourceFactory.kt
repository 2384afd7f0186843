/*
 * Builds a new PagedItemSource each time the paging library asks for one, passing on the
 * initial-load and after-load functions. Each new source is published through sourceLiveData, so
 * observers can reach the source currently in use, for example to invalidate it.
 */
package app.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.ItemKeyedDataSource.LoadCallback
import androidx.paging.ItemKeyedDataSource.LoadInitialCallback
import androidx.paging.ItemKeyedDataSource.LoadInitialParams
import androidx.paging.ItemKeyedDataSource.LoadParams

class PagedItemSourceFactory<T: UniqueItem> (
    private val initialCountFactory: ((LoadInitialParams<Int>, LoadInitialCallback<T>, Int) -> LiveData<Int>)?,
    private val rangeCountFactory: ((LoadParams<Int>, LoadCallback<T>, Int) -> LiveData<Int>)?,
    rangeSource: ((LoadParams<Int>, LoadCallback<T>) -> LiveData<Int>)?
) : DataSource.Factory<Int, T>() {

    // The third constructor argument is not kept, so created sources never load before.
    private val rangeSourceFactory: ((LoadParams<Int>, LoadCallback<T>) -> LiveData<Int>)? = null

    val sourceLiveData = MutableLiveData<PagedItemSource<T>>()
    private var dataSource: PagedItemSource<T>?= null

    override fun create(): DataSource<Int, T> {
        dataSource = PagedItemSource(
            initialCountFactory,
            rangeCountFactory,
            rangeSourceFactory
        )
        // postValue delivers on the main thread later, so observers may see the source after
        // create has returned. If several creates happen before delivery, only the newest source
        // may arrive.
        sourceLiveData.postValue(dataSource)
        return dataSource as DataSource<Int, T>
    }
}
