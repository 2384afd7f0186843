/*
 * Maps the cached user to its view model, publishing null when no user is cached.
 */
package app.selection

import app.session.AppDataCache

internal suspend fun AppSelectionViewModel.loadUserViewModel() {
    userViewModel.value = AppDataCache.currentUser?.let { user ->
        getUserViewModel.execute(user)
    }
}
