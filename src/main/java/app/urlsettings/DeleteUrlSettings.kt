/*
 * Wraps the repository's delete as a suspend operation.
 */
package app.urlsettings

import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.UrlSettings

/** Removes a stored URL setting. */
class DeleteUrlSettings(private val repository: UrlSettingsRepository) : SuspendOperation<UrlSettings, Unit>() {
    /**
     * If the deleted entry was selected, the repository falls back to selecting the default.
     */
    override suspend fun execute(param: UrlSettings) = repository.delete(param)
}
