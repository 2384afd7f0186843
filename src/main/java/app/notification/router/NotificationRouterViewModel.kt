/*
 * Routes a tapped notification into its client and app before the target screen opens, and reports
 * the outcome through result. handleRoute takes a details or schedule route, checks the app id and
 * the cached current user, then runs the client switch use case; on success it passes a finished
 * copy of the route to switchApp. switchApp reads the user and client ids from AppDataCache rather
 * than from the route, then runs the app switch use case. Every failure posts a route with loading
 * false and no payload, and only a successful app switch posts loading true with finished set and
 * the original payload.
 */
package app.notification.router

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.event.ErrorResult
import app.event.SuccessResult
import app.main.LoadAllAppList
import app.main.ParamSwitchApp
import app.main.ParamSwitchClient
import app.main.ReloadGlobalCache
import app.main.SwitchAppUseCase
import app.main.SwitchClientUseCase
import app.session.AppDataCache
import com.caltedor.android.model.notification.NotificationDetails
import com.caltedor.android.model.notification.ScheduleNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationRouterViewModel(
    loadAllAppList: LoadAllAppList,
    private val switchApp: SwitchAppUseCase,
    private val switchClient: SwitchClientUseCase,
    private val reloadGlobalCache: ReloadGlobalCache,
) : BaseViewModel() {

    /**
     * Both variants carry the same three fields: loading is true only after a successful app
     * switch, finished marks a route that got past the client switch, and the payload is kept only
     * on those two steps.
     */
    sealed class RouteState {
        class DetailsRoute(val loading: Boolean, val details: NotificationDetails? = null, val finished: Boolean = false) : RouteState()
        class ScheduleRoute(val loading: Boolean, val notification: ScheduleNotification? = null, val finished: Boolean = false) : RouteState()
    }

    /**
     * Each handleRoute call that completes posts exactly one value, either a failure or
     * switchApp's result. Because postValue can run off the main thread, a second post made
     * quickly may replace one that observers have not yet seen.
     */
    val result = MutableLiveData<RouteState>()

    suspend fun handleRoute(route: RouteState) {
        when (route) {
            is RouteState.DetailsRoute -> {
                val appId = route.details?.appId
                // A null or empty app id ends the route at once, so no client switch is attempted.
                if (appId == null || appId.isEmpty()) {
                    result.postValue(RouteState.DetailsRoute(false))
                    return
                }
                val user = AppDataCache.currentUser
                val clientId = route.details?.clientId

                // appId is already non-empty here, and isBlank also rejects an id made only of
                // whitespace, such as " ".
                if (user == null || clientId == null || appId.isBlank()) {
                    result.postValue(RouteState.DetailsRoute(false))
                } else {
                    // The client switch must succeed first; its SuccessResult sends the same
                    // details, now marked finished, on to switchApp.
                    when (switchClient(ParamSwitchClient(user, clientId))) {
                        is SuccessResult -> {
                            //start app switch operation
                            switchApp(RouteState.DetailsRoute(false, finished = true, details = route.details))
                        }
                        is ErrorResult -> {
                            result.postValue(RouteState.DetailsRoute(false))
                        }
                    }
                }
            }
            is RouteState.ScheduleRoute -> {
                // Follows the details branch step for step, using the ScheduleNotification's appId
                // and clientId.
                val appId = route.notification?.appId
                if (appId == null || appId.isEmpty()) {
                    result.postValue(RouteState.ScheduleRoute(false))
                    return
                }
                val user = AppDataCache.currentUser
                val clientId = route.notification?.clientId
                if (user == null || clientId == null || appId.isBlank()) {
                    result.postValue(RouteState.ScheduleRoute(false))
                } else {
                    when (switchClient(ParamSwitchClient(user, clientId))) {
                        is SuccessResult -> {
                            switchApp(RouteState.ScheduleRoute(false, finished = true, notification = route.notification))
                        }
                        is ErrorResult -> {
                            result.postValue(RouteState.ScheduleRoute(false))
                        }
                    }
                }

            }
        }
    }

    internal suspend fun switchApp(route: RouteState) {
        when (route) {
            is RouteState.DetailsRoute -> {
                val appId = route.details?.appId
                if (appId == null || appId.isEmpty()) {
                    result.postValue(RouteState.DetailsRoute(false))
                    return
                }
                // The ids come from the cache, not the route, so this step depends on the current
                // client in AppDataCache; a blank user id also fails.
                val userId = AppDataCache.currentUser?.id
                val clientId = AppDataCache.currentClient?.id
                if (userId == null || userId.isBlank() || clientId == null || appId.isBlank()) {
                    result.postValue(RouteState.DetailsRoute(false))
                } else {
                    // Only this success branch posts loading true, and it keeps the route's
                    // original details.
                    result.postValue(
                        when(switchApp(ParamSwitchApp(userId, AppDataCache.AppIdentification(clientId, appId)))) {
                            is SuccessResult -> RouteState.DetailsRoute(true, finished = true, details = route.details)
                            is ErrorResult -> RouteState.DetailsRoute(false)
                        }
                    )

                }
            }
            is RouteState.ScheduleRoute -> {
                val appId = route.notification?.appId
                if (appId == null || appId.isEmpty()) {
                    result.postValue(RouteState.ScheduleRoute(false))
                    return
                }
                val userId = AppDataCache.currentUser?.id
                val clientId = AppDataCache.currentClient?.id
                if (userId == null || userId.isBlank() || clientId == null || appId.isBlank()) {
                    result.postValue(RouteState.ScheduleRoute(false))
                } else {
                    // Same outcome mapping as the details branch, keeping the original
                    // notification on success.
                    result.postValue(
                        when(switchApp(ParamSwitchApp(userId, AppDataCache.AppIdentification(clientId, appId)))) {
                            is SuccessResult -> RouteState.ScheduleRoute(true, finished = true, notification = route.notification)
                            is ErrorResult -> RouteState.ScheduleRoute(false)
                        }
                    )
                }
            }
        }
    }

    /**
     * Runs the cache reload use case on the IO dispatcher, passes a new Any() as its parameter and
     * returns that use case's result.
     */
    suspend fun checkGlobalCache() = withContext(Dispatchers.IO) {
        reloadGlobalCache(Any())
    }
}
