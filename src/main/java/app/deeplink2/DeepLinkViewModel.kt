/*
 * Holds the state for handling a deep link: it exposes one-shot LiveData events that the UI
 * observes, keeps the pending app name, template id and app between steps, and wraps the use cases
 * for switching apps, checking record permissions and installing a marketplace template. The
 * internal steps post their results as SingleEvent values instead of returning them. Failures
 * either go to errorEvent or, in switchAppAndLogin, are thrown for the caller to catch. installApp
 * reads templateId, so it must be set before installation starts.
 */
package app.deeplink2

import androidx.lifecycle.MutableLiveData
import app.base.AppDispatchers
import app.base.BaseViewModel
import app.deeplink.DeepLinkHandler
import app.event.ErrorResult
import app.event.Result
import app.event.SingleEvent
import app.event.SuccessResult
import app.main.CheckClientAppSwitchNeeded
import app.main.LoadAllAppList
import app.main.ParamSwitchApp
import app.main.ProcessState
import app.main.ReloadGlobalCache
import app.main.SwitchAppUseCase
import app.main.SwitchClientUseCase
import app.repository.MainRepository
import app.session.AppDataCache
import app.ui.util.hasCreatePrivilege
import app.workflow.Logger
import com.caltedor.android.model.App
import com.caltedor.android.model.RecordDetailsShowingPermissionException
import com.caltedor.android.model.User
import com.caltedor.android.model.UserNotFoundException
import com.caltedor.android.model.deeplink.DeepLinkType
import com.caltedor.android.model.marketplace.ParamInstallTemplate
import kotlinx.coroutines.withContext
import launch.LoginUserPreparer
import marketplace.InstallTemplateFromMarket
import marketplace.ParamInstallTemplateApp

class DeepLinkViewModel(
    internal val prepareLoginUseCase: LoginUserPreparer,
    internal val checkClientAppSwitchUseCase: CheckClientAppSwitchNeeded,
    internal val switchClient: SwitchClientUseCase,
    internal val switchApp: SwitchAppUseCase,
    private val installTemplateFromMarket: InstallTemplateFromMarket,
    internal val loadAppListUseCase: LoadAllAppList,
    internal val deepLinkManager: DeepLinkHandler,
    private val mainRepository: MainRepository,
    internal val reloadGlobalCacheUseCase: ReloadGlobalCache,
) : BaseViewModel() {

    val recordDetailsResult: MutableLiveData<SingleEvent<Pair<ProcessState, DeepLinkType.RecordDetails>>> = MutableLiveData()
    val scheduleDetailsResult: MutableLiveData<SingleEvent<Pair<ProcessState, DeepLinkType.ScheduleDetails>>> = MutableLiveData()
    val loginSuccess: MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()
    val deepLinkTypeResult: MutableLiveData<SingleEvent<Pair<ProcessState, DeepLinkType>>> = MutableLiveData()
    val errorEvent: MutableLiveData<SingleEvent<Exception>> = MutableLiveData()
    val permissionState: MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()
    val appInstallResult: MutableLiveData<SingleEvent<Result<App>>> = MutableLiveData()
    val deepLinkTypeEvent: MutableLiveData<SingleEvent<DeepLinkType>> = MutableLiveData()

    /**
     * These pending values are kept between steps. installApp and appNameSubmittedContinuation use
     * templateId and appName with !!, so either one being null there throws NullPointerException.
     */
    internal var appName: String? = null
    internal var templateId: String? = null
    internal var app: App? = null

    /**
     * The link is stored with the handler before the UserNotFoundException is reported, so the
     * link is not lost when there is no user.
     */
    internal suspend fun noUserFound(deepLinkType: DeepLinkType) {
        deepLinkManager.savePostponedDeepLink(deepLinkType)
        errorEvent.value = SingleEvent(UserNotFoundException("user not found exception"))

    }

    internal suspend fun openRecordDetails(recordDetails: DeepLinkType.RecordDetails, processState: ProcessState) {
        // checkPermission returns true when access is denied and has already posted its error, so
        // the record event is posted only when it returns false.
        if (checkPermission(recordDetails).not()) {
            recordDetailsResult.value = SingleEvent(Pair(processState, recordDetails))
        }
    }

    internal suspend fun switchAppAndLogin(userInfo: User, appIdentification: AppDataCache.AppIdentification) {
        val param = ParamSwitchApp(userInfo.id, appIdentification)
        when (val switchResult = switchApp.execute(param)) {
            is SuccessResult -> {
                loginSuccess.value = SingleEvent(true)
            }
            is ErrorResult -> {
                // The failure is rethrown rather than posted; processAfterConfirmationContinuation
                // catches it and forwards it to errorEvent.
                switchResult.exception.run {
                    throw this
                }
            }
        }
    }

    private suspend fun checkPermission(recordDetails: DeepLinkType.RecordDetails): Boolean {
        val appIdentification = recordDetails.appIdentification
        val rolePrivilegeMap = AppDataCache.recordRolePrivilegeMap
        val rolePrivileges = rolePrivilegeMap.get(appIdentification)

        // Role privileges of the app are loaded and cached on first use
        if (rolePrivileges == null) {
            // Only the repository call moves to the IO dispatcher. Execution then returns to the
            // caller's dispatcher, where the LiveData setValue below requires the main thread.
            val loadedRolePrivileges = withContext(AppDispatchers.ioDispatcher) {
                mainRepository.getRecordRolePrivileges(appIdentification.clientId, appIdentification.appId)
            }
            rolePrivilegeMap.put(appIdentification, loadedRolePrivileges)
        }
        // For example, if hasCreatePrivilege is false for this form and app, a
        // RecordDetailsShowingPermissionException carrying the record id is posted and true is
        // returned, which means denied.
        return if (recordDetails.formID.hasCreatePrivilege(recordDetails.appIdentification)) {
            false
        } else {
            errorEvent.value = SingleEvent(RecordDetailsShowingPermissionException(recordDetails.recordID))
            true
        }
    }

    internal suspend fun installApp(appName: String, appFamilyName: String?) {
        val param = ParamInstallTemplate(appName, appFamilyName)
        val installResult = installTemplateFromMarket.execute(ParamInstallTemplateApp(templateId!!, param))
        when (installResult) {
            is SuccessResult -> Logger.debug(TAG, installResult.data.name)
            is ErrorResult -> Logger.errorThrowable(TAG, installResult.exception)
        }
        // The whole result, success or error, is posted after logging, so observers receive the
        // exception as well as the installed app.
        appInstallResult.value = SingleEvent(installResult)
    }

    companion object {
        private const val TAG = "DeepLinkViewModel"
    }

}
