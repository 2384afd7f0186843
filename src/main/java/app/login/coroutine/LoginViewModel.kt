/*
 * Drives sign-in. login resets the session cache, loads the user by email, and either selects a
 * sole client and app or raises the client picker, posting an integer status on loginResult.
 * Failures go through handleError, which maps the status to a negative code and logs it.
 * AppDataCache and user are shared with the client-selection extension functions.
 */
package app.login.coroutine

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsLogger
import app.analytics.AuthEvent
import app.base.BaseViewModel
import app.base.isClientSubscriptionActive
import app.domain.user.FindBasicUserById
import app.domain.user.LogoutApp
import app.domain.user.RetrieveUserRoutingDetails
import app.domain.user.SaveUserViewModel
import app.event.SingleEvent
import app.repository.FileRepository
import app.session.AppDataCache
import app.session.PreferencesStore
import app.workflow.DateTimeUtils
import app.workflow.Logger
import api.requests.UrlProvider
import com.caltedor.android.model.BaseApiResponse
import com.caltedor.android.model.User
import com.caltedor.android.model.UserViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import java.util.Date

class LoginViewModel(
    val retrieveUserRoutingDetails: RetrieveUserRoutingDetails,
    val findUserById: FindBasicUserById,
    val saveUserViewModel: SaveUserViewModel,
    val logoutApp: LogoutApp,
    val firebaseCrashlytics: FirebaseCrashlytics,
    val spManager: PreferencesStore,
    val eventManager: AnalyticsLogger,
    val urlProvider: UrlProvider,
    fileRepository: FileRepository,
) : BaseViewModel() {
    /**
     * response is 0 on success and a distinct negative value for each failure path set by this
     * class and its extensions.
     */
    data class SignInResponse(
        val response: Int,
        val email: String? = null,
        val user: User? = null
    )

    /**
     * Set by login; checkIfClientIsLoggable reads it later, so login must run before a client is
     * picked.
     */
    var user: UserViewModel? = null
    val showClientPicker = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val loginResult: MutableLiveData<SignInResponse> = MutableLiveData<SignInResponse>()

    val logoutResult = MutableLiveData<SingleEvent<String?>>()


    suspend fun login(email: String) {
        // The whole cache is reset before the lookup, so no client or app from an earlier session
        // survives a failed login.
        loading.value = true
        AppDataCache.currentClient = null
        AppDataCache.currentUser = null
        AppDataCache.currentApp = null
        AppDataCache.clearAll()

        val response = findUserById.execute(email);
        // Cleared before branching, so loading is false on every outcome path.
        loading.value = false

        if (response.responseStatus == 0) {
            if (response.result != null) {
                val userVm = response.result as UserViewModel
                user = userVm
                AppDataCache.currentUser = user

                firebaseCrashlytics.setUserId(user!!.id)

                // LogEvent
                val loginEvt =
                    AuthEvent.LoginEvent()
                eventManager.logEvent(loginEvt)

                val clients = user!!.clients
                if (clients != null && clients.size > 0) {
                    // With one client it is selected and stored at once; with two or more, only
                    // showClientPicker changes and loginResult is left untouched.
                    if (clients.size < 2) {

                        // We are selecting the only client
                        val selectedClient = clients[0]

                        AppDataCache.currentClient = selectedClient
                        selectedClient.isSelected = true


                        // We check for apps
                        if (selectedClient.apps != null && selectedClient.apps!!.size > 0) {
                            val appSize: Int = selectedClient.apps?.size?:0
                            // Same rule as checkIfClientIsLoggable: exactly one app and an active
                            // subscription.
                            if (appSize < 2 && isClientSubscriptionActive(selectedClient)) {
                                selectedClient.apps?.get(0)?.isSelected = true
                                AppDataCache.currentApp = selectedClient.apps?.get(0)
                            }
                        }

                        // Storing runs in a separate coroutine, so the result below is posted
                        // before it finishes.
                        scope.launch { storeUserClientsAndApps(userVm) }

                        loginResult.value = SignInResponse(
                            response = response.responseStatus,
                            email = email
                        )


                    } else {
                        // We have multiple clients
                        showClientPicker.value = true

                    }
                } else {

                    // A user without clients gives -8 with the user attached when responseCode is
                    // 299, else -2.
                    if (response.responseCode == 299) {
                        loginResult.value = SignInResponse(
                            response =-8,
                            email =email,
                            user = user
                        )
                    } else {
                        loginResult.value = SignInResponse(
                            response =-2,
                            email =email)
                    }

                }
            } else {
                // A success status with a null result gives -8 for responseCode 299, else -1.
                if (response.responseCode == 299) {
                    loginResult.value = SignInResponse(
                        response =-8,
                        email =email,
                        user = user
                    )
                } else {
                    loginResult.value = SignInResponse(
                        response =-1,
                        email =email)
                }
            }
        } else if (response.responseCode == 404) {
            // A failed status with responseCode 404 gives -9; every other failure goes to
            // handleError.
            loginResult.value = SignInResponse(
                response = -9,
                email =email)
            val error = "Error: ${response.message}"
            Logger.warn("LoginViewModel", error)
        } else {
            handleError(response, email)
        }
    }

    private suspend fun performLogout() {
        val singleEvent = logoutApp.execute(Any())
        logoutResult.value = SingleEvent(singleEvent)
    }

    /**
     * Callers observe logoutResult instead of waiting for the logout.
     */
    fun logout() {
        scope.launch {
            performLogout()
        }
    }


    /**
     * Maps responseStatus 1 to -6, 2 to -5 and anything else to -7, and logs a warning each time.
     * authorized also calls it with a response built from an exception.
     */
    fun handleError(response: BaseApiResponse, email: String) {
        when (response.responseStatus) {
            1 -> {

                loginResult.value = SignInResponse(
                    response = -6,
                    email =email)
                val error = "Error: ${response.responseCode} :: ${response.message}"
                Logger.warn("LoginViewModel", error)
            }
            2 -> {

                loginResult.value = SignInResponse(
                    response = -5,
                    email = email)

                val error = "Error: ${response.message}"
                Logger.warn("LoginViewModel", error)
            }
            else -> {
                loginResult.value = SignInResponse(
                    response = -7,
                    email = email)

                val error = "Error: ${response.responseCode} :: ${response.message}"
                Logger.warn("LoginViewModel", error)
            }
        }
    }

    /**
     * Stores the current time under LastLoginTime using a pattern that ends in a literal Z; the !!
     * throws if convertDateTo returns null.
     */
    fun saveLastLoginTime() {
        spManager.putString(
            "LastLoginTime",
            DateTimeUtils.convertDateTo(
                Date(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )!!
        )
    }
}
