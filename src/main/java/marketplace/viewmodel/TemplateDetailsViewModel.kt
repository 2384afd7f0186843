/*
 * Holds the state shared by the template-details coroutines: they read ids and appTemplate from
 * it, call its use cases and write their results to its LiveData fields. setRequestParams must run
 * before the details load reads the lateinit ids, and that load must succeed before an install
 * reads appTemplate.
 */
package marketplace.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.ObserverDispatcher
import app.event.Result
import app.login.coroutine.LoginViewModel.SignInResponse
import app.main.LoadAllAppList
import app.paging.PagedResponse
import app.paging.ResponseMeta
import app.sync.SyncManager
import com.caltedor.android.model.App
import com.caltedor.android.model.marketplace.AppTemplate
import com.caltedor.android.model.marketplace.Review
import marketplace.GetAllPagedReviewsByTemplate
import marketplace.GetTemplateDetails
import marketplace.InstallTemplateFromMarket

class TemplateDetailsViewModel(
    val syncManager: SyncManager,
    val loadAllAppList: LoadAllAppList,
    val installTemplateFromMarket: InstallTemplateFromMarket,
    val getTemplateDetails: GetTemplateDetails,
    val getAllPagedReviewsByTemplate: GetAllPagedReviewsByTemplate
) : BaseViewModel() {

    /**
     * Assigned by a successful details load; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appTemplate: AppTemplate
    var appId = 0L

    val viewState = MutableLiveData<ResponseMeta>()
    val templateLiveData = MediatorLiveData<AppTemplate>()
    val appLiveData = MutableLiveData<Result<App>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val installStateLiveData = MutableLiveData<SignInResponse>()
    val appNameErrorLiveData = MutableLiveData<Boolean>()
    val reviewsLiveData = MutableLiveData<PagedResponse<Review>>()

    @JvmField var hasLoaded = false

    lateinit var templateId: String
    lateinit var userId: String

    val templateIdTrigger = MutableLiveData<String>()

    fun setRequestParams(userId: String, appId: Long, templateId: String, hasLoaded: Boolean) {
        this.userId = userId
        this.appId = appId
        this.templateId = templateId
        this.hasLoaded = hasLoaded
    }

    init {
        // Values posted to templateIdTrigger reach templateLiveData through an ObserverDispatcher
        // built with this view model, while the details load also sets templateLiveData directly.
        templateLiveData.addSource(templateIdTrigger, ObserverDispatcher(this))
    }
}
