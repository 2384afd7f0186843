/*
 * Loads the item-type-9 preference for the current app into selsaRioTimeOut. When there is none,
 * it creates, caches and saves one that holds 3.
 */
package app.settings

import app.session.AppDataCache
import com.caltedor.android.model.UserPreferences
import java.util.UUID

suspend fun SettingsViewModel.loadSelsaRioTimeOut() {
    val userPreference = AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]
        ?.find { it.itemId == AppDataCache.currentApp?.id && it.preferenceItemType == 9 }

    if (userPreference != null) {
        // toInt() throws NumberFormatException on a non-numeric value; only a null value falls
        // back to 3.
        selsaRioTimeOut.value = userPreference.itemValue?.toInt() ?: 3
    } else {
        val mUserPreference = UserPreferences(UUID.randomUUID().toString()).apply {
            // These !! calls throw unless the current app, client and user are all set.
            itemId = AppDataCache.currentApp?.id!!
            itemValue = 3.toString()
            preferenceItemType = 9
            preferenceType = 2
            appId = AppDataCache.currentApp?.id!!
            clientId = AppDataCache.currentClient?.id!!
            userId = AppDataCache.currentUser?.id!!
        }
        AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]?.add(mUserPreference)
        saveUserPreference.execute(mUserPreference)
        selsaRioTimeOut.value = 3
    }
}
