/*
 * Assembles an NConfiguration for one client and app from locally stored data on the IO
 * dispatcher. After checking the ids, it takes the app configuration from the parameters or the
 * repository. It then reads roles, menus, schemas, privileges, relations, menu settings and
 * app-user maps, mostly through the repository's dao, and copies them into a fresh NConfiguration.
 * Nothing is written back, and the caller gets the assembled object or null.
 */
package app.main

import app.base.AppDispatchers
import app.repository.MainRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.DynamicFullMenuItem
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.NConfiguration
import com.caltedor.android.model.ParentChildRelation
import com.caltedor.android.model.RecordRolePrivilege
import com.caltedor.android.model.Role
import com.caltedor.android.model.RolePrivilege
import kotlinx.coroutines.withContext

class LoadLocalAppConfiguration(private val repo: MainRepository) :
    SuspendOperation<ParamLoadAppConfig, NConfiguration?>() {
    override suspend fun execute(params: ParamLoadAppConfig): NConfiguration? =
        withContext(AppDispatchers.ioDispatcher) {

            val clientId = params.clientId
            val appId = params.appId
            // Without a client id or a non-empty app id there is nothing to query, so the result
            // is null rather than an empty configuration.
            if (clientId == null || appId == null || appId.isEmpty()) {
                return@withContext null
            }
            // A configuration passed in the parameters skips the repository call; if both are
            // null, the language, dashboard and workflow fields stay null.
            val appConfig = params.appConfig ?: repo.getAppConfiguration(clientId, appId)
            val roles: List<Role> = repo.dao.getRoles(clientId, appId)
            val menus: List<DynamicMenuItem>? = repo.dao.getDynamicMenuItems(clientId, appId)
            val fullMenus: List<DynamicFullMenuItem> =
                repo.dao.getDynamicFullMenuItems(clientId, appId)
            val schemas = repo.dao.getUISchemas(clientId, appId)
            val rolePrivileges: List<RolePrivilege> =
                repo.dao.getRolePrivileges(clientId, appId)
            val parentChildRelations: List<ParentChildRelation> =
                repo.dao.getParentChildRelations(clientId, appId)
            val recordRolePrivileges: List<RecordRolePrivilege> =
                repo.getRecordRolePrivileges(clientId, appId)
            val menuSettingsList = repo.dao.getMenuSettings(clientId, appId)
            // Only the first stored settings row is used, and no rows give null.
            val menuSettings = if (menuSettingsList.isNotEmpty()) menuSettingsList[0] else null
            // App-user maps are read without client or app ids, and a null result becomes an empty
            // list.
            val nAppUserMaps = repo.dao.getAppUserMaps() ?: emptyList()

            val nConfiguration = NConfiguration()
            nConfiguration.appUserMaps = nAppUserMaps.toMutableList()
            nConfiguration.currentlanguageID = appConfig?.currentLanguageId
            nConfiguration.dashBoardId = appConfig?.dashboardId
            nConfiguration.roles = roles
            nConfiguration.menus = menus
            nConfiguration.fullMenus = fullMenus
            nConfiguration.schemas = ArrayList(schemas)
            nConfiguration.rolePrivileges = rolePrivileges
            nConfiguration.recordRolePrivileges = recordRolePrivileges
            nConfiguration.menuSettings = menuSettings
            nConfiguration.parentChildRelations = parentChildRelations
            nConfiguration.workflowDefinition = appConfig?.workFlows
            return@withContext nConfiguration
        }

}
