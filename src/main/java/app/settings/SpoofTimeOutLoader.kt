/*
 * Makes sure the current app has a spoof detection timeout preference and publishes the timeout to
 * the view model. A cached preference wins. Otherwise a default is built, added to the cached map,
 * saved through the view model, written to config, and then read back.
 */
package app.settings

import app.session.AppDataCache
import app.util.ConfigUtils
import com.caltedor.android.model.UserPreferences
import java.util.UUID

class SpoofTimeOutLoader(private val viewModel: SettingsViewModel) {
    suspend fun load() {
        val identification = AppDataCache.currentAppIdentification
        // Preference item type 10 holds the spoof detection timeout of the current app
        val preference =
            AppDataCache.userPreferencesMap[identification]?.firstOrNull { it.itemId == AppDataCache.currentApp?.id && it.preferenceItemType == 10 }
        if (preference != null) {
            // Falls back to the app's timeout, then to 5, only when itemValue is null; a
            // non-numeric value makes toInt throw.
            val timeOut = preference.itemValue?.toInt() ?: AppDataCache.currentApp?.spoofDetectionTimeout ?: 5
            viewModel.spoofTimeOut.value = timeOut
        } else {
            val spoofTimeoutDefault = AppDataCache.currentApp?.spoofDetectionTimeout ?: 5
            val newPreference = UserPreferences(UUID.randomUUID().toString())
            newPreference.apply {
                itemId = AppDataCache.currentApp?.id!!
                itemValue = spoofTimeoutDefault.toString()
                preferenceItemType = 10
                preferenceType = 2
                appId = AppDataCache.currentApp?.id!!
                clientId = AppDataCache.currentClient?.id!!
                userId = AppDataCache.currentUser?.id!!
            }
            // If the map has no list under this identification, the add is skipped, but the save
            // below still runs.
            AppDataCache.userPreferencesMap[identification]?.add(newPreference)
            viewModel.saveUserPreference.execute(newPreference)
            ConfigUtils.saveInt(
                viewModel.context,
                "spoof_time_out",
                spoofTimeoutDefault
            )

            // The published value comes from readSpoofTimeOut, not directly from
            // spoofTimeoutDefault.
            val spoofTimeOutFromConfig = SettingsViewModel.run { viewModel.readSpoofTimeOut() }
            viewModel.spoofTimeOut.value = spoofTimeOutFromConfig
        }
    }
}
