package app.di.factory

import app.event.Result
import app.repository.LanguageSettingsRepo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.LanguageSettings

/**
 * Stores the language the user picked; a failure comes back as an error result.
 */
class SaveSelectedLanguage(val languageSettingsRepo: LanguageSettingsRepo) :
    SuspendOperation<LanguageSettings, Result<Boolean>>() {

    override suspend fun execute(settings: LanguageSettings): Result<Boolean> =
        SaveSelectedLanguageBody(this, settings)()
}
