/*
 * Applies a language change by saving the new language, then updating the user's information by
 * email on the IO dispatcher. On success it drops the cached app configuration and sets the
 * ConfigReload preference; on failure it restores the previous language.
 */
package app.di.factory

import app.base.AppDispatchers
import app.domain.user.UpdateUserInformation
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.session.AppDataCache
import app.workflow.PrefsStore
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class LanguageSelected(val saveSelectedLanguage: SaveSelectedLanguage,
                       val updateUserInfo : UpdateUserInformation, val prefManager: PrefsStore) : SuspendOperation<Any, Result<Boolean>>() {

    override suspend fun execute(useCaseInput: Any): Result<Boolean> {
        // The input must be a ParamLanguageSelected; any other type throws a ClassCastException
        // before the dispatcher switch.
        val langParam = useCaseInput as ParamLanguageSelected
        return withContext(AppDispatchers.ioDispatcher) {
            // The new language is saved before the user update, so a failed update has to undo it
            // in the error branch.
            saveSelectedLanguage.execute(langParam.selectedLanguage)


            when (val result = updateUserInfo.execute(langParam.userEmail)) {

                is SuccessResult<*> -> {
                    AppDataCache.appConfigurationMap.remove(AppDataCache.currentAppIdentification)
                    prefManager.setBoolean("ConfigReload", true)
                    SuccessResult(true)
                }
                is ErrorResult -> {
                    // Restore the previous language when the user update failed
                    saveSelectedLanguage.execute(langParam.lastSelectedLanguage)
                    ErrorResult(result.exception)
                }

            }
        }
    }
}
