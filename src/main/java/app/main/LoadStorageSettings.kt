/*
 * Loads an app's storage settings from the local database or the server, chosen by the pair's
 * Boolean; the pair's second value is the app id. The server path saves what it gets locally, so a
 * later local load can read it back.
 */
package app.main

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Mapping
import app.event.Result
import app.event.SuccessResult
import app.repository.MainRepository
import app.workflow.GsonConfig
import com.caltedor.android.model.storage.AppStorageSettings
import com.caltedor.android.model.storage.VimeoSettings
import kotlinx.coroutines.withContext

class LoadStorageSettings(
    private val mainRepository: MainRepository
) : Mapping<Pair<Boolean, String>, Result<AppStorageSettings>>() {

    override suspend fun execute(params: Pair<Boolean, String>): Result<AppStorageSettings> =
        withContext(AppDispatchers.ioDispatcher) {
            val appId = params.second

            // false means local: the stored JSON value is parsed into VimeoSettings and attached
            // to the row; a missing row, missing value or null parse each give an ErrorResult
            // holding a plain Exception.
            if (!params.first) {
                mainRepository.dao.getAppStorageSettings(appId)?.let { appStorageSettings ->
                    appStorageSettings.storageSettingsValue?.let { value ->
                        GsonConfig.createGson(989, false).fromJson<VimeoSettings>(value, object : jj.a_2<VimeoSettings>() {}.b) as VimeoSettings?
                    }?.let {
                        appStorageSettings.vimeoSettings = it
                        SuccessResult(appStorageSettings)
                    } ?: ErrorResult(Exception())
                } ?: ErrorResult(Exception())
            } else {

                // true means remote: the server data is cast to VimeoSettings, wrapped in a new
                // AppStorageSettings and inserted before returning. A server ErrorResult is
                // returned unchanged, and nothing is saved.
                when (val result = mainRepository.loadStorageSettingsFromServer(appId)) {
                    is SuccessResult -> {
                        val appStorageSettings =
                            AppStorageSettings(appId, result.data as VimeoSettings)
                        mainRepository.dao.insertAppStorageSettings(appStorageSettings)
                        SuccessResult(appStorageSettings)
                    }

                    is ErrorResult -> {
                        result
                    }
                }
            }
        }
}
