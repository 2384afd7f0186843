/*
 * Stores links between schedules and user group ids in the ScheduleUserMapping table. Single-row
 * insert, update and delete go through statement adapters, and update and delete match rows by Id.
 * deleteScheduleUserMappings uses one reusable compiled statement to remove every mapping of a
 * schedule at once. Each write runs in its own transaction, so a failure rolls that write back.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caltedor.android.model.ScheduleUserMapping;

import java.util.List;

/** Room DAO for the `ScheduleUserMapping` table (Id, ScheduleId, UserGroupId, UserGroupIdType). */
public final class ScheduleUserMappingDaoImpl implements ScheduleUserMappingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScheduleUserMapping> __insertionAdapterOfScheduleUserMapping;

  private final EntityDeletionOrUpdateAdapter<ScheduleUserMapping> __deletionAdapterOfScheduleUserMapping;

  private final EntityDeletionOrUpdateAdapter<ScheduleUserMapping> __updateAdapterOfScheduleUserMapping;

  /**
   * The statement is compiled once and reused across calls; each acquire must be paired with a
   * release so that the next call can take it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteScheduleUserMappings;

  public ScheduleUserMappingDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleUserMapping = new EntityInsertionAdapter<ScheduleUserMapping>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a mapping that clashes with a stored row on a unique or primary key
        // overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `ScheduleUserMapping` (`Id`,`ScheduleId`,`UserGroupId`,`UserGroupIdType`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScheduleUserMapping entity) {
        bindAll(statement, entity);
      }
    };
    this.__deletionAdapterOfScheduleUserMapping = new EntityDeletionOrUpdateAdapter<ScheduleUserMapping>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScheduleUserMapping` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScheduleUserMapping entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfScheduleUserMapping = new EntityDeletionOrUpdateAdapter<ScheduleUserMapping>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ScheduleUserMapping` SET `Id` = ?,`ScheduleId` = ?,`UserGroupId` = ?,`UserGroupIdType` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScheduleUserMapping entity) {
        bindAll(statement, entity);
        // Index 5 is the WHERE placeholder after the four bindAll columns. Since both take the
        // entity's Id, a mapping keeps its Id, and an unknown Id updates nothing.
        statement.bindString(5, entity.getId());
      }
    };
    // The mappings are keyed by schedule: the caller passes the schedule's id.
    this.__preparedStmtOfDeleteScheduleUserMappings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ScheduleUserMapping WHERE ScheduleId = ?";
      }
    };
  }

  /**
   * All four columns are bound without a null check, and UserGroupIdType is stored as an integer.
   */
  private static void bindAll(SupportSQLiteStatement statement, ScheduleUserMapping entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getScheduleId());
    statement.bindString(3, entity.getUserGroupId());
    statement.bindLong(4, entity.getUserGroupIdType());
  }

  @Override
  public void insert(final ScheduleUserMapping obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleUserMapping.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<? extends ScheduleUserMapping> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so either every mapping is written or none is.
      __insertionAdapterOfScheduleUserMapping.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ScheduleUserMapping obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScheduleUserMapping.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScheduleUserMapping... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each mapping is deleted by its Id only.
      __deletionAdapterOfScheduleUserMapping.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteScheduleUserMappings(final String userUuid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins. The finally block ends the
    // transaction and then releases the statement, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScheduleUserMappings.acquire();
    _stmt.bindString(1, userUuid);
    __db.beginTransaction();
    try {
      // Removes every row of the given schedule; a schedule with no mappings deletes zero rows
      // without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteScheduleUserMappings.release(_stmt);
    }
  }
}
