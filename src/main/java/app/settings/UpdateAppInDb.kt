/*
 * Saves one app through the view model's saveAppSelection use case.
 */
package app.settings

import com.caltedor.android.model.App

class UpdateAppInDb(private val viewModel: SettingsViewModel, private val app: App) {
    suspend fun update() {
        viewModel.saveAppSelection.execute(app)
    }
}
