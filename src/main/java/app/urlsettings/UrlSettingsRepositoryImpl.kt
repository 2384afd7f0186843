package app.urlsettings

import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.session.AppEndpoints
import com.caltedor.android.model.UrlSettings
import com.caltedor.android.model.constructAuthData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The built-in default server (the account host of AppEndpoints, never stored) followed by the
 * stored entries; an entry is selected when its id is the stored selected id, the default when
 * none is stored or the stored one no longer exists.
 */
class UrlSettingsRepositoryImpl(private val localDataSource: UrlSettingsLocalDataSource) : UrlSettingsRepository {

    override suspend fun getAll(): ArrayList<UrlSettings> = withContext(Dispatchers.IO) { loadAll() }

    override suspend fun add(settings: UrlSettings) = withContext(Dispatchers.IO) { localDataSource.add(settings) }

    override suspend fun select(settings: UrlSettings): Result<UrlSettings> = withContext(Dispatchers.IO) {
        if (settings.id != DEFAULT_ID && localDataSource.getAll().none { it.id == settings.id }) {
            ErrorResult(NoSuchElementException("No URL settings with id ${settings.id}"))
        } else {
            localDataSource.setSelectedId(settings.id)
            SuccessResult(settings.copy(selected = true, isDefault = settings.id == DEFAULT_ID))
        }
    }

    override suspend fun delete(settings: UrlSettings) = withContext(Dispatchers.IO) { localDataSource.delete(settings) }

    override fun getDefault(): UrlSettings =
        UrlSettings(DEFAULT_ID, DEFAULT_NAME, constructAuthData(AppEndpoints.accountBaseUrl), isDefault = true)

    override fun getSelected(): UrlSettings? = loadAll().first { it.selected }

    private fun loadAll(): ArrayList<UrlSettings> {
        val list = ArrayList<UrlSettings>()
        list.add(getDefault())
        localDataSource.getAll().filterTo(list) { it.id != DEFAULT_ID }
        val selectedId = localDataSource.getSelectedId()?.takeIf { id -> list.any { it.id == id } } ?: DEFAULT_ID
        list.forEach { it.selected = it.id == selectedId }
        return list
    }

    companion object {
        const val DEFAULT_ID = "default"
        const val DEFAULT_NAME = "Default"
    }
}
