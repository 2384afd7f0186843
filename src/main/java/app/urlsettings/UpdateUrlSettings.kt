package app.urlsettings

import app.event.Result
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.UrlSettings

/** Makes the given URL setting the selected one. */
class UpdateUrlSettings(private val repository: UrlSettingsRepository) : SuspendOperation<UrlSettings, Result<UrlSettings>>() {
    override suspend fun execute(param: UrlSettings): Result<UrlSettings> = repository.select(param)
}
