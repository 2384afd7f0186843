/*
 * Exposes the DAO's current app and current client as nullable values, reading both straight from
 * the DAO on every call.
 */
package app.repository

import app.database.UserAppDao
import app.session.PreferencesStore
import com.caltedor.android.model.App
import com.caltedor.android.model.Client

class AppSessionStore(spManager: PreferencesStore, val dao: UserAppDao) {

    fun getApp(): App? = dao.getCurrentApp()
    fun getClient(): Client? = dao.getCurrentClient()
}
