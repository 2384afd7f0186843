/*
 * Stores selectedLanguage's result, cast to a nullable LanguageSettings, in languageSettings,
 * passing a bare Any() as the argument.
 */
package app.settings

import com.caltedor.android.model.LanguageSettings

suspend fun SettingsViewModel.loadLanguageSettings() {
    languageSettings.value = selectedLanguage.execute(Any()) as LanguageSettings?
}
