/*
 * Saves the given language settings through the repository as a suspend operation. The save runs
 * on the shared default dispatcher, so a caller on the main thread is not blocked while it runs.
 */
package app.di.factory

import app.base.AppDispatchers
import app.repository.LanguageSettingsRepo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.LanguageSettings
import kotlinx.coroutines.withContext

class LanguageSettingsUseCase(private val languageSettingsRepo: LanguageSettingsRepo) :
    SuspendOperation<LanguageSettings, Unit>() {

    override suspend fun execute(input: LanguageSettings) =
        withContext(AppDispatchers.defaultDispatcher) {
            languageSettingsRepo.saveSelectedLanguageSettings(input)
        }
}
