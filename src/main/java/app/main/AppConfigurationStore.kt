package app.main

import app.repository.MainRepository
import app.repository.UpdateAppRoleIdCoroutine
import app.repository.UpdateBiometricSettingsTask
import app.session.AppDataCache
import com.caltedor.android.model.AppUserMap
import com.caltedor.android.model.CaltedorBiometricSetting
import com.caltedor.android.model.DynamicFullMenuItem
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.MenuSettings
import com.caltedor.android.model.ParentChildRelation
import com.caltedor.android.model.RecordRolePrivilege
import com.caltedor.android.model.Role
import com.caltedor.android.model.RolePrivilege
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.UserPreferences

// The stored parts of an app's configuration, as ProcessConfigurationCoroutine clears and saves
// them through the MainRepository. A null list from the server saves nothing.

fun MainRepository.deleteUiSchemas(clientId: Long, appId: String) = dao.deleteUISchemas(clientId, appId)

/** Menus and full menus share the dynamicMenu table, so either call clears both. */
fun MainRepository.deleteMenus(clientId: Long, appId: String) = dao.deleteDynamicMenuItems(clientId, appId)

fun MainRepository.deleteFullMenus(clientId: Long, appId: String) = dao.deleteDynamicMenuItems(clientId, appId)

/** App user maps carry no client or app id, so the whole table is cleared. */
fun MainRepository.deleteAppUserMaps(clientId: Long, appId: String) = dao.deleteAllAppUserMaps()

fun MainRepository.deleteRoles(clientId: Long, appId: String) = dao.deleteRoles(clientId, appId)

fun MainRepository.deleteRolePrivileges(clientId: Long, appId: String) = dao.deleteRolePrivileges(clientId, appId)

fun MainRepository.deleteRecordRolePrivileges(clientId: Long, appId: String) =
    dao.deleteRecordRolePrivileges(clientId, appId)

fun MainRepository.deleteMenuSettings(clientId: Long, appId: String) = dao.deleteMenuSettings(clientId, appId)

fun MainRepository.deleteParentChildRelations(clientId: Long, appId: String) =
    dao.deleteParentChildRelations(clientId, appId)

/** The biometric settings live on the app row; an empty setting overwrites them. */
suspend fun MainRepository.deleteBiometricSettings(appId: String) =
    UpdateBiometricSettingsTask(this, appId, CaltedorBiometricSetting("")).execute()

fun MainRepository.deleteAppConfiguration(clientId: Long, appId: String) = dao.deleteAppConfigurations(clientId, appId)

/** The current user's stored preferences for this client and app. */
fun MainRepository.getUserPreferences(clientId: Long, appId: String): List<UserPreferences> =
    dao.getUserPreferences(clientId, AppDataCache.currentUser?.id).filter { it.appId == appId }

suspend fun MainRepository.updateAppRoleId(appId: String, roleId: String) =
    UpdateAppRoleIdCoroutine(this, appId, roleId)()

suspend fun MainRepository.saveBiometricSettings(appId: String, setting: CaltedorBiometricSetting) =
    UpdateBiometricSettingsTask(this, appId, setting).execute()

fun MainRepository.saveUiSchemas(schemas: List<UISchema>?) = schemas?.let { dao.insertUISchemas(it) }

fun MainRepository.saveMenus(menus: List<DynamicMenuItem>?) = menus?.let { dao.insertDynamicMenuItemList(it) }

fun MainRepository.saveFullMenus(menus: List<DynamicFullMenuItem>?) = menus?.let { dao.insertDynamicFullMenuItems(it) }

fun MainRepository.saveAppUserMaps(maps: List<AppUserMap>?) = maps?.let { dao.insertAppUserMaps(it) }

fun MainRepository.saveRoles(roles: List<Role>?) = roles?.let { dao.insertRoles(it) }

fun MainRepository.saveRolePrivileges(privileges: List<RolePrivilege>?) = privileges?.let { dao.insertRolePrivileges(it) }

fun MainRepository.saveRecordRolePrivileges(privileges: List<RecordRolePrivilege>?) =
    privileges?.let { dao.insertRecordRolePrivileges(it) }

fun MainRepository.saveMenuSettings(settings: MenuSettings?) = settings?.let { dao.insertMenuSettings(it) }

fun MainRepository.saveParentChildRelations(relations: List<ParentChildRelation>?) =
    relations?.let { dao.insertParentChildRelations(it) }
