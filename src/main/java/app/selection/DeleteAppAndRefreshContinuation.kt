/*
 * Deletes the app with the given id, then reloads the app selection page.
 */
package app.selection

internal suspend fun AppSelectionViewModel.deleteAppAndRefreshAppList(appId: String) {
    deleteAppById.execute(appId)
    showAppSelectionPage()
}
