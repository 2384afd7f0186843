package companyinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.clientdetails2.GetClientDetails
import app.clientdetails2.RetrieveClientDetails
import app.clientdetails2.UpdateClientDetails
import app.event.Result
import app.event.SingleEvent
import app.event.SuccessResult
import app.main.AppListState
import app.main.GetBasicUserData
import app.session.AppDataCache
import com.caltedor.android.model.ClientDetails
import kotlinx.coroutines.launch
import location.check.GetCountryCodeUseCase

/**
 * The current client's company information, shared by the overview and the two edit steps.
 */
class EditCompanyInformationViewModel(
    val getBasicUserData: GetBasicUserData,
    val retrieveClientDetails: RetrieveClientDetails,
    val updateClientDetails: UpdateClientDetails,
    val getClientDetails: GetClientDetails,
    val getCountryCode: GetCountryCodeUseCase
) : BaseViewModel() {

    val basicUserData = MutableLiveData<AppListState>()
    @JvmField val clientDetails = MutableLiveData<ClientDetails>()
    val countryCode = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean>()

    /** Outcome of an update of the details. */
    val updateResult = MutableLiveData<SingleEvent<Result<*>>>()

    /** Outcome of loading the details: the overview shows them, or the error. */
    val updateStatus = MutableLiveData<SingleEvent<Result<*>>>()

    /** A string resource id of a validation message. */
    val errorCode = MutableLiveData<SingleEvent<Int>>()

    /** Set to open the contact (basic information) step. */
    @JvmField val validationStatus = MutableLiveData<Boolean>()

    /** Set to open the address step. */
    @JvmField val uploadStatus = MutableLiveData<Boolean>()

    /** Only users who may create apps in the current client may edit its information. */
    val hasAppCreatePrivilege: Boolean
        get() = AppDataCache.currentClient?.hasAppCreatePrivilege == true

    /** Saves [details] and shows the stored details afterwards. */
    fun updateClient(details: ClientDetails) {
        scope.launch {
            loading.value = true
            val result = updateClientDetails.execute(details) as Result<*>
            if (result is SuccessResult) {
                val stored = getClientDetails.execute(details.id)
                if (stored is SuccessResult<*>) (stored.data as? ClientDetails)?.let { clientDetails.value = it }
            }
            loading.value = false
            updateResult.value = SingleEvent(result)
        }
    }

    /** Sets the company logo to the local file [path] (null removes it) and saves. */
    fun updateLogo(path: String?) {
        val details = clientDetails.value ?: return
        details.logo = path
        updateClient(details)
    }
}
