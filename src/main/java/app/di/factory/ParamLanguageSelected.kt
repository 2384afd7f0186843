/*
 * Input for LanguageSelected: the new language, the user email and the previous language to
 * restore.
 */
package app.di.factory

import com.caltedor.android.model.LanguageSettings

data class ParamLanguageSelected(val selectedLanguage: LanguageSettings,val userEmail: String,val lastSelectedLanguage: LanguageSettings)
