/*
 * Groups values passed together in one call: nullable client ID, app ID, configuration, preference
 * list and user, plus dashboard settings and storage settings wrapped in a Result.
 */
package app.main

import app.dashboard2.OutputDashboardSettings
import app.event.Result
import com.caltedor.android.model.NConfiguration
import com.caltedor.android.model.User
import com.caltedor.android.model.UserPreferences
import com.caltedor.android.model.storage.AppStorageSettings

data class ParamsSetupGlobalConstants(
    val clientId: Long?,
    val appId: String?,
    val configuration: NConfiguration?,
    val outputDashboardSettings: OutputDashboardSettings,
    val appStorageSettingsResult: Result<AppStorageSettings>,
    val userPreferencesList: List<UserPreferences>?,
    val user: User?
)
