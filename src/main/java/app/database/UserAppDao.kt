/*
 * Room DAO for the account data kept per user and client: users, clients and the chosen client,
 * apps, configurations, roles and privileges, UI schemas, dynamic menus, preferences, storage and
 * biometric settings, trigger logs, and relation maps. Most per-app reads filter by clientId and
 * appId and skip rows whose deleted flag is set, while the matching per-app deletes clear the
 * whole client/app slice. Insert methods mostly use REPLACE, so a row with an existing key
 * overwrites the old one. updateUserViewModel composes several calls to sync a user's clients and
 * apps, and deleteAll empties the listed tables in sequence.
 */
package app.database

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.caltedor.android.model.App
import com.caltedor.android.model.AppConfiguration
import com.caltedor.android.model.AppUserMap
import com.caltedor.android.model.Client
import com.caltedor.android.model.ClientAppMap
import com.caltedor.android.model.DynamicFullMenuItem
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.MenuSettings
import com.caltedor.android.model.ParentChildRelation
import com.caltedor.android.model.RecordRolePrivilege
import com.caltedor.android.model.Role
import com.caltedor.android.model.RolePrivilege
import com.caltedor.android.model.SubscriptionUpdate
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.User
import com.caltedor.android.model.UserClientMap
import com.caltedor.android.model.UserPreferences
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.model.storage.AppStorageSettings
import com.caltedor.android.model.workflow.TriggerLog

@Dao
interface UserAppDao {

    /**
     * Only apps not flagged deleted; updateUserViewModel uses this to find stored apps that the
     * incoming client no longer lists.
     */
    @SuppressLint("Range")
    @Query("select * from app where clientId=:clientId and deleted=0")
    fun getAppsByClientId(clientId: Long): List<App>

    /**
     * Returns every app row for all clients, including rows flagged deleted.
     */
    @SuppressLint("Range")
    @Query("select * from app")
    fun getAllApps(): List<App>

    /**
     * Deletes by id whatever the deleted flag; updateUserViewModel uses it to drop apps pruned
     * from a client.
     */
    @Query("DELETE FROM app WHERE id=:id")
    fun deleteAppById(id: String)

    /**
     * Removes all of one client's app rows, flagged deleted or not.
     */
    @Query("DELETE FROM app WHERE clientId=:clientId")
    fun deleteAppsByClientId(clientId: Long)

    @Query("UPDATE app SET clientId=:clientId WHERE id=:app")
    fun updateAppClient(clientId: Long, app: App)

    /**
     * REPLACE overwrites a user whose key already exists; updateUserViewModel passes its
     * UserViewModel directly, storing it as a user row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(vararg user: User)

    /**
     * Configuration rows for one client and app, excluding those flagged deleted.
     */
    @SuppressLint("Range")
    @Query("select * from AppConfiguration where clientId=:clientId and appId=:appId and deleted=0")
    fun getAppConfigurations(clientId: Long, appId: String): List<AppConfiguration>

    /**
     * Unlike the read, this removes deleted-flagged rows too, so the client/app slice ends up
     * empty.
     */
    @Query("DELETE FROM AppConfiguration WHERE clientId=:clientId AND appId=:appId")
    fun deleteAppConfigurations(clientId: Long, appId: String)

    /**
     * Sorted by name ascending, so callers get the pair's active roles in alphabetical order.
     */
    @SuppressLint("Range")
    @Query("select * from role where clientId=:clientId and appId=:appId and deleted=0 order by name asc")
    fun getRoles(clientId: Long, appId: String): List<Role>

    @SuppressLint("Range")
    @Query("select * from RolePrivilege where clientId=:clientId and appId=:appId and deleted=0")
    fun getRolePrivileges(clientId: Long, appId: String): List<RolePrivilege>

    /**
     * Ordered by uiSchemaId ascending, so active schemas come back in id order.
     */
    @SuppressLint("Range")
    @Query("select * from UISchema where clientId=:clientId and appId=:appId and deleted=0 order by uiSchemaId asc")
    fun getUISchemas(clientId: Long, appId: String): List<UISchema>

    //delete user by uuid
    @Query("DELETE FROM user WHERE uuid=:uuid")
    fun deleteUserByUuid(uuid: String)

    //delete client map for user
    @Query("DELETE FROM userClientMap WHERE clientId=:clientId and userId is :uuid")
    fun deleteUserClientMaps(clientId: Long, uuid: String)

    //delete app map for user
    @Query("DELETE FROM appUserMap WHERE appId is :appId and userId is :uuid")
    fun deleteUserAppMaps(appId: Long, uuid: String)

    //delete all maps for client
    @Query("DELETE FROM userClientMap WHERE clientId=:clientId")
    fun deleteClientMaps(clientId: Long)

    //insert updated user client map
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserClientMap(userClientMap: UserClientMap)

    /**
     * Returns every app-user map across all apps and users, with no filter.
     */
    @SuppressLint("Range")
    @Query("select * from appUserMap")
    fun getAppUserMaps(): List<AppUserMap>

    /**
     * Returns the rowid of each stored map in input order; a map whose key already exists replaces
     * the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppUserMaps(appUserMaps: List<AppUserMap>): List<Long>

    //get current logged in user
    @SuppressLint("Range")
    @Query("select * from user where loggedIn=1")
    fun getCurrentUser(): User?

    @SuppressLint("Range")
    @Query("select * from client where id=:id")
    fun getClientsByUuid(id: String): List<Client>

    /**
     * Selects only the client id column, one entry per map row for the user, and an empty list
     * when the user has no maps.
     */
    @Query("SELECT ClientId FROM UserClientMap WHERE UserId = :userId")
    fun getClientIdsByUserId(userId: String): List<Long>

    /**
     * Overwrites a client with the same key; updateUserViewModel calls this once per client before
     * handling its apps.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertClient(vararg client: Client)

    //get current client
    @SuppressLint("Range")
    @Query("select * from client where chosen=1")
    fun getCurrentClient(): Client?

    /** Marks the given client as the chosen one and every other client as not chosen. */
    @Query("UPDATE client SET chosen = CASE WHEN id = :client THEN 1 ELSE 0 END")
    fun saveSelectedClient(client: Long)

    //get current app
    @SuppressLint("Range")
    @Query("select * from app where chosen=1")
    fun getCurrentApp(): App?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApps(apps: List<@JvmSuppressWildcards App>?): List<Long>

    /**
     * Stores the client/app link rows built by Client.getClientAppMap, replacing rows with the
     * same key, and returns their rowids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertClientAppMaps(clientAppMaps: List<@JvmSuppressWildcards ClientAppMap>?): List<Long>

    /**
     * Role rows for a client/app pair, replacing existing keys; deleteRoles clears the same slice.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoles(roles: List<@JvmSuppressWildcards Role>?): List<Long>

    //delete all roles for client and app
    @Query("DELETE FROM role WHERE clientId=:clientId AND appId=:appId")
    fun deleteRoles(clientId: Long, appId: String)

    /**
     * Removes every role privilege row of the client/app pair, flagged deleted or not.
     */
    @Query("DELETE FROM RolePrivilege WHERE clientId=:clientId AND appId=:appId")
    fun deleteRolePrivileges(clientId: Long, appId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRolePrivileges(rolePrivileges: List<RolePrivilege>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecordRolePrivileges(rolePrivileges: List<RecordRolePrivilege>): List<Long>

    /**
     * Unlike the other per-app reads this has no deleted filter, so every record role privilege
     * row for the pair is returned.
     */
    @SuppressLint("Range")
    @Query("select * from RecordRolePrivilege where clientId=:clientId and appId=:appId")
    fun getRecordRolePrivileges(clientId: Long, appId: String): List<RecordRolePrivilege>

    @Query("DELETE FROM RecordRolePrivilege WHERE clientId=:clientId AND appId=:appId")
    fun deleteRecordRolePrivileges(clientId: Long, appId: String)

    @Query("DELETE FROM UISchema WHERE clientId=:clientId AND appId=:appId")
    fun deleteUISchemas(clientId: Long, appId: String)

    /**
     * Replaces schemas by key and returns their rowids in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUISchemas(schemas: List<UISchema>): List<Long>

    //get user pref
    @SuppressLint("Range")
    @Query("select * from UserPreferences where clientId=:clientId and userUuid=:userUuid")
    fun getUserPreferences(clientId: Long, userUuid: String?): List<UserPreferences>

    //update user configuration in app table
    @Query("UPDATE app SET appSettings=:settings WHERE id=:appId")
    fun updateAppForClient(appId: String, settings: String?)

    /**
     * Sets the role id on a single app row; nothing changes when no app has that id.
     */
    @Query("UPDATE app SET roleId=:roleId WHERE id=:appId")
    fun updateAppRoleId(appId: String, roleId: String)

    /**
     * Writes all biometric capture and matching settings onto one app row in a single UPDATE. The
     * Int result is the number of rows changed: 1 when an app has appId, 0 when none does.
     */
    @Query("UPDATE app SET BiometricSettingID=:settingId, CaptureAppKey=:captureAppKey, CaptureSecretAppKey=:captureAppSecretKey, CaptureCustomerKey=:captureCustomerKey, CaptureApiURL=:captureApiURL, CaptureApiURLWithIP=:captureApiURLWithIP, MatchingAppKey=:matchingAppKey, MatchingAppSecretKey=:matchingAppSecretKey, MatchingCustomerKey=:matchingCustomerKey, MatchingApiUrl=:matchingApiURL, MatchingApiUrlWithIP=:matchingApiURLWithIP, BiometricModuleName=:biometricModuleName, SpoofDetectionEnabled=:spoofDetectionEnabled, SpoofDetectionTimeOut=:spoofDetectionTimeout WHERE Id=:appId")
    fun updateAppBiometricSettings(
        appId: String, settingId: String, captureAppKey: String?, captureAppSecretKey: String?,
        captureCustomerKey: String?, captureApiURL: String?, captureApiURLWithIP: String?,
        matchingAppKey: String?, matchingAppSecretKey: String?, matchingCustomerKey: String?,
        matchingApiURL: String?, matchingApiURLWithIP: String?, biometricModuleName: String?,
        spoofDetectionEnabled: Boolean, spoofDetectionTimeout: Int
    ): Int

    /**
     * The app's storage settings row, or null when none is stored; if several rows match, Room
     * returns the first.
     */
    @SuppressLint("Range")
    @Query("select * from appStorageSettings where appId=:appId")
    fun getAppStorageSettings(appId: String): AppStorageSettings?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserPreferences(userPreferences: UserPreferences?)

    /**
     * Updates by primary key; a preferences object with no stored row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateUserPreferences(userPreferences: UserPreferences?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserPreferencesList(userPreferences: ArrayList<UserPreferences>)

    @Delete
    fun deleteUserPreferences(userPreferences: UserPreferences)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppStorageSettings(appStorageSettings: AppStorageSettings?)

    //get row count from configuration table
    @SuppressLint("Range")
    @Query("select count(id) from AppConfiguration where 1=1")
    fun getConfigCount(): Int

    /**
     * Counts apps of every client, including deleted-flagged rows; count(id) skips rows whose id
     * is null.
     */
    @Query("select count(id) from app")
    fun getAppCount(): Int

    /**
     * Returns the stored row's rowid; REPLACE means a log with an existing key overwrites the old
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTriggerLog(log: TriggerLog?): Long

    /**
     * Room expands the array into one bound parameter per element, so the result holds logs whose
     * type equals any element.
     */
    @Query("select * from TriggerLog where type in (:arrType)")
    fun getTriggerLogs(arrType: Array<String?>?): List<TriggerLog>?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSubscriptions( updates: List<SubscriptionUpdate>)

    /**
     * The subquery restricts the delete to apps of the client flagged chosen; with no chosen
     * client the IN set is empty and no rows are removed.
     */
    @Query("DELETE FROM APP WHERE clientId in (select id from Client where chosen=1)")
    fun deleteAllApps()

    /**
     * Non-aggregation items only, ordered by parentId then sequence, so children of one parent
     * come out together in sequence order. Example: items (parent 2, seq 1), (parent 1, seq 3),
     * (parent 1, seq 1) return as (1,1), (1,3), (2,1).
     */
    @Query("SELECT * FROM dynamicMenu WHERE clientId=:clientId AND appId=:appId AND aggregation=0 ORDER BY parentId ASC, sequence ASC")
    fun getDynamicMenuItems(clientId: Long, appId:String): List<DynamicMenuItem>?

    @Query("SELECT * FROM dynamicMenu WHERE clientId=:clientId AND appId=:appId AND aggregation=1 ORDER BY parentId ASC, sequence ASC")
    fun getAggregationMenuItems(clientId: Long, appId:String): List<DynamicMenuItem>?

    @Query("SELECT * FROM dynamicMenu WHERE clientId=:clientId AND appId=:appId ORDER BY aggregation ASC, parentId ASC, sequence ASC")
    fun getDynamicFullMenuItems(clientId: Long, appId:String): List<DynamicFullMenuItem>

    /**
     * Clears one app's menu for the chosen client only; other clients' menus stay.
     */
    @Query("DELETE FROM dynamicMenu WHERE clientId in (select id from Client where chosen=1) AND appId=:appId")
    fun clearDynamicMenuItems(appId: String)

    /**
     * Clears the chosen client's menus for every app, aggregation items included.
     */
    @Query("DELETE FROM dynamicMenu WHERE clientId in (select id from Client where chosen=1)")
    fun clearAllDynamicMenuItems()

    /**
     * Empties menuSettings for all clients and apps, deleted-flagged rows included.
     */
    @Query("DELETE FROM menuSettings")
    fun deleteAllMenuSettings()

    @SuppressLint("Range")
    @Query("select * from parentChild where clientId=:clientId and appId=:appId and deleted=0")
    fun getParentChildRelations(clientId: Long, appId: String): List<ParentChildRelation>

    /**
     * Only rows with deleted=0 are removed; rows already flagged deleted stay in the table.
     */
    @Query("DELETE FROM parentChild WHERE clientId=:clientId AND appId=:appId and deleted=0")
    fun deleteParentChildRelations(clientId: Long, appId: String)

    @SuppressLint("Range")
    @Query("select * from menuSettings where clientId=:clientId and appId=:appId and deleted=0")
    fun getMenuSettings(clientId: Long, appId: String): List<MenuSettings>

    /**
     * Same rule as the parent-child delete: rows already flagged deleted are kept.
     */
    @Query("DELETE FROM menuSettings WHERE clientId=:clientId AND appId=:appId and deleted=0")
    fun deleteMenuSettings(clientId: Long, appId: String)

    /**
     * Writes menu rows through the full-item type, replacing by key, and returns their rowids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDynamicFullMenuItems(dynamicMenuItems: List<DynamicFullMenuItem>): List<Long>

    @Query("INSERT INTO client (host, userId, appClientId, secret) VALUES (:host, :userId, :appClientId, :secret)")
    fun insertUserDetails(
        host: String,
        userId: String,
        appClientId: String,
        secret: String,
        name: String?,
        email: String,
        rtUrl: String,
        appSettings:String,
        signupEnabled: String,
        forgotPwdEnabled: String,
        smsAvailable: String,
        playerId: String,
        deviceId:String,
        loggedIn: Boolean,
        chosen: Int
    ): Int

    /**
     * Removes every menu item of the pair, aggregation and non-aggregation alike, whatever the
     * deleted flag.
     */
    @Query("DELETE FROM dynamicMenu WHERE clientId=:clientId AND appId=:appId")
    fun deleteDynamicMenuItems(clientId: Long, appId: String)

    // App users are mapped through the app's roles, so they go before deleteRoles.
    @Query("DELETE FROM AppUserMap WHERE RoleId IN (SELECT Id FROM Role WHERE ClientId=:clientId AND AppId=:appId)")
    fun deleteAppUsers(clientId: Long, appId: String)

    // The app's workflows are stored as JSON on its configuration row.
    @Query("UPDATE Configuration SET WorkFlowListJson=NULL WHERE ClientId=:clientId AND AppId=:appId")
    fun deleteWorkflows(clientId: Long, appId: String)

    /**
     * Matches on appId only, so form views of that app are removed for every client.
     */
    @Query("DELETE FROM FormView WHERE AppId=:appId")
    fun deleteFormData(appId: String)

    @Query("DELETE FROM Client WHERE Id=:clientId")
    fun deleteClientById(clientId: Long)

    /**
     * Plain Insert uses Room's default ABORT strategy, so inserting an item whose key already
     * exists throws instead of replacing.
     */
    @Insert
    fun insertDynamicMenuItem(dynamicMenuItem: DynamicMenuItem?)

    /**
     * Updates the stored item with the same primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDynamicMenuItem(dynamicMenuItem: DynamicMenuItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDynamicMenuItemList(dynamicMenuItems: List<DynamicMenuItem>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertParentChildRelations(parentChildRelations: List<ParentChildRelation>):List<Long>

    /**
     * Returns the rowid of the stored menu settings row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMenuSettings(menuSettings: MenuSettings):Long

    /**
     * Returns the rowid of the stored configuration row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppConfiguration(appConfiguration: AppConfiguration):Long

    /**
     * Syncs a user and their clients in a fixed order: the user row first, then per client the
     * client row, pruning of stale apps, the app rows, the client/app maps and the user/client
     * map. Returns false only when the model has no client list, in which case the user row is
     * already written and nothing else changes; otherwise true.
     */
    fun updateUserViewModel(userViewModel: UserViewModel): Boolean {
        insertUser(userViewModel)
        val clients = userViewModel.clients ?: return false
        for (client in clients) {
            insertClient(client)
            // drop stored apps the client no longer has
            for (app in getAppsByClientId(client.id)) {
                // contains uses App equality; when client.apps is null the safe call yields null,
                // which is not false, so no stored apps are deleted. Example: stored A, B, C with
                // incoming A, C deletes only B.
                if (client.apps?.contains(app) == false) {
                    deleteAppById(app.id)
                }
            }
            // Runs after pruning, so the client's stored apps end up matching the incoming list,
            // with kept apps overwritten by REPLACE.
            insertApps(client.apps)
            insertClientAppMaps(client.getClientAppMap())
            // Records the user/client link for each client visited.
            insertUserClientMap(UserClientMap(userViewModel.id, client.id))
        }
        return true
    }

    @Query("DELETE FROM user")
    fun deleteAllUsers()

    @Query("DELETE FROM client")
    fun deleteAllClients()

    @Query("DELETE FROM app")
    fun deleteAllApps2()

    @Query("DELETE FROM clientAppMap")
    fun deleteAllClientAppMaps()

    @Query("DELETE FROM userClientMap")
    fun deleteAllUserClientMaps()

    @Query("DELETE FROM AppConfiguration")
    fun deleteAllConfigurations()

    @Query("DELETE FROM role")
    fun deleteAllRoles()

    @Query("DELETE FROM RolePrivilege")
    fun deleteAllRolePrivileges()

    @Query("DELETE FROM UISchema")
    fun deleteAllSchemas()

    @Query("DELETE FROM dynamicMenu")
    fun deleteAllDynamicMenus()

    @Query("DELETE FROM RecordRolePrivilege")
    fun deleteAllRecordRolePrivileges()

    @Query("DELETE FROM parentChild")
    fun deleteAllParentChildRelations()

    @Query("DELETE FROM cloudFile")
    fun deleteAllCloudFiles()

    @Query("DELETE FROM appUserMap")
    fun deleteAllAppUserMaps()

    @Query("DELETE FROM TriggerLog")
    fun deleteAllTriggerLogs()

    @Query("DELETE FROM notification")
    fun deleteAllNotifications()

    @Query("DELETE FROM notificationQueueData")
    fun deleteAllNotificationQueueData()

    @Query("DELETE FROM AppConfiguration" +
            "\n")
    fun deleteAllAppConfigurations()

    @Query("DELETE FROM chartSettings")
    fun deleteAllChartSettings()

    @Query("DELETE FROM userPreferences")
    fun deleteAllUserPreferences()

    @Query("DELETE FROM appStorageSettings")
    fun deleteAllAppStorageSettings()

    @Query("DELETE FROM FormViews")
    fun deleteAllFormViews()

    @Query("DELETE FROM schedule")
    fun deleteAllSchedules()

    @Query("DELETE FROM schedule_event")
    fun deleteAllScheduleEvents()

    @Query("DELETE FROM schedule_user")
    fun deleteAllScheduleUserMappings()

    /**
     * Empties each listed table in turn: users, clients, apps and their maps, configurations,
     * roles and privileges, schemas, menus and menu settings, parent-child relations, cloud files,
     * chart settings, notifications and their queue, trigger logs, storage settings, form views,
     * user preferences and schedule tables. Tables with no call here, such as urlSettings, keep
     * their rows.
     */
    fun deleteAll() {
        deleteAllUsers()
        deleteAllClients()
        deleteAllApps2()
        deleteAllClientAppMaps()
        deleteAllUserClientMaps()
        deleteAllConfigurations()
        deleteAllRoles()
        deleteAllRolePrivileges()
        deleteAllSchemas()
        clearAllDynamicMenuItems()
        deleteAllDynamicMenus()
        deleteAllRecordRolePrivileges()
        deleteAllMenuSettings()
        deleteAllParentChildRelations()
        deleteAllAppConfigurations()
        deleteAllCloudFiles()
        deleteAllChartSettings()
        deleteAllAppUserMaps()
        deleteAllNotifications()
        deleteAllTriggerLogs()
        deleteAllAppStorageSettings()
        deleteAllFormViews()
        deleteAllNotificationQueueData()
        deleteAllUserPreferences()
        deleteAllSchedules()
        deleteAllScheduleEvents()
        deleteAllScheduleUserMappings()
    }
}
