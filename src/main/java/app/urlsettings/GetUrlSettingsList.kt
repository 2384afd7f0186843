package app.urlsettings

import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.UrlSettings

/** All stored URL settings; the parameter is not used. */
class GetUrlSettingsList(private val repository: UrlSettingsRepository) : SuspendOperation<Any, ArrayList<UrlSettings>>() {
    override suspend fun execute(param: Any): ArrayList<UrlSettings> = repository.getAll()
}
