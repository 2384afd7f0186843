/*
 * Wraps the repository's add as a suspend operation, passing the setting through unchanged.
 */
package app.urlsettings

import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.UrlSettings

/** Stores a new URL setting. */
class AddUrlSettings(private val repository: UrlSettingsRepository) : SuspendOperation<UrlSettings, Unit>() {
    /**
     * Adding leaves the selection untouched.
     */
    override suspend fun execute(param: UrlSettings) = repository.add(param)
}
