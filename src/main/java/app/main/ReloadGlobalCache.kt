/*
 * Ensures the cache has a current user, restoring it from the stored user and loading the first
 * app's configuration; returns false only when neither cache nor database has a user.
 */
package app.main

import app.database.UserAppDao
import app.session.AppDataCache
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.UserViewModel
import launch.LoginUserPreparer

class ReloadGlobalCache(
    private val appDao: UserAppDao,
    private val prepareLoginUser: LoginUserPreparer,
    private val loadAppConfiguration: MainDataLoader,
    ): SuspendOperation<Any, Boolean>()
{
    override suspend fun execute(param: Any): Boolean {
        val user = AppDataCache.currentUser
        val buffUser = appDao.getCurrentUser()
        if(user == null && buffUser == null)
            return false
        else if( user != null || buffUser == null)
            // Reached when the cache already holds a user, since the first check ruled out both
            // being null.
            return true
        else {
            val loggedUser = prepareLoginUser.execute(Any()) as UserViewModel?
            loggedUser?.let {
                AppDataCache.currentUser = it
                AppDataCache.currentClient = it.clients?.get(0)
                // Client and app are the first in each list; the app stays null when that client
                // has none.
                AppDataCache.currentApp =
                    if (!it.clients?.get(0)?.apps.isNullOrEmpty()) it.clients?.get(0)?.apps?.get(0) else null
                // Configuration loads only when an app was picked.
                if (AppDataCache.currentApp != null) {
                    loadAppConfiguration.execute(
                        ParamLoadAppConfig(
                            userId = AppDataCache.currentUser?.id,
                            clientId = AppDataCache.currentClient?.id,
                            appId = AppDataCache.currentApp?.id,
                            reload = false
                        )
                    )
                }
            }
        }
        return true
    }
}
