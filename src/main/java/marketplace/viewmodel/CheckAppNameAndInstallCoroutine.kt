package marketplace.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Check if app name is valid and install template coroutine
 */
class CheckAppNameAndInstallCoroutine(
    private val viewModel: TemplateDetailsViewModel,
    private val appName: String?
) : suspend (CoroutineScope) -> Unit {

    /** Runs as a coroutine block launched in [scope] (the Java listeners start it that way). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        /**
         * Check if App name is available or not
         */
        val appList = viewModel.loadAllAppList.execute(viewModel.appId)

        // Matches names exactly, so a name differing only in case or spacing passes as new.
        val exits = appList.find { it.name == appName }
        // A null or empty name takes the same error path as a duplicate, and nothing is installed.
        if (appName.isNullOrEmpty() || exits != null) {
            viewModel.appNameErrorLiveData.value = true
        } else {
            // Runs the install as its own coroutine in the view model's scope, not inside this
            // call.
            viewModel.scope.launch {
                InstallTemplateCoroutine(viewModel, appName).invoke()
            }
        }
    }

}
