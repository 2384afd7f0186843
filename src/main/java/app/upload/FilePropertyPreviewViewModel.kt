package app.upload

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.FileProperty

import app.base.BaseViewModel
import app.event.SingleEvent
import fileproperty.FilePropertyObserver
import app.upload2.GetCloudFileFromPropertyList
import app.upload2.GetFilePropertyViewList

/**
 * Previews file properties and builds a cloud file from them.
 */
class FilePropertyPreviewViewModel constructor(
    val getFilePropertyViewList: GetFilePropertyViewList,
    val getCloudFileFromPropertyList: GetCloudFileFromPropertyList
) : BaseViewModel() {

    // To hold input for list
    val inputLiveData = MutableLiveData<Any>()
    // To hold file property list
    val propertyListLiveData = MediatorLiveData<ArrayList<FileProperty>>()

    // To hold output cloud file
    val cloudFileLiveData = MutableLiveData<SingleEvent<CloudFile>>()


    init {
        // Set observer for input
        val observer = FilePropertyObserver(this)
        // Each new input value goes to the observer, which fills propertyListLiveData; while
        // nothing observes it, no input reaches the observer.
        propertyListLiveData.addSource(inputLiveData, observer)
    }
}
