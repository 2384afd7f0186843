/*
 * Builds the language picker's data by loading the app's language settings from the repository on
 * the IO dispatcher. It maps each one to a LanguageViewData row, remembers which one is selected
 * and returns both in a SuccessResult.
 */
package app.di.factory

import app.base.AppDispatchers
import app.delete.ErrorReporter
import app.event.Result
import app.event.SuccessResult
import app.repository.LanguageSettingsRepo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.LanguageSettings
import com.caltedor.android.model.ID
import kotlinx.coroutines.withContext

class GetLanguageViewDataList(val languageSettingsRepo: LanguageSettingsRepo) : SuspendOperation
<Any, Result<ResultGetLanguageViewDataList>>() {
    override suspend fun execute(useCaseInput: Any):
            Result<ResultGetLanguageViewDataList> {
        return withContext(AppDispatchers.ioDispatcher) {
            try {
                var selectedLang: LanguageSettings? = null
                val list = languageSettingsRepo.getAppLanguageSettings().map {
                    val id = it.languageSettings.ID
                    // If several entries are selected, the last one in the list wins.
                    if (it.isSelected) selectedLang = it.languageSettings
                    LanguageViewData(id, it.isSelected, it.languageSettings)
                }
                // With no selected entry this non-null assertion throws, and the catch below
                // reports it like any other failure.
                SuccessResult(ResultGetLanguageViewDataList(selectedLang!!, list))
            } catch (e: Exception) {
                ErrorReporter.reportAndWrap("GetLanguageSettingsViewList", e, e)
            }
        }
    }
}
