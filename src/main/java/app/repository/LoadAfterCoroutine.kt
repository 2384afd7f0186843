/*
 * Holds the inputs for loading the next page of cloud files and hands all of them to the
 * repository's page fetch when invoked.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta as LoadState
import androidx.paging.ItemKeyedDataSource as PagingLoader
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ParamGetCloudFiles

class LoadAfterCoroutine(
    private val source: FileRepository,
    private val params: ParamGetCloudFiles,
    private val pageNumber: MutableLiveData<Int>,
    private val callback: PagingLoader.LoadCallback<CloudFile>,
    private val loadState: MutableLiveData<LoadState>,
    private val pageSize: Int
) {

    suspend operator fun invoke() {
        // This returns Unit, so any result of the load reaches the caller only through the
        // callback or the two LiveData objects passed along.
        source.fetchCloudFilePage(false, params, pageNumber, callback, loadState, pageSize)
    }
}
