/*
 * Exposes two marketplace listings as LiveData. Each fetch launches a coroutine in the inherited
 * scope, waits for its use case and publishes the result to the matching field. Only the seller
 * listing drives isLoading.
 */
package marketplace.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.event.Result
import app.paging.PagedResponse
import com.caltedor.android.model.marketplace.AppTemplate
import com.caltedor.android.model.marketplace.MyTemplate
import kotlinx.coroutines.launch
import marketplace.GetAllPagedTemplatesByUser
import marketplace.GetAllTemplatesBySeller

class AppMarketPlaceViewModel(
    private val getAllPagedTemplatesByUser: GetAllPagedTemplatesByUser,
    private val getAllTemplatesBySeller: GetAllTemplatesBySeller
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val allTemplates = MutableLiveData<PagedResponse<AppTemplate>>()
    val myTemplates = MutableLiveData<Result<ArrayList<MyTemplate>>>()

    var currentPosition = -1

    fun fetchAllTemplates(countryCode: String) {
        scope.launch {
            allTemplates.value = getAllPagedTemplatesByUser.execute(countryCode)
        }
    }

    fun fetchMyTemplates(userId: Long) {
        // Raised before the launch so observers see loading at once; it is cleared only after
        // myTemplates has received the result.
        isLoading.value = true
        scope.launch {
            myTemplates.value = getAllTemplatesBySeller.execute(userId)
            isLoading.value = false
        }
    }
}
