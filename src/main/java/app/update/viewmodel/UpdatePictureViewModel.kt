/*
 * Runs the picture-update use case in the view model's coroutine scope and publishes its
 * ApiResponse to pictureInfoLiveData for observers.
 */
package app.update.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.update.UpdatePictureUseCase
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.ParamsUpdatePicture
import kotlinx.coroutines.launch

class UpdatePictureViewModel(private val updatePicture: UpdatePictureUseCase) : BaseViewModel() {
    @JvmField val pictureInfoLiveData = MutableLiveData<ApiResponse<ParamsUpdatePicture>>()
    @JvmField var picturePathLiveData = MutableLiveData<String>()


    fun updatePicture(_picture: ParamsUpdatePicture) {
        scope.launch {
            val result = updatePicture.execute(_picture)
            // LiveData value can only be set on the main thread, so scope must dispatch there.
            pictureInfoLiveData.value = result
        }

    }

}
