/*
 * Holds the media path list and the index being edited as observable state.
 */
package app.photoedit

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

class PhotoEditViewModel : BaseViewModel() {
    val photos = MutableLiveData<ArrayList<String>>()
    val selectedPosition = MutableLiveData<Int>()
}
