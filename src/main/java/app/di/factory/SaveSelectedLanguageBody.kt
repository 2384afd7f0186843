/*
 * Saves one language setting through the repository held by a SaveSelectedLanguage and returns
 * SuccessResult(true) or the reported error. It runs on the caller's coroutine context without
 * switching dispatchers.
 */
package app.di.factory

import app.delete.ErrorReporter
import app.event.Result
import app.event.SuccessResult
import com.caltedor.android.model.LanguageSettings

class SaveSelectedLanguageBody(private val useCase: SaveSelectedLanguage,
    private val settings: LanguageSettings) {
    suspend operator fun invoke(): Result<Boolean> {
        return try {
            useCase.languageSettingsRepo.saveSelectedLanguageSettings(settings)
            SuccessResult(true)
        } catch (e: Exception) {
            ErrorReporter.reportAndWrap("SaveSelectedLanguage", e, e)
        }
    }
}
