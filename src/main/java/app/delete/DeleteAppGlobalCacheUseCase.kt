/*
 * Drops every entry keyed by one app identification from the shared in-memory AppDataCache maps,
 * running on the IO dispatcher. Stored database rows are not touched here. Removing a key that is
 * absent leaves that map as it was, so a repeated call with the same identification changes
 * nothing further.
 */
package app.delete

import app.base.AppDispatchers
import app.event.Result
import app.event.SuccessResult
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import com.caltedor.android.base.SuspendOperation
import javax.inject.Inject
import kotlinx.coroutines.withContext

class DeleteAppGlobalCacheUseCase @Inject constructor() : SuspendOperation<AppIdentification, Any>() {

    override suspend fun execute(appIdentification: AppIdentification): Result<Any> =
            withContext(AppDispatchers.ioDispatcher) {
                try {
                    // Fifteen maps are cleared one after another; an exception from any of them
                    // skips the rest and goes straight to the catch block.
                    AppDataCache.appConfigurationMap -= appIdentification
                    AppDataCache.dynamicMenuItemsMap -= appIdentification
                    AppDataCache.dynamicFullMenuMap -= appIdentification
                    AppDataCache.roleMap -= appIdentification
                    AppDataCache.appUserMap -= appIdentification
                    AppDataCache.rolePrivilegeMap -= appIdentification
                    AppDataCache.recordRolePrivilegeMap -= appIdentification
                    AppDataCache.parentChildMap -= appIdentification
                    AppDataCache.uiSchemaListMap -= appIdentification
                    AppDataCache.menuSettingsMap -= appIdentification
                    AppDataCache.workflowMap -= appIdentification
                    AppDataCache.userPreferencesMap -= appIdentification
                    AppDataCache.dynamicMenuMap -= appIdentification
                    AppDataCache.dynamicMenuItemMap -= appIdentification
                    AppDataCache.chartSettingsMap -= appIdentification

                    // The payload is a fresh Any() because the result carries no data beyond
                    // success.
                    SuccessResult(Any())
                } catch (e: Exception) {
                    ErrorReporter.reportAndWrap("DeleteAppGlobalCache", e, e)
                }
            }
}
