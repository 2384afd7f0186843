/*
 * Defines the chain of Room Migration steps that carry the local SQLite schema from version 2 to
 * 36, each step moving exactly one version forward. When registered with Room, the steps run in
 * sequence from the installed version to the target, so a device at version 20 runs 20→21, then
 * 21→22, and so on. Most steps only add columns or create tables. The 9→10, 12→13, 14→15 and 16→17
 * steps also read rows and rewrite or seed data, and 11→12 writes a preference without touching
 * the database. Every step is a @JvmField constant on the object except SpGlobalSettingsMigration,
 * a class that must be built with a PrefsStore before it can be registered.
 */
package app.database

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.base.toJson
import app.error.ErrorCodeMapper
import app.session.AppEndpoints
import app.workflow.GsonConfig
import app.workflow.Logger
import app.workflow.PrefsStore
import com.caltedor.android.model.RoutingUrls
import com.caltedor.android.model.formview.FormPermissionServer
import java.util.ArrayList

/**
 * Room schema migrations.
 */
object DatabaseMigrations {

    /** 2 → 3: add user default/sign-up flags. */
    @JvmField val userFlagsMigration = object : Migration(2, 3) {
        // Both flags are added with DEFAULT 0, so users already stored read 0 for each flag until
        // the app writes another value.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE User ADD COLUMN DefaultUser INTEGER DEFAULT 0")
            db.execSQL("ALTER TABLE User ADD COLUMN SignUpUser INTEGER DEFAULT 0")
        }
    }

    /** 3 → 4: link a file to its record type. */
    @JvmField val cloudFileRecordTypeMigration = object : Migration(3, 4) {
        // The column is nullable TEXT with no default, so every CloudFile row already present gets
        // NULL RecordTypeID.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE CloudFile ADD COLUMN RecordTypeID TEXT")
        }
    }

    /** 4 → 5: track the configuration modified date. */
    @JvmField val configDateModifiedMigration = object : Migration(4, 5) {
        // There is no default or NOT NULL constraint, so existing Configuration rows hold NULL
        // DateModified after this step.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE Configuration ADD COLUMN DateModified INTEGER")
        }
    }

    /** 5 → 6: create the notification queue table. */
    @JvmField val notificationQueueMigration = object : Migration(5, 6) {
        // IF NOT EXISTS lets the statement succeed when the table is already present; Room's
        // schema check after migration still compares this table's columns and key with the
        // entity.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS NotificationQueueData (" +
                    "Id TEXT NOT NULL, NotificationData TEXT, " +
                    "DateCreated INTEGER, PRIMARY KEY(Id))"
            )
        }
    }

    /** 6 → 7: add status and update-required columns to the notification queue. */
    @JvmField val notificationQueueStatusMigration = object : Migration(6, 7) {
        // SQLite only allows adding a NOT NULL column when a default is given, so DEFAULT 0 is
        // required here; every queued row already stored gets Status 0 and UpdateRequired 0.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE NotificationQueueData ADD COLUMN Status INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE NotificationQueueData ADD COLUMN UpdateRequired INTEGER NOT NULL DEFAULT 0")
        }
    }

    /** 7 → 8: add the client subscription column. */
    @JvmField val clientSubscriptionMigration = object : Migration(7, 8) {
        // Existing clients get NULL Subscription.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE Client ADD COLUMN Subscription TEXT")
        }
    }

    /** 8 → 9: add the analytics layout configuration on user-analytic-setting. */
    @JvmField val analyticsLayoutMigration = object : Migration(8, 9) {
        // The column lives on UserAnalyticSetting, which the 15→16 step later drops together with
        // any values stored here.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE UserAnalyticSetting ADD COLUMN AnalyticsLayoutConf TEXT")
        }
    }

    /** 9 → 10: normalize stored base URLs. */
    @JvmField val baseUrlMigration = object : Migration(9, 10) {
        // Range suppresses the lint warning that getColumnIndex may return -1; both column names
        // come from the SELECT below, so each index resolves.
        @SuppressLint("Range")
        override fun migrate(db: SupportSQLiteDatabase) {
            // Reads every UrlSettings row; the loop rewrites BaseUrl one row at a time with
            // whatever ErrorCodeMapper.normalizeUrl returns for the stored value.
            val cursor = db.query("SELECT Id,BaseUrl FROM UrlSettings")
            cursor?.use { c ->
                try {
                    while (c.moveToNext()) {
                        val id = c.getString(c.getColumnIndex("Id"))
                        val baseUrl = ErrorCodeMapper.normalizeUrl(
                            c.getString(c.getColumnIndex("BaseUrl"))
                        )
                        val args = ContentValues().apply { put("BaseUrl", baseUrl) }
                        // The Id=? clause limits each update to the row just read, so a table with
                        // three rows gets three single-row updates.
                        db.update("UrlSettings", SQLiteDatabase.CONFLICT_REPLACE, args, "Id=?", arrayOf(id))
                    }
                } catch (e: Exception) {
                    // Any exception ends the loop and is only logged, so rows after the failing
                    // one keep their old BaseUrl while migrate still returns normally and the
                    // upgrade continues.
                    Logger.debugThrowable("DBMigrations", e)
                }
            }
        }
    }

    /** 10 → 11: create the form-view table and add file created-by columns. */
    @JvmField val formViewMigration = object : Migration(10, 11) {
        // The new table requires IsDefault, FormViewPermissions and CreatedBy besides the ids, so
        // any insert must supply them.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `FormView` (`Id` TEXT NOT NULL, `TypeID` TEXT NOT NULL, " +
                    "`AppId` TEXT NOT NULL, `Title` TEXT, `Description` TEXT, `FilterQuery` TEXT, " +
                    "`SortQuery` TEXT, `IsDefault` INTEGER NOT NULL, `ViewDefinition` TEXT, " +
                    "`FormViewPermissions` TEXT NOT NULL, `CreatedBy` TEXT NOT NULL, PRIMARY KEY(`Id`))"
            )
            // Both CloudFile columns are nullable without defaults, so files stored before this
            // step have NULL DateCreated and CreatedBy.
            db.execSQL("ALTER TABLE CloudFile ADD COLUMN DateCreated INTEGER")
            db.execSQL("ALTER TABLE CloudFile ADD COLUMN CreatedBy TEXT")
        }
    }

    /** 11 → 12: record the last updated app version in the global settings preferences. */
    class SpGlobalSettingsMigration(private val prefWriter: PrefsStore) : Migration(11, 12) {
        /**
         * Only writes a preference and leaves the schema unchanged; it runs once, when an existing
         * database crosses from 11 to 12, so a database created fresh at a later version never
         * gets this value from here.
         */
        override fun migrate(db: SupportSQLiteDatabase) {
            // Stores the fixed value 344 under lastUpdatedAppVersion in the SpGlobalSettings
            // store.
            prefWriter.saveIntTo("SpGlobalSettings", "lastUpdatedAppVersion", 344)
        }
    }

    /** 12 → 13: normalize stored auth base URLs. */
    @JvmField val authBaseUrlMigration = object : Migration(12, 13) {
        // Same read, normalize and update pattern as the 9→10 step, applied to AuthBaseUrl;
        // BaseUrl is not touched.
        @SuppressLint("Range")
        override fun migrate(db: SupportSQLiteDatabase) {
            val cursor = db.query("SELECT Id,AuthBaseUrl FROM UrlSettings")
            cursor?.use { c ->
                try {
                    while (c.moveToNext()) {
                        val id = c.getString(c.getColumnIndex("Id"))
                        val baseUrl = ErrorCodeMapper.normalizeUrl(
                            c.getString(c.getColumnIndex("AuthBaseUrl"))
                        )
                        val args = ContentValues().apply { put("AuthBaseUrl", baseUrl) }
                        db.update("UrlSettings", SQLiteDatabase.CONFLICT_REPLACE, args, "Id=?", arrayOf(id))
                    }
                } catch (e: Exception) {
                    // A failure stops the loop and is logged, leaving later rows with their
                    // earlier AuthBaseUrl while the version still advances.
                    Logger.debugThrowable("DBMigrations", e)
                }
            }
        }
    }

    /** 13 → 14: create the user-preference table. */
    @JvmField val userPreferenceMigration = object : Migration(13, 14) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Id is the only required text column; the three integer columns are NOT NULL DEFAULT
            // 0 and the remaining text columns are nullable.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS UserPreference (Id TEXT NOT NULL, PreferenceItemType INTEGER NOT NULL DEFAULT 0, " +
                    "ItemId TEXT, ItemValue TEXT, PreferenceType INTEGER NOT NULL DEFAULT 0, ClientId INTEGER NOT NULL DEFAULT 0, " +
                    "AppId TEXT, UserId TEXT, PRIMARY KEY(Id))"
            )
        }
    }

    /** 14 → 15: create the user-routing table and seed a default entry when clients exist. */
    @JvmField val userRoutingMigration = object : Migration(14, 15) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The primary key is RegionCode rather than UserId, so at most one row can exist per
            // region code; the row seeded below uses Default for it.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `UserRoutingDetails` (`UserId` TEXT NOT NULL, " +
                    "`RegionCode` TEXT NOT NULL, `RegionName` TEXT NOT NULL, `ZoneCode` TEXT NOT NULL, " +
                    "`ZoneName` TEXT NOT NULL, `RoutingUrls` TEXT NOT NULL, PRIMARY KEY(`RegionCode`))"
            )
            // Existing clients get NULL RegionCode here; the block below fills it only when at
            // least one client exists.
            db.execSQL("ALTER TABLE Client ADD COLUMN RegionCode TEXT")

            // COUNT(1) always yields exactly one row, so moveToNext succeeds and getInt(0) is the
            // client count; with zero clients nothing is seeded and RegionCode stays NULL.
            val c = db.query("SELECT COUNT(1) FROM Client")
            c?.use {
                if (it.moveToNext() && it.getInt(0) > 0) {
                    val appBaseUrl = AppEndpoints.apiBaseUrl
                    // The routing entry puts AppEndpoints.apiBaseUrl in the second and third
                    // positions and thumbnailBaseUrl last, and is stored as JSON through toJson.
                    val routingUrls = RoutingUrls(
                        "", appBaseUrl, appBaseUrl, "", "", "",
                        AppEndpoints.thumbnailBaseUrl
                    )
                    // Every text field is the literal Default, so this row's RegionCode matches
                    // the value written to all clients below.
                    val userRoutingDetails = ContentValues().apply {
                        put("UserId", "Default")
                        put("RegionCode", "Default")
                        put("RegionName", "Default")
                        put("ZoneCode", "Default")
                        put("ZoneName", "Default")
                        put("RoutingUrls", routingUrls.toJson())
                    }
                    // With CONFLICT_REPLACE a row already keyed on RegionCode Default is replaced
                    // instead of making the insert fail.
                    db.insert("UserRoutingDetails", SQLiteDatabase.CONFLICT_REPLACE, userRoutingDetails)
                    // Points every client at the seeded row; with three clients, all three end
                    // with RegionCode Default and share one routing entry.
                    db.execSQL("UPDATE Client SET RegionCode='Default'")
                }
            }
        }
    }

    /** 15 → 16: create the chart-settings table and drop user-analytic-setting. */
    @JvmField val chartSettingsMigration = object : Migration(15, 16) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // AnalyticsLayoutConf appears here again as a nullable column, but no values are
            // copied into it.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `ChartSettings` (`Id` TEXT NOT NULL, `AppId` TEXT NOT NULL, " +
                    "`Title` TEXT NOT NULL, `Sequence` INTEGER NOT NULL, `ISActive` INTEGER NOT NULL, " +
                    "`ChartType` INTEGER NOT NULL, `ForDashboard` INTEGER NOT NULL, `IsCustom` INTEGER NOT NULL, " +
                    "`ForReport` INTEGER NOT NULL, `AnalyticsLayoutConf` TEXT, PRIMARY KEY(`Id`))"
            )
            // No rows are copied out of UserAnalyticSetting before the drop, so its stored
            // settings are discarded; IF EXISTS keeps the step from failing when the table is
            // absent.
            db.execSQL("DROP TABLE IF EXISTS UserAnalyticSetting")
        }
    }

    /** 16 → 17: add form-view permission type, backfilled from the JSON permission list. */
    @JvmField val formViewPermissionMigration = object : Migration(16, 17) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The new column starts at 0 for every form view; the loop below then overwrites it
            // row by row.
            db.execSQL("ALTER TABLE FormView ADD COLUMN PermissionType INTEGER NOT NULL DEFAULT 0")

            // Columns are read by position, so getString(0) is Id and getString(1) is the
            // permission JSON.
            val cursor = db.query("SELECT Id,FormViewPermissions FROM FormView")
            cursor?.use {
                while (it.moveToNext()) {
                    val id = it.getString(0)
                    val json = it.getString(1)
                    Logger.debug("migration", "$id json : $json")
                    // Null or blank text skips parsing; other text goes to Gson, and nothing here
                    // catches a parse error, so malformed JSON propagates out of migrate.
                    val formViewPermissions: ArrayList<FormPermissionServer>? =
                        if (json.isNullOrBlank()) {
                            null
                        } else {
                            GsonConfig.getGson(989, false)
                                .fromJson<ArrayList<FormPermissionServer>>(
                                    json, FormPermissionListReadType().type
                                )
                        }

                    // orEmpty turns a null list into an empty one, so missing and empty lists both
                    // give 0; otherwise only the first entry decides, e.g. a first item with
                    // permissionType 2 stores 2 whatever later entries hold.
                    val permissionType =
                        if (formViewPermissions.orEmpty().isNotEmpty()) formViewPermissions!![0].permissionType else 0
                    val args = ContentValues().apply { put("PermissionType", permissionType) }
                    // Updates only the FormView row with this id.
                    db.update("FormView", SQLiteDatabase.CONFLICT_REPLACE, args, "Id=?", arrayOf(id))
                }
            }
        }
    }

    /** 17 → 18: track the app's current version on the app table. */
    @JvmField val appCurrentVersionMigration = object : Migration(17, 18) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing apps get NULL CurrentVersion.
            db.execSQL("ALTER TABLE App ADD COLUMN CurrentVersion TEXT")
        }
    }

    /** 18 → 19: track spoof-detection settings on the app table. */
    @JvmField val spoofDetectionMigration = object : Migration(18, 19) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The NOT NULL columns need defaults, so apps already stored get SpoofDetectionEnabled
            // 0 and SpoofDetectionTimeOut 5.
            db.execSQL("ALTER TABLE App ADD COLUMN SpoofDetectionEnabled INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE App ADD COLUMN SpoofDetectionTimeOut INTEGER NOT NULL DEFAULT 5")
        }
    }

    /** 19 → 20: track client app/template create privileges. */
    @JvmField val clientPrivilegesMigration = object : Migration(19, 20) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Both columns default to 0 for clients stored before this step.
            db.execSQL("ALTER TABLE Client ADD COLUMN HasAppCreatePrivilege INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE Client ADD COLUMN HasTemplateCreatePrivilige INTEGER NOT NULL DEFAULT 0")
        }
    }

    /** 20 → 21: track the app's previous version on the app table. */
    @JvmField val appPreviousVersionMigration = object : Migration(20, 21) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing apps get NULL PreviousVersion.
            db.execSQL("ALTER TABLE App ADD COLUMN PreviousVersion TEXT")
        }
    }

    /** 21 → 22: track form-view created type. */
    @JvmField val formViewCreatedTypeMigration = object : Migration(21, 22) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Every existing form view gets CreatedType 0.
            db.execSQL("ALTER TABLE FormView ADD COLUMN CreatedType INTEGER NOT NULL DEFAULT 0")
        }
    }

    /** 22 → 23: store the user's contact number. */
    @JvmField val userContactMigration = object : Migration(22, 23) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing users get NULL ContactNo.
            db.execSQL("ALTER TABLE User ADD COLUMN ContactNo TEXT")
        }
    }

    /** 23 → 24: track schema ownership (owner flag + owner app id). */
    @JvmField val schemaOwnerMigration = object : Migration(23, 24) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing schemas get IsOwner 0 and NULL OwnerAppId.
            db.execSQL("ALTER TABLE Schema ADD COLUMN IsOwner INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE Schema ADD COLUMN OwnerAppId TEXT")
        }
    }

    /** 24 → 25: track layout-map field metadata on the schema table. */
    @JvmField val schemaLayoutMapMigration = object : Migration(24, 25) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // All three columns are NOT NULL DEFAULT 0, so each stored schema starts with 0 in
            // every one of them.
            db.execSQL("ALTER TABLE Schema ADD COLUMN LayoutMapFieldLastIndex INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE Schema ADD COLUMN HasLayoutMap INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE Schema ADD COLUMN PlaceMarkerFieldLastIndex INTEGER NOT NULL DEFAULT 0")
        }
    }

    /** 25 → 26: create the client-details table. */
    @JvmField val clientDetailsMigration = object : Migration(25, 26) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Id is an INTEGER primary key with DEFAULT 0, unlike the TEXT ids of most other
            // tables here; every other column is nullable.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `ClientDetails` (`Id` INTEGER NOT NULL DEFAULT 0, " +
                    "`Name` TEXT, `ClientLogo` TEXT, `ClientEmail` TEXT, `Website` TEXT, " +
                    "`PrimaryContactPerson` TEXT, `PrimaryContactEmail` TEXT, `PrimaryContactNumber` TEXT, " +
                    "`AddressLine1` TEXT, `AddressLine2` TEXT, `City` TEXT, `State` TEXT, `Zip` TEXT, " +
                    "`Country` TEXT, PRIMARY KEY(`Id`))"
            )
        }
    }

    /** 26 → 27: create the schedule tables. */
    @JvmField val scheduleMigration = object : Migration(26, 27) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // ScheduleEvent and ScheduleUserMapping each carry a NOT NULL ScheduleId that refers
            // to a Schedule Id by value only; no foreign key is declared, so deleting a schedule
            // leaves its events and mappings in place.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `Schedule` (`Title` TEXT, `RecordId` TEXT, " +
                    "`RecordTypeID` TEXT, `DisplayText` TEXT, `RecordParentId` TEXT, `RecordParentTypeID` TEXT, " +
                    "`ParentDisplayText` TEXT, `StartDate` INTEGER, `EndDate` INTEGER, `UserIds` TEXT, " +
                    "`RoleIds` TEXT, `Reminders` TEXT, `RecurrentEndDateTime` INTEGER, `RecurrentRule` TEXT, " +
                    "`AdditionalData` TEXT, `Description` TEXT, `AllDay` INTEGER NOT NULL, `CreatedBy` TEXT, " +
                    "`DateCreated` INTEGER, `ClientId` INTEGER NOT NULL DEFAULT 0, `AppId` TEXT, `ColorCode` TEXT, " +
                    "`RecurentRuleExceptions` TEXT, `Id` TEXT NOT NULL, PRIMARY KEY(`Id`))"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `ScheduleEvent` (`RecordId` TEXT, `RecordTypeID` TEXT, " +
                    "`DateCreated` INTEGER, `Id` TEXT NOT NULL, `ScheduleId` TEXT NOT NULL, " +
                    "`ActionDate` INTEGER NOT NULL, `Status` INTEGER NOT NULL, PRIMARY KEY(`Id`))"
            )
            // ScheduleDao joins this table on ScheduleId and filters UserGroupIdType 1 for user
            // ids and 2 for role ids.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `ScheduleUserMapping` (`Id` TEXT NOT NULL, `ScheduleId` TEXT NOT NULL, " +
                    "`UserGroupId` TEXT NOT NULL, `UserGroupIdType` INTEGER NOT NULL, PRIMARY KEY(`Id`))"
            )
        }
    }

    /** 27 → 28: track schedule deletion state. */
    @JvmField val scheduleDeletedMigration = object : Migration(27, 28) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Schedules stored before this step get Deleted 0.
            db.execSQL("ALTER TABLE Schedule ADD COLUMN Deleted INTEGER NOT NULL DEFAULT 0")
        }
    }

    /** 28 → 29: track the schedule-event creator. */
    @JvmField val scheduleEventCreatedByMigration = object : Migration(28, 29) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing events get NULL CreatedBy.
            db.execSQL("ALTER TABLE ScheduleEvent ADD COLUMN CreatedBy TEXT")
        }
    }

    /** 29 → 30: track push-notification metadata on the notification table. */
    @JvmField val notificationModelMigration = object : Migration(29, 30) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // MutePush is NOT NULL DEFAULT 0; the three text columns are nullable and start as
            // NULL for notifications already stored.
            db.execSQL("ALTER TABLE NotificationModel ADD COLUMN MutePush INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE NotificationModel ADD COLUMN PushNotificationLogo TEXT")
            db.execSQL("ALTER TABLE NotificationModel ADD COLUMN Description TEXT")
            db.execSQL("ALTER TABLE NotificationModel ADD COLUMN ActionUrl TEXT")
        }
    }

    /** 30 → 31: track schema details-style. */
    @JvmField val schemaDetailsStyleMigration = object : Migration(30, 31) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE Schema ADD COLUMN DetailsStyle INTEGER NOT NULL DEFAULT 0")
        }
    }

    /** 31 → 32: add menu parent id and create full-menu table. */
    @JvmField val fullMenusMigration = object : Migration(31, 32) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Menus gains ParentId, and the new FullMenus table carries the same column from the
            // start.
            db.execSQL("ALTER TABLE Menus ADD COLUMN ParentId TEXT")
            // FullMenus is created without a Sequence column; the 32→33 step adds it with DEFAULT
            // 0.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `FullMenus` (`Title` TEXT, `Type` INTEGER NOT NULL, " +
                    "`TypeID` TEXT, `MenuMode` INTEGER NOT NULL, `AppSequenceNo` INTEGER NOT NULL, " +
                    "`IconUrl` TEXT, `AppId` TEXT, `ClientId` INTEGER NOT NULL, `FilterQuery` TEXT, " +
                    "`SortQuery` TEXT, `ViewType` INTEGER NOT NULL, `SelsaRioEnabled` INTEGER NOT NULL, " +
                    "`ParentId` TEXT, `Id` TEXT NOT NULL, PRIMARY KEY(`Id`))"
            )
        }
    }

    /** 32 → 33: track full-menu sequence. */
    @JvmField val fullMenusSequenceMigration = object : Migration(32, 33) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE FullMenus ADD COLUMN Sequence INTEGER NOT NULL DEFAULT 0")
        }
    }

    /** 33 → 34: track menu-settings dashboard/schedule toggles. */
    @JvmField val menuSettingsMigration = object : Migration(33, 34) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Both toggles default to 0 for menu settings already stored.
            db.execSQL("ALTER TABLE MenuSettings ADD COLUMN DashboardEnabled INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE MenuSettings ADD COLUMN ScheduleEnabled INTEGER NOT NULL DEFAULT 0")
        }
    }

    /** 34 → 35: add chart filter configuration, current-user filter and source columns. */
    @JvmField val chartSettingsFilterMigration = object : Migration(34, 35) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // All three additions are nullable; ApplyCurrentUserFilter is INTEGER without NOT
            // NULL, so existing charts hold NULL there rather than 0.
            db.execSQL("ALTER TABLE ChartSettings ADD COLUMN FilterConfiguration TEXT")
            db.execSQL("ALTER TABLE ChartSettings ADD COLUMN ApplyCurrentUserFilter INTEGER")
            db.execSQL("ALTER TABLE ChartSettings ADD COLUMN SourceId TEXT")
        }
    }

    /** 35 → 36: add schema overview configuration. */
    @JvmField val schemaOverviewMigration = object : Migration(35, 36) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing schemas get NULL OverviewConfiguration.
            db.execSQL("ALTER TABLE Schema ADD COLUMN OverviewConfiguration TEXT")
        }
    }
}
