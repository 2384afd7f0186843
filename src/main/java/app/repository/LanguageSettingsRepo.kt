/*
 * Declares how the selected language is saved and read, and how the language options are listed
 * with their selection flags.
 */
package app.repository

import com.caltedor.android.model.AppLanguageSettings
import com.caltedor.android.model.LanguageSettings

interface LanguageSettingsRepo {

    suspend fun saveSelectedLanguageSettings(settings: LanguageSettings)
    fun getSelectedLanguage(): String?

    suspend fun getSelectedLanguageSettings(): LanguageSettings

    suspend fun getAppLanguageSettings(): List<AppLanguageSettings>
}
