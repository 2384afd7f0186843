package app.repository

import app.database.UserAppDao
import app.session.PreferencesStore
import com.caltedor.android.model.App
import com.caltedor.android.model.Client

/**
 * spManager is accepted but not kept; the app and client come from the DAO.
 */
class AppSessionStore(spManager: PreferencesStore, val appDao: UserAppDao) {

    fun getApp(): App? = appDao.getCurrentApp()
    fun getClient(): Client? = appDao.getCurrentClient()
}
