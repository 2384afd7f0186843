/*
 * Result of GetLanguageViewDataList: the selected language plus all list rows.
 */
package app.di.factory

import com.caltedor.android.model.LanguageSettings

data class ResultGetLanguageViewDataList(
    val selectedLanguageSettings: LanguageSettings,
    val viewList: List<LanguageViewData>
)
