/*
 * Turns a paging load request into a coroutine. invoke creates a new item-count LiveData for each
 * call. It then launches LoadAfterCoroutine on the repository's scope with the file query, the
 * paging callback, the shared loadState and the page size. The LiveData is returned at once,
 * before that coroutine has finished.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import app.paging.ResponseMeta as LoadState
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ParamGetCloudFiles
import kotlinx.coroutines.launch

internal class PageLoaderFunction(private val repo: FileRepository, private val files: ParamGetCloudFiles,
                                           private val loadState : MutableLiveData<LoadState>)  : Function3<ItemKeyedDataSource.LoadParams<Int>,
        ItemKeyedDataSource.LoadCallback<CloudFile>,Int, LiveData<Int>> {
    override fun invoke(
        loadParams: ItemKeyedDataSource.LoadParams<Int>,
        loadCallback: ItemKeyedDataSource.LoadCallback<CloudFile>,
        pageSize: Int
    ): LiveData<Int> {
        val itemsCount = MutableLiveData<Int>()
        repo.scope.launch {
           LoadAfterCoroutine(repo, files, itemsCount, loadCallback, loadState, pageSize)()
        }

        return itemsCount
    }
}
