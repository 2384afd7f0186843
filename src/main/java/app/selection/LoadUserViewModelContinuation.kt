package app.selection

import app.session.AppDataCache

private suspend fun AppSelectionViewModel.loadUserViewModel() {
    // Becomes null when no user is cached.
    userViewModel.value = AppDataCache.currentUser?.let { user ->
        getUserViewModel.execute(user)
    }
}
