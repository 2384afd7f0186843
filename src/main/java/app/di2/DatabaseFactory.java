/*
 * Builds the app's Room database, registering migrations on the Room builder and allowing queries
 * on the main thread. get() pulls the application and two injected migrations from their providers
 * and hands them to the static provideDatabase(), which can also be called directly.
 */
package app.di2;

import com.caltedor.android.CalteDor;
import com.caltedor.android.dal.db.AppDatabase;

import java.util.Objects;

import app.database.DatabaseMigrations;
import app.main.V2MigrationStep;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class DatabaseFactory implements Provider {
  public final ApplicationModule module;

  public final Provider<com.caltedor.android.CalteDor> applicationProvider;

  public final Provider<app.main.V2MigrationStep> v2MigrationsProvider;

  public final Provider<app.database.DatabaseMigrations.SpGlobalSettingsMigration> migrationDataUpdateManagerProvider;

  public DatabaseFactory(ApplicationModule module, Provider<CalteDor> applicationProvider,
      Provider<V2MigrationStep> v2MigrationsProvider,
      Provider<DatabaseMigrations.SpGlobalSettingsMigration> migrationDataUpdateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.v2MigrationsProvider = v2MigrationsProvider;
    this.migrationDataUpdateManagerProvider = migrationDataUpdateManagerProvider;
  }

  @Override
  public java.lang.Object get() {
    // Each call builds a new AppDatabase; nothing here keeps one instance.
    return provideDatabase(module, applicationProvider.get(), v2MigrationsProvider.get(), migrationDataUpdateManagerProvider.get());
  }

  public static AppDatabase provideDatabase(ApplicationModule instance, CalteDor application,
      V2MigrationStep v2Migrations,
      DatabaseMigrations.SpGlobalSettingsMigration migrationDataUpdateManager) {
    Objects.requireNonNull(instance);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(v2Migrations, "v2Migrations");
    Intrinsics.checkNotNullParameter(migrationDataUpdateManager, "migrationDataUpdateManager");
    // Room stores the database under this file name in the app's database directory; a different
    // name would open a separate, empty database.
    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(application, AppDatabase.class, "CalteDorDbV2.db");
    // Room selects migrations by their start and end versions, not by their place in this list,
    // and chains them up to the current schema version. If a needed step is missing, opening fails
    // because no destructive fallback is set. v2Migrations and migrationDataUpdateManager are
    // injected instances; the rest are static fields.
    builder.addMigrations(v2Migrations, DatabaseMigrations.userFlagsMigration, DatabaseMigrations.cloudFileRecordTypeMigration, DatabaseMigrations.configDateModifiedMigration, DatabaseMigrations.notificationQueueMigration, DatabaseMigrations.notificationQueueStatusMigration, DatabaseMigrations.clientSubscriptionMigration, DatabaseMigrations.analyticsLayoutMigration, DatabaseMigrations.baseUrlMigration, DatabaseMigrations.formViewMigration, migrationDataUpdateManager, DatabaseMigrations.authBaseUrlMigration, DatabaseMigrations.userPreferenceMigration, DatabaseMigrations.userRoutingMigration, DatabaseMigrations.chartSettingsMigration, DatabaseMigrations.formViewPermissionMigration, DatabaseMigrations.appCurrentVersionMigration, DatabaseMigrations.spoofDetectionMigration, DatabaseMigrations.clientPrivilegesMigration, DatabaseMigrations.appPreviousVersionMigration, DatabaseMigrations.formViewCreatedTypeMigration, DatabaseMigrations.userContactMigration, DatabaseMigrations.schemaOwnerMigration, DatabaseMigrations.schemaLayoutMapMigration, DatabaseMigrations.clientDetailsMigration, DatabaseMigrations.scheduleMigration, DatabaseMigrations.scheduleDeletedMigration, DatabaseMigrations.scheduleEventCreatedByMigration, DatabaseMigrations.notificationModelMigration, DatabaseMigrations.schemaDetailsStyleMigration, DatabaseMigrations.fullMenusMigration, DatabaseMigrations.fullMenusSequenceMigration, DatabaseMigrations.menuSettingsMigration, DatabaseMigrations.chartSettingsFilterMigration, DatabaseMigrations.schemaOverviewMigration);
    // Without this, Room throws when a query runs on Android's main thread.
    builder.allowMainThreadQueries();
    // build() does not open the file; Room opens it and runs migrations on first access.
    return (AppDatabase) builder.build();
  }
}
