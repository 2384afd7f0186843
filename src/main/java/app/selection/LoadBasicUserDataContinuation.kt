/*
 * Fetches basic user data through its use case and publishes it as the list state.
 */
package app.selection

internal suspend fun AppSelectionViewModel.loadBasicUserData() {
    val userData = getBasicUserData.execute(Unit)
    appListState.value = userData
}
