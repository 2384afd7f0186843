/*
 * Runs this DAO's reads and writes on one RoomDatabase through helpers built once in the
 * constructor. Insertion adapters bind entity getters to fixed column positions, update and delete
 * adapters find rows by Id, and shared statements carry the parameterised UPDATE, DELETE and
 * INSERT text. Shared-statement writes acquire the statement, bind, run it inside a transaction
 * they open and mark successful, then release it. Reads take a pooled query, bind arguments, copy
 * each cursor row into a model object, and close the cursor and release the query in finally.
 * Several queries act only on rows of the client whose chosen flag is 1, which saveSelectedClient
 * keeps to at most one row.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.workflow.GsonConfig;

import com.caltedor.android.model.App;
import com.caltedor.android.model.AppConfiguration;
import com.caltedor.android.model.AppUserMap;
import com.caltedor.android.model.Client;
import com.caltedor.android.model.ClientAppMap;
import com.caltedor.android.model.DynamicFullMenuItem;
import com.caltedor.android.model.DynamicMenuItem;
import com.caltedor.android.model.MenuSettings;
import com.caltedor.android.model.ParentChildRelation;
import com.caltedor.android.model.RecordRolePrivilege;
import com.caltedor.android.model.Role;
import com.caltedor.android.model.RolePrivilege;
import com.caltedor.android.model.Subscription;
import com.caltedor.android.model.SubscriptionUpdate;
import com.caltedor.android.model.UIField;
import com.caltedor.android.model.UISchema;
import com.caltedor.android.model.User;
import com.caltedor.android.model.UserClientMap;
import com.caltedor.android.model.UserPreferences;
import com.caltedor.android.model.details.OverviewConfiguration;
import com.caltedor.android.model.storage.AppStorageSettings;
import com.caltedor.android.model.styles.SchemaStyle;
import com.caltedor.android.model.workflow.TriggerLog;
import com.caltedor.android.model.workflow.Workflow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room implementation of {@link UserAppDao}: users, clients, apps and their configuration, roles,
 * schemas, menus and preferences. Entity rows use the tables and columns that AppDatabase_Impl
 * creates; list and object columns are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDaoImpl implements UserAppDao {
  // Every adapter, shared statement and query below is tied to this database. Each write method
  // opens its own transaction on it. When a caller already holds a transaction, Android nests this
  // one inside it, and a failure here then makes the caller's outer transaction roll back as well.
  private final RoomDatabase __db;

  // INSERT OR REPLACE writer for User rows. For a user whose key is already stored, the old row is
  // deleted and a new one is written, so any column outside the eleven listed takes its default
  // again instead of keeping the old value.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Writer for UserClientMap rows. An Id of 0 on a new map becomes NULL through nullif in the
  // query, so SQLite can number the row when Id is an integer primary key.
  private final EntityInsertionAdapter<UserClientMap> __insertionAdapterOfUserClientMap;

  // Writer for AppUserMap rows. It sets no id column, so each row is written from RoleId and the
  // two attached-record values alone.
  private final EntityInsertionAdapter<AppUserMap> __insertionAdapterOfAppUserMap;

  // Writer for Client rows. The Subscription object is stored as the text that the shared
  // converter makes of it.
  private final EntityInsertionAdapter<Client> __insertionAdapterOfClient;

  // Writer for App rows with twenty-three columns. These include the capture and matching settings
  // that updateAppBiometricSettings later rewrites in place without touching name, logo or
  // versions.
  private final EntityInsertionAdapter<App> __insertionAdapterOfApp;

  // Writer for ClientAppMap rows, which link a numeric client id to a text app id. An Id of 0 is
  // stored as NULL.
  private final EntityInsertionAdapter<ClientAppMap> __insertionAdapterOfClientAppMap;

  // Writer for Role rows. The role's key is read with getRoleId and stored in the Id column.
  private final EntityInsertionAdapter<Role> __insertionAdapterOfRole;

  // Writer for RolePrivilege rows. An `_id` of 0 becomes NULL, and any other value overwrites the
  // row with that _id.
  private final EntityInsertionAdapter<RolePrivilege> __insertionAdapterOfRolePrivilege;

  // Writer for RecordRolePrivilege rows, built like the RolePrivilege writer with the Type and
  // TypeID columns added.
  private final EntityInsertionAdapter<RecordRolePrivilege> __insertionAdapterOfRecordRolePrivilege;

  // Writer for UISchema entities into the table named Schema. Three of its columns hold Gson JSON
  // and one holds converter output.
  private final EntityInsertionAdapter<UISchema> __insertionAdapterOfUISchema;

  // INSERT OR REPLACE writer used both for single preferences and by insertUserPreferencesList.
  private final EntityInsertionAdapter<UserPreferences> __insertionAdapterOfUserPreferences;

  // Rewrites a stored preference found by its Id; used by updateUserPreferences.
  private final EntityDeletionOrUpdateAdapter<UserPreferences> __updateAdapterOfUserPreferences;

  // Deletes a stored preference by its Id alone; the other fields of the passed object play no
  // part.
  private final EntityDeletionOrUpdateAdapter<UserPreferences> __deletionAdapterOfUserPreferences;

  // Writer for AppStorageSettings, one row per AppId with the settings kept as a single text
  // value.
  private final EntityInsertionAdapter<AppStorageSettings> __insertionAdapterOfAppStorageSettings;

  // Writer for TriggerLog rows. The Date is stored as the Long the converter makes of it.
  private final EntityInsertionAdapter<TriggerLog> __insertionAdapterOfTriggerLog;

  // Updates only Id and Subscription on Client rows from SubscriptionUpdate objects, leaving name,
  // logo and flags as they are.
  private final EntityDeletionOrUpdateAdapter<SubscriptionUpdate> __updateAdapterOfSubscriptionUpdate;

  // Writer for the FullMenus table. Unlike the Menus writers it also fills the Sequence column,
  // from the web sequence number.
  private final EntityInsertionAdapter<DynamicFullMenuItem> __insertionAdapterOfDynamicFullMenuItem;

  // INSERT OR ABORT writer for Menus, used by insertDynamicMenuItem. A row that breaks a unique
  // key fails instead of replacing the stored one.
  private final EntityInsertionAdapter<DynamicMenuItem> __insertionAdapterOfDynamicMenuItem;

  // Rewrites a stored Menus row found by its Id; used by updateDynamicMenuItem.
  private final EntityDeletionOrUpdateAdapter<DynamicMenuItem> __updateAdapterOfDynamicMenuItem;

  // INSERT OR REPLACE writer for the same Menus columns, used by insertDynamicMenuItemList. It
  // differs from __insertionAdapterOfDynamicMenuItem only in its conflict rule.
  private final EntityInsertionAdapter<DynamicMenuItem> __insertionAdapterOfDynamicMenuItem_1;

  // Writer for ParentChildRelation rows. An `_id` of 0 becomes NULL.
  private final EntityInsertionAdapter<ParentChildRelation> __insertionAdapterOfParentChildRelation;

  // Writer for MenuSettings rows. `_id` comes last in the column list, and a value of 0 becomes
  // NULL.
  private final EntityInsertionAdapter<MenuSettings> __insertionAdapterOfMenuSettings;

  // Writer for the Configuration table. The workflow list goes in as Gson JSON and the update date
  // as a converter Long.
  private final EntityInsertionAdapter<AppConfiguration> __insertionAdapterOfAppConfiguration;

  // One converter instance, shared by all adapters and readers here, for the Subscription,
  // string-list and Date columns.
  private final Converters __converters = new Converters();

  // Shared Gson for the JSON columns: schema fields, schema style, overview configuration and
  // workflow lists. Writing and reading use this same instance, so both sides follow one set of
  // Gson settings.
  private final Gson __gson = GsonConfig.Companion.getGson(989, false);

  // Compiled DELETE reused by deleteAppById. SharedSQLiteStatement hands out its cached statement
  // when that is free and compiles a fresh one while another call holds it, so concurrent callers
  // never share bindings.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAppById;

  // Statement for deleteAppUsers. Its subquery reads Role, so it finds nothing once the roles of
  // that client and app are gone.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAppUsers;

  // Statement for deleteWorkflows. It clears one column and keeps the configuration row.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWorkflows;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFormData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteClientById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAppsByClientId;

  // Statement for updateAppClient, which moves one app to another client by rewriting clientId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAppClient;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAppConfigurations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserByUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserClientMaps;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserAppMaps;

  private final SharedSQLiteStatement __preparedStmtOfDeleteClientMaps;

  // Statement for saveSelectedClient. Its single UPDATE touches every client row.
  private final SharedSQLiteStatement __preparedStmtOfSaveSelectedClient;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRoles;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRolePrivileges;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordRolePrivileges;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUISchemas;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAppForClient;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAppRoleId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAppBiometricSettings;

  // Statement for deleteAllApps. It is limited to apps of the chosen client, unlike
  // __preparedStmtOfDeleteAllApps2.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllApps;

  private final SharedSQLiteStatement __preparedStmtOfClearDynamicMenuItems;

  private final SharedSQLiteStatement __preparedStmtOfClearAllDynamicMenuItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenuSettings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteParentChildRelations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMenuSettings;

  // Statement for insertUserDetails, with four placeholders.
  private final SharedSQLiteStatement __preparedStmtOfInsertUserDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDynamicMenuItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllClients;

  // Unfiltered DELETE of every app row, used by deleteAllApps2.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllApps2;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllClientAppMaps;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserClientMaps;

  // Clears AppConfiguration for deleteAllConfigurations.
  // __preparedStmtOfDeleteAllAppConfigurations runs the same delete with a trailing newline in its
  // text.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConfigurations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRoles;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRolePrivileges;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSchemas;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDynamicMenus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecordRolePrivileges;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllParentChildRelations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCloudFiles;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAppUserMaps;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTriggerLogs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotifications;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotificationQueueData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAppConfigurations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChartSettings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserPreferences;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAppStorageSettings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFormViews;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSchedules;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScheduleEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScheduleUserMappings;

  // Creates every adapter and shared statement against __db. None of them compiles its SQL here;
  // each compiles on its first acquire, so constructing the DAO does not query the database.
  public AppDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders are matched by position to the bind calls below. Reordering the
        // column list without moving indexes 1 to 11 writes values into the wrong columns, because
        // nothing checks names at bind time.
        return "INSERT OR REPLACE INTO `User` (`Id`,`Name`,`Email`,`Password`,`RoleId`,`SocialTypeId`,`UserProvider`,`Picture`,`DefaultUser`,`SignUpUser`,`ContactNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final User entity) {
        // Id is bound with bindString and no null branch, so a User passed here needs a non-null
        // id, while every other text field has its own bindNull branch.
        statement.bindString(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPassword());
        }
        if (entity.getRoleId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRoleId());
        }
        if (entity.getSocialTypeId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSocialTypeId());
        }
        // UserProvider is a primitive int and needs no null branch; getCurrentUser reads it back
        // with getInt.
        statement.bindLong(7, entity.getUserProvider());
        if (entity.getPictureData() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPictureData());
        }
        // true is stored as 1 and false as 0. The readers treat any non-zero value as true, so a
        // stored 1 or 2 both read back as true.
        final int _tmp = entity.isDefaultUser() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isSignupUser() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getContactNo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getContactNo());
        }
      }
    };
    this.__insertionAdapterOfUserClientMap = new EntityInsertionAdapter<UserClientMap>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. If Id is the table's integer primary key,
        // SQLite then assigns the next row id, while an id such as 12 replaces the stored row 12
        // under OR REPLACE.
        return "INSERT OR REPLACE INTO `UserClientMap` (`UserId`,`ClientId`,`Id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserClientMap entity) {
        statement.bindString(1, entity.getUserId());
        // ClientId is a primitive long and UserId a required string, so a map always links a user
        // to one concrete client number.
        statement.bindLong(2, entity.getClientId());
        statement.bindLong(3, entity.getId());
      }
    };
    this.__insertionAdapterOfAppUserMap = new EntityInsertionAdapter<AppUserMap>(__db) {
      @Override
      public String createQuery() {
        // No id column is written, so the row consists only of the role id and the attached
        // record's id and type.
        return "INSERT OR REPLACE INTO `AppUserMap` (`RoleId`,`AttachedRecordId`,`AttachedRecordTypeId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AppUserMap entity) {
        // RoleId goes through bindString without a null check, while both attached-record values
        // may be null.
        statement.bindString(1, entity.getRoleId());
        if (entity.getAttachedRecordId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAttachedRecordId());
        }
        if (entity.getAttachedRecordTypeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAttachedRecordTypeId());
        }
      }
    };
    this.__insertionAdapterOfClient = new EntityInsertionAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders, bound by position. The client's selected flag is written into
        // IsSelected.
        return "INSERT OR REPLACE INTO `Client` (`Id`,`Name`,`IsSelected`,`ClientLogo`,`ContactNo`,`Subscription`,`RegionCode`,`HasAppCreatePrivilege`,`HasTemplateCreatePrivilige`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Client entity) {
        // The client key is a primitive long, so 0 is stored as 0; no nullif is applied to Client
        // ids.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        final int _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getClientlogo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getClientlogo());
        }
        if (entity.getContactNo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContactNo());
        }
        // The converter's output is bound with bindString and no null branch, so the text it
        // returns for this entity's subscription has to be non-null.
        final String _tmp_1 = __converters.subscriptionToJson(entity.getSubscription());
        statement.bindString(6, _tmp_1);
        if (entity.getRegionCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRegionCode());
        }
        // Both privilege flags are booleans stored as 1 or 0.
        final int _tmp_2 = entity.getHasAppCreatePrivilege() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3 = entity.getHasTemplateCreatePrivilige() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
      }
    };
    this.__insertionAdapterOfApp = new EntityInsertionAdapter<App>(__db) {
      @Override
      public String createQuery() {
        // Twenty-three placeholders. getAppsByClientId, getAllApps and getCurrentApp look the same
        // names up when reading, so a renamed column here has to be renamed in those lookups too.
        return "INSERT OR REPLACE INTO `App` (`Id`,`Name`,`LogoUrl`,`TemplateId`,`BiometricSettingID`,`CaptureAppKey`,`CaptureSecretAppKey`,`CaptureCustomerKey`,`CaptureApiURL`,`CaptureApiURLWithIP`,`MatchingAppKey`,`MatchingAppSecretKey`,`MatchingCustomerKey`,`MatchingApiUrl`,`MatchingApiUrlWithIP`,`IsSelected`,`BiometricModuleName`,`RoleId`,`TagLine`,`CurrentVersion`,`SpoofDetectionEnabled`,`SpoofDetectionTimeOut`,`PreviousVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final App entity) {
        // The app key is required text. Every nullable text field after it gets its own bindNull
        // branch.
        statement.bindString(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getLogoUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogoUrl());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTemplateId());
        }
        if (entity.getBiometricSettingId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBiometricSettingId());
        }
        if (entity.getCaptureAppKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCaptureAppKey());
        }
        if (entity.getCaptureAppSecretKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCaptureAppSecretKey());
        }
        if (entity.getCaptureCustomerKey() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCaptureCustomerKey());
        }
        if (entity.getCaptureApiURL() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCaptureApiURL());
        }
        if (entity.getCaptureApiURLWithIP() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCaptureApiURLWithIP());
        }
        if (entity.getMatchingAppKey() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMatchingAppKey());
        }
        if (entity.getMatchingAppSecretKey() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getMatchingAppSecretKey());
        }
        if (entity.getMatchingCustomerKey() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMatchingCustomerKey());
        }
        if (entity.getMatchingApiURL() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMatchingApiURL());
        }
        if (entity.getMatchingApiURLWithIP() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMatchingApiURLWithIP());
        }
        // IsSelected takes the app's selected flag as 1 or 0.
        final int _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(16, _tmp);
        if (entity.getBiometricModuleName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBiometricModuleName());
        }
        if (entity.getRoleId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getRoleId());
        }
        if (entity.getTagline() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTagline());
        }
        if (entity.getCurrentVersion() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCurrentVersion());
        }
        // SpoofDetectionEnabled is stored as 1 or 0, and its timeout as a plain integer at
        // position 22.
        final int _tmp_1 = entity.getSpoofDetectionEnabled() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        statement.bindLong(22, entity.getSpoofDetectionTimeout());
        if (entity.getPreviousVersion() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getPreviousVersion());
        }
      }
    };
    this.__insertionAdapterOfClientAppMap = new EntityInsertionAdapter<ClientAppMap>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule as UserClientMap: an Id of 0 lets SQLite number the row, and any other
        // Id overwrites the row with that Id.
        return "INSERT OR REPLACE INTO `ClientAppMap` (`ClientId`,`AppId`,`Id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ClientAppMap entity) {
        // ClientId is numeric and AppId is text, matching the key types of Client and App
        // elsewhere in this DAO.
        statement.bindLong(1, entity.getClientId());
        statement.bindString(2, entity.getAppId());
        statement.bindLong(3, entity.getId());
      }
    };
    this.__insertionAdapterOfRole = new EntityInsertionAdapter<Role>(__db) {
      @Override
      public String createQuery() {
        // Role columns. ISActive and IsAdminRole keep the spelling that getRoles looks up.
        return "INSERT OR REPLACE INTO `Role` (`Id`,`ClientId`,`AppId`,`Name`,`Description`,`ISActive`,`RoleType`,`Status`,`IsAdminRole`,`HasDesignPermission`,`HasAppPublishPermission`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Role entity) {
        // The role key comes from getRoleId and lands in Id; getRoles maps Id back through the
        // Role constructor.
        statement.bindString(1, entity.getRoleId());
        statement.bindLong(2, entity.getClientId());
        if (entity.getAppId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAppId());
        }
        if (entity.getRoleName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRoleName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // RoleType is a plain int. Status is free text and may be NULL.
        statement.bindLong(7, entity.getRoleType());
        if (entity.getStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStatus());
        }
        // IsAdminRole is filled from isClientAdminRole.
        final int _tmp_1 = entity.isClientAdminRole() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.getHasDesignPermission() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3 = entity.getHasAppPublishPermission() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
      }
    };
    this.__insertionAdapterOfRolePrivilege = new EntityInsertionAdapter<RolePrivilege>(__db) {
      @Override
      public String createQuery() {
        // The fourth placeholder is wrapped in nullif, so a RolePrivilege with _id 0 is stored
        // with NULL in `_id`.
        return "INSERT OR REPLACE INTO `RolePrivilege` (`RoleId`,`ModuleId`,`PrivilegeCodes`,`_id`,`ClientId`,`AppId`) VALUES (?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RolePrivilege entity) {
        if (entity.getRoleID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRoleID());
        }
        if (entity.getModuleID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getModuleID());
        }
        // PrivilegeCodes is a single integer per role and module, read back with getInt.
        statement.bindLong(3, entity.getPrivilegeCodes());
        statement.bindLong(4, entity.get_id());
        statement.bindLong(5, entity.getClientId());
        if (entity.getAppId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAppId());
        }
      }
    };
    this.__insertionAdapterOfRecordRolePrivilege = new EntityInsertionAdapter<RecordRolePrivilege>(__db) {
      @Override
      public String createQuery() {
        // Here the fifth placeholder, `_id`, is the one wrapped in nullif.
        return "INSERT OR REPLACE INTO `RecordRolePrivilege` (`RoleId`,`Type`,`TypeID`,`PrivilegeCodes`,`_id`,`ClientId`,`AppId`) VALUES (?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecordRolePrivilege entity) {
        if (entity.getRoleID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRoleID());
        }
        // Type is a primitive int; TypeID is nullable text.
        statement.bindLong(2, entity.getType());
        if (entity.getTypeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTypeId());
        }
        statement.bindLong(4, entity.getPrivilegeCodes());
        statement.bindLong(5, entity.get_id());
        statement.bindLong(6, entity.getClientId());
        if (entity.getAppId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAppId());
        }
      }
    };
    this.__insertionAdapterOfUISchema = new EntityInsertionAdapter<UISchema>(__db) {
      @Override
      public String createQuery() {
        // Thirty-four placeholders into the Schema table. getUISchemas looks up the same column
        // names by index lookup, so the two lists change together.
        return "INSERT OR REPLACE INTO `Schema` (`Id`,`Type`,`ClientId`,`AppId`,`GlobalFormId`,`Fields`,`Title`,`IsCustom`,`IsBiometricEnabled`,`HasImage`,`IsPhotoTabRequired`,`IsFileTabRequired`,`RelatedSchemas`,`PIVOT`,`LoadByPivot`,`IsQueueType`,`QueueSize`,`CreatedByVisible`,`CreatedDateVisible`,`StatusEditable`,`DataFilterApplicable`,`SharingType`,`SharingMode`,`IsDefaultUser`,`BiometricIdentificationRequired`,`IsAutoSaveEnabled`,`Style`,`LayoutMapFieldLastIndex`,`HasLayoutMap`,`PlaceMarkerFieldLastIndex`,`IsOwner`,`OwnerAppId`,`DetailsStyle`,`OverviewConfiguration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UISchema entity) {
        // Id is required text and Type a primitive int. Both go to the UISchema constructor when
        // the row is read back.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getClientId());
        if (entity.getAppId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAppId());
        }
        if (entity.getGlobalFormId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGlobalFormId());
        }
        // The field list is written as a Gson JSON array. A null list stores NULL, which
        // getUISchemas turns back into null rather than an empty list.
        if (entity.getFields() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, __gson.toJson(entity.getFields()));
        }
        if (entity.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTitle());
        }
        final int _tmp = entity.isCustom() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.isBiometricEnabled() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.isImageAvailable() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3 = entity.getHasPhotoTab() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        final int _tmp_4 = entity.getHasDocumentTab() ? 1 : 0;
        statement.bindLong(12, _tmp_4);
        // RelatedSchemas goes through the converter rather than Gson, and the code allows for a
        // null result by binding NULL in that case.
        final String _tmp_5 = __converters.stringListToJson(entity.getRelatedSchemas());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_5);
        }
        final int _tmp_6 = entity.isPivotType() ? 1 : 0;
        statement.bindLong(14, _tmp_6);
        final int _tmp_7 = entity.isLoadByPivot() ? 1 : 0;
        statement.bindLong(15, _tmp_7);
        final int _tmp_8 = entity.isQueueType() ? 1 : 0;
        statement.bindLong(16, _tmp_8);
        // QueueSize is a plain int with no null case.
        statement.bindLong(17, entity.getQueueSize());
        final int _tmp_9 = entity.isCreatedByVisible() ? 1 : 0;
        statement.bindLong(18, _tmp_9);
        final int _tmp_10 = entity.isCreatedDateVisible() ? 1 : 0;
        statement.bindLong(19, _tmp_10);
        final int _tmp_11 = entity.getStatusEditable() ? 1 : 0;
        statement.bindLong(20, _tmp_11);
        final int _tmp_12 = entity.getDataFilterApplicable() ? 1 : 0;
        statement.bindLong(21, _tmp_12);
        // SharingType and SharingMode are ints stored as they are.
        statement.bindLong(22, entity.getSharingType());
        statement.bindLong(23, entity.getSharingMode());
        final int _tmp_13 = entity.isDefaultUser() ? 1 : 0;
        statement.bindLong(24, _tmp_13);
        final int _tmp_14 = entity.getBiometricIdentificationRequired() ? 1 : 0;
        statement.bindLong(25, _tmp_14);
        final int _tmp_15 = entity.isAutoSaveEnabled() ? 1 : 0;
        statement.bindLong(26, _tmp_15);
        // The style object is written as Gson JSON and read back with SchemaStyleType.
        if (entity.getStyle() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, __gson.toJson(entity.getStyle()));
        }
        // Both last-index values are plain ints, stored as given.
        statement.bindLong(28, entity.getLayoutMapFieldLastIndex());
        final int _tmp_16 = entity.getHasLayoutMap() ? 1 : 0;
        statement.bindLong(29, _tmp_16);
        statement.bindLong(30, entity.getPlaceMarkerFieldLastIndex());
        final int _tmp_17 = entity.isOwner() ? 1 : 0;
        statement.bindLong(31, _tmp_17);
        if (entity.getOwnerAppId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getOwnerAppId());
        }
        // DetailsStyle stores the int returned by getDetailsStyleEnum.
        statement.bindLong(33, entity.getDetailsStyleEnum());
        // The overview configuration is written as Gson JSON, or NULL when absent.
        if (entity.getOverviewConfiguration() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, __gson.toJson(entity.getOverviewConfiguration()));
        }
      }
    };
    this.__insertionAdapterOfUserPreferences = new EntityInsertionAdapter<UserPreferences>(__db) {
      @Override
      public String createQuery() {
        // The UserPreference key is the text Id; the numeric preference kinds are stored as plain
        // ints.
        return "INSERT OR REPLACE INTO `UserPreference` (`Id`,`PreferenceItemType`,`ItemId`,`ItemValue`,`PreferenceType`,`ClientId`,`AppId`,`UserId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserPreferences entity) {
        // Id is required text, because the update and delete statements find rows by it.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getPreferenceItemType());
        if (entity.getItemId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getItemId());
        }
        if (entity.getItemValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getItemValue());
        }
        // PreferenceType and ClientId are primitives; AppId and UserId may be NULL.
        statement.bindLong(5, entity.getPreferenceType());
        statement.bindLong(6, entity.getClientId());
        if (entity.getAppId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAppId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserId());
        }
      }
    };
    this.__updateAdapterOfUserPreferences = new EntityDeletionOrUpdateAdapter<UserPreferences>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE sets every column, Id included, on the row whose Id matches the ninth
        // placeholder. If the new values break a unique key, the conflicting row is deleted first.
        return "UPDATE OR REPLACE `UserPreference` SET `Id` = ?,`PreferenceItemType` = ?,`ItemId` = ?,`ItemValue` = ?,`PreferenceType` = ?,`ClientId` = ?,`AppId` = ?,`UserId` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserPreferences entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getPreferenceItemType());
        if (entity.getItemId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getItemId());
        }
        if (entity.getItemValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getItemValue());
        }
        statement.bindLong(5, entity.getPreferenceType());
        statement.bindLong(6, entity.getClientId());
        if (entity.getAppId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAppId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserId());
        }
        // The ninth position repeats the same id for WHERE, so the row's key never changes. A
        // preference with no stored row updates nothing.
        statement.bindString(9, entity.getId());
      }
    };
    this.__deletionAdapterOfUserPreferences = new EntityDeletionOrUpdateAdapter<UserPreferences>(__db) {
      @Override
      public String createQuery() {
        // Only the Id is needed to delete, so a partly filled UserPreferences object still removes
        // the stored row.
        return "DELETE FROM `UserPreference` WHERE `Id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserPreferences entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__insertionAdapterOfAppStorageSettings = new EntityInsertionAdapter<AppStorageSettings>(__db) {
      @Override
      public String createQuery() {
        // AppId is the row key. With OR REPLACE, a second save for the same app replaces its
        // earlier settings.
        return "INSERT OR REPLACE INTO `AppStorageSettings` (`AppId`,`StorageSettings`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AppStorageSettings entity) {
        // AppId is required text; the settings text may be NULL.
        statement.bindString(1, entity.getAppId());
        if (entity.getStorageSettingsValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStorageSettingsValue());
        }
      }
    };
    this.__insertionAdapterOfTriggerLog = new EntityInsertionAdapter<TriggerLog>(__db) {
      @Override
      public String createQuery() {
        // The date goes into the column named CreatedDateVisible, which getTriggerLogs reads back
        // under the same name.
        return "INSERT OR REPLACE INTO `TriggerLog` (`Id`,`CreatedDateVisible`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TriggerLog entity) {
        statement.bindString(1, entity.getId());
        // dateToTimestamp gives a Long, and a null result is stored as NULL. getTriggerLogs throws
        // on such rows when reading them.
        final Long _tmp = __converters.dateToTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfSubscriptionUpdate = new EntityDeletionOrUpdateAdapter<SubscriptionUpdate>(__db) {
      @Override
      public String createQuery() {
        // Touches only Id and Subscription of the matching Client row. An update whose Id matches
        // no client changes nothing.
        return "UPDATE OR REPLACE `Client` SET `Id` = ?,`Subscription` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SubscriptionUpdate entity) {
        // The same id is bound at position 1 and again at position 3 for WHERE, so the key stays
        // as it was.
        statement.bindLong(1, entity.getId());
        // The converter output is bound without a null branch, as in the Client writer.
        final String _tmp = __converters.subscriptionToJson(entity.getSubscription());
        statement.bindString(2, _tmp);
        statement.bindLong(3, entity.getId());
      }
    };
    this.__insertionAdapterOfDynamicFullMenuItem = new EntityInsertionAdapter<DynamicFullMenuItem>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders. Sequence sits between AppSequenceNo and IconUrl, so every later
        // position is one higher than in the Menus statements.
        return "INSERT OR REPLACE INTO `FullMenus` (`Id`,`Title`,`Type`,`TypeID`,`MenuMode`,`AppSequenceNo`,`Sequence`,`IconUrl`,`AppId`,`ClientId`,`FilterQuery`,`SortQuery`,`ViewType`,`SelsaRioEnabled`,`ParentId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DynamicFullMenuItem entity) {
        statement.bindString(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        statement.bindLong(3, entity.getType());
        if (entity.getTypeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTypeId());
        }
        statement.bindLong(5, entity.getMode());
        statement.bindLong(6, entity.getAppSequenceNo());
        // Sequence takes the web sequence number, which getDynamicFullMenuItems reads back.
        statement.bindLong(7, entity.getWebSequenceNo());
        if (entity.getIconURL() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIconURL());
        }
        if (entity.getAppId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAppId());
        }
        statement.bindLong(10, entity.getClientId());
        if (entity.getFilterQuery() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFilterQuery());
        }
        if (entity.getSortQuery() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSortQuery());
        }
        // ViewType takes getMenuViewTLayout and SelsaRioEnabled an int; both are plain numbers.
        statement.bindLong(13, entity.getMenuViewTLayout());
        statement.bindLong(14, entity.getSelsaRioEnabled());
        if (entity.getParentId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getParentId());
        }
      }
    };
    this.__insertionAdapterOfDynamicMenuItem = new EntityInsertionAdapter<DynamicMenuItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that breaks a unique key makes the insert throw. The transaction of
        // insertDynamicMenuItem then rolls back, and the stored row stays as it was.
        return "INSERT OR ABORT INTO `Menus` (`Id`,`Title`,`Type`,`TypeID`,`MenuMode`,`AppSequenceNo`,`IconUrl`,`AppId`,`ClientId`,`FilterQuery`,`SortQuery`,`ViewType`,`SelsaRioEnabled`,`ParentId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DynamicMenuItem entity) {
        statement.bindString(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        statement.bindLong(3, entity.getType());
        if (entity.getTypeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTypeId());
        }
        statement.bindLong(5, entity.getMode());
        statement.bindLong(6, entity.getAppSequenceNo());
        if (entity.getIconURL() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIconURL());
        }
        if (entity.getAppId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAppId());
        }
        statement.bindLong(9, entity.getClientId());
        if (entity.getFilterQuery() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFilterQuery());
        }
        if (entity.getSortQuery() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSortQuery());
        }
        statement.bindLong(12, entity.getMenuViewTLayout());
        statement.bindLong(13, entity.getSelsaRioEnabled());
        if (entity.getParentId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getParentId());
        }
      }
    };
    this.__updateAdapterOfDynamicMenuItem = new EntityDeletionOrUpdateAdapter<DynamicMenuItem>(__db) {
      @Override
      public String createQuery() {
        // Sets all fourteen Menus columns on the row whose Id matches the fifteenth placeholder.
        return "UPDATE OR REPLACE `Menus` SET `Id` = ?,`Title` = ?,`Type` = ?,`TypeID` = ?,`MenuMode` = ?,`AppSequenceNo` = ?,`IconUrl` = ?,`AppId` = ?,`ClientId` = ?,`FilterQuery` = ?,`SortQuery` = ?,`ViewType` = ?,`SelsaRioEnabled` = ?,`ParentId` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DynamicMenuItem entity) {
        statement.bindString(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        statement.bindLong(3, entity.getType());
        if (entity.getTypeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTypeId());
        }
        statement.bindLong(5, entity.getMode());
        statement.bindLong(6, entity.getAppSequenceNo());
        if (entity.getIconURL() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIconURL());
        }
        if (entity.getAppId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAppId());
        }
        statement.bindLong(9, entity.getClientId());
        if (entity.getFilterQuery() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFilterQuery());
        }
        if (entity.getSortQuery() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSortQuery());
        }
        statement.bindLong(12, entity.getMenuViewTLayout());
        statement.bindLong(13, entity.getSelsaRioEnabled());
        if (entity.getParentId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getParentId());
        }
        // Position 15 repeats the id for WHERE. A menu item with no stored row changes nothing.
        statement.bindString(15, entity.getId());
      }
    };
    this.__insertionAdapterOfDynamicMenuItem_1 = new EntityInsertionAdapter<DynamicMenuItem>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binds as the OR ABORT writer, but here a conflicting row is replaced
        // instead.
        return "INSERT OR REPLACE INTO `Menus` (`Id`,`Title`,`Type`,`TypeID`,`MenuMode`,`AppSequenceNo`,`IconUrl`,`AppId`,`ClientId`,`FilterQuery`,`SortQuery`,`ViewType`,`SelsaRioEnabled`,`ParentId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DynamicMenuItem entity) {
        statement.bindString(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        statement.bindLong(3, entity.getType());
        if (entity.getTypeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTypeId());
        }
        statement.bindLong(5, entity.getMode());
        statement.bindLong(6, entity.getAppSequenceNo());
        if (entity.getIconURL() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIconURL());
        }
        if (entity.getAppId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAppId());
        }
        statement.bindLong(9, entity.getClientId());
        if (entity.getFilterQuery() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFilterQuery());
        }
        if (entity.getSortQuery() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSortQuery());
        }
        statement.bindLong(12, entity.getMenuViewTLayout());
        statement.bindLong(13, entity.getSelsaRioEnabled());
        if (entity.getParentId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getParentId());
        }
      }
    };
    this.__insertionAdapterOfParentChildRelation = new EntityInsertionAdapter<ParentChildRelation>(__db) {
      @Override
      public String createQuery() {
        // nullif on the third placeholder: an _id of 0 becomes NULL, so a relation built without
        // an id gets one from SQLite if `_id` is the integer primary key.
        return "INSERT OR REPLACE INTO `ParentChildRelation` (`ParentId`,`ChildId`,`_id`,`AppId`,`ClientId`) VALUES (?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ParentChildRelation entity) {
        // ParentId and ChildId are both required text, bound without null checks.
        statement.bindString(1, entity.getParentId());
        statement.bindString(2, entity.getChildId());
        statement.bindLong(3, entity.get_id());
        if (entity.getAppId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAppId());
        }
        statement.bindLong(5, entity.getClientId());
      }
    };
    this.__insertionAdapterOfMenuSettings = new EntityInsertionAdapter<MenuSettings>(__db) {
      @Override
      public String createQuery() {
        // Eight setting columns plus `_id` last, wrapped in nullif.
        return "INSERT OR REPLACE INTO `MenuSettings` (`ClientId`,`AppId`,`IsGlobalSearch`,`MobileLayout`,`MobileThemeColor`,`IsLayoutEdit`,`DashboardEnabled`,`ScheduleEnabled`,`_id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final MenuSettings entity) {
        statement.bindLong(1, entity.getClientId());
        statement.bindString(2, entity.getAppId());
        final int _tmp = entity.isGlobalSearch() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // MobileLayout and MobileThemeColor are plain ints; the theme colour comes from
        // getMobileLayoutThemeColor.
        statement.bindLong(4, entity.getMobileLayout());
        statement.bindLong(5, entity.getMobileLayoutThemeColor());
        final int _tmp_1 = entity.isLayoutEdit() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.getDashboardEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3 = entity.getScheduledEnabled() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        statement.bindLong(9, entity.get_id());
      }
    };
    this.__insertionAdapterOfAppConfiguration = new EntityInsertionAdapter<AppConfiguration>(__db) {
      @Override
      public String createQuery() {
        // The Configuration row has both Id and `_id`: Id carries the current language id, and
        // `_id` carries the row number passed through nullif.
        return "INSERT OR REPLACE INTO `Configuration` (`ClientId`,`AppId`,`Id`,`DashboardId`,`DashboardEnabled`,`NetworkFetchRequired`,`WorkFlowListJson`,`_id`,`DateModified`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AppConfiguration entity) {
        statement.bindLong(1, entity.getClientId());
        statement.bindString(2, entity.getAppId());
        // The current language id is written into the Id column, and getAppConfigurations reads Id
        // back into currentLanguageId.
        if (entity.getCurrentLanguageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCurrentLanguageId());
        }
        if (entity.getDashboardId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDashboardId());
        }
        final int _tmp = entity.getDashboardEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.getNetworkCheckRequired() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getWorkFlows() == null) {
          statement.bindNull(7);
        } else {
          // The workflow list is written as Gson JSON; getAppConfigurations parses it back with
          // WorkflowArrayListType.
          statement.bindString(7, __gson.toJson(entity.getWorkFlows()));
        }
        statement.bindLong(8, entity.get_id());
        // A null update date is written here as NULL, but getAppConfigurations throws on such a
        // row when it reads it back.
        final Long _tmp_2 = __converters.dateToTimestamp(entity.getUpdateDate());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAppUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the AppUserMap rows whose RoleId belongs to a role of the given client and app.
        // Because the subquery reads Role, running deleteRoles first for the same pair leaves
        // these map rows in place.
        final String _query = "DELETE FROM AppUserMap WHERE RoleId IN (SELECT Id FROM Role WHERE ClientId=? AND AppId=?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWorkflows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets WorkFlowListJson to NULL instead of deleting, so the configuration row and its
        // other columns survive.
        final String _query = "UPDATE Configuration SET WorkFlowListJson=NULL WHERE ClientId=? AND AppId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFormData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every FormView row of one app, across all clients.
        final String _query = "DELETE FROM FormView WHERE AppId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteClientById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Client WHERE Id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAppById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the rows whose id equals the argument.
        final String _query = "DELETE FROM app WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAppsByClientId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every app of one client, whatever the value of its deleted column.
        final String _query = "DELETE FROM app WHERE clientId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppClient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE app SET clientId=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAppConfigurations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AppConfiguration WHERE clientId=? AND appId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user WHERE uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserClientMaps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS behaves like = for non-null values. With the uuid bound as a string, this matches
        // that user's rows for the client.
        final String _query = "DELETE FROM userClientMap WHERE clientId=? and userId is ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserAppMaps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both arguments go through IS, and appId is bound as a number.
        final String _query = "DELETE FROM appUserMap WHERE appId is ? and userId is ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteClientMaps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every user link of one client, for all users.
        final String _query = "DELETE FROM userClientMap WHERE clientId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveSelectedClient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One UPDATE sets chosen to 1 on the row whose id matches and to 0 on all others. With
        // clients 3, 5 and 7 and argument 5, client 5 becomes 1 while 3 and 7 become 0; an id that
        // matches no row leaves every client at 0.
        final String _query = "UPDATE client SET chosen = CASE WHEN id = ? THEN 1 ELSE 0 END";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRoles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM role WHERE clientId=? AND appId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRolePrivileges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RolePrivilege WHERE clientId=? AND appId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecordRolePrivileges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecordRolePrivilege WHERE clientId=? AND appId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUISchemas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UISchema WHERE clientId=? AND appId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppForClient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE app SET appSettings=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppRoleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE app SET roleId=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppBiometricSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites fourteen biometric columns of one app found by Id; name, logo, versions and
        // role are not touched.
        final String _query = "UPDATE app SET BiometricSettingID=?, CaptureAppKey=?, CaptureSecretAppKey=?, CaptureCustomerKey=?, CaptureApiURL=?, CaptureApiURLWithIP=?, MatchingAppKey=?, MatchingAppSecretKey=?, MatchingCustomerKey=?, MatchingApiUrl=?, MatchingApiUrlWithIP=?, BiometricModuleName=?, SpoofDetectionEnabled=?, SpoofDetectionTimeOut=? WHERE Id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllApps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the apps whose clientId is among the clients with chosen=1. When no client is
        // chosen the subquery is empty and nothing is deleted.
        final String _query = "DELETE FROM APP WHERE clientId in (select id from Client where chosen=1)";
        return _query;
      }
    };
    this.__preparedStmtOfClearDynamicMenuItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same chosen-client filter, narrowed to one app id.
        final String _query = "DELETE FROM dynamicMenu WHERE clientId in (select id from Client where chosen=1) AND appId=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllDynamicMenuItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dynamicMenu WHERE clientId in (select id from Client where chosen=1)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMenuSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menuSettings";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteParentChildRelations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose deleted column is 0 are removed; rows with any other value stay.
        final String _query = "DELETE FROM parentChild WHERE clientId=? AND appId=? and deleted=0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMenuSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same deleted=0 limit as the parent-child delete. deleteAllMenuSettings removes all rows
        // with no such limit.
        final String _query = "DELETE FROM menuSettings WHERE clientId=? AND appId=? and deleted=0";
        return _query;
      }
    };
    this.__preparedStmtOfInsertUserDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Inserts a client row with only these four columns set; the rest take their defaults.
        final String _query = "INSERT INTO client (host, userId, appClientId, secret) VALUES (?, ?, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDynamicMenuItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the menu rows of one client and app, for both aggregation values.
        final String _query = "DELETE FROM dynamicMenu WHERE clientId=? AND appId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllClients = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM client";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllApps2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllClientAppMaps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM clientAppMap";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUserClientMaps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userClientMap";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllConfigurations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AppConfiguration";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRoles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM role";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRolePrivileges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RolePrivilege";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSchemas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UISchema";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDynamicMenus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dynamicMenu";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRecordRolePrivileges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecordRolePrivilege";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllParentChildRelations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM parentChild";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCloudFiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cloudFile";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAppUserMaps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appUserMap";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTriggerLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TriggerLog";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNotificationQueueData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notificationQueueData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAppConfigurations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The trailing newline is whitespace to SQLite, so this deletes every AppConfiguration
        // row, like __preparedStmtOfDeleteAllConfigurations.
        final String _query = "DELETE FROM AppConfiguration\n";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChartSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chartSettings";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUserPreferences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userPreferences";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAppStorageSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appStorageSettings";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFormViews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FormViews";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSchedules = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllScheduleEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_event";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllScheduleUserMappings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The last of the unfiltered table clears. Each deleteAll method uses exactly one of them
        // and clears exactly one table.
        final String _query = "DELETE FROM schedule_user";
        return _query;
      }
    };
  }

  // Lists the apps of one client whose deleted column is 0, in the order SQLite returns them,
  // since no ORDER BY is given.
  @Override
  public List<App> getAppsByClientId(final long clientId) {
    final String _sql = "select * from app where clientId=? and deleted=0";
    // Takes a pooled query with room for one argument; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    // Room's guard that this blocking call is not made while a suspending Room transaction is
    // running.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop. A name missing from the
      // result throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrl");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "TemplateId");
      final int _cursorIndexOfBiometricSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "BiometricSettingID");
      final int _cursorIndexOfCaptureAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureAppKey");
      final int _cursorIndexOfCaptureAppSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureSecretAppKey");
      final int _cursorIndexOfCaptureCustomerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureCustomerKey");
      final int _cursorIndexOfCaptureApiURL = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureApiURL");
      final int _cursorIndexOfCaptureApiURLWithIP = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureApiURLWithIP");
      final int _cursorIndexOfMatchingAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingAppKey");
      final int _cursorIndexOfMatchingAppSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingAppSecretKey");
      final int _cursorIndexOfMatchingCustomerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingCustomerKey");
      final int _cursorIndexOfMatchingApiURL = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingApiUrl");
      final int _cursorIndexOfMatchingApiURLWithIP = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingApiUrlWithIP");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSelected");
      final int _cursorIndexOfBiometricModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "BiometricModuleName");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleId");
      final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "TagLine");
      final int _cursorIndexOfCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentVersion");
      final int _cursorIndexOfSpoofDetectionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "SpoofDetectionEnabled");
      final int _cursorIndexOfSpoofDetectionTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "SpoofDetectionTimeOut");
      final int _cursorIndexOfPreviousVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "PreviousVersion");
      // getCount sizes the list up front, which makes the cursor count all rows before the first
      // moveToNext.
      final List<App> _result = new ArrayList<App>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final App _item;
        final String _tmpId;
        // For each nullable text column, NULL is kept as Java null explicitly.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // Only the id goes through the constructor; every other column is set afterwards through
        // setters.
        _item = new App(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final String _tmpTemplateId;
        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
          _tmpTemplateId = null;
        } else {
          _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
        }
        _item.setTemplateId(_tmpTemplateId);
        final String _tmpBiometricSettingId;
        if (_cursor.isNull(_cursorIndexOfBiometricSettingId)) {
          _tmpBiometricSettingId = null;
        } else {
          _tmpBiometricSettingId = _cursor.getString(_cursorIndexOfBiometricSettingId);
        }
        _item.setBiometricSettingId(_tmpBiometricSettingId);
        final String _tmpCaptureAppKey;
        if (_cursor.isNull(_cursorIndexOfCaptureAppKey)) {
          _tmpCaptureAppKey = null;
        } else {
          _tmpCaptureAppKey = _cursor.getString(_cursorIndexOfCaptureAppKey);
        }
        _item.setCaptureAppKey(_tmpCaptureAppKey);
        final String _tmpCaptureAppSecretKey;
        if (_cursor.isNull(_cursorIndexOfCaptureAppSecretKey)) {
          _tmpCaptureAppSecretKey = null;
        } else {
          _tmpCaptureAppSecretKey = _cursor.getString(_cursorIndexOfCaptureAppSecretKey);
        }
        _item.setCaptureAppSecretKey(_tmpCaptureAppSecretKey);
        final String _tmpCaptureCustomerKey;
        if (_cursor.isNull(_cursorIndexOfCaptureCustomerKey)) {
          _tmpCaptureCustomerKey = null;
        } else {
          _tmpCaptureCustomerKey = _cursor.getString(_cursorIndexOfCaptureCustomerKey);
        }
        _item.setCaptureCustomerKey(_tmpCaptureCustomerKey);
        final String _tmpCaptureApiURL;
        if (_cursor.isNull(_cursorIndexOfCaptureApiURL)) {
          _tmpCaptureApiURL = null;
        } else {
          _tmpCaptureApiURL = _cursor.getString(_cursorIndexOfCaptureApiURL);
        }
        _item.setCaptureApiURL(_tmpCaptureApiURL);
        final String _tmpCaptureApiURLWithIP;
        if (_cursor.isNull(_cursorIndexOfCaptureApiURLWithIP)) {
          _tmpCaptureApiURLWithIP = null;
        } else {
          _tmpCaptureApiURLWithIP = _cursor.getString(_cursorIndexOfCaptureApiURLWithIP);
        }
        _item.setCaptureApiURLWithIP(_tmpCaptureApiURLWithIP);
        final String _tmpMatchingAppKey;
        if (_cursor.isNull(_cursorIndexOfMatchingAppKey)) {
          _tmpMatchingAppKey = null;
        } else {
          _tmpMatchingAppKey = _cursor.getString(_cursorIndexOfMatchingAppKey);
        }
        _item.setMatchingAppKey(_tmpMatchingAppKey);
        final String _tmpMatchingAppSecretKey;
        if (_cursor.isNull(_cursorIndexOfMatchingAppSecretKey)) {
          _tmpMatchingAppSecretKey = null;
        } else {
          _tmpMatchingAppSecretKey = _cursor.getString(_cursorIndexOfMatchingAppSecretKey);
        }
        _item.setMatchingAppSecretKey(_tmpMatchingAppSecretKey);
        final String _tmpMatchingCustomerKey;
        if (_cursor.isNull(_cursorIndexOfMatchingCustomerKey)) {
          _tmpMatchingCustomerKey = null;
        } else {
          _tmpMatchingCustomerKey = _cursor.getString(_cursorIndexOfMatchingCustomerKey);
        }
        _item.setMatchingCustomerKey(_tmpMatchingCustomerKey);
        final String _tmpMatchingApiURL;
        if (_cursor.isNull(_cursorIndexOfMatchingApiURL)) {
          _tmpMatchingApiURL = null;
        } else {
          _tmpMatchingApiURL = _cursor.getString(_cursorIndexOfMatchingApiURL);
        }
        _item.setMatchingApiURL(_tmpMatchingApiURL);
        final String _tmpMatchingApiURLWithIP;
        if (_cursor.isNull(_cursorIndexOfMatchingApiURLWithIP)) {
          _tmpMatchingApiURLWithIP = null;
        } else {
          _tmpMatchingApiURLWithIP = _cursor.getString(_cursorIndexOfMatchingApiURLWithIP);
        }
        _item.setMatchingApiURLWithIP(_tmpMatchingApiURLWithIP);
        final boolean _tmpSelected;
        final int _tmp;
        // IsSelected is read as an int, and any non-zero value becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _item.setSelected(_tmpSelected);
        final String _tmpBiometricModuleName;
        if (_cursor.isNull(_cursorIndexOfBiometricModuleName)) {
          _tmpBiometricModuleName = null;
        } else {
          _tmpBiometricModuleName = _cursor.getString(_cursorIndexOfBiometricModuleName);
        }
        _item.setBiometricModuleName(_tmpBiometricModuleName);
        final String _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        }
        _item.setRoleId(_tmpRoleId);
        final String _tmpTagline;
        if (_cursor.isNull(_cursorIndexOfTagline)) {
          _tmpTagline = null;
        } else {
          _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        }
        _item.setTagline(_tmpTagline);
        final String _tmpCurrentVersion;
        if (_cursor.isNull(_cursorIndexOfCurrentVersion)) {
          _tmpCurrentVersion = null;
        } else {
          _tmpCurrentVersion = _cursor.getString(_cursorIndexOfCurrentVersion);
        }
        _item.setCurrentVersion(_tmpCurrentVersion);
        final boolean _tmpSpoofDetectionEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSpoofDetectionEnabled);
        _tmpSpoofDetectionEnabled = _tmp_1 != 0;
        _item.setSpoofDetectionEnabled(_tmpSpoofDetectionEnabled);
        final int _tmpSpoofDetectionTimeout;
        // The timeout is read as a plain int with no NULL check.
        _tmpSpoofDetectionTimeout = _cursor.getInt(_cursorIndexOfSpoofDetectionTimeout);
        _item.setSpoofDetectionTimeout(_tmpSpoofDetectionTimeout);
        final String _tmpPreviousVersion;
        if (_cursor.isNull(_cursorIndexOfPreviousVersion)) {
          _tmpPreviousVersion = null;
        } else {
          _tmpPreviousVersion = _cursor.getString(_cursorIndexOfPreviousVersion);
        }
        _item.setPreviousVersion(_tmpPreviousVersion);
        _result.add(_item);
      }
      // The list can be empty but is never null.
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike getAppsByClientId, this reads every app row, whatever its client or deleted flag.
  @Override
  public List<App> getAllApps() {
    final String _sql = "select * from app";
    // There are no arguments, so the pooled query is taken with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrl");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "TemplateId");
      final int _cursorIndexOfBiometricSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "BiometricSettingID");
      final int _cursorIndexOfCaptureAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureAppKey");
      final int _cursorIndexOfCaptureAppSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureSecretAppKey");
      final int _cursorIndexOfCaptureCustomerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureCustomerKey");
      final int _cursorIndexOfCaptureApiURL = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureApiURL");
      final int _cursorIndexOfCaptureApiURLWithIP = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureApiURLWithIP");
      final int _cursorIndexOfMatchingAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingAppKey");
      final int _cursorIndexOfMatchingAppSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingAppSecretKey");
      final int _cursorIndexOfMatchingCustomerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingCustomerKey");
      final int _cursorIndexOfMatchingApiURL = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingApiUrl");
      final int _cursorIndexOfMatchingApiURLWithIP = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingApiUrlWithIP");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSelected");
      final int _cursorIndexOfBiometricModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "BiometricModuleName");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleId");
      final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "TagLine");
      final int _cursorIndexOfCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentVersion");
      final int _cursorIndexOfSpoofDetectionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "SpoofDetectionEnabled");
      final int _cursorIndexOfSpoofDetectionTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "SpoofDetectionTimeOut");
      final int _cursorIndexOfPreviousVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "PreviousVersion");
      final List<App> _result = new ArrayList<App>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final App _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new App(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final String _tmpTemplateId;
        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
          _tmpTemplateId = null;
        } else {
          _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
        }
        _item.setTemplateId(_tmpTemplateId);
        final String _tmpBiometricSettingId;
        if (_cursor.isNull(_cursorIndexOfBiometricSettingId)) {
          _tmpBiometricSettingId = null;
        } else {
          _tmpBiometricSettingId = _cursor.getString(_cursorIndexOfBiometricSettingId);
        }
        _item.setBiometricSettingId(_tmpBiometricSettingId);
        final String _tmpCaptureAppKey;
        if (_cursor.isNull(_cursorIndexOfCaptureAppKey)) {
          _tmpCaptureAppKey = null;
        } else {
          _tmpCaptureAppKey = _cursor.getString(_cursorIndexOfCaptureAppKey);
        }
        _item.setCaptureAppKey(_tmpCaptureAppKey);
        final String _tmpCaptureAppSecretKey;
        if (_cursor.isNull(_cursorIndexOfCaptureAppSecretKey)) {
          _tmpCaptureAppSecretKey = null;
        } else {
          _tmpCaptureAppSecretKey = _cursor.getString(_cursorIndexOfCaptureAppSecretKey);
        }
        _item.setCaptureAppSecretKey(_tmpCaptureAppSecretKey);
        final String _tmpCaptureCustomerKey;
        if (_cursor.isNull(_cursorIndexOfCaptureCustomerKey)) {
          _tmpCaptureCustomerKey = null;
        } else {
          _tmpCaptureCustomerKey = _cursor.getString(_cursorIndexOfCaptureCustomerKey);
        }
        _item.setCaptureCustomerKey(_tmpCaptureCustomerKey);
        final String _tmpCaptureApiURL;
        if (_cursor.isNull(_cursorIndexOfCaptureApiURL)) {
          _tmpCaptureApiURL = null;
        } else {
          _tmpCaptureApiURL = _cursor.getString(_cursorIndexOfCaptureApiURL);
        }
        _item.setCaptureApiURL(_tmpCaptureApiURL);
        final String _tmpCaptureApiURLWithIP;
        if (_cursor.isNull(_cursorIndexOfCaptureApiURLWithIP)) {
          _tmpCaptureApiURLWithIP = null;
        } else {
          _tmpCaptureApiURLWithIP = _cursor.getString(_cursorIndexOfCaptureApiURLWithIP);
        }
        _item.setCaptureApiURLWithIP(_tmpCaptureApiURLWithIP);
        final String _tmpMatchingAppKey;
        if (_cursor.isNull(_cursorIndexOfMatchingAppKey)) {
          _tmpMatchingAppKey = null;
        } else {
          _tmpMatchingAppKey = _cursor.getString(_cursorIndexOfMatchingAppKey);
        }
        _item.setMatchingAppKey(_tmpMatchingAppKey);
        final String _tmpMatchingAppSecretKey;
        if (_cursor.isNull(_cursorIndexOfMatchingAppSecretKey)) {
          _tmpMatchingAppSecretKey = null;
        } else {
          _tmpMatchingAppSecretKey = _cursor.getString(_cursorIndexOfMatchingAppSecretKey);
        }
        _item.setMatchingAppSecretKey(_tmpMatchingAppSecretKey);
        final String _tmpMatchingCustomerKey;
        if (_cursor.isNull(_cursorIndexOfMatchingCustomerKey)) {
          _tmpMatchingCustomerKey = null;
        } else {
          _tmpMatchingCustomerKey = _cursor.getString(_cursorIndexOfMatchingCustomerKey);
        }
        _item.setMatchingCustomerKey(_tmpMatchingCustomerKey);
        final String _tmpMatchingApiURL;
        if (_cursor.isNull(_cursorIndexOfMatchingApiURL)) {
          _tmpMatchingApiURL = null;
        } else {
          _tmpMatchingApiURL = _cursor.getString(_cursorIndexOfMatchingApiURL);
        }
        _item.setMatchingApiURL(_tmpMatchingApiURL);
        final String _tmpMatchingApiURLWithIP;
        if (_cursor.isNull(_cursorIndexOfMatchingApiURLWithIP)) {
          _tmpMatchingApiURLWithIP = null;
        } else {
          _tmpMatchingApiURLWithIP = _cursor.getString(_cursorIndexOfMatchingApiURLWithIP);
        }
        _item.setMatchingApiURLWithIP(_tmpMatchingApiURLWithIP);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _item.setSelected(_tmpSelected);
        final String _tmpBiometricModuleName;
        if (_cursor.isNull(_cursorIndexOfBiometricModuleName)) {
          _tmpBiometricModuleName = null;
        } else {
          _tmpBiometricModuleName = _cursor.getString(_cursorIndexOfBiometricModuleName);
        }
        _item.setBiometricModuleName(_tmpBiometricModuleName);
        final String _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        }
        _item.setRoleId(_tmpRoleId);
        final String _tmpTagline;
        if (_cursor.isNull(_cursorIndexOfTagline)) {
          _tmpTagline = null;
        } else {
          _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        }
        _item.setTagline(_tmpTagline);
        final String _tmpCurrentVersion;
        if (_cursor.isNull(_cursorIndexOfCurrentVersion)) {
          _tmpCurrentVersion = null;
        } else {
          _tmpCurrentVersion = _cursor.getString(_cursorIndexOfCurrentVersion);
        }
        _item.setCurrentVersion(_tmpCurrentVersion);
        final boolean _tmpSpoofDetectionEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSpoofDetectionEnabled);
        _tmpSpoofDetectionEnabled = _tmp_1 != 0;
        _item.setSpoofDetectionEnabled(_tmpSpoofDetectionEnabled);
        final int _tmpSpoofDetectionTimeout;
        _tmpSpoofDetectionTimeout = _cursor.getInt(_cursorIndexOfSpoofDetectionTimeout);
        _item.setSpoofDetectionTimeout(_tmpSpoofDetectionTimeout);
        final String _tmpPreviousVersion;
        if (_cursor.isNull(_cursorIndexOfPreviousVersion)) {
          _tmpPreviousVersion = null;
        } else {
          _tmpPreviousVersion = _cursor.getString(_cursorIndexOfPreviousVersion);
        }
        _item.setPreviousVersion(_tmpPreviousVersion);
        _result.add(_item);
      }
      // The result is an empty list when the table has no rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the app rows whose id equals the argument; no other table is touched here.
  @Override
  public void deleteAppById(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement, and the bindings below overwrite those of the
    // previous call. The outer finally gives it back with release even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppById.acquire();
    int _argIndex = 1;
    // The id is bound with bindString and no null check, so callers pass a non-null id.
    _stmt.bindString(_argIndex, id);
    try {
      // The delete runs inside its own transaction. setTransactionSuccessful is reached only if
      // executeUpdateDelete returns, and endTransaction commits in that case and rolls back
      // otherwise.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the count of deleted rows, which this method does not use.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAppById.release(_stmt);
    }
  }

  // Deletes all apps whose clientId matches, with no deleted filter.
  @Override
  public void deleteAppsByClientId(final long clientId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppsByClientId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAppsByClientId.release(_stmt);
    }
  }

  // Moves an app to another client by rewriting its clientId. Only the app's id is taken from the
  // App object; its other fields are not written.
  @Override
  public void updateAppClient(final long clientId, final App app) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppClient.acquire();
    int _argIndex = 1;
    // The new client id takes the first placeholder and the app key the second, matching SET
    // before WHERE.
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    // the App is bound by its key, the Id column
    _stmt.bindString(_argIndex, app.getId());
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAppClient.release(_stmt);
    }
  }

  // Writes all given users in one transaction. If one fails, endTransaction rolls back the ones
  // already written by this call.
  @Override
  public void insertUser(final User... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each user goes through INSERT OR REPLACE, so a repeated id replaces the stored row.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the configurations of one client and app whose deleted column is 0.
  @Override
  public List<AppConfiguration> getAppConfigurations(final long clientId, final String appId) {
    final String _sql = "select * from AppConfiguration where clientId=? and appId=? and deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindString(_argIndex, appId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      // Id holds the current language id and `_id` the row number, so both are read here under
      // different names.
      final int _cursorIndexOfCurrentLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDashboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "DashboardId");
      final int _cursorIndexOfDashboardEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "DashboardEnabled");
      final int _cursorIndexOfNetworkCheckRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "NetworkFetchRequired");
      final int _cursorIndexOfWorkFlows = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkFlowListJson");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DateModified");
      final List<AppConfiguration> _result = new ArrayList<AppConfiguration>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppConfiguration _item;
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        // ClientId and AppId go through the constructor; the rest are set afterwards.
        _item = new AppConfiguration(_tmpClientId,_tmpAppId);
        final String _tmpCurrentLanguageId;
        if (_cursor.isNull(_cursorIndexOfCurrentLanguageId)) {
          _tmpCurrentLanguageId = null;
        } else {
          _tmpCurrentLanguageId = _cursor.getString(_cursorIndexOfCurrentLanguageId);
        }
        _item.setCurrentLanguageId(_tmpCurrentLanguageId);
        final String _tmpDashboardId;
        if (_cursor.isNull(_cursorIndexOfDashboardId)) {
          _tmpDashboardId = null;
        } else {
          _tmpDashboardId = _cursor.getString(_cursorIndexOfDashboardId);
        }
        _item.setDashboardId(_tmpDashboardId);
        final boolean _tmpDashboardEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDashboardEnabled);
        _tmpDashboardEnabled = _tmp != 0;
        _item.setDashboardEnabled(_tmpDashboardEnabled);
        final boolean _tmpNetworkCheckRequired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNetworkCheckRequired);
        _tmpNetworkCheckRequired = _tmp_1 != 0;
        _item.setNetworkCheckRequired(_tmpNetworkCheckRequired);
        final ArrayList<Workflow> _tmpWorkFlows;
        if (_cursor.isNull(_cursorIndexOfWorkFlows)) {
          _tmpWorkFlows = null;
        } else {
          // WorkflowArrayListType gives Gson the element type, so the JSON array comes back as an
          // ArrayList of Workflow objects.
          _tmpWorkFlows = __gson.fromJson(_cursor.getString(_cursorIndexOfWorkFlows), new WorkflowArrayListType().getType());
        }
        _item.setWorkFlows(_tmpWorkFlows);
        final int _tmpId;
        // `_id` is read as an int here.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmpId);
        final Date _tmpUpdateDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateDate);
        }
        // A null Date from the converter throws IllegalStateException for that row. One such row
        // makes the whole call fail instead of returning a partial list, and the finally still
        // closes the cursor.
        final Date _tmp_3 = __converters.timestampToDate(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpUpdateDate = _tmp_3;
        }
        _item.setUpdateDate(_tmpUpdateDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the configurations of one client and app.
  @Override
  public void deleteAppConfigurations(final long clientId, final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppConfigurations.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    // appId goes through bindString with no null check.
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAppConfigurations.release(_stmt);
    }
  }

  // Lists the roles of one client and app whose deleted column is 0, sorted by name.
  @Override
  public List<Role> getRoles(final long clientId, final String appId) {
    // Under SQLite's default binary collation, uppercase letters sort before lowercase, so "Zed"
    // comes before "adam".
    final String _sql = "select * from role where clientId=? and appId=? and deleted=0 order by name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindString(_argIndex, appId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISActive");
      final int _cursorIndexOfRoleType = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfClientAdminRole = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAdminRole");
      final int _cursorIndexOfHasDesignPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "HasDesignPermission");
      final int _cursorIndexOfHasAppPublishPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "HasAppPublishPermission");
      final List<Role> _result = new ArrayList<Role>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Role _item;
        final String _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        }
        // The role key is read from Id and passed to the Role constructor.
        _item = new Role(_tmpRoleId);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmpRoleName;
        if (_cursor.isNull(_cursorIndexOfRoleName)) {
          _tmpRoleName = null;
        } else {
          _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        }
        _item.setRoleName(_tmpRoleName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        // ISActive becomes true for any non-zero value.
        _item.setActive(_tmpActive);
        final int _tmpRoleType;
        _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
        _item.setRoleType(_tmpRoleType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final boolean _tmpClientAdminRole;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfClientAdminRole);
        _tmpClientAdminRole = _tmp_1 != 0;
        // IsAdminRole is set back through setClientAdminRole, mirroring how the writer reads it.
        _item.setClientAdminRole(_tmpClientAdminRole);
        final boolean _tmpHasDesignPermission;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasDesignPermission);
        _tmpHasDesignPermission = _tmp_2 != 0;
        _item.setHasDesignPermission(_tmpHasDesignPermission);
        final boolean _tmpHasAppPublishPermission;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasAppPublishPermission);
        _tmpHasAppPublishPermission = _tmp_3 != 0;
        _item.setHasAppPublishPermission(_tmpHasAppPublishPermission);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the privileges of one client and app whose deleted column is 0.
  @Override
  public List<RolePrivilege> getRolePrivileges(final long clientId, final String appId) {
    final String _sql = "select * from RolePrivilege where clientId=? and appId=? and deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindString(_argIndex, appId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleId");
      final int _cursorIndexOfModuleID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfPrivilegeCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "PrivilegeCodes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final List<RolePrivilege> _result = new ArrayList<RolePrivilege>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RolePrivilege _item;
        // RolePrivilege is built empty, and every column, `_id` included, is set through setters.
        _item = new RolePrivilege();
        final String _tmpRoleID;
        if (_cursor.isNull(_cursorIndexOfRoleID)) {
          _tmpRoleID = null;
        } else {
          _tmpRoleID = _cursor.getString(_cursorIndexOfRoleID);
        }
        _item.setRoleID(_tmpRoleID);
        final String _tmpModuleID;
        if (_cursor.isNull(_cursorIndexOfModuleID)) {
          _tmpModuleID = null;
        } else {
          _tmpModuleID = _cursor.getString(_cursorIndexOfModuleID);
        }
        _item.setModuleID(_tmpModuleID);
        final int _tmpPrivilegeCodes;
        _tmpPrivilegeCodes = _cursor.getInt(_cursorIndexOfPrivilegeCodes);
        _item.setPrivilegeCodes(_tmpPrivilegeCodes);
        final int _tmpId;
        // `_id` is read as an int here, while getRecordRolePrivileges reads its `_id` as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmpId);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the schemas of one client and app whose deleted column is 0, sorted by uiSchemaId.
  @Override
  public List<UISchema> getUISchemas(final long clientId, final String appId) {
    final String _sql = "select * from UISchema where clientId=? and appId=? and deleted=0 order by uiSchemaId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindString(_argIndex, appId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfGlobalFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "GlobalFormId");
      final int _cursorIndexOfFields = CursorUtil.getColumnIndexOrThrow(_cursor, "Fields");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCustom");
      final int _cursorIndexOfBiometricEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBiometricEnabled");
      final int _cursorIndexOfImageAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "HasImage");
      final int _cursorIndexOfHasPhotoTab = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPhotoTabRequired");
      final int _cursorIndexOfHasDocumentTab = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFileTabRequired");
      final int _cursorIndexOfRelatedSchemas = CursorUtil.getColumnIndexOrThrow(_cursor, "RelatedSchemas");
      final int _cursorIndexOfPivotType = CursorUtil.getColumnIndexOrThrow(_cursor, "PIVOT");
      final int _cursorIndexOfLoadByPivot = CursorUtil.getColumnIndexOrThrow(_cursor, "LoadByPivot");
      final int _cursorIndexOfQueueType = CursorUtil.getColumnIndexOrThrow(_cursor, "IsQueueType");
      final int _cursorIndexOfQueueSize = CursorUtil.getColumnIndexOrThrow(_cursor, "QueueSize");
      final int _cursorIndexOfCreatedByVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedByVisible");
      final int _cursorIndexOfCreatedDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDateVisible");
      final int _cursorIndexOfStatusEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusEditable");
      final int _cursorIndexOfDataFilterApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "DataFilterApplicable");
      final int _cursorIndexOfSharingType = CursorUtil.getColumnIndexOrThrow(_cursor, "SharingType");
      final int _cursorIndexOfSharingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "SharingMode");
      final int _cursorIndexOfDefaultUser = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDefaultUser");
      final int _cursorIndexOfBiometricIdentificationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "BiometricIdentificationRequired");
      final int _cursorIndexOfAutoSaveEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAutoSaveEnabled");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "Style");
      final int _cursorIndexOfLayoutMapFieldLastIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "LayoutMapFieldLastIndex");
      final int _cursorIndexOfHasLayoutMap = CursorUtil.getColumnIndexOrThrow(_cursor, "HasLayoutMap");
      final int _cursorIndexOfPlaceMarkerFieldLastIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "PlaceMarkerFieldLastIndex");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "IsOwner");
      final int _cursorIndexOfOwnerAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "OwnerAppId");
      final int _cursorIndexOfDetailsStyleEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailsStyle");
      final int _cursorIndexOfOverviewConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "OverviewConfiguration");
      final List<UISchema> _result = new ArrayList<UISchema>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UISchema _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // Both Id and Type are needed to build a UISchema; all other columns are set afterwards.
        _item = new UISchema(_tmpId,_tmpType);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmpGlobalFormId;
        if (_cursor.isNull(_cursorIndexOfGlobalFormId)) {
          _tmpGlobalFormId = null;
        } else {
          _tmpGlobalFormId = _cursor.getString(_cursorIndexOfGlobalFormId);
        }
        _item.setGlobalFormId(_tmpGlobalFormId);
        final ArrayList<UIField> _tmpFields;
        if (_cursor.isNull(_cursorIndexOfFields)) {
          _tmpFields = null;
        } else {
          // UIFieldArrayListType gives Gson the element type, so Fields comes back as an ArrayList
          // of UIField; a NULL column leaves the fields null.
          _tmpFields = __gson.fromJson(_cursor.getString(_cursorIndexOfFields), new UIFieldArrayListType().getType());
        }
        _item.setFields(_tmpFields);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final boolean _tmpCustom;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCustom);
        _tmpCustom = _tmp != 0;
        _item.setCustom(_tmpCustom);
        final boolean _tmpBiometricEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBiometricEnabled);
        _tmpBiometricEnabled = _tmp_1 != 0;
        _item.setBiometricEnabled(_tmpBiometricEnabled);
        final boolean _tmpImageAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfImageAvailable);
        _tmpImageAvailable = _tmp_2 != 0;
        _item.setImageAvailable(_tmpImageAvailable);
        final boolean _tmpHasPhotoTab;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasPhotoTab);
        _tmpHasPhotoTab = _tmp_3 != 0;
        _item.setHasPhotoTab(_tmpHasPhotoTab);
        final boolean _tmpHasDocumentTab;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasDocumentTab);
        _tmpHasDocumentTab = _tmp_4 != 0;
        _item.setHasDocumentTab(_tmpHasDocumentTab);
        final ArrayList<String> _tmpRelatedSchemas;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRelatedSchemas)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRelatedSchemas);
        }
        // The converter receives the raw text, possibly null, and its result is stored as it is.
        _tmpRelatedSchemas = __converters.jsonToStringList(_tmp_5);
        _item.setRelatedSchemas(_tmpRelatedSchemas);
        final boolean _tmpPivotType;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPivotType);
        _tmpPivotType = _tmp_6 != 0;
        _item.setPivotType(_tmpPivotType);
        final boolean _tmpLoadByPivot;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLoadByPivot);
        _tmpLoadByPivot = _tmp_7 != 0;
        _item.setLoadByPivot(_tmpLoadByPivot);
        final boolean _tmpQueueType;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfQueueType);
        _tmpQueueType = _tmp_8 != 0;
        _item.setQueueType(_tmpQueueType);
        final int _tmpQueueSize;
        _tmpQueueSize = _cursor.getInt(_cursorIndexOfQueueSize);
        _item.setQueueSize(_tmpQueueSize);
        final boolean _tmpCreatedByVisible;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCreatedByVisible);
        _tmpCreatedByVisible = _tmp_9 != 0;
        _item.setCreatedByVisible(_tmpCreatedByVisible);
        final boolean _tmpCreatedDateVisible;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCreatedDateVisible);
        _tmpCreatedDateVisible = _tmp_10 != 0;
        _item.setCreatedDateVisible(_tmpCreatedDateVisible);
        final boolean _tmpStatusEditable;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfStatusEditable);
        _tmpStatusEditable = _tmp_11 != 0;
        _item.setStatusEditable(_tmpStatusEditable);
        final boolean _tmpDataFilterApplicable;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfDataFilterApplicable);
        _tmpDataFilterApplicable = _tmp_12 != 0;
        _item.setDataFilterApplicable(_tmpDataFilterApplicable);
        final int _tmpSharingType;
        _tmpSharingType = _cursor.getInt(_cursorIndexOfSharingType);
        _item.setSharingType(_tmpSharingType);
        final int _tmpSharingMode;
        _tmpSharingMode = _cursor.getInt(_cursorIndexOfSharingMode);
        _item.setSharingMode(_tmpSharingMode);
        final boolean _tmpDefaultUser;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDefaultUser);
        _tmpDefaultUser = _tmp_13 != 0;
        _item.setDefaultUser(_tmpDefaultUser);
        final boolean _tmpBiometricIdentificationRequired;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfBiometricIdentificationRequired);
        _tmpBiometricIdentificationRequired = _tmp_14 != 0;
        _item.setBiometricIdentificationRequired(_tmpBiometricIdentificationRequired);
        final boolean _tmpAutoSaveEnabled;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfAutoSaveEnabled);
        _tmpAutoSaveEnabled = _tmp_15 != 0;
        _item.setAutoSaveEnabled(_tmpAutoSaveEnabled);
        final SchemaStyle _tmpStyle;
        if (_cursor.isNull(_cursorIndexOfStyle)) {
          _tmpStyle = null;
        } else {
          // The style JSON is parsed with SchemaStyleType; NULL leaves the style null.
          _tmpStyle = __gson.fromJson(_cursor.getString(_cursorIndexOfStyle), new SchemaStyleType().getType());
        }
        _item.setStyle(_tmpStyle);
        final int _tmpLayoutMapFieldLastIndex;
        _tmpLayoutMapFieldLastIndex = _cursor.getInt(_cursorIndexOfLayoutMapFieldLastIndex);
        _item.setLayoutMapFieldLastIndex(_tmpLayoutMapFieldLastIndex);
        final boolean _tmpHasLayoutMap;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfHasLayoutMap);
        _tmpHasLayoutMap = _tmp_16 != 0;
        _item.setHasLayoutMap(_tmpHasLayoutMap);
        final int _tmpPlaceMarkerFieldLastIndex;
        _tmpPlaceMarkerFieldLastIndex = _cursor.getInt(_cursorIndexOfPlaceMarkerFieldLastIndex);
        _item.setPlaceMarkerFieldLastIndex(_tmpPlaceMarkerFieldLastIndex);
        final boolean _tmpOwner;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfOwner);
        _tmpOwner = _tmp_17 != 0;
        _item.setOwner(_tmpOwner);
        final String _tmpOwnerAppId;
        if (_cursor.isNull(_cursorIndexOfOwnerAppId)) {
          _tmpOwnerAppId = null;
        } else {
          _tmpOwnerAppId = _cursor.getString(_cursorIndexOfOwnerAppId);
        }
        _item.setOwnerAppId(_tmpOwnerAppId);
        final int _tmpDetailsStyleEnum;
        _tmpDetailsStyleEnum = _cursor.getInt(_cursorIndexOfDetailsStyleEnum);
        _item.setDetailsStyleEnum(_tmpDetailsStyleEnum);
        final OverviewConfiguration _tmpOverviewConfiguration;
        if (_cursor.isNull(_cursorIndexOfOverviewConfiguration)) {
          _tmpOverviewConfiguration = null;
        } else {
          // The overview configuration JSON is parsed with OverviewConfigurationType; NULL leaves
          // it null.
          _tmpOverviewConfiguration = __gson.fromJson(_cursor.getString(_cursorIndexOfOverviewConfiguration), new OverviewConfigurationType().getType());
        }
        _item.setOverviewConfiguration(_tmpOverviewConfiguration);
        _result.add(_item);
      }
      // One UISchema per row, in uiSchemaId order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the user rows that match one uuid.
  @Override
  public void deleteUserByUuid(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserByUuid.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, uuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUserByUuid.release(_stmt);
    }
  }

  // Deletes one user's links to one client.
  @Override
  public void deleteUserClientMaps(final long clientId, final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserClientMaps.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    // The uuid is bound with bindString, so the IS comparison here never compares against NULL.
    _stmt.bindString(_argIndex, uuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUserClientMaps.release(_stmt);
    }
  }

  // Deletes one user's app links; appId is a long here and is bound as an integer.
  @Override
  public void deleteUserAppMaps(final long appId, final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserAppMaps.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, appId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, uuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUserAppMaps.release(_stmt);
    }
  }

  // Removes all user links of a client in one statement.
  @Override
  public void deleteClientMaps(final long clientId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClientMaps.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteClientMaps.release(_stmt);
    }
  }

  // Writes one user-client link; an Id of 0 lets SQLite number it.
  @Override
  public void insertUserClientMap(final UserClientMap userClientMap) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserClientMap.insert(userClientMap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every AppUserMap row with no filter.
  @Override
  public List<AppUserMap> getAppUserMaps() {
    final String _sql = "select * from appUserMap";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleId");
      final int _cursorIndexOfAttachedRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "AttachedRecordId");
      final int _cursorIndexOfAttachedRecordTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "AttachedRecordTypeId");
      final List<AppUserMap> _result = new ArrayList<AppUserMap>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppUserMap _item;
        final String _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        }
        // RoleId goes through the constructor, and the two attached-record values through setters.
        _item = new AppUserMap(_tmpRoleId);
        final String _tmpAttachedRecordId;
        if (_cursor.isNull(_cursorIndexOfAttachedRecordId)) {
          _tmpAttachedRecordId = null;
        } else {
          _tmpAttachedRecordId = _cursor.getString(_cursorIndexOfAttachedRecordId);
        }
        _item.setAttachedRecordId(_tmpAttachedRecordId);
        final String _tmpAttachedRecordTypeId;
        if (_cursor.isNull(_cursorIndexOfAttachedRecordTypeId)) {
          _tmpAttachedRecordTypeId = null;
        } else {
          _tmpAttachedRecordTypeId = _cursor.getString(_cursorIndexOfAttachedRecordTypeId);
        }
        _item.setAttachedRecordTypeId(_tmpAttachedRecordTypeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts the maps in one transaction and returns the row id of each, in list order.
  @Override
  public List<Long> insertAppUserMaps(final List<AppUserMap> appUserMaps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAppUserMap.insertAndReturnIdsList(appUserMaps);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the user whose loggedIn flag is 1, or null when there is none.
  @Override
  public User getCurrentUser() {
    final String _sql = "select * from user where loggedIn=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "Password");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleId");
      final int _cursorIndexOfSocialTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "SocialTypeId");
      final int _cursorIndexOfUserProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "UserProvider");
      final int _cursorIndexOfPictureData = CursorUtil.getColumnIndexOrThrow(_cursor, "Picture");
      final int _cursorIndexOfDefaultUser = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultUser");
      final int _cursorIndexOfSignupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "SignUpUser");
      final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactNo");
      final User _result;
      // Only the first matching row is read. If more than one user has loggedIn=1, the one SQLite
      // returns first wins.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The id goes through the constructor and everything else through setters.
        _result = new User(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.setPassword(_tmpPassword);
        final String _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        }
        _result.setRoleId(_tmpRoleId);
        final String _tmpSocialTypeId;
        if (_cursor.isNull(_cursorIndexOfSocialTypeId)) {
          _tmpSocialTypeId = null;
        } else {
          _tmpSocialTypeId = _cursor.getString(_cursorIndexOfSocialTypeId);
        }
        _result.setSocialTypeId(_tmpSocialTypeId);
        final int _tmpUserProvider;
        _tmpUserProvider = _cursor.getInt(_cursorIndexOfUserProvider);
        _result.setUserProvider(_tmpUserProvider);
        final String _tmpPictureData;
        if (_cursor.isNull(_cursorIndexOfPictureData)) {
          _tmpPictureData = null;
        } else {
          _tmpPictureData = _cursor.getString(_cursorIndexOfPictureData);
        }
        _result.setPictureData(_tmpPictureData);
        final boolean _tmpDefaultUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultUser);
        _tmpDefaultUser = _tmp != 0;
        _result.setDefaultUser(_tmpDefaultUser);
        final boolean _tmpSignupUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSignupUser);
        _tmpSignupUser = _tmp_1 != 0;
        _result.setSignupUser(_tmpSignupUser);
        final String _tmpContactNo;
        if (_cursor.isNull(_cursorIndexOfContactNo)) {
          _tmpContactNo = null;
        } else {
          _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        }
        _result.setContactNo(_tmpContactNo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the client rows whose id equals the given value, which is bound as text.
  @Override
  public List<Client> getClientsByUuid(final String id) {
    final String _sql = "select * from client where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSelected");
      final int _cursorIndexOfClientlogo = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientLogo");
      final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactNo");
      final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "Subscription");
      final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RegionCode");
      final int _cursorIndexOfHasAppCreatePrivilege = CursorUtil.getColumnIndexOrThrow(_cursor, "HasAppCreatePrivilege");
      final int _cursorIndexOfHasTemplateCreatePrivilige = CursorUtil.getColumnIndexOrThrow(_cursor, "HasTemplateCreatePrivilige");
      final List<Client> _result = new ArrayList<Client>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Client _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The client key is read as a long into the constructor.
        _item = new Client(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _item.setSelected(_tmpSelected);
        final String _tmpClientlogo;
        if (_cursor.isNull(_cursorIndexOfClientlogo)) {
          _tmpClientlogo = null;
        } else {
          _tmpClientlogo = _cursor.getString(_cursorIndexOfClientlogo);
        }
        _item.setClientlogo(_tmpClientlogo);
        final String _tmpContactNo;
        if (_cursor.isNull(_cursorIndexOfContactNo)) {
          _tmpContactNo = null;
        } else {
          _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        }
        _item.setContactNo(_tmpContactNo);
        final Subscription _tmpSubscription;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSubscription)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSubscription);
        }
        // The converter turns the stored text, possibly null, back into a Subscription.
        _tmpSubscription = __converters.jsonToSubscription(_tmp_1);
        _item.setSubscription(_tmpSubscription);
        final String _tmpRegionCode;
        if (_cursor.isNull(_cursorIndexOfRegionCode)) {
          _tmpRegionCode = null;
        } else {
          _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
        }
        _item.setRegionCode(_tmpRegionCode);
        final boolean _tmpHasAppCreatePrivilege;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasAppCreatePrivilege);
        _tmpHasAppCreatePrivilege = _tmp_2 != 0;
        _item.setHasAppCreatePrivilege(_tmpHasAppCreatePrivilege);
        final boolean _tmpHasTemplateCreatePrivilige;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasTemplateCreatePrivilige);
        _tmpHasTemplateCreatePrivilige = _tmp_3 != 0;
        _item.setHasTemplateCreatePrivilige(_tmpHasTemplateCreatePrivilige);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the client ids linked to one user, one entry per UserClientMap row, so a user linked
  // twice to one client gets that id twice.
  @Override
  public List<Long> getClientIdsByUserId(final String userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT ClientId FROM UserClientMap WHERE UserId = ?", 1);
    _statement.bindString(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The query selects a single column, so index 0 is ClientId.
        _result.add(_cursor.getLong(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes all given clients in one transaction; each one replaces a stored client with the same
  // Id.
  @Override
  public void insertClient(final Client... client) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClient.insert(client);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the client whose chosen flag is 1, or null when there is none.
  @Override
  public Client getCurrentClient() {
    final String _sql = "select * from client where chosen=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSelected");
      final int _cursorIndexOfClientlogo = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientLogo");
      final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactNo");
      final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "Subscription");
      final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RegionCode");
      final int _cursorIndexOfHasAppCreatePrivilege = CursorUtil.getColumnIndexOrThrow(_cursor, "HasAppCreatePrivilege");
      final int _cursorIndexOfHasTemplateCreatePrivilige = CursorUtil.getColumnIndexOrThrow(_cursor, "HasTemplateCreatePrivilige");
      final Client _result;
      // saveSelectedClient leaves at most one row with chosen=1. If several exist anyway, only the
      // first one read is returned.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new Client(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _result.setSelected(_tmpSelected);
        final String _tmpClientlogo;
        if (_cursor.isNull(_cursorIndexOfClientlogo)) {
          _tmpClientlogo = null;
        } else {
          _tmpClientlogo = _cursor.getString(_cursorIndexOfClientlogo);
        }
        _result.setClientlogo(_tmpClientlogo);
        final String _tmpContactNo;
        if (_cursor.isNull(_cursorIndexOfContactNo)) {
          _tmpContactNo = null;
        } else {
          _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        }
        _result.setContactNo(_tmpContactNo);
        final Subscription _tmpSubscription;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSubscription)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSubscription);
        }
        _tmpSubscription = __converters.jsonToSubscription(_tmp_1);
        _result.setSubscription(_tmpSubscription);
        final String _tmpRegionCode;
        if (_cursor.isNull(_cursorIndexOfRegionCode)) {
          _tmpRegionCode = null;
        } else {
          _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
        }
        _result.setRegionCode(_tmpRegionCode);
        final boolean _tmpHasAppCreatePrivilege;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasAppCreatePrivilege);
        _tmpHasAppCreatePrivilege = _tmp_2 != 0;
        _result.setHasAppCreatePrivilege(_tmpHasAppCreatePrivilege);
        final boolean _tmpHasTemplateCreatePrivilige;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasTemplateCreatePrivilige);
        _tmpHasTemplateCreatePrivilige = _tmp_3 != 0;
        _result.setHasTemplateCreatePrivilige(_tmpHasTemplateCreatePrivilige);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Marks one client as chosen and every other client as not chosen, in a single statement.
  @Override
  public void saveSelectedClient(final long client) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveSelectedClient.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, client);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSaveSelectedClient.release(_stmt);
    }
  }

  // Returns the app whose chosen flag is 1, or null when there is none; only the first matching
  // row is read.
  @Override
  public App getCurrentApp() {
    final String _sql = "select * from app where chosen=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrl");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "TemplateId");
      final int _cursorIndexOfBiometricSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "BiometricSettingID");
      final int _cursorIndexOfCaptureAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureAppKey");
      final int _cursorIndexOfCaptureAppSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureSecretAppKey");
      final int _cursorIndexOfCaptureCustomerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureCustomerKey");
      final int _cursorIndexOfCaptureApiURL = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureApiURL");
      final int _cursorIndexOfCaptureApiURLWithIP = CursorUtil.getColumnIndexOrThrow(_cursor, "CaptureApiURLWithIP");
      final int _cursorIndexOfMatchingAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingAppKey");
      final int _cursorIndexOfMatchingAppSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingAppSecretKey");
      final int _cursorIndexOfMatchingCustomerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingCustomerKey");
      final int _cursorIndexOfMatchingApiURL = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingApiUrl");
      final int _cursorIndexOfMatchingApiURLWithIP = CursorUtil.getColumnIndexOrThrow(_cursor, "MatchingApiUrlWithIP");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSelected");
      final int _cursorIndexOfBiometricModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "BiometricModuleName");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleId");
      final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "TagLine");
      final int _cursorIndexOfCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentVersion");
      final int _cursorIndexOfSpoofDetectionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "SpoofDetectionEnabled");
      final int _cursorIndexOfSpoofDetectionTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "SpoofDetectionTimeOut");
      final int _cursorIndexOfPreviousVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "PreviousVersion");
      final App _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result = new App(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _result.setLogoUrl(_tmpLogoUrl);
        final String _tmpTemplateId;
        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
          _tmpTemplateId = null;
        } else {
          _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
        }
        _result.setTemplateId(_tmpTemplateId);
        final String _tmpBiometricSettingId;
        if (_cursor.isNull(_cursorIndexOfBiometricSettingId)) {
          _tmpBiometricSettingId = null;
        } else {
          _tmpBiometricSettingId = _cursor.getString(_cursorIndexOfBiometricSettingId);
        }
        _result.setBiometricSettingId(_tmpBiometricSettingId);
        final String _tmpCaptureAppKey;
        if (_cursor.isNull(_cursorIndexOfCaptureAppKey)) {
          _tmpCaptureAppKey = null;
        } else {
          _tmpCaptureAppKey = _cursor.getString(_cursorIndexOfCaptureAppKey);
        }
        _result.setCaptureAppKey(_tmpCaptureAppKey);
        final String _tmpCaptureAppSecretKey;
        if (_cursor.isNull(_cursorIndexOfCaptureAppSecretKey)) {
          _tmpCaptureAppSecretKey = null;
        } else {
          _tmpCaptureAppSecretKey = _cursor.getString(_cursorIndexOfCaptureAppSecretKey);
        }
        _result.setCaptureAppSecretKey(_tmpCaptureAppSecretKey);
        final String _tmpCaptureCustomerKey;
        if (_cursor.isNull(_cursorIndexOfCaptureCustomerKey)) {
          _tmpCaptureCustomerKey = null;
        } else {
          _tmpCaptureCustomerKey = _cursor.getString(_cursorIndexOfCaptureCustomerKey);
        }
        _result.setCaptureCustomerKey(_tmpCaptureCustomerKey);
        final String _tmpCaptureApiURL;
        if (_cursor.isNull(_cursorIndexOfCaptureApiURL)) {
          _tmpCaptureApiURL = null;
        } else {
          _tmpCaptureApiURL = _cursor.getString(_cursorIndexOfCaptureApiURL);
        }
        _result.setCaptureApiURL(_tmpCaptureApiURL);
        final String _tmpCaptureApiURLWithIP;
        if (_cursor.isNull(_cursorIndexOfCaptureApiURLWithIP)) {
          _tmpCaptureApiURLWithIP = null;
        } else {
          _tmpCaptureApiURLWithIP = _cursor.getString(_cursorIndexOfCaptureApiURLWithIP);
        }
        _result.setCaptureApiURLWithIP(_tmpCaptureApiURLWithIP);
        final String _tmpMatchingAppKey;
        if (_cursor.isNull(_cursorIndexOfMatchingAppKey)) {
          _tmpMatchingAppKey = null;
        } else {
          _tmpMatchingAppKey = _cursor.getString(_cursorIndexOfMatchingAppKey);
        }
        _result.setMatchingAppKey(_tmpMatchingAppKey);
        final String _tmpMatchingAppSecretKey;
        if (_cursor.isNull(_cursorIndexOfMatchingAppSecretKey)) {
          _tmpMatchingAppSecretKey = null;
        } else {
          _tmpMatchingAppSecretKey = _cursor.getString(_cursorIndexOfMatchingAppSecretKey);
        }
        _result.setMatchingAppSecretKey(_tmpMatchingAppSecretKey);
        final String _tmpMatchingCustomerKey;
        if (_cursor.isNull(_cursorIndexOfMatchingCustomerKey)) {
          _tmpMatchingCustomerKey = null;
        } else {
          _tmpMatchingCustomerKey = _cursor.getString(_cursorIndexOfMatchingCustomerKey);
        }
        _result.setMatchingCustomerKey(_tmpMatchingCustomerKey);
        final String _tmpMatchingApiURL;
        if (_cursor.isNull(_cursorIndexOfMatchingApiURL)) {
          _tmpMatchingApiURL = null;
        } else {
          _tmpMatchingApiURL = _cursor.getString(_cursorIndexOfMatchingApiURL);
        }
        _result.setMatchingApiURL(_tmpMatchingApiURL);
        final String _tmpMatchingApiURLWithIP;
        if (_cursor.isNull(_cursorIndexOfMatchingApiURLWithIP)) {
          _tmpMatchingApiURLWithIP = null;
        } else {
          _tmpMatchingApiURLWithIP = _cursor.getString(_cursorIndexOfMatchingApiURLWithIP);
        }
        _result.setMatchingApiURLWithIP(_tmpMatchingApiURLWithIP);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _result.setSelected(_tmpSelected);
        final String _tmpBiometricModuleName;
        if (_cursor.isNull(_cursorIndexOfBiometricModuleName)) {
          _tmpBiometricModuleName = null;
        } else {
          _tmpBiometricModuleName = _cursor.getString(_cursorIndexOfBiometricModuleName);
        }
        _result.setBiometricModuleName(_tmpBiometricModuleName);
        final String _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        }
        _result.setRoleId(_tmpRoleId);
        final String _tmpTagline;
        if (_cursor.isNull(_cursorIndexOfTagline)) {
          _tmpTagline = null;
        } else {
          _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        }
        _result.setTagline(_tmpTagline);
        final String _tmpCurrentVersion;
        if (_cursor.isNull(_cursorIndexOfCurrentVersion)) {
          _tmpCurrentVersion = null;
        } else {
          _tmpCurrentVersion = _cursor.getString(_cursorIndexOfCurrentVersion);
        }
        _result.setCurrentVersion(_tmpCurrentVersion);
        final boolean _tmpSpoofDetectionEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSpoofDetectionEnabled);
        _tmpSpoofDetectionEnabled = _tmp_1 != 0;
        _result.setSpoofDetectionEnabled(_tmpSpoofDetectionEnabled);
        final int _tmpSpoofDetectionTimeout;
        _tmpSpoofDetectionTimeout = _cursor.getInt(_cursorIndexOfSpoofDetectionTimeout);
        _result.setSpoofDetectionTimeout(_tmpSpoofDetectionTimeout);
        final String _tmpPreviousVersion;
        if (_cursor.isNull(_cursorIndexOfPreviousVersion)) {
          _tmpPreviousVersion = null;
        } else {
          _tmpPreviousVersion = _cursor.getString(_cursorIndexOfPreviousVersion);
        }
        _result.setPreviousVersion(_tmpPreviousVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts apps in one transaction and returns their row ids in list order.
  @Override
  public List<Long> insertApps(final List<App> apps) {
    __db.assertNotSuspendingTransaction();
    // a null list inserts nothing
    if (apps == null) {
      // The empty list is returned before any transaction is opened.
      return Collections.emptyList();
    }
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfApp.insertAndReturnIdsList(apps);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts client-app links and returns their row ids; an Id of 0 gets one from SQLite.
  @Override
  public List<Long> insertClientAppMaps(final List<ClientAppMap> clientAppMaps) {
    __db.assertNotSuspendingTransaction();
    // a null list inserts nothing
    if (clientAppMaps == null) {
      return Collections.emptyList();
    }
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfClientAppMap.insertAndReturnIdsList(clientAppMaps);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts roles and returns their row ids in list order.
  @Override
  public List<Long> insertRoles(final List<Role> roles) {
    __db.assertNotSuspendingTransaction();
    // a null list inserts nothing
    if (roles == null) {
      return Collections.emptyList();
    }
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfRole.insertAndReturnIdsList(roles);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the app-user maps whose role belongs to the given client and app.
  @Override
  public void deleteAppUsers(final long clientId, final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppUsers.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    // appId is bound with bindString and no null check.
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAppUsers.release(_stmt);
    }
  }

  // Clears the workflow JSON of one client and app configuration, keeping the row.
  @Override
  public void deleteWorkflows(final long clientId, final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkflows.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteWorkflows.release(_stmt);
    }
  }

  // Deletes all form rows of one app.
  @Override
  public void deleteFormData(final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormData.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFormData.release(_stmt);
    }
  }

  // Removes only the Client row. The apps and user links of that client are removed separately by
  // deleteAppsByClientId and deleteClientMaps.
  @Override
  public void deleteClientById(final long clientId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClientById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteClientById.release(_stmt);
    }
  }

  // Deletes the roles of one client and app. deleteAppUsers for the same pair needs these roles
  // still present, so it has to run before this.
  @Override
  public void deleteRoles(final long clientId, final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoles.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRoles.release(_stmt);
    }
  }

  // Deletes the role privileges of one client and app.
  @Override
  public void deleteRolePrivileges(final long clientId, final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRolePrivileges.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRolePrivileges.release(_stmt);
    }
  }

  // Inserts role privileges in one transaction; unlike insertRoles, there is no null-list shortcut
  // here.
  @Override
  public List<Long> insertRolePrivileges(final List<RolePrivilege> rolePrivileges) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfRolePrivilege.insertAndReturnIdsList(rolePrivileges);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts record role privileges in one transaction and returns their row ids.
  @Override
  public List<Long> insertRecordRolePrivileges(final List<RecordRolePrivilege> rolePrivileges) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfRecordRolePrivilege.insertAndReturnIdsList(rolePrivileges);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Lists the record privileges of one client and app, with no deleted filter.
  @Override
  public List<RecordRolePrivilege> getRecordRolePrivileges(final long clientId, final String appId) {
    final String _sql = "select * from RecordRolePrivilege where clientId=? and appId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindString(_argIndex, appId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfPrivilegeCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "PrivilegeCodes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final List<RecordRolePrivilege> _result = new ArrayList<RecordRolePrivilege>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecordRolePrivilege _item;
        // Built empty; every column goes through a setter.
        _item = new RecordRolePrivilege();
        final String _tmpRoleID;
        if (_cursor.isNull(_cursorIndexOfRoleID)) {
          _tmpRoleID = null;
        } else {
          _tmpRoleID = _cursor.getString(_cursorIndexOfRoleID);
        }
        _item.setRoleID(_tmpRoleID);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final int _tmpPrivilegeCodes;
        _tmpPrivilegeCodes = _cursor.getInt(_cursorIndexOfPrivilegeCodes);
        _item.setPrivilegeCodes(_tmpPrivilegeCodes);
        final long _tmpId;
        // `_id` is read as a long here.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmpId);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the record privileges of one client and app.
  @Override
  public void deleteRecordRolePrivileges(final long clientId, final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordRolePrivileges.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRecordRolePrivileges.release(_stmt);
    }
  }

  // Deletes the schemas of one client and app.
  @Override
  public void deleteUISchemas(final long clientId, final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUISchemas.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUISchemas.release(_stmt);
    }
  }

  // Inserts schemas in one transaction; each row's JSON columns are serialised as it is bound.
  @Override
  public List<Long> insertUISchemas(final List<UISchema> schemas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfUISchema.insertAndReturnIdsList(schemas);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Lists the preferences of one client and user.
  @Override
  public List<UserPreferences> getUserPreferences(final long clientId, final String userUuid) {
    final String _sql = "select * from UserPreferences where clientId=? and userUuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    // A null userUuid is bound as NULL. Because userUuid=NULL is never true in SQL, the call then
    // returns an empty list.
    if (userUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPreferenceItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "PreferenceItemType");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfItemValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemValue");
      final int _cursorIndexOfPreferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "PreferenceType");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final List<UserPreferences> _result = new ArrayList<UserPreferences>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserPreferences _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The Id goes through the constructor and all other columns through setters.
        _item = new UserPreferences(_tmpId);
        final int _tmpPreferenceItemType;
        _tmpPreferenceItemType = _cursor.getInt(_cursorIndexOfPreferenceItemType);
        _item.setPreferenceItemType(_tmpPreferenceItemType);
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        _item.setItemId(_tmpItemId);
        final String _tmpItemValue;
        if (_cursor.isNull(_cursorIndexOfItemValue)) {
          _tmpItemValue = null;
        } else {
          _tmpItemValue = _cursor.getString(_cursorIndexOfItemValue);
        }
        _item.setItemValue(_tmpItemValue);
        final int _tmpPreferenceType;
        _tmpPreferenceType = _cursor.getInt(_cursorIndexOfPreferenceType);
        _item.setPreferenceType(_tmpPreferenceType);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets the appSettings text of one app found by id.
  @Override
  public void updateAppForClient(final String appId, final String settings) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppForClient.acquire();
    int _argIndex = 1;
    // A null settings value is bound as NULL and clears the column.
    if (settings == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, settings);
    }
    _argIndex = 2;
    // The app id is the first parameter but fills the second placeholder, after the SET value.
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAppForClient.release(_stmt);
    }
  }

  // Sets the roleId of one app; both values are bound with bindString and no null check.
  @Override
  public void updateAppRoleId(final String appId, final String roleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppRoleId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, roleId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAppRoleId.release(_stmt);
    }
  }

  // Rewrites the biometric settings of one app and returns how many rows changed: 1 for a stored
  // app, 0 when no app has that id.
  @Override
  public int updateAppBiometricSettings(final String appId, final String settingId, final String captureAppKey, final String captureAppSecretKey, final String captureCustomerKey, final String captureApiURL, final String captureApiURLWithIP, final String matchingAppKey, final String matchingAppSecretKey, final String matchingCustomerKey, final String matchingApiURL, final String matchingApiURLWithIP, final String biometricModuleName, final boolean spoofDetectionEnabled, final int spoofDetectionTimeout) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppBiometricSettings.acquire();
    int _argIndex = 1;
    // settingId is bound with no null check; each of the next eleven text values accepts null.
    _stmt.bindString(_argIndex, settingId);
    _argIndex = 2;
    if (captureAppKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, captureAppKey);
    }
    _argIndex = 3;
    if (captureAppSecretKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, captureAppSecretKey);
    }
    _argIndex = 4;
    if (captureCustomerKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, captureCustomerKey);
    }
    _argIndex = 5;
    if (captureApiURL == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, captureApiURL);
    }
    _argIndex = 6;
    if (captureApiURLWithIP == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, captureApiURLWithIP);
    }
    _argIndex = 7;
    if (matchingAppKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchingAppKey);
    }
    _argIndex = 8;
    if (matchingAppSecretKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchingAppSecretKey);
    }
    _argIndex = 9;
    if (matchingCustomerKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchingCustomerKey);
    }
    _argIndex = 10;
    if (matchingApiURL == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchingApiURL);
    }
    _argIndex = 11;
    if (matchingApiURLWithIP == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchingApiURLWithIP);
    }
    _argIndex = 12;
    if (biometricModuleName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, biometricModuleName);
    }
    _argIndex = 13;
    // The spoof flag is stored as 1 or 0.
    final int _tmp = spoofDetectionEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 14;
    _stmt.bindLong(_argIndex, spoofDetectionTimeout);
    _argIndex = 15;
    // The app id fills the fifteenth placeholder, the WHERE key.
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the row count, which becomes the method's result once the
        // transaction is marked successful.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAppBiometricSettings.release(_stmt);
    }
  }

  // Returns the storage settings of one app, or null when none are stored.
  @Override
  public AppStorageSettings getAppStorageSettings(final String appId) {
    final String _sql = "select * from appStorageSettings where appId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, appId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfStorageSettingsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageSettings");
      final AppStorageSettings _result;
      if (_cursor.moveToFirst()) {
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpStorageSettingsValue;
        if (_cursor.isNull(_cursorIndexOfStorageSettingsValue)) {
          _tmpStorageSettingsValue = null;
        } else {
          _tmpStorageSettingsValue = _cursor.getString(_cursorIndexOfStorageSettingsValue);
        }
        // The middle constructor argument is passed as null; only the app id and the stored text
        // come from the row.
        _result = new AppStorageSettings(_tmpAppId,null,_tmpStorageSettingsValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes one preference, replacing a stored one with the same Id.
  @Override
  public void insertUserPreferences(final UserPreferences userPreferences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPreferences.insert(userPreferences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites a stored preference by its Id; the row count from handle is not returned.
  @Override
  public void updateUserPreferences(final UserPreferences userPreferences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserPreferences.handle(userPreferences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites a stored menu item by its Id; an item with no stored row changes nothing.
  @Override
  public void updateDynamicMenuItem(final DynamicMenuItem dynamicMenuItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDynamicMenuItem.handle(dynamicMenuItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction; a failure on any item rolls back the items this call
  // has already written.
  @Override
  public void insertUserPreferencesList(final ArrayList<UserPreferences> userPreferences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPreferences.insert(userPreferences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes a stored preference by its Id.
  @Override
  public void deleteUserPreferences(final UserPreferences userPreferences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserPreferences.handle(userPreferences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the storage settings of one app, replacing earlier settings for the same AppId.
  @Override
  public void insertAppStorageSettings(final AppStorageSettings appStorageSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppStorageSettings.insert(appStorageSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Counts the AppConfiguration rows with a non-null id. count(id) skips NULL ids, and 1=1 is
  // always true, so there is no real filter.
  @Override
  public int getConfigCount() {
    final String _sql = "select count(id) from AppConfiguration where 1=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A count query returns one row; the else branch gives 0 if no row came back.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the app rows with a non-null id.
  @Override
  public int getAppCount() {
    final String _sql = "select count(id) from app";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes one trigger log and returns its row id.
  @Override
  public long insertTriggerLog(final TriggerLog log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, a log whose Id is already stored is replaced, and the returned id is that
      // of the new row.
      final long _result = __insertionAdapterOfTriggerLog.insertAndReturnId(log);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Lists the trigger logs whose type is one of the given strings.
  @Override
  public List<TriggerLog> getTriggerLogs(final String[] arrType) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from TriggerLog where type in (");
    // The number of placeholders follows the array: {"a", "b"} builds "... where type in (?,?)"
    // with two arguments, and a null array still builds one placeholder.
    final int _inputSize = arrType == null ? 1 : arrType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, since the IN list is the only parameter.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null array binds a single NULL, and type IN (NULL) is never true in SQL, so the result is
    // empty. An empty array builds "in ()", which SQLite accepts and which matches nothing.
    if (arrType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Null elements are bound as NULL and likewise match no row.
      for (String _item : arrType) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDateVisible");
      final List<TriggerLog> _result = new ArrayList<TriggerLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TriggerLog _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        // A null Date from the converter throws IllegalStateException and fails the whole call.
        final Date _tmp_1 = __converters.timestampToDate(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpDate = _tmp_1;
        }
        // TriggerLog is built from Id and the date alone; no other column is read.
        _item = new TriggerLog(_tmpId,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Applies all subscription updates in one transaction; an update whose Id matches no client is
  // skipped without error.
  @Override
  public void updateSubscriptions(final List<SubscriptionUpdate> updates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSubscriptionUpdate.handleMultiple(updates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the apps of the currently chosen client, which saveSelectedClient determines.
  @Override
  public void deleteAllApps() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllApps.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllApps.release(_stmt);
    }
  }

  // Lists the menu items of one client and app with aggregation=0, grouped by parent and ordered
  // by sequence within each parent.
  @Override
  public List<DynamicMenuItem> getDynamicMenuItems(final long clientId, final String appId) {
    // NULL sorts first in an ascending SQLite order, so items without a parent come before all
    // others.
    final String _sql = "SELECT * FROM dynamicMenu WHERE clientId=? AND appId=? AND aggregation=0 ORDER BY parentId ASC, sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindString(_argIndex, appId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "MenuMode");
      final int _cursorIndexOfAppSequenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "AppSequenceNo");
      final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "IconUrl");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterQuery");
      final int _cursorIndexOfSortQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "SortQuery");
      final int _cursorIndexOfMenuViewTLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "ViewType");
      final int _cursorIndexOfSelsaRioEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "SelsaRioEnabled");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
      final List<DynamicMenuItem> _result = new ArrayList<DynamicMenuItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DynamicMenuItem _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The id goes through the constructor and all other columns through setters.
        _item = new DynamicMenuItem(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        _item.setMode(_tmpMode);
        final int _tmpAppSequenceNo;
        _tmpAppSequenceNo = _cursor.getInt(_cursorIndexOfAppSequenceNo);
        _item.setAppSequenceNo(_tmpAppSequenceNo);
        final String _tmpIconURL;
        if (_cursor.isNull(_cursorIndexOfIconURL)) {
          _tmpIconURL = null;
        } else {
          _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
        }
        _item.setIconURL(_tmpIconURL);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final String _tmpFilterQuery;
        if (_cursor.isNull(_cursorIndexOfFilterQuery)) {
          _tmpFilterQuery = null;
        } else {
          _tmpFilterQuery = _cursor.getString(_cursorIndexOfFilterQuery);
        }
        _item.setFilterQuery(_tmpFilterQuery);
        final String _tmpSortQuery;
        if (_cursor.isNull(_cursorIndexOfSortQuery)) {
          _tmpSortQuery = null;
        } else {
          _tmpSortQuery = _cursor.getString(_cursorIndexOfSortQuery);
        }
        _item.setSortQuery(_tmpSortQuery);
        // ViewType is read into menuViewTLayout.
        final int _tmpMenuViewTLayout;
        _tmpMenuViewTLayout = _cursor.getInt(_cursorIndexOfMenuViewTLayout);
        _item.setMenuViewTLayout(_tmpMenuViewTLayout);
        final int _tmpSelsaRioEnabled;
        _tmpSelsaRioEnabled = _cursor.getInt(_cursorIndexOfSelsaRioEnabled);
        _item.setSelsaRioEnabled(_tmpSelsaRioEnabled);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getDynamicMenuItems but for rows with aggregation=1.
  @Override
  public List<DynamicMenuItem> getAggregationMenuItems(final long clientId, final String appId) {
    final String _sql = "SELECT * FROM dynamicMenu WHERE clientId=? AND appId=? AND aggregation=1 ORDER BY parentId ASC, sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindString(_argIndex, appId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "MenuMode");
      final int _cursorIndexOfAppSequenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "AppSequenceNo");
      final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "IconUrl");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterQuery");
      final int _cursorIndexOfSortQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "SortQuery");
      final int _cursorIndexOfMenuViewTLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "ViewType");
      final int _cursorIndexOfSelsaRioEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "SelsaRioEnabled");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
      final List<DynamicMenuItem> _result = new ArrayList<DynamicMenuItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DynamicMenuItem _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new DynamicMenuItem(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        _item.setMode(_tmpMode);
        final int _tmpAppSequenceNo;
        _tmpAppSequenceNo = _cursor.getInt(_cursorIndexOfAppSequenceNo);
        _item.setAppSequenceNo(_tmpAppSequenceNo);
        final String _tmpIconURL;
        if (_cursor.isNull(_cursorIndexOfIconURL)) {
          _tmpIconURL = null;
        } else {
          _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
        }
        _item.setIconURL(_tmpIconURL);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final String _tmpFilterQuery;
        if (_cursor.isNull(_cursorIndexOfFilterQuery)) {
          _tmpFilterQuery = null;
        } else {
          _tmpFilterQuery = _cursor.getString(_cursorIndexOfFilterQuery);
        }
        _item.setFilterQuery(_tmpFilterQuery);
        final String _tmpSortQuery;
        if (_cursor.isNull(_cursorIndexOfSortQuery)) {
          _tmpSortQuery = null;
        } else {
          _tmpSortQuery = _cursor.getString(_cursorIndexOfSortQuery);
        }
        _item.setSortQuery(_tmpSortQuery);
        final int _tmpMenuViewTLayout;
        _tmpMenuViewTLayout = _cursor.getInt(_cursorIndexOfMenuViewTLayout);
        _item.setMenuViewTLayout(_tmpMenuViewTLayout);
        final int _tmpSelsaRioEnabled;
        _tmpSelsaRioEnabled = _cursor.getInt(_cursorIndexOfSelsaRioEnabled);
        _item.setSelsaRioEnabled(_tmpSelsaRioEnabled);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists all menu items of one client and app: rows with aggregation 0 first, then those with 1,
  // each grouped by parent and ordered by sequence.
  @Override
  public List<DynamicFullMenuItem> getDynamicFullMenuItems(final long clientId, final String appId) {
    final String _sql = "SELECT * FROM dynamicMenu WHERE clientId=? AND appId=? ORDER BY aggregation ASC, parentId ASC, sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindString(_argIndex, appId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "MenuMode");
      final int _cursorIndexOfAppSequenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "AppSequenceNo");
      // Sequence is read into webSequenceNo; getDynamicMenuItems and getAggregationMenuItems do
      // not read it.
      final int _cursorIndexOfWebSequenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "Sequence");
      final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "IconUrl");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterQuery");
      final int _cursorIndexOfSortQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "SortQuery");
      final int _cursorIndexOfMenuViewTLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "ViewType");
      final int _cursorIndexOfSelsaRioEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "SelsaRioEnabled");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
      final List<DynamicFullMenuItem> _result = new ArrayList<DynamicFullMenuItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DynamicFullMenuItem _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The id goes through the DynamicFullMenuItem constructor.
        _item = new DynamicFullMenuItem(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        _item.setMode(_tmpMode);
        final int _tmpAppSequenceNo;
        _tmpAppSequenceNo = _cursor.getInt(_cursorIndexOfAppSequenceNo);
        _item.setAppSequenceNo(_tmpAppSequenceNo);
        final int _tmpWebSequenceNo;
        _tmpWebSequenceNo = _cursor.getInt(_cursorIndexOfWebSequenceNo);
        _item.setWebSequenceNo(_tmpWebSequenceNo);
        final String _tmpIconURL;
        if (_cursor.isNull(_cursorIndexOfIconURL)) {
          _tmpIconURL = null;
        } else {
          _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
        }
        _item.setIconURL(_tmpIconURL);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final String _tmpFilterQuery;
        if (_cursor.isNull(_cursorIndexOfFilterQuery)) {
          _tmpFilterQuery = null;
        } else {
          _tmpFilterQuery = _cursor.getString(_cursorIndexOfFilterQuery);
        }
        _item.setFilterQuery(_tmpFilterQuery);
        final String _tmpSortQuery;
        if (_cursor.isNull(_cursorIndexOfSortQuery)) {
          _tmpSortQuery = null;
        } else {
          _tmpSortQuery = _cursor.getString(_cursorIndexOfSortQuery);
        }
        _item.setSortQuery(_tmpSortQuery);
        final int _tmpMenuViewTLayout;
        _tmpMenuViewTLayout = _cursor.getInt(_cursorIndexOfMenuViewTLayout);
        _item.setMenuViewTLayout(_tmpMenuViewTLayout);
        final int _tmpSelsaRioEnabled;
        _tmpSelsaRioEnabled = _cursor.getInt(_cursorIndexOfSelsaRioEnabled);
        _item.setSelsaRioEnabled(_tmpSelsaRioEnabled);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the menu items of one app that belong to the chosen client.
  @Override
  public void clearDynamicMenuItems(final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDynamicMenuItems.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDynamicMenuItems.release(_stmt);
    }
  }

  // Deletes the menu items of every app of the chosen client; deleteAllDynamicMenus clears the
  // table regardless of client.
  @Override
  public void clearAllDynamicMenuItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllDynamicMenuItems.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllDynamicMenuItems.release(_stmt);
    }
  }

  // Empties menuSettings, including rows whose deleted column is not 0.
  @Override
  public void deleteAllMenuSettings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenuSettings.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllMenuSettings.release(_stmt);
    }
  }

  // Lists the parent-child relations of one client and app whose deleted column is 0.
  @Override
  public List<ParentChildRelation> getParentChildRelations(final long clientId, final String appId) {
    final String _sql = "select * from parentChild where clientId=? and appId=? and deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindString(_argIndex, appId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "ChildId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final List<ParentChildRelation> _result = new ArrayList<ParentChildRelation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ParentChildRelation _item;
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpChildId;
        if (_cursor.isNull(_cursorIndexOfChildId)) {
          _tmpChildId = null;
        } else {
          _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
        }
        // Both ids go through the constructor; `_id`, app and client go through setters.
        _item = new ParentChildRelation(_tmpParentId,_tmpChildId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmpId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the relations of one client and app whose deleted column is 0.
  @Override
  public void deleteParentChildRelations(final long clientId, final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParentChildRelations.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteParentChildRelations.release(_stmt);
    }
  }

  // Lists the menu settings of one client and app whose deleted column is 0.
  @Override
  public List<MenuSettings> getMenuSettings(final long clientId, final String appId) {
    final String _sql = "select * from menuSettings where clientId=? and appId=? and deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindString(_argIndex, appId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfGlobalSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalSearch");
      final int _cursorIndexOfMobileLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "MobileLayout");
      final int _cursorIndexOfMobileLayoutThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "MobileThemeColor");
      final int _cursorIndexOfLayoutEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutEdit");
      final int _cursorIndexOfDashboardEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "DashboardEnabled");
      final int _cursorIndexOfScheduledEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleEnabled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final List<MenuSettings> _result = new ArrayList<MenuSettings>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MenuSettings _item;
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        // ClientId and AppId go through the constructor.
        _item = new MenuSettings(_tmpClientId,_tmpAppId);
        final boolean _tmpGlobalSearch;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGlobalSearch);
        _tmpGlobalSearch = _tmp != 0;
        _item.setGlobalSearch(_tmpGlobalSearch);
        final int _tmpMobileLayout;
        _tmpMobileLayout = _cursor.getInt(_cursorIndexOfMobileLayout);
        _item.setMobileLayout(_tmpMobileLayout);
        final int _tmpMobileLayoutThemeColor;
        _tmpMobileLayoutThemeColor = _cursor.getInt(_cursorIndexOfMobileLayoutThemeColor);
        _item.setMobileLayoutThemeColor(_tmpMobileLayoutThemeColor);
        final boolean _tmpLayoutEdit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLayoutEdit);
        _tmpLayoutEdit = _tmp_1 != 0;
        _item.setLayoutEdit(_tmpLayoutEdit);
        final boolean _tmpDashboardEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDashboardEnabled);
        _tmpDashboardEnabled = _tmp_2 != 0;
        _item.setDashboardEnabled(_tmpDashboardEnabled);
        final boolean _tmpScheduledEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfScheduledEnabled);
        _tmpScheduledEnabled = _tmp_3 != 0;
        _item.setScheduledEnabled(_tmpScheduledEnabled);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // `_id` is read as an int.
        _item.set_id(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the menu settings of one client and app whose deleted column is 0.
  @Override
  public void deleteMenuSettings(final long clientId, final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMenuSettings.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMenuSettings.release(_stmt);
    }
  }

  // Inserts full menu items in one transaction and returns their row ids in list order.
  @Override
  public List<Long> insertDynamicFullMenuItems(final List<DynamicFullMenuItem> dynamicMenuItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfDynamicFullMenuItem.insertAndReturnIdsList(dynamicMenuItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a client row from host, userId, appClientId and secret, the four values the statement
  // has placeholders for, and returns the new row id.
  @Override
  public int insertUserDetails(final String host, final String userId, final String appClientId, final String secret, final String name, final String email, final String rtUrl, final String appSettings, final String signupEnabled, final String forgotPwdEnabled, final String smsAvailable, final String playerId, final String deviceId, final boolean loggedIn, final int chosen) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertUserDetails.acquire();
    int _argIndex = 1;
    // All four values go through bindString with no null check.
    _stmt.bindString(_argIndex, host);
    _argIndex = 2;
    _stmt.bindString(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, appClientId);
    _argIndex = 4;
    _stmt.bindString(_argIndex, secret);
    try {
      __db.beginTransaction();
      try {
        // executeInsert returns the new row id as a long.
        final long _result = _stmt.executeInsert();
        __db.setTransactionSuccessful();
        // The id is narrowed to int, so an id above 2147483647 wraps: 2147483648 comes back as
        // -2147483648.
        return (int) _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertUserDetails.release(_stmt);
    }
  }

  // Deletes all menu items of one client and app.
  @Override
  public void deleteDynamicMenuItems(final long clientId, final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDynamicMenuItems.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, appId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDynamicMenuItems.release(_stmt);
    }
  }

  // Inserts one menu item with OR ABORT; a conflicting item throws instead of replacing the stored
  // one.
  @Override
  public void insertDynamicMenuItem(final DynamicMenuItem dynamicMenuItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDynamicMenuItem.insert(dynamicMenuItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a list of menu items with OR REPLACE and returns their row ids; a conflicting item
  // replaces the stored one.
  @Override
  public List<Long> insertDynamicMenuItemList(final List<DynamicMenuItem> dynamicMenuItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfDynamicMenuItem_1.insertAndReturnIdsList(dynamicMenuItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts relations in one transaction; rows with _id 0 get ids from SQLite.
  @Override
  public List<Long> insertParentChildRelations(final List<ParentChildRelation> parentChildRelations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfParentChildRelation.insertAndReturnIdsList(parentChildRelations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one menu settings row and returns its row id.
  @Override
  public long insertMenuSettings(final MenuSettings menuSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMenuSettings.insertAndReturnId(menuSettings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one configuration and returns its row id; the workflows are serialised as it is bound.
  @Override
  public long insertAppConfiguration(final AppConfiguration appConfiguration) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAppConfiguration.insertAndReturnId(appConfiguration);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the user table; getCurrentUser then returns null.
  @Override
  public void deleteAllUsers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllUsers.release(_stmt);
    }
  }

  // Empties the client table. getCurrentClient then returns null, and the chosen-client deletes
  // match nothing.
  @Override
  public void deleteAllClients() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllClients.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllClients.release(_stmt);
    }
  }

  // Empties the app table for every client, unlike deleteAllApps.
  @Override
  public void deleteAllApps2() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllApps2.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllApps2.release(_stmt);
    }
  }

  // Empties clientAppMap.
  @Override
  public void deleteAllClientAppMaps() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllClientAppMaps.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllClientAppMaps.release(_stmt);
    }
  }

  // Empties userClientMap for all clients and users.
  @Override
  public void deleteAllUserClientMaps() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserClientMaps.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllUserClientMaps.release(_stmt);
    }
  }

  // Empties AppConfiguration, as deleteAllAppConfigurations does.
  @Override
  public void deleteAllConfigurations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConfigurations.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllConfigurations.release(_stmt);
    }
  }

  // Empties the role table; deleteAppUsers then finds no roles to match.
  @Override
  public void deleteAllRoles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRoles.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllRoles.release(_stmt);
    }
  }

  // Empties RolePrivilege.
  @Override
  public void deleteAllRolePrivileges() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRolePrivileges.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllRolePrivileges.release(_stmt);
    }
  }

  // Empties UISchema.
  @Override
  public void deleteAllSchemas() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSchemas.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllSchemas.release(_stmt);
    }
  }

  // Empties dynamicMenu for every client and app.
  @Override
  public void deleteAllDynamicMenus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDynamicMenus.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllDynamicMenus.release(_stmt);
    }
  }

  // Empties RecordRolePrivilege.
  @Override
  public void deleteAllRecordRolePrivileges() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecordRolePrivileges.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllRecordRolePrivileges.release(_stmt);
    }
  }

  // Empties parentChild, including rows whose deleted column is not 0.
  @Override
  public void deleteAllParentChildRelations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllParentChildRelations.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllParentChildRelations.release(_stmt);
    }
  }

  // Empties cloudFile; no other method here reads or writes that table.
  @Override
  public void deleteAllCloudFiles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCloudFiles.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllCloudFiles.release(_stmt);
    }
  }

  // Empties appUserMap.
  @Override
  public void deleteAllAppUserMaps() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAppUserMaps.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAppUserMaps.release(_stmt);
    }
  }

  // Empties TriggerLog; getTriggerLogs then returns an empty list.
  @Override
  public void deleteAllTriggerLogs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTriggerLogs.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllTriggerLogs.release(_stmt);
    }
  }

  // Empties notification.
  @Override
  public void deleteAllNotifications() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotifications.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllNotifications.release(_stmt);
    }
  }

  // Empties notificationQueueData.
  @Override
  public void deleteAllNotificationQueueData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotificationQueueData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllNotificationQueueData.release(_stmt);
    }
  }

  // Empties AppConfiguration through its own statement.
  @Override
  public void deleteAllAppConfigurations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAppConfigurations.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAppConfigurations.release(_stmt);
    }
  }

  // Empties chartSettings.
  @Override
  public void deleteAllChartSettings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChartSettings.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllChartSettings.release(_stmt);
    }
  }

  // Empties userPreferences.
  @Override
  public void deleteAllUserPreferences() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserPreferences.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllUserPreferences.release(_stmt);
    }
  }

  // Empties appStorageSettings; getAppStorageSettings then returns null.
  @Override
  public void deleteAllAppStorageSettings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAppStorageSettings.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAppStorageSettings.release(_stmt);
    }
  }

  // Empties FormViews with no filter.
  @Override
  public void deleteAllFormViews() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFormViews.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllFormViews.release(_stmt);
    }
  }

  // Empties schedule.
  @Override
  public void deleteAllSchedules() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSchedules.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllSchedules.release(_stmt);
    }
  }

  // Empties schedule_event.
  @Override
  public void deleteAllScheduleEvents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScheduleEvents.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllScheduleEvents.release(_stmt);
    }
  }

  // Empties schedule_user. Each deleteAll method clears one table in its own transaction, so a
  // caller that needs several tables cleared together wraps the calls in its own transaction.
  @Override
  public void deleteAllScheduleUserMappings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScheduleUserMappings.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllScheduleUserMappings.release(_stmt);
    }
  }
}
