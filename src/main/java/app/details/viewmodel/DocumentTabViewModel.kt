/*
 * Holds the documents tab state: a search query drives paged loading of the app's cloud files, and
 * the add options fill a separate list whose emptiness is exposed as a flag. appId must be set
 * before getDocuments runs, because it is lateinit and is read inside the launched coroutine.
 * getDocuments does nothing while searchQuery is still null.
 */
package app.details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.base.BaseViewModel
import app.base.ObserverDispatcher
import app.details.DocumentDetailsFabOptionsUseCase
import app.details.ParamGetDocument
import app.details.GetDocumentsUseCase
import androidx.paging.PagedList as PagedResult
import app.paging.ResponseMeta
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.FabOption
import kotlinx.coroutines.launch

class DocumentTabViewModel(
    private val getDocuments: GetDocumentsUseCase,
    val getDocumentDetailsFabOptions: DocumentDetailsFabOptionsUseCase
) : BaseViewModel() {
    lateinit var appId: String

    @JvmName("loadDocuments") // Java: getDocuments() would clash with the documents getter
    fun getDocuments() {
        searchQuery.value?.let { query ->
            scope.launch {
                // The response and its meta arrive as LiveData themselves, so documents and
                // documentsState each hold a LiveData for the UI to observe.
                val pagedResponse = getDocuments(ParamGetDocument(query, this@DocumentTabViewModel.appId))
                this@DocumentTabViewModel.documents.value = pagedResponse.response
                this@DocumentTabViewModel.documentsState.value = pagedResponse.meta
            }
        }

    }

    val fabOptions: MutableLiveData<ArrayList<FabOption>> = MutableLiveData()
    /**
     * True when no options are loaded, including while the value is still null.
     */
    val fabOptionsLive: LiveData<Boolean> = Transformations.map(fabOptions) { it.isNullOrEmpty() }

    val documents = MediatorLiveData<LiveData<PagedResult<CloudFile>>>()
    val documentsState: MutableLiveData<LiveData<ResponseMeta>> = MutableLiveData()

    val searchQuery = MutableLiveData<String>()

    init {
        // Reload the documents whenever the search query changes
        documents.addSource(searchQuery, ObserverDispatcher(this))
    }

    /** Loads the add options of the documents tab into [fabOptions]. */
    suspend fun loadFabOptions() = fabOptionsLoader(this)
}
