package app.urlsettings

import com.caltedor.android.model.UrlSettings

/** Stored URL settings and the id of the selected one. */
interface UrlSettingsLocalDataSource {
    fun getAll(): List<UrlSettings>

    fun add(settings: UrlSettings)

    fun delete(settings: UrlSettings)

    fun getSelectedId(): String?

    fun setSelectedId(id: String)
}
