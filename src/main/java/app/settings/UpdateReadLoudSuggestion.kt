/*
 * Replaces the current app's read-out-loud preference with one that holds the checked state, the
 * same way the menu group update does. The flag is also written to config under should_read_out.
 * The value then published to isLoading is read back from storage, not taken from checked.
 */
package app.settings

import android.preference.PreferenceManager
import app.session.AppDataCache
import app.util.ConfigUtils
import com.caltedor.android.model.UserPreferences
import java.util.UUID

class UpdateReadLoudSuggestion(
    private val viewModel: SettingsViewModel,
    private val checked: Boolean
) {
    suspend fun update() {
        val identification = AppDataCache.currentAppIdentification
        // Preference item type 8 holds the read-out-loud setting of the current app
        val preference =
            AppDataCache.userPreferencesMap[identification]?.firstOrNull { it.itemId == AppDataCache.currentApp?.id && it.preferenceItemType == 8 }
        // Only the first matching entry is removed, so any further duplicates stay in the cache.
        if (preference != null) {
            AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]?.remove(preference)
            viewModel.removeUserPreference.execute(preference)
        }
        val newPreference = UserPreferences(UUID.randomUUID().toString())
        newPreference.apply {
            itemId = AppDataCache.currentApp?.id!!
            itemValue = checked.toString()
            preferenceItemType = 8
            preferenceType = 2
            appId = AppDataCache.currentApp?.id!!
            clientId = AppDataCache.currentClient?.id!!
            userId = AppDataCache.currentUser?.id!!
        }
        AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]?.add(newPreference)
        viewModel.saveUserPreference.execute(newPreference)
        ConfigUtils.saveBoolean(viewModel.context, "should_read_out", checked)
        // Reads should_read_out from the default shared preferences after the config write,
        // falling back to false if the key is absent.
        viewModel.isLoading.value = PreferenceManager.getDefaultSharedPreferences(viewModel.context).getBoolean("should_read_out", false)
    }
}
