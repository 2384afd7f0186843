/*
 * Applies the client the user picked. The client becomes the cached and selected client, and a
 * lone app is auto-selected when the subscription is active. The user is then stored in the
 * background and loginResult reports 0, or -1 when no user view model can be built or any step
 * throws.
 */
package app.login.coroutine

import app.base.isClientSubscriptionActive
import app.session.AppDataCache
import app.ui.util.toClientViewModel
import app.ui.util.toUserViewModel
import com.caltedor.android.model.ClientViewModel
import kotlinx.coroutines.launch

fun LoginViewModel.checkIfClientIsLoggable(client: ClientViewModel) {
    try {

        AppDataCache.currentClient = client
        client.isSelected = true

        // We check for apps
        if (client.apps != null && client.apps!!.size > 0) {
            val appSize = client.apps?.size ?: 0
            // The size is already known to be positive here, so this picks an app only when there
            // is exactly one; with two or more, the app choice stays open.
            if (appSize < 2 && isClientSubscriptionActive(client)) {
                client.apps!![0].isSelected = true
                AppDataCache.currentApp = client.apps!![0]
            }
        }

        val userViewModel = toUserViewModel(user)
        if (userViewModel != null) {

            val userVmValue = user
            AppDataCache.currentUser = userVmValue
            // This runs in its own coroutine, so loginResult is posted without waiting for it, and
            // exceptions thrown inside it escape the surrounding try.
            scope.launch {
                storeUserClientsAndApps(
                    user = userVmValue?:userViewModel)
            }

            urlProvider.clear()
            userViewModel.clients = ArrayList()
            userViewModel.clients?.add(toClientViewModel(client)!!)
            userViewModel.clients?.get(0)?.apps = client.apps

            loginResult.value = LoginViewModel.SignInResponse(
                response = 0,
            )
        } else {
            loginResult.value = LoginViewModel.SignInResponse(
                response = -1
            )
        }


    } catch (e: Exception) {
        // Any exception along the way ends here as -1, including the !! failing when
        // toClientViewModel returns null.
        loginResult.value = LoginViewModel.SignInResponse(
            response = -1
        )
    }
}
