/*
 * Runs the initial load of a keyed paging source of cloud files as a function object. Invoking it
 * launches fetchCloudFilePage in the repository's scope with the stored request parameters. It
 * then returns at once, before the fetch runs, a fresh LiveData that it also hands to that fetch.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta as LoadState
import androidx.paging.ItemKeyedDataSource as PagingLoader
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ParamGetCloudFiles
import kotlinx.coroutines.launch

class FilesLoadInitFunction(
    private val repository: FileRepository,
    private val requestParams: ParamGetCloudFiles,
    private val loadStateLive: MutableLiveData<LoadState>,
) : (PagingLoader.LoadInitialParams<Int>, PagingLoader.LoadInitialCallback<CloudFile>, Int) -> MutableLiveData<Int> {
    override fun invoke(
        loadParams: PagingLoader.LoadInitialParams<Int>,
        callback: PagingLoader.LoadInitialCallback<CloudFile>,
        pageSize: Int
    ): MutableLiveData<Int> {
        val failedAttemptResendLive = MutableLiveData<Int>()
        repository.scope.launch {
            // Passes true and 0, where the load-after variants pass false and the requested
            // pageSize.
            repository.fetchCloudFilePage(
                true,
                requestParams,
                failedAttemptResendLive,
                callback,
                loadStateLive,
                0
            )
        }
        return failedAttemptResendLive
    }
}
