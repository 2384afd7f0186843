/*
 * Hands out one DAO per provider instance, chosen by callSiteIndex. Each get() obtains the
 * AppDatabase from databaseProvider, null-checks the module, calls one DAO accessor on the
 * database and rejects a null result. Indices 0 through 13 have their own cases. Any other value,
 * 14 included, falls to the default and returns UserRoutingDetailsDao. The result is typed Object,
 * so the caller must cast it to the DAO type matching the index it was built with.
 */
package app.di2;

import com.caltedor.android.dal.db.AppDatabase;
import app.database.ChartSettingsDao;
import app.database.ClientDao;
import app.database.ClientDetailsDao;
import app.database.CloudFileDao;
import app.database.FormViewDao;
import app.database.NotificationDao;
import app.database.ScheduleDao;
import app.database.ScheduleEventDao;
import app.database.ScheduleUserMappingDao;
import app.database.UrlSettingsDao;
import app.database.UserAppDao;
import app.database.UserDao;
import app.database.UserRoutingDetailsDao;
import app.sync.SyncDao;
import javax.inject.Provider;

import java.util.Objects;

public final class DaoProvider implements Provider<Object> {
  /**
   * Fixed at construction; selects which DAO accessor get() calls.
   */
  public final int callSiteIndex;

  /**
   * Only null-checked in get(); no method of it is called here.
   */
  public final DatabaseModule module;

  /**
   * Queried anew on every get() call, so any caching of the database is up to that provider.
   */
  public final Provider<AppDatabase> databaseProvider;

  /**
   * Takes a raw Provider and stores it as Provider<AppDatabase> unchecked. A provider of another
   * type fails with ClassCastException only when get() fetches the database.
   */
  @SuppressWarnings("unchecked")
  public DaoProvider(DatabaseModule module, Provider databaseProvider,
      int callSiteIndex) {
    // All branches assign the same two fields, so construction does not vary by index.
    switch(callSiteIndex) {
      case 2:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      case 3:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      case 5:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      case 0:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      case 1:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      case 4:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      case 6:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      case 7:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      case 8:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      case 9:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      case 10:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      case 11:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      case 12:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      case 13:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      case 14:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;

      default:
        this.module = module;
        this.databaseProvider = databaseProvider;
        break;
    }
    this.callSiteIndex = callSiteIndex;
  }

  @Override
  public Object get() {
    switch(callSiteIndex) {
      // Index 2: getAggregationDao, typed ClientDao.
      case 2:
        {
          DatabaseModule instance = module;
          // The database is fetched before the module null check, so a null module still triggers
          // databaseProvider.get() first.
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          ClientDao dao = database.getAggregationDao();
          // A null DAO throws NullPointerException with this message instead of reaching the
          // caller; every case repeats this check.
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }

      // Index 3: getAddressDao, typed ClientDetailsDao.
      case 3:
        {
          DatabaseModule instance = module;
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          ClientDetailsDao dao = database.getAddressDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }

      // Index 5: getServerAlertDao, typed FormViewDao.
      case 5:
        {
          DatabaseModule instance = module;
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          FormViewDao dao = database.getServerAlertDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }

      // Index 0: getAlertDao, typed UserAppDao.
      case 0:
        {
          DatabaseModule instance = module;
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          UserAppDao dao = database.getAlertDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }

      // Index 1: getActivityLogDao, typed ChartSettingsDao.
      case 1:
        {
          DatabaseModule instance = module;
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          ChartSettingsDao dao = database.getActivityLogDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }

      // Index 4: getApiCacheDao, typed CloudFileDao.
      case 4:
        {
          DatabaseModule instance = module;
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          CloudFileDao dao = database.getApiCacheDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }

      // Index 6: getModuleDao, typed as the imported app.database NotificationDao.
      case 6:
        {
          DatabaseModule instance = module;
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          NotificationDao dao = database.getModuleDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }

      case 7:
        {
          DatabaseModule instance = module;
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          // Fully qualified because the imported app.database.NotificationDao used by index 6 has
          // the same simple name.
          app.data.notifications.NotificationDao dao = database.getSyncStateDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }

      // Index 8: getUserDao, typed ScheduleDao.
      case 8:
        {
          DatabaseModule instance = module;
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          ScheduleDao dao = database.getUserDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }

      // Index 9: getReportDao, typed ScheduleEventDao.
      case 9:
        {
          DatabaseModule instance = module;
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          ScheduleEventDao dao = database.getReportDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }

      // Index 10: getSettingsDao, typed ScheduleUserMappingDao.
      case 10:
        {
          DatabaseModule instance = module;
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          ScheduleUserMappingDao dao = database.getSettingsDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }

      // Index 11: getNotificationDao, typed as the sync package's SyncDao.
      case 11:
        {
          DatabaseModule instance = module;
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          SyncDao dao = database.getNotificationDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }

      // Index 12: getFilterDao, typed UrlSettingsDao.
      case 12:
        {
          DatabaseModule instance = module;
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          UrlSettingsDao dao = database.getFilterDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }

      // Index 13: getRelationDao, typed UserDao.
      case 13:
        {
          DatabaseModule instance = module;
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          UserDao dao = database.getRelationDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }

      // Index 14 and any unlisted value: getContactDao, typed UserRoutingDetailsDao, so an
      // out-of-range index returns this DAO rather than failing.
      default:
        {
          DatabaseModule instance = module;
          AppDatabase database = databaseProvider.get();
          instance.getClass();
          UserRoutingDetailsDao dao = database.getContactDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");

          return dao;
        }
    }
  }
}
