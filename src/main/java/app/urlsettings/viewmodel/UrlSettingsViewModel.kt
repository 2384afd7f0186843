/*
 * Holds the URL settings screen state as LiveData, alongside the use cases and repository it is
 * built with. The extension functions addUrlSettings, getList, itemDelete and itemSelected call
 * these use cases and write the LiveData fields. The first load starts as soon as an instance is
 * created.
 */
package app.urlsettings.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.event.SingleEvent
import app.urlsettings.AddUrlSettings
import app.urlsettings.DeleteUrlSettings
import app.urlsettings.GetUrlSettingsList
import app.urlsettings.UpdateUrlSettings
import app.urlsettings.UrlSettingsRepository
import com.caltedor.android.model.UrlSettings
import kotlinx.coroutines.launch

class UrlSettingsViewModel(
    val getUrlSettingsList: GetUrlSettingsList,
    val urlSettingsSelected: UpdateUrlSettings,
    val addNewUrlSettings: AddUrlSettings,
    val deleteUrlSettings: DeleteUrlSettings,
    val settingsRepo: UrlSettingsRepository
) : BaseViewModel() {
    /**
     * Current entries, null until the first getList finishes.
     */
    val urlSettingsList = MutableLiveData<ArrayList<UrlSettings>>()
    /**
     * Carries input errors from addUrlSettings as one-shot events.
     */
    val error = MutableLiveData<SingleEvent<Exception>>()
    val addResult = MutableLiveData<SingleEvent<Boolean>>()
    @JvmField val deleteResult = MutableLiveData<SingleEvent<Boolean>>()
    /**
     * One-shot event for the entry that became selected, set by itemSelected and by itemDelete.
     */
    var selectedUrlSettings = MutableLiveData<SingleEvent<UrlSettings>>()

    /**
     * Loading runs in a coroutine launched on scope, so the list is not filled when construction
     * returns.
     */
    init {
        scope.launch {
            getList()
        }
    }
}
