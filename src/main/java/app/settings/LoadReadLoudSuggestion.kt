/*
 * Loads the item-type-8 preference for the current app into isLoading. When it is missing, it
 * creates, caches and saves one set to false, and also writes should_read_out as false to the
 * local config.
 */
package app.settings

import android.preference.PreferenceManager
import app.util.ConfigUtils
import app.session.AppDataCache
import com.caltedor.android.model.UserPreferences
import java.util.UUID

suspend fun SettingsViewModel.loadReadLoudSuggestion() {
    //Read loud suggestion
    val userPreference = AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]?.find {
        it.itemId == AppDataCache.currentApp?.id && it.preferenceItemType == 8
    }

    if (userPreference != null) {
        // toBoolean() yields true only for "true", ignoring case; a null value gives false.
        isLoading.value = userPreference.itemValue?.toBoolean() ?: false
    } else {
        val mUserPreference = UserPreferences(UUID.randomUUID().toString()).apply {
            itemId = AppDataCache.currentApp?.id!!
            itemValue = false.toString()
            preferenceItemType = 8
            preferenceType = 2
            appId = AppDataCache.currentApp?.id!!
            clientId = AppDataCache.currentClient?.id!!
            userId = AppDataCache.currentUser?.id!!
        }
        // If no list exists for this app identification, the add to the cache is skipped, but the
        // save below still runs.
        AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]?.add(mUserPreference)
        saveUserPreference.execute(mUserPreference)
        ConfigUtils.saveBoolean(context, "should_read_out", false)
        // Reads the value back from the default shared preferences under the same key, with false
        // when the key is absent.
        isLoading.value = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("should_read_out", false)
    }
}
