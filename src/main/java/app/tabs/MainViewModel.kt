/*
 * Shared state for the main tabbed screen. The extension coroutines in this package call the
 * injected use cases and write results into the LiveData fields below, which the host observes.
 * Other fields hold menu fragments and an in-memory update flag. Client, app and schema lookups
 * all read the global AppDataCache, so results follow whatever app is current there.
 */
package app.tabs

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.notifications.NotificationQueueManager
import app.domain.usecase.GetAppUnreadNotificationsCount
import app.domain.usecase.GetSearchNotification
import app.domain.usecase.RegisterDevice
import app.event.SingleEvent
import app.inappupdate.GetAppUpdateNotifiedInfo
import app.inappupdate.SetAppUpdateNotifyInfo
import app.main.AppListState
import app.main.GetBasicUserData
import app.menu.QuickBookMenuFragment
import app.menu.QuickBookMenuTabFragment
import app.menu.TabMenuFragment
import app.schedule.RetrieveScheduleEvents
import app.schedule.RetrieveSchedulesUseCase
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import app.sync.SyncManager
import app.workflow.PrefsStore
import com.caltedor.android.view.main.fragments.MenuGridListFragment
import com.caltedor.android.model.UISchema
import kotlinx.coroutines.launch

class MainViewModel(
    val getBasicUserData: GetBasicUserData,
    val getUnReadNotificationsCount: GetAppUnreadNotificationsCount,
    val registerDevice: RegisterDevice,
    val getSearchNotifications: GetSearchNotification,
    val notificationQueueManager: NotificationQueueManager,
    val retrieveSchedules: RetrieveSchedulesUseCase,
    val retrieveScheduleEvents: RetrieveScheduleEvents,
    val getAppUpdateNotifiedInfo: GetAppUpdateNotifiedInfo,
    val setAppUpdateNotifyInfo: SetAppUpdateNotifyInfo,
    val syncManager: SyncManager,
    val prefManager: PrefsStore
) : BaseViewModel() {

    /**
     * Holds plain integer targets set by the selection coroutines and showAppSelectionPage.
     */
    val navigationTarget = MutableLiveData<Int>()
    val userDataLiveData = MutableLiveData<AppListState>()
    val unreadCountLiveData = MutableLiveData<Long>()
    val logoutEvent = MutableLiveData<SingleEvent<Boolean>>()
    val loading = MutableLiveData<Boolean>()
    val searchEnabled = MutableLiveData<Boolean>()
    val refreshData = MutableLiveData<SingleEvent<Boolean>>()

    /**
     * Renames the JVM setter so it does not clash with the setInAppUpdateInfo(Boolean) function,
     * which has the same JVM signature.
     */
    @set:JvmName("cacheInAppUpdateInfo")
    var inAppUpdateInfo: Boolean = false

    /**
     * Exposed as raw fields to Java callers. Each fragment is created once per view model and can
     * be replaced.
     */
    @JvmField var menuGridListFragment = MenuGridListFragment()
    @JvmField var menuHelper: TabMenuFragment = TabMenuFragment()
    @JvmField var layoutHelper = QuickBookMenuFragment()
    @JvmField var screenHelper = QuickBookMenuTabFragment()


    /**
     * Returns Current Client ID
     */
    val clientId: Long
        get() = AppDataCache.currentClient?.id ?: 0

    /**
     * Returns Current App ID
     */
    val appId: String
        get() = AppDataCache.currentApp?.id ?: "-"

    /**
     * To check if app has schema with sub schema
     */
    fun hasSchemaChildren(): Boolean {
        // With scheduling disabled, this is false whatever schemas exist.
        if (!AppDataCache.isScheduledEnabled(null)) return false
        // The key falls back to an empty app id, while appId falls back to "-".
        val uiSchemaMap = AppDataCache.uiSchemaMap[
            AppIdentification(clientId, AppDataCache.currentApp?.id ?: "")
        ]
        val schemasList = arrayListOf<UISchema>()

        // Collects the children of root schemas, meaning those with no parents, that resolve in
        // the same map. Unknown child ids are skipped. Example: root A lists [B, C] and only B is
        // in the map, so the list holds B.
        uiSchemaMap?.entries?.map {
            if (it.value.parentSchemas.isNullOrEmpty()) {
                if (!it.value.childSchemas.isNullOrEmpty()) {
                    it.value.childSchemas?.forEach { childSchemaId ->
                        AppDataCache.uiSchemaMap[
                            AppIdentification(clientId, AppDataCache.currentApp?.id ?: "")]?.get(
                            childSchemaId
                        )?.let { childSchema -> schemasList.add(childSchema) }
                    }
                }
            }
        }
        // True once any root schema has at least one resolvable child, and false when the map is
        // missing.
        return schemasList.isNotEmpty()
    }

    fun triggerRefresh() {
        refreshData.value = SingleEvent(true)
    }

    fun setInAppUpdateInfo(inAppUpdateInfo: Boolean) {
        // The cached field changes only after execute returns, so a failure leaves the old value
        // in memory.
        scope.launch() {
            setAppUpdateNotifyInfo.execute(inAppUpdateInfo)
            this@MainViewModel.inAppUpdateInfo = inAppUpdateInfo
        }
    }

    /** Opening (true) or closing (false) of the host's navigation drawer, for the host to act on. */
    val drawerOpen = MutableLiveData<SingleEvent<Boolean>>()
    /** A request from the menu screens to open the search, for the host to act on. */
    val searchRequest = MutableLiveData<SingleEvent<Boolean>>()

    fun openDrawer(open: Boolean) {
        drawerOpen.value = SingleEvent(open)
    }

    /**
     * Only opens the drawer. Closing goes through openDrawer(false).
     */
    fun onMenuClick() = openDrawer(true)

    fun onSearchClick() {
        searchRequest.value = SingleEvent(true)
    }

    fun showAppSelectionPage() {
        scope.launch {
            navigationTarget.value = 1
        }
    }
}
