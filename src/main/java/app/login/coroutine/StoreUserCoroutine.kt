package app.login.coroutine

import com.caltedor.android.model.UserViewModel

// Coroutine to store user clients and apps
suspend fun LoginViewModel.storeUserClientsAndApps(user: UserViewModel) {
    saveUserViewModel.execute(user)
}
