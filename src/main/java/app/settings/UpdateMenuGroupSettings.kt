/*
 * Replaces the current app's menu group preference with one that holds the new checked state. The
 * first matching cached entry is removed from the cache and from storage. Then a new entry with a
 * random id is added and saved. The flag is published to isSaving, and an analytics event is
 * logged with the current filter params.
 */
package app.settings

import app.domain.usecase.Analytics
import app.filter.FilterRepository
import app.session.AppDataCache
import com.caltedor.android.model.UserPreferences
import java.util.UUID

class UpdateMenuGroupSettings(private val viewModel: SettingsViewModel, private val checked: Boolean) {
    suspend fun update() {
        val identification = AppDataCache.currentAppIdentification
        // Preference item type 12 holds the menu group setting of the current app
        val preference = AppDataCache.userPreferencesMap[identification]?.firstOrNull { it.itemId == AppDataCache.currentApp?.id && it.preferenceItemType == 12 }
        if (preference != null) {
            AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]?.remove(preference)
            viewModel.removeUserPreference.execute(preference)
        }
        // A new entry is built every time, even when the value is unchanged.
        val newPreference = UserPreferences(UUID.randomUUID().toString())
        newPreference.apply {
            itemId = AppDataCache.currentApp?.id!!
            // Stored as the text true or false.
            itemValue = checked.toString()
            preferenceItemType = 12
            preferenceType = 2
            appId = AppDataCache.currentApp?.id!!
            clientId = AppDataCache.currentClient?.id!!
            userId = AppDataCache.currentUser?.id!!
        }
        AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]?.add(newPreference)
        viewModel.saveUserPreference.execute(newPreference)
        viewModel.isSaving.value = checked

        // Runs after the save has completed, because each execute is awaited in turn.
        Analytics.logEvent("MenuGroupSettingsUpdated", FilterRepository.getFilterParams(viewModel.context))
    }
}
