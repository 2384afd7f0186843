/*
 * Builds an AppListState from the session values in AppDataCache on the IO dispatcher, ignoring
 * its parameter; missing user or client fields become empty strings, null or false.
 */
package app.main

import app.base.AppDispatchers
import app.session.AppDataCache
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class GetBasicUserData : SuspendOperation<Any?, AppListState>() {
    override suspend fun execute(params: Any?): AppListState = withContext(AppDispatchers.ioDispatcher) {
        AppListState(
            AppDataCache.currentUser?.name ?: "",
            AppDataCache.currentUser?.email ?: "",
            AppDataCache.currentUser?.pictureData,
            AppDataCache.currentClient?.name ?: "",
            AppDataCache.currentApp?.let {
                // Looked up only when an app is current: the first role for the current app whose
                // roleId equals the user's; no list or no match gives null.
                AppDataCache.roleMap[AppDataCache.currentAppIdentification]?.firstOrNull {
                    it.roleId == AppDataCache.currentUser?.roleId
                }?.roleName
            },
            AppDataCache.currentClient?.clientlogo,
            AppDataCache.currentUser?.isDefaultUser ?: false,
            AppDataCache.currentUser?.isSignupUser ?: false


        )
    }
}
