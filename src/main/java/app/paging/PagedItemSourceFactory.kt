package app.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

class PagedItemSourceFactory<T: UniqueItem> (
    private val initialCountFactory: ((PagingLoader.LoadInitialParams, PagingLoader.LoadInitialCallback<T>, Int) -> LiveData<Int>)?,
    private val rangeCountFactory: ((PagingLoader.LoadAfterParams, PagingLoader.LoadAfterCallback<T>, Int) -> LiveData<Int>)?,
    rangeSource: ((PagingLoader.LoadAfterParams, PagingLoader.LoadAfterCallback<T>) -> LiveData<Int>)?
) : DataSource.Factory<Int, T>() {

    // The third constructor argument is not kept, so created sources never load before.
    private val rangeSourceFactory: ((PagingLoader.LoadAfterParams, PagingLoader.LoadAfterCallback<T>) -> LiveData<Int>)? = null

    val sourceLiveData = MutableLiveData<PagedItemSource<T>>()
    private var dataSource: PagedItemSource<T>?= null

    override fun create(): DataSource<Int, T> {
        // Each call builds a new source with a total of zero, so an invalidated list restarts from
        // the beginning.
        dataSource = PagedItemSource(
            initialCountFactory,
            rangeCountFactory,
            rangeSourceFactory
        )
        // postValue lets observers see the newest source even when paging creates it off the main
        // thread.
        sourceLiveData.postValue(dataSource)
        return dataSource as DataSource<Int, T>
    }
}
