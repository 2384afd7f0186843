package app.language

import app.base.BaseViewModel
import app.di.factory.GetLanguageViewDataList
import app.di.factory.LanguageSettingsUseCase

/**
 * View model of the language selection screen: lists the languages and saves the chosen one.
 */
class LanguageSelectionViewModel(
    val getLanguageViewDataList: GetLanguageViewDataList,
    val languageSettingsUseCase: LanguageSettingsUseCase
) : BaseViewModel()
