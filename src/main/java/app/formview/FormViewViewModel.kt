/*
 * Holds the state of the form view list: the ids the screen works with, the loaded rows, the
 * selected form view, and one-shot events for opening, selecting, deleting, busy state,
 * confirmation and scrolling. fetchFormViews loads the rows for the current formId through
 * FormViewListPageUseCase and publishes them to formViews. When a form view comes back as
 * selected, it then computes a scroll position on the default dispatcher. clientId and appID are
 * plain fields that the screen sets before a refresh. Update and save notifications are handed to
 * suspend helpers launched on the model's scope.
 */
package app.formview

import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import app.base.AppDispatchers
import app.base.BaseViewModel
import app.event.ErrorResult
import app.event.Result
import app.event.SingleEvent
import app.event.SuccessResult
import app.formview3.DeleteFormView
import app.formview3.FormViewListPageDataItem
import app.formview3.FormViewListPageParam
import app.formview3.FormViewListPageUseCase
import app.formview3.FormViewSelected
import app.session.AppDataCache
import app.workflow.Logger
import com.caltedor.android.model.formview.FormView
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FormViewViewModel @Inject constructor(
    val getAllFormViews: FormViewListPageUseCase,
    val formViewSelected: FormViewSelected,
    val deleteFormView: DeleteFormView
) : BaseViewModel() {

    var clientId: Long = -1
    lateinit var appID: String
    var formView : FormView? = null
    var formId = MutableLiveData<String>()

    val formViews = MutableLiveData<ArrayList<FormViewListPageDataItem>>()
    val formViewOpenEvent = MutableLiveData<SingleEvent<FormView>>()
    val formViewSelectedEvent = MutableLiveData<SingleEvent<FormView>>()
    val deleteRequest = MutableLiveData<SingleEvent<FormEditFragment.FormKey>>()
    val busyState = MutableLiveData<SingleEvent<Boolean>>()
    val deleteResult = MutableLiveData<SingleEvent<Result<Boolean>>>()
    val confirmationState = MutableLiveData<SingleEvent<Boolean>>()

    val scrollPosition = MutableLiveData<SingleEvent<Int>>()

    suspend fun fetchFormViews() {
        // Without a form id nothing is fetched, and formViews keeps its current value.
        val formId = formId.value ?: return
        // Throws if no user is cached; the app id comes from AppDataCache, not from the appID
        // field.
        val cacheUser = AppDataCache.currentUser!!
        val appId = AppDataCache.currentAppIdentification
        val result = getAllFormViews.execute(
            FormViewListPageParam(
                cacheUser.id,
                appId,
                formId
            )
        )

        when (result) {
            is SuccessResult -> {
                // LiveData.setValue needs the main thread, so this function must run there; only
                // the scroll helper is switched to the default dispatcher.
                formViews.value = result.data.listItem
                formView =  result.data.selectedFormView
                formView?.let {
                    withContext(AppDispatchers.defaultDispatcher) {
                        FormViewScrollToPositionSuspend(this@FormViewViewModel, it)()
                    }
                }
            }

            is ErrorResult -> {
                // Failures are only logged, and the previous list and selection stay as they were.
                Logger.errorThrowable("FormViewViewModel", result.exception)
            }
        }
    }

    fun formViewUpdated(formView: FormView) {
        scope.launch { FormViewUpdatedSuspend(this@FormViewViewModel, formView)() }
    }

    fun formViewSaved(formView: FormView) {
        scope.launch { FormViewSavedSuspend(formView, this@FormViewViewModel)() }
    }
}
