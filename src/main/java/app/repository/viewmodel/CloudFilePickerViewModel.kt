/*
 * Backs a cloud file picker: search turns the user's text into a query string and fetches files on
 * a coroutine in scope. The current pageNumber is used as the file category, and the paged list
 * and its metadata are published to searchResults and searchExtras. pageNumber must hold a value
 * before search is called, or the call returns without fetching.
 */
package app.repository.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.ObserverDispatcher
import app.details.RepositoryFiles
import androidx.paging.PagedList as PagedResult
import app.paging.ResponseMeta
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ParamGetCloudFiles
import kotlinx.coroutines.launch

class CloudFilePickerViewModel(
    val getRepositoryFiles: RepositoryFiles,
) : BaseViewModel() {

    val pageNumber = MutableLiveData<Int>()
    val searchResults = MediatorLiveData<LiveData<PagedResult<CloudFile>>>()
    //set search metadata here.
    val searchExtras :MutableLiveData<LiveData<ResponseMeta>> = MutableLiveData()

    init {
        // changes of pageNumber are passed on to the dispatcher of searchResults
        searchResults.addSource(pageNumber, ObserverDispatcher(this))
    }

    fun search(query: String?) {
        val page = pageNumber.value ?: return

        // Examples: "cat" becomes "text:*cat*"; "big cat" becomes "text:big\ cat", with spaces
        // escaped and no wildcards. A null or blank query becomes "*".
        val queryString = if(query!=null && !query.isBlank()) {
            if (query.contains(" ")) {
                "text:" + query.replace(" ", "\\ ")
            } else {
                "text:*$query*"
            }
        } else {
            "*"
        }

        scope.launch {
            // The page number is sent as the file category, and the file type is always 0.
            val response = getRepositoryFiles.execute(ParamGetCloudFiles(fileType = 0, cloudFileType = page, query = queryString))
            searchResults.value = response.response
            searchExtras.value = response.meta
        }
    }

}
