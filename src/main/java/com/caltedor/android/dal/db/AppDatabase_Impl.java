/*
 * Sets up the on-device SQLite store behind AppDatabase through Room. createOpenHelper builds a
 * RoomOpenHelper whose delegate does four jobs: it creates thirty tables and two insert triggers,
 * drops the tables on a destructive migration, forwards create and open events to registered
 * callbacks, and compares each table with an expected column layout when the file is opened or
 * migrated. createInvalidationTracker lists the tables that observers can watch. clearAllTables
 * empties them in one transaction. Each DAO getter builds its implementation once per database
 * instance, using double-checked locking over a volatile field.
 */
package com.caltedor.android.dal.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.AppDaoImpl;
import app.database.ChartSettingsDao;
import app.database.ChartSettingsDaoImpl;
import app.database.ClientDao;
import app.database.ClientDetailsDao;
import app.database.ClientDetailsDaoImpl;
import app.database.CloudFileDao;
import app.database.FormViewDao;
import app.database.FormViewDaoImpl;
import app.database.NotificationDao;
import app.database.NotificationDaoImpl;
import app.database.ScheduleDao;
import app.database.ScheduleDaoImpl;
import app.database.ScheduleEventDao;
import app.database.ScheduleEventDaoImpl;
import app.database.ScheduleUserMappingDao;
import app.database.ScheduleUserMappingDaoImpl;
import app.database.SelectedClientDaoImpl;
import app.database.UrlSettingsDao;
import app.database.UrlSettingsDaoImpl;
import app.database.UserAppDao;
import app.database.UserDao;
import app.database.UserDaoImpl;
import app.database.UserRoutingDaoImpl;
import app.database.UserRoutingDetailsDao;

import app.data.notifications.NotificationQueueDaoImpl;

import app.sync.SyncDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database for AppDatabase. Room calls createOpenHelper and
 * createInvalidationTracker while it initialises the instance, and the DAO getters hand out single
 * cached objects that share this database's open helper and transactions.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for the ChartSettingsDao returned by getActivityLogDao, holding a ChartSettingsDaoImpl.
   * It is null until that getter first runs. volatile lets the getter's unlocked first read see
   * either null or a fully constructed object, and the double-checked locking depends on that.
   */
  public volatile ChartSettingsDao _chartSettingsDao;

  /**
   * Cache for getAddressDao, filled with a ClientDetailsDaoImpl on first call and reused after
   * that.
   */
  public volatile ClientDetailsDao _clientDetailsDao;

  /**
   * Cache for getAlertDao, filled with an AppDaoImpl on first call.
   */
  public volatile UserAppDao _userAppDao;

  /**
   * Cache for getAggregationDao, filled with a SelectedClientDaoImpl on first call.
   */
  public volatile ClientDao _clientDao;

  /**
   * Cache for getRelationDao, filled with a UserDaoImpl on first call.
   */
  public volatile UserDao _userDao;

  /**
   * Cache for getUserDao, filled with a ScheduleDaoImpl on first call.
   */
  public volatile ScheduleDao _scheduleDao;

  /**
   * Cache for getReportDao, filled with a ScheduleEventDaoImpl on first call.
   */
  public volatile ScheduleEventDao _scheduleEventDao;

  /**
   * Cache for getSettingsDao, filled with a ScheduleUserMappingDaoImpl on first call.
   */
  public volatile ScheduleUserMappingDao _scheduleUserMappingDao;

  /**
   * Cache for getNotificationDao, filled with SyncDao_Impl on first call.
   */
  public volatile SyncDao _syncDao;

  /**
   * Cache for getSyncStateDao, holding a NotificationQueueDaoImpl. Its type is the NotificationDao
   * from the notifications package, which is a different type from the imported NotificationDao
   * held in _notificationDao.
   */
  public volatile app.data.notifications.NotificationDao _notificationQueueDao;

  /**
   * Cache for getApiCacheDao, filled with a CloudFileDaoImpl on first call.
   */
  public volatile CloudFileDao _cloudFileDao;

  /**
   * Cache for getFilterDao, filled with a UrlSettingsDaoImpl on first call.
   */
  public volatile UrlSettingsDao _urlSettingsDao;

  /**
   * Cache for getModuleDao, holding the imported NotificationDao as a NotificationDaoImpl. It is
   * not the queue DAO in _notificationQueueDao.
   */
  public volatile NotificationDao _notificationDao;

  /**
   * Cache for getServerAlertDao, filled with a FormViewDaoImpl on first call.
   */
  public volatile FormViewDao _formViewDao;

  /**
   * Cache for getContactDao, filled with a UserRoutingDaoImpl on first call.
   */
  public volatile UserRoutingDetailsDao _userRoutingDetailsDao;

  /**
   * Builds the open helper that Room uses for every connection. It wraps the schema delegate in a
   * RoomOpenHelper and then asks the configured factory for the real SupportSQLiteOpenHelper. No
   * SQL runs here. The delegate methods run later, on the first getWritableDatabase or
   * getReadableDatabase call. A new file gets createAllTables and then onCreate. A file at an
   * older version goes through onPreMigrate, then the migrations or the destructive drop and
   * create, then onValidateSchema and onPostMigrate. onOpen runs after both paths.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 36 is the schema version that RoomOpenHelper compares with the file's stored version to
    // choose between create, migrate and plain open. The first string passed after the delegate is
    // the identity hash, and it must equal the value written into room_master_table below. The
    // second string is the legacy hash that RoomOpenHelper also accepts on open. Any schema change
    // here needs the version and the hashes changed together with it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(36) {
      // Runs only for a new file, or after dropAllTables on a destructive migration. Every
      // statement uses IF NOT EXISTS, so running it again over tables that already exist changes
      // nothing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by the TEXT Id. LoggedIn has DEFAULT 0, so an insert that leaves the column out
        // stores 0 instead of failing its NOT NULL rule. The other NOT NULL integer columns have
        // no default, so an insert must supply each of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`Id` TEXT NOT NULL, `Name` TEXT, `Email` TEXT, `Password` TEXT, `RoleId` TEXT, `SocialTypeId` TEXT, `UserProvider` INTEGER NOT NULL, `Picture` TEXT, `DefaultUser` INTEGER NOT NULL, `SignUpUser` INTEGER NOT NULL, `ContactNo` TEXT, `LoggedIn` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`Id`))");
        // Keyed by the INTEGER Id. The chosen column has DEFAULT 0, and the validation below
        // expects exactly that default text. IsSelected and the two privilege flags are NOT NULL
        // with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Client` (`Id` INTEGER NOT NULL, `Name` TEXT, `IsSelected` INTEGER NOT NULL, `ClientLogo` TEXT, `ContactNo` TEXT, `Subscription` TEXT, `RegionCode` TEXT, `HasAppCreatePrivilege` INTEGER NOT NULL, `HasTemplateCreatePrivilige` INTEGER NOT NULL, `chosen` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`Id`))");
        // Keyed by the TEXT Id. ClientId and Deleted both default to 0. A new App row therefore
        // reads ClientId 0 until a ClientAppMap insert for the same Id sets it through the
        // AppClientId trigger created two statements later.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `App` (`Id` TEXT NOT NULL, `Name` TEXT, `LogoUrl` TEXT, `TemplateId` TEXT, `BiometricSettingID` TEXT, `CaptureAppKey` TEXT, `CaptureSecretAppKey` TEXT, `CaptureCustomerKey` TEXT, `CaptureApiURL` TEXT, `CaptureApiURLWithIP` TEXT, `MatchingAppKey` TEXT, `MatchingAppSecretKey` TEXT, `MatchingCustomerKey` TEXT, `MatchingApiUrl` TEXT, `MatchingApiUrlWithIP` TEXT, `IsSelected` INTEGER NOT NULL, `BiometricModuleName` TEXT, `RoleId` TEXT, `TagLine` TEXT, `CurrentVersion` TEXT, `SpoofDetectionEnabled` INTEGER NOT NULL, `SpoofDetectionTimeOut` INTEGER NOT NULL, `PreviousVersion` TEXT, `ClientId` INTEGER NOT NULL DEFAULT 0, `Deleted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`Id`))");
        // Keyed by the INTEGER Id. Every other column is nullable TEXT, so only Id is required on
        // insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClientDetails` (`Id` INTEGER NOT NULL, `Name` TEXT, `ClientLogo` TEXT, `ClientEmail` TEXT, `Website` TEXT, `AddressLine1` TEXT, `AddressLine2` TEXT, `City` TEXT, `State` TEXT, `Zip` TEXT, `Country` TEXT, `PrimaryContactPerson` TEXT, `PrimaryContactEmail` TEXT, `PrimaryContactNumber` TEXT, PRIMARY KEY(`Id`))");
        // Id is AUTOINCREMENT, so SQLite does not reuse ids even after rows are deleted. No unique
        // constraint covers ClientId and AppId, so the same pair can be inserted twice. The
        // AppClientId trigger fires only on INSERT and only changes an App row that already
        // exists. The App row must therefore be written first. For example, App 'a1' starts with
        // ClientId 0, and inserting ClientAppMap (7, 'a1') sets it to 7. A later UPDATE of that
        // map row leaves App untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClientAppMap` (`ClientId` INTEGER NOT NULL, `AppId` TEXT NOT NULL, `Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The app's client, read by the app queries, is the one its ClientAppMap row names.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS `AppClientId` AFTER INSERT ON `ClientAppMap` BEGIN UPDATE `App` SET `ClientId` = NEW.`ClientId` WHERE `Id` = NEW.`AppId`; END");
        // Links a user to a client through an AUTOINCREMENT surrogate Id. Nothing stops the same
        // UserId and ClientId pair from appearing on several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserClientMap` (`UserId` TEXT NOT NULL, `ClientId` INTEGER NOT NULL, `Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The key is the AUTOINCREMENT `_id`. The TEXT Id column is an ordinary nullable column,
        // so several rows may share an Id or leave it null. DateModified is a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Configuration` (`ClientId` INTEGER NOT NULL, `AppId` TEXT NOT NULL, `Id` TEXT, `DashboardId` TEXT, `DashboardEnabled` INTEGER NOT NULL, `NetworkFetchRequired` INTEGER NOT NULL, `WorkFlowListJson` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DateModified` INTEGER)");
        // Keyed by the TEXT Id. Deleted defaults to 0. The remaining NOT NULL integer flags have
        // no default and must be supplied on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Role` (`Id` TEXT NOT NULL, `ClientId` INTEGER NOT NULL, `AppId` TEXT, `Name` TEXT, `Description` TEXT, `ISActive` INTEGER NOT NULL, `RoleType` INTEGER NOT NULL, `Status` TEXT, `IsAdminRole` INTEGER NOT NULL, `HasDesignPermission` INTEGER NOT NULL, `HasAppPublishPermission` INTEGER NOT NULL, `Deleted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`Id`))");
        // Rows are keyed only by the AUTOINCREMENT `_id`, so one RoleId and ModuleId pair can hold
        // several PrivilegeCodes rows. Deleted defaults to 0 when an insert omits it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RolePrivilege` (`RoleId` TEXT, `ModuleId` TEXT, `PrivilegeCodes` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ClientId` INTEGER NOT NULL, `AppId` TEXT, `Deleted` INTEGER NOT NULL DEFAULT 0)");
        // Keyed by the TEXT Id, with 34 columns in all. Most of the INTEGER flags are NOT NULL
        // with no default, so an insert must give a value for each one. Any change to a column
        // here needs the same change in the Schema block of onValidateSchema, or opening the file
        // fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Schema` (`Id` TEXT NOT NULL, `Type` INTEGER NOT NULL, `ClientId` INTEGER NOT NULL, `AppId` TEXT, `GlobalFormId` TEXT, `Fields` TEXT, `Title` TEXT, `IsCustom` INTEGER NOT NULL, `IsBiometricEnabled` INTEGER NOT NULL, `HasImage` INTEGER NOT NULL, `IsPhotoTabRequired` INTEGER NOT NULL, `IsFileTabRequired` INTEGER NOT NULL, `RelatedSchemas` TEXT, `PIVOT` INTEGER NOT NULL, `LoadByPivot` INTEGER NOT NULL, `IsQueueType` INTEGER NOT NULL, `QueueSize` INTEGER NOT NULL, `CreatedByVisible` INTEGER NOT NULL, `CreatedDateVisible` INTEGER NOT NULL, `StatusEditable` INTEGER NOT NULL, `DataFilterApplicable` INTEGER NOT NULL, `SharingType` INTEGER NOT NULL, `SharingMode` INTEGER NOT NULL, `IsDefaultUser` INTEGER NOT NULL, `BiometricIdentificationRequired` INTEGER NOT NULL, `IsAutoSaveEnabled` INTEGER NOT NULL, `Style` TEXT, `LayoutMapFieldLastIndex` INTEGER NOT NULL, `HasLayoutMap` INTEGER NOT NULL, `PlaceMarkerFieldLastIndex` INTEGER NOT NULL, `IsOwner` INTEGER NOT NULL, `OwnerAppId` TEXT, `DetailsStyle` INTEGER NOT NULL, `OverviewConfiguration` TEXT, PRIMARY KEY(`Id`))");
        // Keyed by the TEXT Id. It has the same columns as FullMenus on the next line, except that
        // FullMenus also carries a NOT NULL Sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Menus` (`Id` TEXT NOT NULL, `Title` TEXT, `Type` INTEGER NOT NULL, `TypeID` TEXT, `MenuMode` INTEGER NOT NULL, `AppSequenceNo` INTEGER NOT NULL, `IconUrl` TEXT, `AppId` TEXT, `ClientId` INTEGER NOT NULL, `FilterQuery` TEXT, `SortQuery` TEXT, `ViewType` INTEGER NOT NULL, `SelsaRioEnabled` INTEGER NOT NULL, `ParentId` TEXT, PRIMARY KEY(`Id`))");
        // Same layout as Menus plus the Sequence column. The two tables are separate, so writing
        // one does not change the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FullMenus` (`Id` TEXT NOT NULL, `Title` TEXT, `Type` INTEGER NOT NULL, `TypeID` TEXT, `MenuMode` INTEGER NOT NULL, `AppSequenceNo` INTEGER NOT NULL, `Sequence` INTEGER NOT NULL, `IconUrl` TEXT, `AppId` TEXT, `ClientId` INTEGER NOT NULL, `FilterQuery` TEXT, `SortQuery` TEXT, `ViewType` INTEGER NOT NULL, `SelsaRioEnabled` INTEGER NOT NULL, `ParentId` TEXT, PRIMARY KEY(`Id`))");
        // Keyed by the AUTOINCREMENT `_id`. RoleId and TypeID are nullable and have no uniqueness
        // constraint, so repeated pairs are stored as separate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordRolePrivilege` (`RoleId` TEXT, `Type` INTEGER NOT NULL, `TypeID` TEXT, `PrivilegeCodes` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ClientId` INTEGER NOT NULL, `AppId` TEXT)");
        // Keyed by the AUTOINCREMENT `_id`, so one ClientId and AppId pair can hold several
        // settings rows. Deleted defaults to 0. The other integer flags must be given on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MenuSettings` (`ClientId` INTEGER NOT NULL, `AppId` TEXT NOT NULL, `IsGlobalSearch` INTEGER NOT NULL, `MobileLayout` INTEGER NOT NULL, `MobileThemeColor` INTEGER NOT NULL, `IsLayoutEdit` INTEGER NOT NULL, `DashboardEnabled` INTEGER NOT NULL, `ScheduleEnabled` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Deleted` INTEGER NOT NULL DEFAULT 0)");
        // ParentId and ChildId are both required TEXT. Each link gets its own AUTOINCREMENT `_id`,
        // so a duplicate link becomes a second row rather than a conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ParentChildRelation` (`ParentId` TEXT NOT NULL, `ChildId` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AppId` TEXT, `ClientId` INTEGER NOT NULL)");
        // Id is AUTOINCREMENT, so new rows get increasing ids that are not reused after deletes.
        // DependencyId is a nullable INTEGER, and a row with no dependency stores NULL there.
        // Priority and Status are NOT NULL with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sync` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MethodUrl` TEXT, `TypeID` TEXT, `Data` TEXT, `DataOriginal` TEXT, `DependencyId` INTEGER, `Priority` INTEGER NOT NULL, `Status` INTEGER NOT NULL, `Message` TEXT)");
        // Keyed by the TEXT Id, and AppId and ClientId are required. The column name `FilerType `
        // has a trailing space inside the backticks. The validation map spells it the same way, so
        // any query or migration must quote it with the space included.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CloudFile` (`Id` TEXT NOT NULL, `RecordId` TEXT, `AppId` TEXT NOT NULL, `ClientId` INTEGER NOT NULL, `FileName` TEXT, `OriginalFileName` TEXT, `FileType` TEXT, `FileExtension` TEXT, `FileSizeInKB` INTEGER NOT NULL, `FilerType ` INTEGER NOT NULL, `Url` TEXT, `ThumbUrl` TEXT, `Description` TEXT, `UploadStatus` INTEGER NOT NULL, `FilePath` TEXT, `CategoryId` TEXT, `SharingLevel` INTEGER NOT NULL, `RecordTypeID` TEXT, `DateCreated` INTEGER, `CreatedBy` TEXT, PRIMARY KEY(`Id`))");
        // Keyed by the TEXT Id. All four columns are NOT NULL, so an insert with any of them null
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UrlSettings` (`Id` TEXT NOT NULL, `Name` TEXT NOT NULL, `AuthBaseUrl` TEXT NOT NULL, `BaseUrl` TEXT NOT NULL, PRIMARY KEY(`Id`))");
        // Keyed by RoleId, so the table holds at most one row per role. A second insert for the
        // same RoleId conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppUserMap` (`RoleId` TEXT NOT NULL, `AttachedRecordId` TEXT, `AttachedRecordTypeId` TEXT, PRIMARY KEY(`RoleId`))");
        // Keyed by the TEXT Id. DateCreated and DateModified are nullable INTEGER columns. Type,
        // ClientId, Status and MutePush must be supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationModel` (`Id` TEXT NOT NULL, `Type` INTEGER NOT NULL, `ReceiverId` TEXT, `ClientId` INTEGER NOT NULL, `AppId` TEXT, `JsonBody` TEXT, `DisplayText` TEXT, `DateCreated` INTEGER, `DateModified` INTEGER, `Status` INTEGER NOT NULL, `MutePush` INTEGER NOT NULL, `PushNotificationLogo` TEXT, `Description` TEXT, `ActionUrl` TEXT, PRIMARY KEY(`Id`))");
        // Keyed by the TEXT Id, with `type` nullable. The TriggerLogType trigger created next
        // fires only on INSERT and copies the new row's Id into `type`. Any `type` value given in
        // the insert is therefore overwritten: inserting Id 'w1' with type 'x' leaves type 'w1'. A
        // later UPDATE of `type` is not undone, because the trigger only listens for inserts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TriggerLog` (`Id` TEXT NOT NULL, `CreatedDateVisible` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`Id`))");
        // getTriggerLogs reads a log by `type`: the workflow or schema id the log is stored under.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS `TriggerLogType` AFTER INSERT ON `TriggerLog` BEGIN UPDATE `TriggerLog` SET `type` = NEW.`Id` WHERE `Id` = NEW.`Id`; END");
        // Keyed by AppId, so each app has at most one storage settings row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppStorageSettings` (`AppId` TEXT NOT NULL, `StorageSettings` TEXT, PRIMARY KEY(`AppId`))");
        // Keyed by the TEXT Id. TypeID, AppId, FormViewPermissions and CreatedBy are NOT NULL
        // TEXT, so an insert with any of them null fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormView` (`Id` TEXT NOT NULL, `TypeID` TEXT NOT NULL, `AppId` TEXT NOT NULL, `Title` TEXT, `Description` TEXT, `FilterQuery` TEXT, `SortQuery` TEXT, `IsDefault` INTEGER NOT NULL, `ViewDefinition` TEXT, `FormViewPermissions` TEXT NOT NULL, `CreatedBy` TEXT NOT NULL, `PermissionType` INTEGER NOT NULL, `CreatedType` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
        // The key is RegionCode, not UserId. A second row with the same RegionCode conflicts even
        // when its UserId differs. Every column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserRoutingDetails` (`UserId` TEXT NOT NULL, `RegionCode` TEXT NOT NULL, `RegionName` TEXT NOT NULL, `ZoneCode` TEXT NOT NULL, `ZoneName` TEXT NOT NULL, `RoutingUrls` TEXT NOT NULL, PRIMARY KEY(`RegionCode`))");
        // Keyed by the TEXT Id. ApplyCurrentUserFilter is the only nullable INTEGER column here,
        // so it can hold NULL as well as a flag value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChartSettings` (`Id` TEXT NOT NULL, `AppId` TEXT NOT NULL, `Title` TEXT NOT NULL, `Sequence` INTEGER NOT NULL, `ISActive` INTEGER NOT NULL, `ChartType` INTEGER NOT NULL, `ForDashboard` INTEGER NOT NULL, `IsCustom` INTEGER NOT NULL, `ForReport` INTEGER NOT NULL, `AnalyticsLayoutConf` TEXT, `FilterConfiguration` TEXT, `ApplyCurrentUserFilter` INTEGER, `SourceId` TEXT, PRIMARY KEY(`Id`))");
        // Keyed by the TEXT Id. DateCreated is nullable, while Status and UpdateRequired must be
        // supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationQueueData` (`Id` TEXT NOT NULL, `NotificationData` TEXT, `DateCreated` INTEGER, `Status` INTEGER NOT NULL, `UpdateRequired` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
        // Keyed by the TEXT Id. PreferenceItemType, PreferenceType and ClientId are required, and
        // the remaining columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserPreference` (`Id` TEXT NOT NULL, `PreferenceItemType` INTEGER NOT NULL, `ItemId` TEXT, `ItemValue` TEXT, `PreferenceType` INTEGER NOT NULL, `ClientId` INTEGER NOT NULL, `AppId` TEXT, `UserId` TEXT, PRIMARY KEY(`Id`))");
        // Keyed by the TEXT Id. Unlike the Deleted columns of App, Role, RolePrivilege and
        // MenuSettings, Deleted here has no DEFAULT, so an insert must give it explicitly. The
        // date columns are nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Schedule` (`Id` TEXT NOT NULL, `Title` TEXT, `RecordId` TEXT, `RecordTypeID` TEXT, `DisplayText` TEXT, `RecordParentId` TEXT, `RecordParentTypeID` TEXT, `ParentDisplayText` TEXT, `StartDate` INTEGER, `EndDate` INTEGER, `UserIds` TEXT, `RoleIds` TEXT, `Reminders` TEXT, `RecurrentEndDateTime` INTEGER, `RecurrentRule` TEXT, `AdditionalData` TEXT, `Description` TEXT, `AllDay` INTEGER NOT NULL, `CreatedBy` TEXT, `DateCreated` INTEGER, `ColorCode` TEXT, `RecurentRuleExceptions` TEXT, `ClientId` INTEGER NOT NULL, `AppId` TEXT, `Deleted` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
        // Keyed by the TEXT Id. ScheduleId, ActionDate and Status are required. No foreign key
        // ties ScheduleId to Schedule, so SQLite accepts events whose schedule row is missing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleEvent` (`Id` TEXT NOT NULL, `ScheduleId` TEXT NOT NULL, `ActionDate` INTEGER NOT NULL, `Status` INTEGER NOT NULL, `RecordId` TEXT, `RecordTypeID` TEXT, `DateCreated` INTEGER, `CreatedBy` TEXT, PRIMARY KEY(`Id`))");
        // Keyed by the TEXT Id. All four columns are NOT NULL. ScheduleId is not declared as a
        // foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleUserMapping` (`Id` TEXT NOT NULL, `ScheduleId` TEXT NOT NULL, `UserGroupId` TEXT NOT NULL, `UserGroupIdType` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
        // Room's own bookkeeping table. It is not an entity table and does not appear in the drop,
        // clear or invalidation lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into the single row with id 42. INSERT OR REPLACE keeps that
        // row unique when the statement runs again. On later opens RoomOpenHelper reads this value
        // back and compares it with the identity hash given to its constructor, so the two strings
        // must stay identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a89293437377bbd6146df0ded849e913')");
      }

      // Called on a destructive migration, before createAllTables rebuilds the schema. Dropping
      // ClientAppMap and TriggerLog also drops the triggers attached to them. The CREATE TRIGGER
      // statements in createAllTables then recreate them, so no separate trigger drop is needed.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Each drop uses IF EXISTS, so a file that lacks some of these tables still completes the
        // whole list. No foreign keys are declared, so the order of the drops does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Client`");
        _db.execSQL("DROP TABLE IF EXISTS `App`");
        _db.execSQL("DROP TABLE IF EXISTS `ClientDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `ClientAppMap`");
        _db.execSQL("DROP TABLE IF EXISTS `UserClientMap`");
        _db.execSQL("DROP TABLE IF EXISTS `Configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `Role`");
        _db.execSQL("DROP TABLE IF EXISTS `RolePrivilege`");
        _db.execSQL("DROP TABLE IF EXISTS `Schema`");
        _db.execSQL("DROP TABLE IF EXISTS `Menus`");
        _db.execSQL("DROP TABLE IF EXISTS `FullMenus`");
        _db.execSQL("DROP TABLE IF EXISTS `RecordRolePrivilege`");
        _db.execSQL("DROP TABLE IF EXISTS `MenuSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `ParentChildRelation`");
        // Dropping Sync also discards its AUTOINCREMENT counter, so ids restart from 1 after the
        // rebuild.
        _db.execSQL("DROP TABLE IF EXISTS `Sync`");
        _db.execSQL("DROP TABLE IF EXISTS `CloudFile`");
        _db.execSQL("DROP TABLE IF EXISTS `UrlSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `AppUserMap`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationModel`");
        _db.execSQL("DROP TABLE IF EXISTS `TriggerLog`");
        _db.execSQL("DROP TABLE IF EXISTS `AppStorageSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `FormView`");
        _db.execSQL("DROP TABLE IF EXISTS `UserRoutingDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `ChartSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationQueueData`");
        _db.execSQL("DROP TABLE IF EXISTS `UserPreference`");
        _db.execSQL("DROP TABLE IF EXISTS `Schedule`");
        _db.execSQL("DROP TABLE IF EXISTS `ScheduleEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `ScheduleUserMapping`");
        // mCallbacks is null when the builder registered none. The loop reads the size once and
        // calls each callback's onDestructiveMigration after all tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only after createAllTables on a new file. An existing file opened at the current
      // version skips this and goes straight to onOpen.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks run in registration order and receive the same connection that just created
        // the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored before internalInitInvalidationTracker and before the callbacks, so
        // both can already use the database wrapper while the open is still in progress.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        // Callbacks run last, so a callback can already rely on the invalidation tracker being set
        // up for this connection.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync
      // triggers. AppClientId and TriggerLogType are named differently and are not among them, so
      // they remain through a migration.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: no FTS tables exist, so nothing has to be rebuilt after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected layout of each table in turn, reads the actual layout from the open
      // file, and returns a failing result with both layouts at the first mismatch. RoomOpenHelper
      // turns a failing result into an IllegalStateException, so the database will not open with
      // an unexpected table shape. Tables are checked in a fixed order from User to
      // ScheduleUserMapping.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes a name, the declared type, the not-null flag, the position in the
        // primary key (0 means not part of the key, 1 means the first key column) and the expected
        // default text. For example, Id is TEXT, not null and key position 1, which matches `Id`
        // TEXT NOT NULL with PRIMARY KEY(`Id`) in the CREATE statement. The number given to the
        // HashMap only sets its initial size.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(11);
        _columnsUser.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("Email", new TableInfo.Column("Email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("Password", new TableInfo.Column("Password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("RoleId", new TableInfo.Column("RoleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("SocialTypeId", new TableInfo.Column("SocialTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("UserProvider", new TableInfo.Column("UserProvider", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("Picture", new TableInfo.Column("Picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("DefaultUser", new TableInfo.Column("DefaultUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("SignUpUser", new TableInfo.Column("SignUpUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ContactNo", new TableInfo.Column("ContactNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected. An index or foreign key added to the CREATE
        // statement would also have to be added to these sets, or the comparison would fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // The method returns at the first mismatching table, so a failure message names only that
        // table and the tables after it are not checked.
        if (! _infoUser.equals(_existingUser)) {
          // The message shows the table, the entity class it maps, the expected layout and the
          // found layout, in that order. RoomOpenHelper uses it as the exception text.
          return new RoomOpenHelper.ValidationResult(false, "User(com.caltedor.android.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Client is checked with an INTEGER key at position 1. The remaining integer flags are
        // expected NOT NULL, and the TEXT columns are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsClient = new HashMap<String, TableInfo.Column>(9);
        _columnsClient.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("IsSelected", new TableInfo.Column("IsSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A null expected default skips the default check for that column. The "0" given here
        // requires the stored column to carry DEFAULT 0, which matches the chosen column in the
        // Client CREATE statement.
        _columnsClient.put("chosen", new TableInfo.Column("chosen", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("ClientLogo", new TableInfo.Column("ClientLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("ContactNo", new TableInfo.Column("ContactNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("Subscription", new TableInfo.Column("Subscription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("RegionCode", new TableInfo.Column("RegionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("HasAppCreatePrivilege", new TableInfo.Column("HasAppCreatePrivilege", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("HasTemplateCreatePrivilige", new TableInfo.Column("HasTemplateCreatePrivilige", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClient = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoClient = new TableInfo("Client", _columnsClient, _foreignKeysClient, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingClient = TableInfo.read(_db, "Client");
        if (! _infoClient.equals(_existingClient)) {
          return new RoomOpenHelper.ValidationResult(false, "Client(com.caltedor.android.model.Client).\n"
                  + " Expected:\n" + _infoClient + "\n"
                  + " Found:\n" + _existingClient);
        }
        // App is checked against a TEXT key. All key and URL columns are expected nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsApp = new HashMap<String, TableInfo.Column>(23);
        _columnsApp.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("LogoUrl", new TableInfo.Column("LogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("TemplateId", new TableInfo.Column("TemplateId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("BiometricSettingID", new TableInfo.Column("BiometricSettingID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("CaptureAppKey", new TableInfo.Column("CaptureAppKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("CaptureSecretAppKey", new TableInfo.Column("CaptureSecretAppKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("CaptureCustomerKey", new TableInfo.Column("CaptureCustomerKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("CaptureApiURL", new TableInfo.Column("CaptureApiURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("CaptureApiURLWithIP", new TableInfo.Column("CaptureApiURLWithIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("MatchingAppKey", new TableInfo.Column("MatchingAppKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("MatchingAppSecretKey", new TableInfo.Column("MatchingAppSecretKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("MatchingCustomerKey", new TableInfo.Column("MatchingCustomerKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("MatchingApiUrl", new TableInfo.Column("MatchingApiUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("MatchingApiUrlWithIP", new TableInfo.Column("MatchingApiUrlWithIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("IsSelected", new TableInfo.Column("IsSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("BiometricModuleName", new TableInfo.Column("BiometricModuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("RoleId", new TableInfo.Column("RoleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("TagLine", new TableInfo.Column("TagLine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("CurrentVersion", new TableInfo.Column("CurrentVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // SpoofDetectionEnabled and SpoofDetectionTimeOut are expected NOT NULL INTEGER, so a
        // stored copy that allows NULL in either fails the check.
        _columnsApp.put("SpoofDetectionEnabled", new TableInfo.Column("SpoofDetectionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("SpoofDetectionTimeOut", new TableInfo.Column("SpoofDetectionTimeOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("PreviousVersion", new TableInfo.Column("PreviousVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApp = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoApp = new TableInfo("App", _columnsApp, _foreignKeysApp, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingApp = TableInfo.read(_db, "App");
        if (! _infoApp.equals(_existingApp)) {
          return new RoomOpenHelper.ValidationResult(false, "App(com.caltedor.android.model.App).\n"
                  + " Expected:\n" + _infoApp + "\n"
                  + " Found:\n" + _existingApp);
        }
        // ClientDetails expects an INTEGER key at position 1 and nullable TEXT for every other
        // column.
        final HashMap<String, TableInfo.Column> _columnsClientDetails = new HashMap<String, TableInfo.Column>(14);
        _columnsClientDetails.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientDetails.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientDetails.put("ClientLogo", new TableInfo.Column("ClientLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientDetails.put("ClientEmail", new TableInfo.Column("ClientEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientDetails.put("Website", new TableInfo.Column("Website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientDetails.put("AddressLine1", new TableInfo.Column("AddressLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientDetails.put("AddressLine2", new TableInfo.Column("AddressLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientDetails.put("City", new TableInfo.Column("City", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientDetails.put("State", new TableInfo.Column("State", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientDetails.put("Zip", new TableInfo.Column("Zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientDetails.put("Country", new TableInfo.Column("Country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientDetails.put("PrimaryContactPerson", new TableInfo.Column("PrimaryContactPerson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientDetails.put("PrimaryContactEmail", new TableInfo.Column("PrimaryContactEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientDetails.put("PrimaryContactNumber", new TableInfo.Column("PrimaryContactNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientDetails = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoClientDetails = new TableInfo("ClientDetails", _columnsClientDetails, _foreignKeysClientDetails, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingClientDetails = TableInfo.read(_db, "ClientDetails");
        if (! _infoClientDetails.equals(_existingClientDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "ClientDetails(com.caltedor.android.model.ClientDetailsLocal).\n"
                  + " Expected:\n" + _infoClientDetails + "\n"
                  + " Found:\n" + _existingClientDetails);
        }
        // ClientAppMap expects the data columns at key position 0 and Id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsClientAppMap = new HashMap<String, TableInfo.Column>(3);
        _columnsClientAppMap.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientAppMap.put("AppId", new TableInfo.Column("AppId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position counts key columns, not the column's place in the table. Id is declared
        // last but is still key column 1.
        _columnsClientAppMap.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientAppMap = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoClientAppMap = new TableInfo("ClientAppMap", _columnsClientAppMap, _foreignKeysClientAppMap, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingClientAppMap = TableInfo.read(_db, "ClientAppMap");
        if (! _infoClientAppMap.equals(_existingClientAppMap)) {
          return new RoomOpenHelper.ValidationResult(false, "ClientAppMap(com.caltedor.android.model.ClientAppMap).\n"
                  + " Expected:\n" + _infoClientAppMap + "\n"
                  + " Found:\n" + _existingClientAppMap);
        }
        // UserClientMap follows the same pattern as ClientAppMap: two required data columns and an
        // INTEGER surrogate Id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsUserClientMap = new HashMap<String, TableInfo.Column>(3);
        _columnsUserClientMap.put("UserId", new TableInfo.Column("UserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserClientMap.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserClientMap.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserClientMap = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoUserClientMap = new TableInfo("UserClientMap", _columnsUserClientMap, _foreignKeysUserClientMap, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUserClientMap = TableInfo.read(_db, "UserClientMap");
        if (! _infoUserClientMap.equals(_existingUserClientMap)) {
          return new RoomOpenHelper.ValidationResult(false, "UserClientMap(com.caltedor.android.model.UserClientMap).\n"
                  + " Expected:\n" + _infoUserClientMap + "\n"
                  + " Found:\n" + _existingUserClientMap);
        }
        // In Configuration the expected key is `_id`. The TEXT Id column is expected as an
        // ordinary nullable column at key position 0.
        final HashMap<String, TableInfo.Column> _columnsConfiguration = new HashMap<String, TableInfo.Column>(9);
        _columnsConfiguration.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguration.put("AppId", new TableInfo.Column("AppId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Id is not part of the key. Marking it as a key column here would not match the CREATE
        // statement and would fail validation.
        _columnsConfiguration.put("Id", new TableInfo.Column("Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguration.put("DashboardId", new TableInfo.Column("DashboardId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguration.put("DashboardEnabled", new TableInfo.Column("DashboardEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguration.put("NetworkFetchRequired", new TableInfo.Column("NetworkFetchRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguration.put("WorkFlowListJson", new TableInfo.Column("WorkFlowListJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguration.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguration.put("DateModified", new TableInfo.Column("DateModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoConfiguration = new TableInfo("Configuration", _columnsConfiguration, _foreignKeysConfiguration, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingConfiguration = TableInfo.read(_db, "Configuration");
        if (! _infoConfiguration.equals(_existingConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "Configuration(com.caltedor.android.model.AppConfiguration).\n"
                  + " Expected:\n" + _infoConfiguration + "\n"
                  + " Found:\n" + _existingConfiguration);
        }
        // Role expects a TEXT key and NOT NULL integer flags. ClientId is required and AppId is
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsRole = new HashMap<String, TableInfo.Column>(11);
        _columnsRole.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("AppId", new TableInfo.Column("AppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("ISActive", new TableInfo.Column("ISActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("RoleType", new TableInfo.Column("RoleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("IsAdminRole", new TableInfo.Column("IsAdminRole", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("HasDesignPermission", new TableInfo.Column("HasDesignPermission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("HasAppPublishPermission", new TableInfo.Column("HasAppPublishPermission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRole = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoRole = new TableInfo("Role", _columnsRole, _foreignKeysRole, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingRole = TableInfo.read(_db, "Role");
        if (! _infoRole.equals(_existingRole)) {
          return new RoomOpenHelper.ValidationResult(false, "Role(com.caltedor.android.model.Role).\n"
                  + " Expected:\n" + _infoRole + "\n"
                  + " Found:\n" + _existingRole);
        }
        // RolePrivilege expects `_id` as the only key column. RoleId and ModuleId are expected
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsRolePrivilege = new HashMap<String, TableInfo.Column>(6);
        _columnsRolePrivilege.put("RoleId", new TableInfo.Column("RoleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRolePrivilege.put("ModuleId", new TableInfo.Column("ModuleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRolePrivilege.put("PrivilegeCodes", new TableInfo.Column("PrivilegeCodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRolePrivilege.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRolePrivilege.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRolePrivilege.put("AppId", new TableInfo.Column("AppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRolePrivilege = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoRolePrivilege = new TableInfo("RolePrivilege", _columnsRolePrivilege, _foreignKeysRolePrivilege, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingRolePrivilege = TableInfo.read(_db, "RolePrivilege");
        if (! _infoRolePrivilege.equals(_existingRolePrivilege)) {
          return new RoomOpenHelper.ValidationResult(false, "RolePrivilege(com.caltedor.android.model.RolePrivilege).\n"
                  + " Expected:\n" + _infoRolePrivilege + "\n"
                  + " Found:\n" + _existingRolePrivilege);
        }
        // Schema is the widest table, with 34 expected columns. A flag that changes between NOT
        // NULL and nullable must change both here and in the CREATE statement, or every open
        // fails.
        final HashMap<String, TableInfo.Column> _columnsSchema = new HashMap<String, TableInfo.Column>(34);
        _columnsSchema.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("AppId", new TableInfo.Column("AppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("GlobalFormId", new TableInfo.Column("GlobalFormId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("Fields", new TableInfo.Column("Fields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("IsCustom", new TableInfo.Column("IsCustom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("IsBiometricEnabled", new TableInfo.Column("IsBiometricEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("HasImage", new TableInfo.Column("HasImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("IsPhotoTabRequired", new TableInfo.Column("IsPhotoTabRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("IsFileTabRequired", new TableInfo.Column("IsFileTabRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("RelatedSchemas", new TableInfo.Column("RelatedSchemas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("PIVOT", new TableInfo.Column("PIVOT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("LoadByPivot", new TableInfo.Column("LoadByPivot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("IsQueueType", new TableInfo.Column("IsQueueType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("QueueSize", new TableInfo.Column("QueueSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("CreatedByVisible", new TableInfo.Column("CreatedByVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("CreatedDateVisible", new TableInfo.Column("CreatedDateVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("StatusEditable", new TableInfo.Column("StatusEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("DataFilterApplicable", new TableInfo.Column("DataFilterApplicable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("SharingType", new TableInfo.Column("SharingType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("SharingMode", new TableInfo.Column("SharingMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("IsDefaultUser", new TableInfo.Column("IsDefaultUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("BiometricIdentificationRequired", new TableInfo.Column("BiometricIdentificationRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("IsAutoSaveEnabled", new TableInfo.Column("IsAutoSaveEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("Style", new TableInfo.Column("Style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("LayoutMapFieldLastIndex", new TableInfo.Column("LayoutMapFieldLastIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("HasLayoutMap", new TableInfo.Column("HasLayoutMap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("PlaceMarkerFieldLastIndex", new TableInfo.Column("PlaceMarkerFieldLastIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("IsOwner", new TableInfo.Column("IsOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("OwnerAppId", new TableInfo.Column("OwnerAppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("DetailsStyle", new TableInfo.Column("DetailsStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchema.put("OverviewConfiguration", new TableInfo.Column("OverviewConfiguration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchema = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoSchema = new TableInfo("Schema", _columnsSchema, _foreignKeysSchema, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSchema = TableInfo.read(_db, "Schema");
        if (! _infoSchema.equals(_existingSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "Schema(com.caltedor.android.model.UISchema).\n"
                  + " Expected:\n" + _infoSchema + "\n"
                  + " Found:\n" + _existingSchema);
        }
        // Menus expects a TEXT key and the same columns as FullMenus, apart from Sequence.
        final HashMap<String, TableInfo.Column> _columnsMenus = new HashMap<String, TableInfo.Column>(14);
        _columnsMenus.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenus.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenus.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenus.put("TypeID", new TableInfo.Column("TypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenus.put("MenuMode", new TableInfo.Column("MenuMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenus.put("AppSequenceNo", new TableInfo.Column("AppSequenceNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenus.put("IconUrl", new TableInfo.Column("IconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenus.put("AppId", new TableInfo.Column("AppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenus.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenus.put("FilterQuery", new TableInfo.Column("FilterQuery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenus.put("SortQuery", new TableInfo.Column("SortQuery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenus.put("ViewType", new TableInfo.Column("ViewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenus.put("SelsaRioEnabled", new TableInfo.Column("SelsaRioEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenus.put("ParentId", new TableInfo.Column("ParentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenus = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMenus = new TableInfo("Menus", _columnsMenus, _foreignKeysMenus, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMenus = TableInfo.read(_db, "Menus");
        if (! _infoMenus.equals(_existingMenus)) {
          return new RoomOpenHelper.ValidationResult(false, "Menus(com.caltedor.android.model.DynamicMenuItem).\n"
                  + " Expected:\n" + _infoMenus + "\n"
                  + " Found:\n" + _existingMenus);
        }
        // FullMenus differs from Menus only by the NOT NULL Sequence column checked below.
        final HashMap<String, TableInfo.Column> _columnsFullMenus = new HashMap<String, TableInfo.Column>(15);
        _columnsFullMenus.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullMenus.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullMenus.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullMenus.put("TypeID", new TableInfo.Column("TypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullMenus.put("MenuMode", new TableInfo.Column("MenuMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullMenus.put("AppSequenceNo", new TableInfo.Column("AppSequenceNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Sequence exists only in FullMenus. Adding it to Menus would need a change to the Menus
        // CREATE statement and to its validation block together.
        _columnsFullMenus.put("Sequence", new TableInfo.Column("Sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullMenus.put("IconUrl", new TableInfo.Column("IconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullMenus.put("AppId", new TableInfo.Column("AppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullMenus.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullMenus.put("FilterQuery", new TableInfo.Column("FilterQuery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullMenus.put("SortQuery", new TableInfo.Column("SortQuery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullMenus.put("ViewType", new TableInfo.Column("ViewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullMenus.put("SelsaRioEnabled", new TableInfo.Column("SelsaRioEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullMenus.put("ParentId", new TableInfo.Column("ParentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFullMenus = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoFullMenus = new TableInfo("FullMenus", _columnsFullMenus, _foreignKeysFullMenus, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFullMenus = TableInfo.read(_db, "FullMenus");
        if (! _infoFullMenus.equals(_existingFullMenus)) {
          return new RoomOpenHelper.ValidationResult(false, "FullMenus(com.caltedor.android.model.DynamicFullMenuItem).\n"
                  + " Expected:\n" + _infoFullMenus + "\n"
                  + " Found:\n" + _existingFullMenus);
        }
        // RecordRolePrivilege expects `_id` as its only key column, with RoleId and TypeID
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsRecordRolePrivilege = new HashMap<String, TableInfo.Column>(7);
        _columnsRecordRolePrivilege.put("RoleId", new TableInfo.Column("RoleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordRolePrivilege.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordRolePrivilege.put("TypeID", new TableInfo.Column("TypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordRolePrivilege.put("PrivilegeCodes", new TableInfo.Column("PrivilegeCodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordRolePrivilege.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordRolePrivilege.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordRolePrivilege.put("AppId", new TableInfo.Column("AppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordRolePrivilege = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoRecordRolePrivilege = new TableInfo("RecordRolePrivilege", _columnsRecordRolePrivilege, _foreignKeysRecordRolePrivilege, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingRecordRolePrivilege = TableInfo.read(_db, "RecordRolePrivilege");
        if (! _infoRecordRolePrivilege.equals(_existingRecordRolePrivilege)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordRolePrivilege(com.caltedor.android.model.RecordRolePrivilege).\n"
                  + " Expected:\n" + _infoRecordRolePrivilege + "\n"
                  + " Found:\n" + _existingRecordRolePrivilege);
        }
        // MenuSettings expects ClientId and AppId as required data columns, with the key on `_id`.
        final HashMap<String, TableInfo.Column> _columnsMenuSettings = new HashMap<String, TableInfo.Column>(9);
        _columnsMenuSettings.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuSettings.put("AppId", new TableInfo.Column("AppId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuSettings.put("IsGlobalSearch", new TableInfo.Column("IsGlobalSearch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuSettings.put("MobileLayout", new TableInfo.Column("MobileLayout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuSettings.put("MobileThemeColor", new TableInfo.Column("MobileThemeColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuSettings.put("IsLayoutEdit", new TableInfo.Column("IsLayoutEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuSettings.put("DashboardEnabled", new TableInfo.Column("DashboardEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuSettings.put("ScheduleEnabled", new TableInfo.Column("ScheduleEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuSettings.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuSettings = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMenuSettings = new TableInfo("MenuSettings", _columnsMenuSettings, _foreignKeysMenuSettings, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMenuSettings = TableInfo.read(_db, "MenuSettings");
        if (! _infoMenuSettings.equals(_existingMenuSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "MenuSettings(com.caltedor.android.model.MenuSettings).\n"
                  + " Expected:\n" + _infoMenuSettings + "\n"
                  + " Found:\n" + _existingMenuSettings);
        }
        // ParentChildRelation expects both link ends as NOT NULL TEXT and the key on `_id`.
        final HashMap<String, TableInfo.Column> _columnsParentChildRelation = new HashMap<String, TableInfo.Column>(5);
        _columnsParentChildRelation.put("ParentId", new TableInfo.Column("ParentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentChildRelation.put("ChildId", new TableInfo.Column("ChildId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentChildRelation.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentChildRelation.put("AppId", new TableInfo.Column("AppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentChildRelation.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParentChildRelation = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoParentChildRelation = new TableInfo("ParentChildRelation", _columnsParentChildRelation, _foreignKeysParentChildRelation, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingParentChildRelation = TableInfo.read(_db, "ParentChildRelation");
        if (! _infoParentChildRelation.equals(_existingParentChildRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "ParentChildRelation(com.caltedor.android.model.ParentChildRelation).\n"
                  + " Expected:\n" + _infoParentChildRelation + "\n"
                  + " Found:\n" + _existingParentChildRelation);
        }
        // Sync expects an INTEGER key on Id and nullable TEXT for the request fields.
        final HashMap<String, TableInfo.Column> _columnsSync = new HashMap<String, TableInfo.Column>(9);
        _columnsSync.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSync.put("MethodUrl", new TableInfo.Column("MethodUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSync.put("TypeID", new TableInfo.Column("TypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSync.put("Data", new TableInfo.Column("Data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSync.put("DataOriginal", new TableInfo.Column("DataOriginal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // DependencyId is expected nullable, matching the CREATE statement, so rows without a
        // dependency store NULL.
        _columnsSync.put("DependencyId", new TableInfo.Column("DependencyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSync.put("Priority", new TableInfo.Column("Priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSync.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSync.put("Message", new TableInfo.Column("Message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSync = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoSync = new TableInfo("Sync", _columnsSync, _foreignKeysSync, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSync = TableInfo.read(_db, "Sync");
        if (! _infoSync.equals(_existingSync)) {
          return new RoomOpenHelper.ValidationResult(false, "Sync(com.caltedor.android.sync.SyncData).\n"
                  + " Expected:\n" + _infoSync + "\n"
                  + " Found:\n" + _existingSync);
        }
        // CloudFile expects a TEXT key. AppId and ClientId are required, and the file metadata
        // columns are mostly nullable.
        final HashMap<String, TableInfo.Column> _columnsCloudFile = new HashMap<String, TableInfo.Column>(20);
        _columnsCloudFile.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("RecordId", new TableInfo.Column("RecordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("AppId", new TableInfo.Column("AppId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("FileName", new TableInfo.Column("FileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("OriginalFileName", new TableInfo.Column("OriginalFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("FileType", new TableInfo.Column("FileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("FileExtension", new TableInfo.Column("FileExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("FileSizeInKB", new TableInfo.Column("FileSizeInKB", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key and the column name both keep the trailing space. TableInfo.read reports the
        // name exactly as stored, so removing the space in only one place would fail the check.
        _columnsCloudFile.put("FilerType ", new TableInfo.Column("FilerType ", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("Url", new TableInfo.Column("Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("ThumbUrl", new TableInfo.Column("ThumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("UploadStatus", new TableInfo.Column("UploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("FilePath", new TableInfo.Column("FilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("SharingLevel", new TableInfo.Column("SharingLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("RecordTypeID", new TableInfo.Column("RecordTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("DateCreated", new TableInfo.Column("DateCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFile.put("CreatedBy", new TableInfo.Column("CreatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCloudFile = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoCloudFile = new TableInfo("CloudFile", _columnsCloudFile, _foreignKeysCloudFile, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCloudFile = TableInfo.read(_db, "CloudFile");
        if (! _infoCloudFile.equals(_existingCloudFile)) {
          return new RoomOpenHelper.ValidationResult(false, "CloudFile(com.caltedor.android.model.CloudFile).\n"
                  + " Expected:\n" + _infoCloudFile + "\n"
                  + " Found:\n" + _existingCloudFile);
        }
        // UrlSettings expects all four columns as NOT NULL TEXT, with Id as the key.
        final HashMap<String, TableInfo.Column> _columnsUrlSettings = new HashMap<String, TableInfo.Column>(4);
        _columnsUrlSettings.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrlSettings.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrlSettings.put("AuthBaseUrl", new TableInfo.Column("AuthBaseUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrlSettings.put("BaseUrl", new TableInfo.Column("BaseUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUrlSettings = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoUrlSettings = new TableInfo("UrlSettings", _columnsUrlSettings, _foreignKeysUrlSettings, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUrlSettings = TableInfo.read(_db, "UrlSettings");
        if (! _infoUrlSettings.equals(_existingUrlSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "UrlSettings(com.caltedor.android.model.UrlSettingsData).\n"
                  + " Expected:\n" + _infoUrlSettings + "\n"
                  + " Found:\n" + _existingUrlSettings);
        }
        // AppUserMap expects RoleId as the only key column, so the table can hold one row per
        // role.
        final HashMap<String, TableInfo.Column> _columnsAppUserMap = new HashMap<String, TableInfo.Column>(3);
        _columnsAppUserMap.put("RoleId", new TableInfo.Column("RoleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUserMap.put("AttachedRecordId", new TableInfo.Column("AttachedRecordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUserMap.put("AttachedRecordTypeId", new TableInfo.Column("AttachedRecordTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUserMap = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoAppUserMap = new TableInfo("AppUserMap", _columnsAppUserMap, _foreignKeysAppUserMap, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAppUserMap = TableInfo.read(_db, "AppUserMap");
        if (! _infoAppUserMap.equals(_existingAppUserMap)) {
          return new RoomOpenHelper.ValidationResult(false, "AppUserMap(com.caltedor.android.model.AppUserMap).\n"
                  + " Expected:\n" + _infoAppUserMap + "\n"
                  + " Found:\n" + _existingAppUserMap);
        }
        // NotificationModel expects a TEXT key and nullable INTEGER date columns. Type, ClientId,
        // Status and MutePush are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNotificationModel = new HashMap<String, TableInfo.Column>(14);
        _columnsNotificationModel.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("ReceiverId", new TableInfo.Column("ReceiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("AppId", new TableInfo.Column("AppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("JsonBody", new TableInfo.Column("JsonBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("DisplayText", new TableInfo.Column("DisplayText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("DateCreated", new TableInfo.Column("DateCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("DateModified", new TableInfo.Column("DateModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("MutePush", new TableInfo.Column("MutePush", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("PushNotificationLogo", new TableInfo.Column("PushNotificationLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("ActionUrl", new TableInfo.Column("ActionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationModel = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoNotificationModel = new TableInfo("NotificationModel", _columnsNotificationModel, _foreignKeysNotificationModel, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingNotificationModel = TableInfo.read(_db, "NotificationModel");
        if (! _infoNotificationModel.equals(_existingNotificationModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationModel(com.caltedor.android.model.NotificationModel).\n"
                  + " Expected:\n" + _infoNotificationModel + "\n"
                  + " Found:\n" + _existingNotificationModel);
        }
        // TriggerLog expects three columns. HashMap order has no effect, so listing `type` first
        // does not matter.
        final HashMap<String, TableInfo.Column> _columnsTriggerLog = new HashMap<String, TableInfo.Column>(3);
        // `type` is expected nullable, so an insert may leave it out and the TriggerLogType
        // trigger fills it afterwards.
        _columnsTriggerLog.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriggerLog.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriggerLog.put("CreatedDateVisible", new TableInfo.Column("CreatedDateVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTriggerLog = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoTriggerLog = new TableInfo("TriggerLog", _columnsTriggerLog, _foreignKeysTriggerLog, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTriggerLog = TableInfo.read(_db, "TriggerLog");
        if (! _infoTriggerLog.equals(_existingTriggerLog)) {
          return new RoomOpenHelper.ValidationResult(false, "TriggerLog(com.caltedor.android.model.workflow.TriggerLog).\n"
                  + " Expected:\n" + _infoTriggerLog + "\n"
                  + " Found:\n" + _existingTriggerLog);
        }
        // AppStorageSettings expects AppId as the key and StorageSettings as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsAppStorageSettings = new HashMap<String, TableInfo.Column>(2);
        _columnsAppStorageSettings.put("AppId", new TableInfo.Column("AppId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStorageSettings.put("StorageSettings", new TableInfo.Column("StorageSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppStorageSettings = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoAppStorageSettings = new TableInfo("AppStorageSettings", _columnsAppStorageSettings, _foreignKeysAppStorageSettings, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAppStorageSettings = TableInfo.read(_db, "AppStorageSettings");
        if (! _infoAppStorageSettings.equals(_existingAppStorageSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "AppStorageSettings(com.caltedor.android.model.storage.AppStorageSettings).\n"
                  + " Expected:\n" + _infoAppStorageSettings + "\n"
                  + " Found:\n" + _existingAppStorageSettings);
        }
        // FormView expects TEXT for Id, TypeID, AppId, FormViewPermissions and CreatedBy, all NOT
        // NULL, and nullable TEXT for the descriptive columns.
        final HashMap<String, TableInfo.Column> _columnsFormView = new HashMap<String, TableInfo.Column>(13);
        _columnsFormView.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormView.put("TypeID", new TableInfo.Column("TypeID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormView.put("AppId", new TableInfo.Column("AppId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormView.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormView.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormView.put("FilterQuery", new TableInfo.Column("FilterQuery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormView.put("SortQuery", new TableInfo.Column("SortQuery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormView.put("IsDefault", new TableInfo.Column("IsDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormView.put("ViewDefinition", new TableInfo.Column("ViewDefinition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormView.put("FormViewPermissions", new TableInfo.Column("FormViewPermissions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormView.put("CreatedBy", new TableInfo.Column("CreatedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormView.put("PermissionType", new TableInfo.Column("PermissionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormView.put("CreatedType", new TableInfo.Column("CreatedType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormView = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoFormView = new TableInfo("FormView", _columnsFormView, _foreignKeysFormView, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFormView = TableInfo.read(_db, "FormView");
        if (! _infoFormView.equals(_existingFormView)) {
          return new RoomOpenHelper.ValidationResult(false, "FormView(com.caltedor.android.model.formview.FormViewLocal).\n"
                  + " Expected:\n" + _infoFormView + "\n"
                  + " Found:\n" + _existingFormView);
        }
        // UserRoutingDetails expects every column NOT NULL, with the key on RegionCode.
        final HashMap<String, TableInfo.Column> _columnsUserRoutingDetails = new HashMap<String, TableInfo.Column>(6);
        _columnsUserRoutingDetails.put("UserId", new TableInfo.Column("UserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // RegionCode is key position 1 and UserId is position 0, which matches PRIMARY
        // KEY(`RegionCode`) in the CREATE statement.
        _columnsUserRoutingDetails.put("RegionCode", new TableInfo.Column("RegionCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRoutingDetails.put("RegionName", new TableInfo.Column("RegionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRoutingDetails.put("ZoneCode", new TableInfo.Column("ZoneCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRoutingDetails.put("ZoneName", new TableInfo.Column("ZoneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRoutingDetails.put("RoutingUrls", new TableInfo.Column("RoutingUrls", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRoutingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoUserRoutingDetails = new TableInfo("UserRoutingDetails", _columnsUserRoutingDetails, _foreignKeysUserRoutingDetails, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUserRoutingDetails = TableInfo.read(_db, "UserRoutingDetails");
        if (! _infoUserRoutingDetails.equals(_existingUserRoutingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "UserRoutingDetails(com.caltedor.android.model.UserRoutingDetailsLocal).\n"
                  + " Expected:\n" + _infoUserRoutingDetails + "\n"
                  + " Found:\n" + _existingUserRoutingDetails);
        }
        // ChartSettings expects a TEXT key with the integer flags NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsChartSettings = new HashMap<String, TableInfo.Column>(13);
        _columnsChartSettings.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartSettings.put("AppId", new TableInfo.Column("AppId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartSettings.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartSettings.put("Sequence", new TableInfo.Column("Sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartSettings.put("ISActive", new TableInfo.Column("ISActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartSettings.put("ChartType", new TableInfo.Column("ChartType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartSettings.put("ForDashboard", new TableInfo.Column("ForDashboard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartSettings.put("IsCustom", new TableInfo.Column("IsCustom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartSettings.put("ForReport", new TableInfo.Column("ForReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartSettings.put("AnalyticsLayoutConf", new TableInfo.Column("AnalyticsLayoutConf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartSettings.put("FilterConfiguration", new TableInfo.Column("FilterConfiguration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ApplyCurrentUserFilter is the one integer column expected nullable here.
        _columnsChartSettings.put("ApplyCurrentUserFilter", new TableInfo.Column("ApplyCurrentUserFilter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartSettings.put("SourceId", new TableInfo.Column("SourceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartSettings = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoChartSettings = new TableInfo("ChartSettings", _columnsChartSettings, _foreignKeysChartSettings, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingChartSettings = TableInfo.read(_db, "ChartSettings");
        if (! _infoChartSettings.equals(_existingChartSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "ChartSettings(com.caltedor.android.model.dashboard.ChartSettingsLocal).\n"
                  + " Expected:\n" + _infoChartSettings + "\n"
                  + " Found:\n" + _existingChartSettings);
        }
        // NotificationQueueData expects a TEXT key. Status and UpdateRequired are expected NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsNotificationQueueData = new HashMap<String, TableInfo.Column>(5);
        _columnsNotificationQueueData.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationQueueData.put("NotificationData", new TableInfo.Column("NotificationData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationQueueData.put("DateCreated", new TableInfo.Column("DateCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationQueueData.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationQueueData.put("UpdateRequired", new TableInfo.Column("UpdateRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationQueueData = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoNotificationQueueData = new TableInfo("NotificationQueueData", _columnsNotificationQueueData, _foreignKeysNotificationQueueData, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingNotificationQueueData = TableInfo.read(_db, "NotificationQueueData");
        if (! _infoNotificationQueueData.equals(_existingNotificationQueueData)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationQueueData(com.caltedor.android.notification.processing.NotificationQueueData).\n"
                  + " Expected:\n" + _infoNotificationQueueData + "\n"
                  + " Found:\n" + _existingNotificationQueueData);
        }
        // UserPreference expects a TEXT key. Both type columns and ClientId are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUserPreference = new HashMap<String, TableInfo.Column>(8);
        _columnsUserPreference.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreference.put("PreferenceItemType", new TableInfo.Column("PreferenceItemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreference.put("ItemId", new TableInfo.Column("ItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreference.put("ItemValue", new TableInfo.Column("ItemValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreference.put("PreferenceType", new TableInfo.Column("PreferenceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreference.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreference.put("AppId", new TableInfo.Column("AppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreference.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPreference = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoUserPreference = new TableInfo("UserPreference", _columnsUserPreference, _foreignKeysUserPreference, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUserPreference = TableInfo.read(_db, "UserPreference");
        if (! _infoUserPreference.equals(_existingUserPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "UserPreference(com.caltedor.android.model.UserPreferences).\n"
                  + " Expected:\n" + _infoUserPreference + "\n"
                  + " Found:\n" + _existingUserPreference);
        }
        // Schedule expects 25 columns with the key on Id. The dates are nullable INTEGER, and
        // AllDay, ClientId and Deleted are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSchedule = new HashMap<String, TableInfo.Column>(25);
        _columnsSchedule.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("RecordId", new TableInfo.Column("RecordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("RecordTypeID", new TableInfo.Column("RecordTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("DisplayText", new TableInfo.Column("DisplayText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("RecordParentId", new TableInfo.Column("RecordParentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("RecordParentTypeID", new TableInfo.Column("RecordParentTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("ParentDisplayText", new TableInfo.Column("ParentDisplayText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("StartDate", new TableInfo.Column("StartDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("EndDate", new TableInfo.Column("EndDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("UserIds", new TableInfo.Column("UserIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("RoleIds", new TableInfo.Column("RoleIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("Reminders", new TableInfo.Column("Reminders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("RecurrentEndDateTime", new TableInfo.Column("RecurrentEndDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("RecurrentRule", new TableInfo.Column("RecurrentRule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("AdditionalData", new TableInfo.Column("AdditionalData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("AllDay", new TableInfo.Column("AllDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("CreatedBy", new TableInfo.Column("CreatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("DateCreated", new TableInfo.Column("DateCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("ColorCode", new TableInfo.Column("ColorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("RecurentRuleExceptions", new TableInfo.Column("RecurentRuleExceptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("AppId", new TableInfo.Column("AppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Deleted is expected NOT NULL with no default, which matches its CREATE statement.
        _columnsSchedule.put("Deleted", new TableInfo.Column("Deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoSchedule = new TableInfo("Schedule", _columnsSchedule, _foreignKeysSchedule, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSchedule = TableInfo.read(_db, "Schedule");
        if (! _infoSchedule.equals(_existingSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "Schedule(com.caltedor.android.model.Schedule).\n"
                  + " Expected:\n" + _infoSchedule + "\n"
                  + " Found:\n" + _existingSchedule);
        }
        // ScheduleEvent expects ScheduleId, ActionDate and Status as NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsScheduleEvent = new HashMap<String, TableInfo.Column>(8);
        _columnsScheduleEvent.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEvent.put("ScheduleId", new TableInfo.Column("ScheduleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEvent.put("ActionDate", new TableInfo.Column("ActionDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEvent.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEvent.put("RecordId", new TableInfo.Column("RecordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEvent.put("RecordTypeID", new TableInfo.Column("RecordTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEvent.put("DateCreated", new TableInfo.Column("DateCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEvent.put("CreatedBy", new TableInfo.Column("CreatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleEvent = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoScheduleEvent = new TableInfo("ScheduleEvent", _columnsScheduleEvent, _foreignKeysScheduleEvent, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingScheduleEvent = TableInfo.read(_db, "ScheduleEvent");
        if (! _infoScheduleEvent.equals(_existingScheduleEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "ScheduleEvent(com.caltedor.android.model.ScheduleEvent).\n"
                  + " Expected:\n" + _infoScheduleEvent + "\n"
                  + " Found:\n" + _existingScheduleEvent);
        }
        // ScheduleUserMapping expects all four columns NOT NULL, with Id as the key.
        final HashMap<String, TableInfo.Column> _columnsScheduleUserMapping = new HashMap<String, TableInfo.Column>(4);
        _columnsScheduleUserMapping.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleUserMapping.put("ScheduleId", new TableInfo.Column("ScheduleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleUserMapping.put("UserGroupId", new TableInfo.Column("UserGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleUserMapping.put("UserGroupIdType", new TableInfo.Column("UserGroupIdType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleUserMapping = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoScheduleUserMapping = new TableInfo("ScheduleUserMapping", _columnsScheduleUserMapping, _foreignKeysScheduleUserMapping, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingScheduleUserMapping = TableInfo.read(_db, "ScheduleUserMapping");
        if (! _infoScheduleUserMapping.equals(_existingScheduleUserMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "ScheduleUserMapping(com.caltedor.android.model.ScheduleUserMapping).\n"
                  + " Expected:\n" + _infoScheduleUserMapping + "\n"
                  + " Found:\n" + _existingScheduleUserMapping);
        }
        // Reached only when all thirty tables matched their expected layouts. RoomOpenHelper then
        // continues the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a89293437377bbd6146df0ded849e913", "a6ca1ae31d2d642b6c9016936ddd4974");
    // The context is read and checked only after the RoomOpenHelper is built. A missing context
    // therefore fails here, before any file is touched.
    final Context _context = configuration.context;
    // A null name is passed through unchanged. The SQLite helper then opens an in-memory database
    // instead of a file.
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The callback is the RoomOpenHelper, so every create, upgrade and open event from SQLite goes
    // through the delegate above. The two false arguments leave the no-backup directory and the
    // data-loss recovery option off.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory comes from the builder's configuration, so a different SQLite backend can be
    // plugged in without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tells Room which tables observers and reactive queries can watch. A write to a listed table
   * notifies the queries that read it. A table missing from the list would never trigger such a
   * notification.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The map is empty because no FTS tables exist, so no content table has a shadow to track.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view has to be mapped to its base tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These thirty names match the tables in createAllTables. A new table must be added here as
    // well, or changes to it go unnoticed by observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Client","App","ClientDetails","ClientAppMap","UserClientMap","Configuration","Role","RolePrivilege","Schema","Menus","FullMenus","RecordRolePrivilege","MenuSettings","ParentChildRelation","Sync","CloudFile","UrlSettings","AppUserMap","NotificationModel","TriggerLog","AppStorageSettings","FormView","UserRoutingDetails","ChartSettings","NotificationQueueData","UserPreference","Schedule","ScheduleEvent","ScheduleUserMapping");
  }

  /**
   * Deletes every row from all thirty tables in one transaction, but keeps the tables, their
   * triggers and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database here can run creation or migration first if this is the first
    // access.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the RoomDatabase methods rather than through _db directly, so
      // the invalidation tracker sees it and notifies observers once it ends.
      super.beginTransaction();
      // No foreign keys are declared, so the tables can be emptied in any order without constraint
      // errors.
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Client`");
      _db.execSQL("DELETE FROM `App`");
      _db.execSQL("DELETE FROM `ClientDetails`");
      // Deleting map rows does not fire AppClientId, because that trigger listens only for
      // inserts. App rows were already emptied above in any case.
      _db.execSQL("DELETE FROM `ClientAppMap`");
      _db.execSQL("DELETE FROM `UserClientMap`");
      _db.execSQL("DELETE FROM `Configuration`");
      _db.execSQL("DELETE FROM `Role`");
      _db.execSQL("DELETE FROM `RolePrivilege`");
      _db.execSQL("DELETE FROM `Schema`");
      _db.execSQL("DELETE FROM `Menus`");
      _db.execSQL("DELETE FROM `FullMenus`");
      _db.execSQL("DELETE FROM `RecordRolePrivilege`");
      _db.execSQL("DELETE FROM `MenuSettings`");
      _db.execSQL("DELETE FROM `ParentChildRelation`");
      // DELETE leaves the AUTOINCREMENT counter in sqlite_sequence. If the last Sync Id was 120,
      // the next insert after clearing gets 121, not 1. The same holds for the other AUTOINCREMENT
      // tables.
      _db.execSQL("DELETE FROM `Sync`");
      _db.execSQL("DELETE FROM `CloudFile`");
      _db.execSQL("DELETE FROM `UrlSettings`");
      _db.execSQL("DELETE FROM `AppUserMap`");
      _db.execSQL("DELETE FROM `NotificationModel`");
      _db.execSQL("DELETE FROM `TriggerLog`");
      _db.execSQL("DELETE FROM `AppStorageSettings`");
      _db.execSQL("DELETE FROM `FormView`");
      _db.execSQL("DELETE FROM `UserRoutingDetails`");
      _db.execSQL("DELETE FROM `ChartSettings`");
      _db.execSQL("DELETE FROM `NotificationQueueData`");
      _db.execSQL("DELETE FROM `UserPreference`");
      _db.execSQL("DELETE FROM `Schedule`");
      _db.execSQL("DELETE FROM `ScheduleEvent`");
      _db.execSQL("DELETE FROM `ScheduleUserMapping`");
      // Marks the transaction as successful. If any DELETE throws, this line is skipped and
      // endTransaction rolls every table back, so no partial clear is kept.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. When a caller already holds an outer transaction, this only ends
      // the nested level, and the outer transaction decides the final commit.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file. The
      // returned cursor is closed right away, because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when the clear ran within a caller's
      // outer transaction, and the freed pages then stay in the file.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO type to the type converters that must be supplied to the builder at runtime.
   * Each of the fifteen DAO types maps to an empty list, so none of them needs a provided
   * converter.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _result = new HashMap<Class<?>, List<Class<?>>>();
    _result.put(UserAppDao.class, Collections.emptyList());
    _result.put(ClientDao.class, Collections.emptyList());
    _result.put(UserDao.class, Collections.emptyList());
    _result.put(ScheduleDao.class, Collections.emptyList());
    _result.put(ScheduleEventDao.class, Collections.emptyList());
    _result.put(ScheduleUserMappingDao.class, Collections.emptyList());
    _result.put(SyncDao.class, Collections.emptyList());
    // The two NotificationDao types are separate keys because they are different classes. One is
    // from the notifications package and the other is imported.
    _result.put(app.data.notifications.NotificationDao.class, Collections.emptyList());
    _result.put(CloudFileDao.class, Collections.emptyList());
    _result.put(UrlSettingsDao.class, Collections.emptyList());
    _result.put(NotificationDao.class, Collections.emptyList());
    _result.put(FormViewDao.class, Collections.emptyList());
    _result.put(UserRoutingDetailsDao.class, Collections.emptyList());
    _result.put(ChartSettingsDao.class, Collections.emptyList());
    _result.put(ClientDetailsDao.class, Collections.emptyList());
    return _result;
  }

  /**
   * Returns the single UserAppDao for this database, built as an AppDaoImpl. The other fourteen
   * getters follow the same double-checked pattern over their own fields.
   */
  @Override
  public UserAppDao getAlertDao() {
    // Fast path with no lock. Once the field is set, every later call returns here without
    // synchronizing.
    if (_userAppDao != null) {
      return _userAppDao;
    } else {
      // Locks on the database instance itself, which all fourteen other getters also use. Two
      // threads building different DAOs therefore wait on the same lock.
      synchronized(this) {
        // The second check inside the lock stops a thread that lost the race from building a
        // second instance. Without it, two callers could receive different DAO objects.
        if(_userAppDao == null) {
          // The DAO is given this database, so its queries use the shared open helper,
          // transactions and invalidation tracker.
          _userAppDao = new AppDaoImpl(this);
        }
        // Returned inside the lock, so the caller receives the value set either by this thread or
        // by the thread that won the race.
        return _userAppDao;
      }
    }
  }

  /**
   * Returns the single ChartSettingsDao for this database, built as a ChartSettingsDaoImpl and
   * stored in _chartSettingsDao.
   */
  @Override
  public ChartSettingsDao getActivityLogDao() {
    if (_chartSettingsDao != null) {
      return _chartSettingsDao;
    } else {
      synchronized(this) {
        if(_chartSettingsDao == null) {
          _chartSettingsDao = new ChartSettingsDaoImpl(this);
        }
        return _chartSettingsDao;
      }
    }
  }

  /**
   * Returns the single ClientDao for this database, built as a SelectedClientDaoImpl and stored in
   * _clientDao.
   */
  @Override
  public ClientDao getAggregationDao() {
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          _clientDao = new SelectedClientDaoImpl(this);
        }
        return _clientDao;
      }
    }
  }

  /**
   * Returns the single ClientDetailsDao for this database, built as a ClientDetailsDaoImpl and
   * stored in _clientDetailsDao.
   */
  @Override
  public ClientDetailsDao getAddressDao() {
    if (_clientDetailsDao != null) {
      return _clientDetailsDao;
    } else {
      synchronized(this) {
        if(_clientDetailsDao == null) {
          _clientDetailsDao = new ClientDetailsDaoImpl(this);
        }
        return _clientDetailsDao;
      }
    }
  }

  /**
   * Returns the single CloudFileDao for this database, built as a CloudFileDaoImpl and stored in
   * _cloudFileDao.
   */
  @Override
  public CloudFileDao getApiCacheDao() {
    if (_cloudFileDao != null) {
      return _cloudFileDao;
    } else {
      synchronized(this) {
        if(_cloudFileDao == null) {
          _cloudFileDao = new CloudFileDaoImpl(this);
        }
        return _cloudFileDao;
      }
    }
  }

  /**
   * Returns the single FormViewDao for this database, built as a FormViewDaoImpl and stored in
   * _formViewDao.
   */
  @Override
  public FormViewDao getServerAlertDao() {
    if (_formViewDao != null) {
      return _formViewDao;
    } else {
      synchronized(this) {
        if(_formViewDao == null) {
          _formViewDao = new FormViewDaoImpl(this);
        }
        return _formViewDao;
      }
    }
  }

  /**
   * Returns the single imported NotificationDao, built as a NotificationDaoImpl and stored in
   * _notificationDao. It is separate from the notifications-package DAO returned by
   * getSyncStateDao.
   */
  @Override
  public NotificationDao getModuleDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Returns the single notifications-package NotificationDao, built as a NotificationQueueDaoImpl
   * and stored in _notificationQueueDao.
   */
  @Override
  public app.data.notifications.NotificationDao getSyncStateDao() {
    if (_notificationQueueDao != null) {
      return _notificationQueueDao;
    } else {
      synchronized(this) {
        if(_notificationQueueDao == null) {
          _notificationQueueDao = new NotificationQueueDaoImpl(this);
        }
        return _notificationQueueDao;
      }
    }
  }

  /**
   * Returns the single ScheduleDao for this database, built as a ScheduleDaoImpl and stored in
   * _scheduleDao.
   */
  @Override
  public ScheduleDao getUserDao() {
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new ScheduleDaoImpl(this);
        }
        return _scheduleDao;
      }
    }
  }

  /**
   * Returns the single ScheduleEventDao for this database, built as a ScheduleEventDaoImpl and
   * stored in _scheduleEventDao.
   */
  @Override
  public ScheduleEventDao getReportDao() {
    if (_scheduleEventDao != null) {
      return _scheduleEventDao;
    } else {
      synchronized(this) {
        if(_scheduleEventDao == null) {
          _scheduleEventDao = new ScheduleEventDaoImpl(this);
        }
        return _scheduleEventDao;
      }
    }
  }

  /**
   * Returns the single ScheduleUserMappingDao for this database, built as a
   * ScheduleUserMappingDaoImpl and stored in _scheduleUserMappingDao.
   */
  @Override
  public ScheduleUserMappingDao getSettingsDao() {
    if (_scheduleUserMappingDao != null) {
      return _scheduleUserMappingDao;
    } else {
      synchronized(this) {
        if(_scheduleUserMappingDao == null) {
          _scheduleUserMappingDao = new ScheduleUserMappingDaoImpl(this);
        }
        return _scheduleUserMappingDao;
      }
    }
  }

  /**
   * Returns the single SyncDao for this database, built as SyncDao_Impl and stored in _syncDao.
   */
  @Override
  public SyncDao getNotificationDao() {
    if (_syncDao != null) {
      return _syncDao;
    } else {
      synchronized(this) {
        if(_syncDao == null) {
          // The implementation is named with its fully qualified name instead of an import. The
          // lock and the second null check still make sure only one instance is created.
          _syncDao = new com.caltedor.android.sync.SyncDao_Impl(this);
        }
        return _syncDao;
      }
    }
  }

  /**
   * Returns the single UserRoutingDetailsDao for this database, built as a UserRoutingDaoImpl and
   * stored in _userRoutingDetailsDao.
   */
  @Override
  public UserRoutingDetailsDao getContactDao() {
    if (_userRoutingDetailsDao != null) {
      return _userRoutingDetailsDao;
    } else {
      synchronized(this) {
        if(_userRoutingDetailsDao == null) {
          _userRoutingDetailsDao = new UserRoutingDaoImpl(this);
        }
        return _userRoutingDetailsDao;
      }
    }
  }

  /**
   * Returns the single UrlSettingsDao for this database, built as a UrlSettingsDaoImpl and stored
   * in _urlSettingsDao.
   */
  @Override
  public UrlSettingsDao getFilterDao() {
    if (_urlSettingsDao != null) {
      return _urlSettingsDao;
    } else {
      synchronized(this) {
        if(_urlSettingsDao == null) {
          _urlSettingsDao = new UrlSettingsDaoImpl(this);
        }
        return _urlSettingsDao;
      }
    }
  }

  /**
   * Returns the single UserDao for this database, built as a UserDaoImpl and stored in _userDao.
   */
  @Override
  public UserDao getRelationDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }
}
