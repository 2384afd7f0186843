/*
 * Sets fabOptions from getRepositoryFabOptions, which is called with a bare Any().
 */
package app.repository.viewmodel

/**
 * Helper method for [RepositoryViewerViewModel]
 */
internal suspend fun RepositoryViewerViewModel.getFabOptionData() {
    this@getFabOptionData.fabOptions.value = getRepositoryFabOptions.execute(Any())
}
