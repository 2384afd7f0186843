package app.login.coroutine

// Coroutine to perform email login
suspend fun LoginViewModel.loginWithEmail(email: String) {
    login(email)
}
