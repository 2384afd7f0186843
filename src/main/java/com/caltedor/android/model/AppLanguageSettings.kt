/*
 * Pairs a language's settings with whether that language is the selected one.
 */
package com.caltedor.android.model

data class AppLanguageSettings(val languageSettings: LanguageSettings, val isSelected: Boolean)
