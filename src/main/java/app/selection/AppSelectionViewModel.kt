/*
 * Backs an app-selection screen: LiveData fields hold the current page, loading flags, app and
 * notification lists and refresh outcomes, set from coroutines on scope. Work is keyed off the
 * shared AppDataCache. The current client's id drives app and notification loading, its region
 * code drives the routing lookup, and the current user's email drives the refresh. Selecting an
 * app updates AppDataCache.currentApp, saves the choice, then opens the next view on the main
 * dispatcher.
 */
package app.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import api.requests.UrlProvider
import app.base.AppDispatchers
import app.base.BaseViewModel
import app.clientdetails2.GetClientDetails
import app.delete.DeleteApp
import app.domain.user.FindBasicUserById
import app.domain.user.LogoutApp
import app.domain.user.SaveUserViewModel
import app.domain.usecase.ClearNotificationHandler
import app.domain.usecase.GetAllUnreadNotifications
import app.domain.usecase.GetSearchNotification
import app.domain.usecase.RegisterDevice
import app.event.Result
import app.event.SingleEvent
import app.login.coroutine.LoginViewModel.SignInResponse
import app.main.AppListState
import app.main.DeleteAppById
import app.main.GetBasicUserData
import app.main.GetUserViewModel
import app.main.LoadAllAppList
import app.main.MainDataLoader
import app.main.SaveAppSelectionUseCase
import app.main.SaveClientSelection
import app.mapper.FabOptionMapper
import app.mapper.IsFirstPageMapper
import app.repository.MainRepository
import app.routing.repository.UserRoutingDetailsRepo
import app.session.AppDataCache
import app.session.PreferencesStore
import app.workflow.Logger
import com.caltedor.android.model.App
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.model.UserRoutingDetails
import com.caltedor.android.model.UserViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppSelectionViewModel(
	val getAllUnreadNotificaitons: GetAllUnreadNotifications,
	val loadAllAppList: LoadAllAppList,
	val deleteApp: DeleteApp,
	val deleteAppById: DeleteAppById,
	val findBasicUserById: FindBasicUserById,
	val saveUserViewModel: SaveUserViewModel,
	val loadAppConfiguration: MainDataLoader,
	val getUserViewModel: GetUserViewModel,
	val getBasicUserData: GetBasicUserData,
	val getClientDetails: GetClientDetails,
	val saveClientSelection: SaveClientSelection,
	val saveAppSelection: SaveAppSelectionUseCase,
	val registerDevice: RegisterDevice,
	val getSearchNotification: GetSearchNotification,
	val checkUpdateNotificationQueue: ClearNotificationHandler,
	spManager: PreferencesStore,
	val logoutApp: LogoutApp,
	val urlProvider: UrlProvider,
	val mainRepository: MainRepository,
	val userRoutingDetailsRepo: UserRoutingDetailsRepo,
) : BaseViewModel() {

	val currentPage = MutableLiveData<Int>()
	val isDeletingApp = MutableLiveData<Boolean>()
	val errors: MutableLiveData<SingleEvent<Exception>> = MutableLiveData()
	/**
	 * Recomputed through IsFirstPageMapper.mapper whenever currentPage changes.
	 */
	val showAppPage = currentPage.map(IsFirstPageMapper.mapper)
	var errorMessage: String? = null
	val isLoadingApps = MutableLiveData<Boolean>()
	val isLoadingUser = MutableLiveData<Boolean>()
	val isLoadingClients = MutableLiveData<Boolean>()
	val loadingEvents = MutableLiveData<SingleEvent<Result<Boolean>>>()
	val refreshResult = MutableLiveData<SignInResponse?>()
	val userViewModel = MutableLiveData<UserViewModel?>()
	/**
	 * Derived from userViewModel through FabOptionMapper.mapper, so it follows every new
	 * userViewModel value.
	 */
	val hasClients: LiveData<Boolean> = userViewModel.map(FabOptionMapper.mapper)


	val appList = MutableLiveData<List<App>>()
	val notificationList = MutableLiveData<List<NotificationModel>>()

	val appListState = MutableLiveData<AppListState>()

	val appSelectionEvent = MutableLiveData<SingleEvent<App>>()

	/**
	 * Looks up routing details by the current client's region code; with no client cached, an
	 * empty string is passed instead.
	 */
	fun getUserRoutingDetails(): UserRoutingDetails {
		return userRoutingDetailsRepo.getUserRoutingDetailsById(
			AppDataCache.currentClient?.regionCode ?: ""
		)
	}

	/**
	 * Switches to AppDispatchers.mainDispatcher before invoking the lambda, passing it the
	 * coroutine scope of that context.
	 */
	internal suspend fun openNecessaryView() {
		withContext(
			AppDispatchers.mainDispatcher
		) {
			OpenNecessaryViewSuspendLambda(this@AppSelectionViewModel).invoke(this)
		}
	}

	fun startLoadingAppConfiguration(reload: Boolean) {
		scope.launch(block = StartLoadingAppConfigurationSuspendLambda(this, reload))
	}

	/**
	 * Does nothing when no client is cached; otherwise posts the list loaded for the client's id.
	 */
	fun loadApps() {
		scope.launch {
			val client = AppDataCache.currentClient
			if (client != null) {
				val clientId = client.id!!
				appList.value = loadAllAppList.execute(clientId)
			}
		}
	}

	fun loadNotifications() {
		scope.launch {
			val client = AppDataCache.currentClient
			if (client != null) {
				val clientId = client.id!!
				// The result is cast to a nullable list, so a null from the use case is posted as
				// null.
				notificationList.value = getAllUnreadNotificaitons.execute(clientId) as List<NotificationModel>?
			}
		}
	}

	/**
	 * Re-fetches the cached user by email and posts an outcome code to refreshResult. Success (0)
	 * needs status 0, a non-null result and at least one client; the fresh user is then saved. For
	 * example, status 0 with an empty client list gives -2, and status 0 with a null result and
	 * responseCode 299 gives -8.
	 */
	fun refreshAppList() {
		scope.launch {
			isLoadingUser.value = true
			val email = AppDataCache.currentUser?.email
			// With no cached email no request is made and response stays null, which ends in -7.
			val response = email?.let { findBasicUserById.execute(it) }
			isLoadingUser.value = false
			if (response != null && response.responseStatus == 0) {

				if (response.result != null) {
					val result = response.result as UserViewModel
					val clients = result.clients
					if (clients != null && clients.isNotEmpty()) {
						val currentClient = AppDataCache.currentClient
						// If the cached client is null or missing from the new list, client is
						// null and the cache is cleared.
						val client =
							clients.firstOrNull { currentClient != null && it.id == currentClient.id }

						AppDataCache.currentClient = client
						client?.isSelected = true
						saveUserViewModel.execute(result)
						refreshResult.value = SignInResponse(0, email)
					} else {
						refreshResult.value = SignInResponse(-2, email)
					}
				} else {
					if (response.responseCode == 299) {
						refreshResult.value = SignInResponse(-8, email)
					} else {
						refreshResult.value = SignInResponse(-1, email)
					}
				}
			} else {
				// Status 1 maps to -6 and status 2 to -5; anything else, a null response included,
				// maps to -7.
				when (response?.responseStatus) {
					1 -> {
						refreshResult.value = SignInResponse(-6, email)
						Logger.warn(
							"AppSelectionViewModel",
							"Error: ${response.responseCode} :: ${response.message}"
						)
					}

					2 -> {
						refreshResult.value = SignInResponse(-5, email)
						Logger.warn("AppSelectionViewModel", "Error: ${response.message}")
					}

					else -> {
						refreshResult.value = SignInResponse(-7, email)
						Logger.warn(
							"AppSelectionViewModel",
							"Error: ${response?.responseCode} :: ${response?.message}"
						)
					}
				}
			}
		}
	}

	fun showAppSelectionPage() {
		scope.launch {
			currentPage.value = 1
			// Each load launches its own coroutine, so this block does not wait for either.
			loadApps()
			loadNotifications()
		}
	}

	var appListCache = MutableLiveData<ArrayList<App>>()

	/**
	 * Always marks the passed app selected, but changes the cache and storage only when there is
	 * no current app or its id differs. Reselecting the same app skips saving yet still opens the
	 * next view, in a separate coroutine.
	 */
	fun appSelectionWorks(app: App) {
		scope.launch {
			app.isSelected = true
			if (AppDataCache.currentApp == null) {
				AppDataCache.currentApp = app
				updateSelectedApp(app)
			} else {
				if (AppDataCache.currentApp?.id != app.id) {
					// Clears the flag on the previous app object before it is replaced.
					AppDataCache.currentApp?.isSelected = false
					AppDataCache.currentApp = app
					AppDataCache.currentApp?.isSelected = true
					updateSelectedApp(AppDataCache.currentApp!!)
				}
			}
			scope.launch {
				openNecessaryView()
			}
		}
	}

	suspend fun updateSelectedApp(app: App) {
		Logger.debug("AppSelectionViewModel", "updateDB selected ${app.name}")
		saveAppSelection.execute(app)
	}

	val isAppSelectionEnabled = MutableLiveData<Boolean>()

	val messageEvent = MutableLiveData<SingleEvent<String?>>()
	val successEvent = MutableLiveData<SingleEvent<Boolean>>()

}
