/*
 * Reads the currently selected language settings from the repository on the default dispatcher.
 */
package app.di.factory

import app.base.AppDispatchers
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.LanguageSettings
import app.repository.LanguageSettingsRepo
import kotlinx.coroutines.withContext

class GetSelectedLanguage(val languageSettingsRepo: LanguageSettingsRepo) :
    SuspendOperation<Any, LanguageSettings>() {
    override suspend fun execute(useCaseInput: Any): LanguageSettings {
        return withContext(AppDispatchers.defaultDispatcher) {
            try {
                languageSettingsRepo.getSelectedLanguageSettings()
            } catch (e: Exception) {
                // Any exception is logged and answered with the device default language, so
                // callers get a language setting instead of an error.
                Logger.errorThrowable("GetSelectedLanguage", e)
                LanguageSettings.DeviceDefault
            }
        }
    }
}
