/*
 * Converts between the model and Room rows: each UrlSettings is wrapped in UrlSettingsData for
 * insert and delete, and rows are unwrapped on read.
 */
package app.urlsettings

import app.database.UrlSettingsDao
import app.session.PreferencesStore
import com.caltedor.android.model.AppPreferences
import com.caltedor.android.model.UrlSettings
import com.caltedor.android.model.UrlSettingsData
import com.caltedor.android.model.urlSettings

/** URL settings rows kept in Room; the selected entry's id is kept in the preferences. */
class UrlSettingsLocalDataSourceImpl(
    private val dao: UrlSettingsDao,
    private val preferences: PreferencesStore
) : UrlSettingsLocalDataSource {

    override fun getAll(): List<UrlSettings> = dao.getAllUrlSettings().map { it.urlSettings }

    override fun add(settings: UrlSettings) = dao.insertUrlSettings(UrlSettingsData(settings))

    override fun delete(settings: UrlSettings) = dao.deleteUrlSettings(UrlSettingsData(settings))

    /**
     * Null when no id has been stored yet; the repository then selects the default.
     */
    override fun getSelectedId(): String? = preferences.getString(AppPreferences.KEY_SELECTED_URL_SETTINGS_ID)

    /**
     * UrlSettingsRepositoryImpl.select checks that the id exists before calling this.
     */
    override fun setSelectedId(id: String) = preferences.putString(AppPreferences.KEY_SELECTED_URL_SETTINGS_ID, id)
}
