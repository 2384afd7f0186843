/*
 * Keeps the user's chosen language as a string in the "SpGlobalSettings" preference group under
 * the "SelectedLanguage" key. It turns that string back into a LanguageSettings value through
 * LanguageSettings.get. The read and write work runs on the IO dispatcher. The option list pairs
 * every available language setting with a flag that marks the stored choice.
 */
package app.repository

import app.base.AppDispatchers
import app.workflow.PrefsStore
import com.caltedor.android.model.AppLanguageSettings
import com.caltedor.android.model.LanguageSettings
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class LanguageSettingsRepoImpl(private val prefManager: PrefsStore) :
    LanguageSettingsRepo {

    override suspend fun saveSelectedLanguageSettings(settings: LanguageSettings) {
        withContext(AppDispatchers.ioDispatcher) {
            if (settings == LanguageSettings.DeviceDefault) {
                prefManager.saveStringTo(
                    "SpGlobalSettings", "SelectedLanguage", ""
                )
            } else if (settings is LanguageSettings.AppSupported) {
                prefManager.saveStringTo(
                    "SpGlobalSettings",
                    "SelectedLanguage",
                    settings.language.value
                )
            }
        }
    }


    /**
     * runBlocking holds the calling thread until the IO read finishes, so it serves non-suspending
     * callers. It returns null for the device default and the language value otherwise.
     */
    override fun getSelectedLanguage(): String? {
        return runBlocking {
            when (val lagSetting = getSelectedLanguageSettings()) {
                is LanguageSettings.DeviceDefault -> null
                is LanguageSettings.AppSupported ->
                    lagSetting.language.value
            }

        }
    }

    override suspend fun getSelectedLanguageSettings(): LanguageSettings {
        return withContext(AppDispatchers.ioDispatcher) {
            val lanSettings = prefManager.getStringFrom(
                "SpGlobalSettings",
                "SelectedLanguage"
            )
            LanguageSettings.get(lanSettings)
        }
    }

    override suspend fun getAppLanguageSettings(): List<AppLanguageSettings> {
        return withContext(AppDispatchers.defaultDispatcher) {
            // The stored choice is read once, before mapping, so every option is compared against
            // the same value.
            val selectedLanguage = getSelectedLanguageSettings()
            getAllLanguageSettings().map {
                val isSelected = when (it) {
                    // The device default option is flagged only when the stored choice is also the
                    // device default. An app-supported option is flagged only when its language
                    // equals the stored one, so for a stored language X only the entry for X is
                    // marked.
                    LanguageSettings.DeviceDefault -> selectedLanguage is LanguageSettings.DeviceDefault
                    is LanguageSettings.AppSupported -> selectedLanguage is LanguageSettings.AppSupported
                            && selectedLanguage.language == it.language
                }
                AppLanguageSettings(languageSettings = it, isSelected = isSelected)
            }

        }
    }

    // All language options the app offers, including the device default
    private suspend fun getAllLanguageSettings(): List<LanguageSettings> {
        return withContext(AppDispatchers.defaultDispatcher) {
            GetLanguageSettingsContinuation().run()
        }
    }

}
