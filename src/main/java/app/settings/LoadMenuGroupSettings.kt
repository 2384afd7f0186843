/*
 * Reads the cached preference of item type 12 for the current app into isSaving. When there is
 * none, it creates one set to false, caches it and saves it.
 */
package app.settings

import app.session.AppDataCache
import com.caltedor.android.model.UserPreferences
import java.util.UUID

suspend fun SettingsViewModel.loadMenuGroupSettings() {

    val userPreference = AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]
        ?.find { it.itemId == AppDataCache.currentApp?.id && it.preferenceItemType == 12 }

    if (userPreference != null) {
        // toBoolean() is true only for "true" in any letter case; a null value gives false.
        isSaving.value = userPreference.itemValue?.toBoolean() ?: false
    } else {
        val mUserPreference = UserPreferences(UUID.randomUUID().toString()).apply {
            // Each !! throws if the current app, client or user is unset, so all three must be
            // loaded before this call.
            itemId = AppDataCache.currentApp?.id!!
            itemValue = false.toString()
            preferenceItemType = 12
            preferenceType = 2
            appId = AppDataCache.currentApp?.id!!
            clientId = AppDataCache.currentClient?.id!!
            userId = AppDataCache.currentUser?.id!!
        }
        AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]?.add(mUserPreference)
        saveUserPreference.execute(mUserPreference)
        isSaving.value = false
    }
}
