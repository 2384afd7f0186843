/*
 * One language list row: its settings, ID and selected flag.
 */
package app.di.factory

import com.caltedor.android.model.LanguageSettings

data class LanguageViewData(
    val id: String,
    val isSelected: Boolean,
    val languageSettings: LanguageSettings)
