package app.details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.base.BaseViewModel
import app.base.ObserverDispatcher
import app.details.GetPhotoDetailsFabOptions
import app.details.GetPhotos
import app.details.ParamGetPhoto
import app.paging.ResponseMeta
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.FabOption
import kotlinx.coroutines.launch
import androidx.paging.PagedList as PagedResult

class PhotoTabViewModel(private val getPhotos: GetPhotos,
                        val getPhotoDetailsFabOptions : GetPhotoDetailsFabOptions):BaseViewModel() {
    lateinit var appId:String
    val searchQuery: MutableLiveData<String> = MutableLiveData()
    val photos = MediatorLiveData<LiveData<PagedResult<CloudFile>>>()
    val photoDetails = MutableLiveData<LiveData<ResponseMeta>>()
    val fabOptions = MutableLiveData<ArrayList<FabOption>>()
    /**
     * Hidden both before any options arrive and when the list is empty.
     */
    val fabVisible: LiveData<Boolean> = Transformations.map(fabOptions) { !it.isNullOrEmpty() }

    init {
        // Each new search query is dispatched through the view model itself.
        photos.addSource(searchQuery, ObserverDispatcher(this))
    }

    fun loadPhotos() {
        // Does nothing until a query has been set; an empty string still triggers a load.
        searchQuery.value?.let { keyword ->
            scope.launch {
                val photoResult = getPhotos.execute(ParamGetPhoto(keyword,appId))
                // The inner LiveData is swapped whole, so observers must re-subscribe to the new
                // result.
                photos.value = photoResult.response
                photoDetails.value = photoResult.meta

            }
        }
    }
}
