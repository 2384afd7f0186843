package app.main

import app.base.AppDispatchers
import app.session.AppDataCache
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class GetBasicUserData : SuspendOperation<Any?, AppListState>() {
    override suspend fun execute(params: Any?): AppListState = withContext(AppDispatchers.ioDispatcher) {
        // Missing user or client values fall back to empty strings or false, so the state always
        // builds.
        AppListState(
            AppDataCache.getCurrentUser()?.name ?: "",
            AppDataCache.getCurrentUser()?.email ?: "",
            AppDataCache.getCurrentUser()?.pictureData,
            AppDataCache.getCurrentClient()?.name ?: "",
            AppDataCache.getCurrentApp()?.let {
                // The role name is looked up only when a current app exists; no matching role id
                // gives null.
                AppDataCache.getRoleMap()[AppDataCache.getCurrentAppIdentification()]?.firstOrNull {
                    it.roleId == AppDataCache.getCurrentUser()?.roleId
                }?.roleName
            },
            AppDataCache.getCurrentClient()?.clientlogo,
            AppDataCache.getCurrentUser()?.isDefaultUser ?: false,
            AppDataCache.getCurrentUser()?.isSignupUser ?: false


        )
    }
}
