package app.urlsettings

import app.event.Result
import com.caltedor.android.model.UrlSettings

/**
 * The server addresses (URL settings) the user can sign in to: the stored list, the one selected
 * now, and the built-in default that is selected when the selected one is deleted.
 */
interface UrlSettingsRepository {
    suspend fun getAll(): ArrayList<UrlSettings>

    suspend fun add(settings: UrlSettings)

    /** Makes settings the selected entry (and no other). */
    suspend fun select(settings: UrlSettings): Result<UrlSettings>

    suspend fun delete(settings: UrlSettings)

    fun getDefault(): UrlSettings

    fun getSelected(): UrlSettings?
}
