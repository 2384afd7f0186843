/*
 * Reloads the current client's app list, applies the template version override to the current app,
 * caches it and saves it, then restarts app selection. The save runs in its own coroutine on the
 * view model's scope, so reload does not wait for it before starting the activity.
 */
package app.settings

import android.content.Context
import app.session.AppDataCache
import com.caltedor.android.view.apploader.AppSelectionActivity
import kotlinx.coroutines.launch

class ReloadAppVersionInfo(private val viewModel: SettingsViewModel, private val context: Context) {
    suspend fun reload() {
        // Both ids are forced non-null, so reload throws if no client or app is cached.
        val client = AppDataCache.currentClient?.id!!
        val appId = AppDataCache.currentApp?.id!!
        val appList = viewModel.loadAppList.execute(client)
        val currentApp = appList.firstOrNull { it.id == appId }
        if (currentApp != null) {
            // If the override equals the previous version, the app reverts to it and previous is
            // cleared; otherwise the old current version becomes previous.
            if (viewModel.templateVersionOverride == viewModel.getPreviousVersion()) {
                currentApp.currentVersion = viewModel.templateVersionOverride
                currentApp.previousVersion = null
            } else {
                currentApp.previousVersion = currentApp.currentVersion
                currentApp.currentVersion = viewModel.templateVersionOverride
            }
            currentApp.isSelected = true
            AppDataCache.currentApp = currentApp
            viewModel.scope.launch {
                UpdateAppInDb(viewModel, currentApp).update()
            }
        }
        // Runs even when the app id is not in the loaded list.
        AppSelectionActivity.start(context, "ConfigReLoad", null, true)
    }
}
