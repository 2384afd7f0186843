/*
 * Stores schedule events in the ScheduleEvent table and reads them back by date range. Writes go
 * through three statement adapters, each run in its own transaction, with the insert and update
 * adapters sharing bindAll for the eight columns. Both range reads bind their date bounds through
 * the same Converters instance used for DateCreated. They then hand the statement to the shared
 * query helper, which builds the events from the cursor and releases the statement.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caltedor.android.model.ScheduleEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room DAO for the `ScheduleEvent` table (Id, ScheduleId, ActionDate, Status, RecordId,
 * RecordTypeID, DateCreated, CreatedBy). An event's date is its ActionDate.
 */
public final class ScheduleEventDaoImpl implements ScheduleEventDao {
  private final RoomDatabase __db;

  /**
   * One instance is used by the write path, the range parameters and the read path, so DateCreated
   * and the date bounds go through a single conversion.
   */
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<ScheduleEvent> __insertionAdapterOfScheduleEvent;

  private final EntityDeletionOrUpdateAdapter<ScheduleEvent> __deletionAdapterOfScheduleEvent;

  private final EntityDeletionOrUpdateAdapter<ScheduleEvent> __updateAdapterOfScheduleEvent;

  public ScheduleEventDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleEvent = new EntityInsertionAdapter<ScheduleEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ScheduleEvent` (`Id`,`ScheduleId`,`ActionDate`,`Status`,`RecordId`,`RecordTypeID`,`DateCreated`,`CreatedBy`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScheduleEvent entity) {
        bindAll(statement, entity);
      }
    };
    this.__deletionAdapterOfScheduleEvent = new EntityDeletionOrUpdateAdapter<ScheduleEvent>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScheduleEvent` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScheduleEvent entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfScheduleEvent = new EntityDeletionOrUpdateAdapter<ScheduleEvent>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ScheduleEvent` SET `Id` = ?,`ScheduleId` = ?,`ActionDate` = ?,`Status` = ?,`RecordId` = ?,`RecordTypeID` = ?,`DateCreated` = ?,`CreatedBy` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScheduleEvent entity) {
        bindAll(statement, entity);
        // Index 9 is the WHERE placeholder after the eight columns that bindAll fills. Both Id
        // values come from the same entity, so a row never changes its Id, and an unknown Id
        // updates nothing.
        statement.bindString(9, entity.getId());
      }
    };
  }

  private void bindAll(SupportSQLiteStatement statement, ScheduleEvent entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getScheduleId());
    // ActionDate is written from getTime() directly, not through the converter, and has no null
    // branch, so every event needs an action date. query reads it back with new Date(getLong).
    statement.bindLong(3, entity.getActionDateTime().getTime());
    statement.bindLong(4, entity.getStatus());
    // RecordId, RecordTypeId and CreatedBy are optional and become SQL NULL when absent, whereas
    // Id and ScheduleId are bound without a null check.
    bindText(statement, 5, entity.getRecordId());
    bindText(statement, 6, entity.getRecordTypeId());
    // The converter returns a boxed Long, so a missing create date is stored as NULL.
    final Long created = __converters.dateToTimestamp(entity.getCreateDate());
    if (created == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, created);
    }
    bindText(statement, 8, entity.getCreatedBy());
  }

  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insert(final ScheduleEvent obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleEvent.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<? extends ScheduleEvent> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written in one transaction, so a failure on any row rolls back all of them.
      __insertionAdapterOfScheduleEvent.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ScheduleEvent obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScheduleEvent.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScheduleEvent... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched on Id only; the other fields of the passed events play no part.
      __deletionAdapterOfScheduleEvent.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScheduleEvent> getScheduleEvents(final Date start, final Date end) {
    // Both ends are inclusive. With bound values 100 and 200, rows whose ActionDate is 100, 150 or
    // 200 match, and 201 does not. A null start or end binds NULL, and a comparison with NULL is
    // never true in SQLite, so the result is then empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ScheduleEvent WHERE ? <= ActionDate AND ? >= ActionDate", 2);
    bindDate(_statement, 1, start);
    bindDate(_statement, 2, end);
    return query(_statement);
  }

  @Override
  public ScheduleEvent getScheduleEvent(final String scheduleUuid, final Date start, final Date end) {
    // No ORDER BY accompanies LIMIT 1, so when several events of the schedule fall in the range,
    // the row returned is whichever one SQLite yields first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ScheduleEvent WHERE ScheduleId = ? AND ActionDate >= ? AND ActionDate <= ? LIMIT 1", 3);
    _statement.bindString(1, scheduleUuid);
    bindDate(_statement, 2, start);
    bindDate(_statement, 3, end);
    final List<ScheduleEvent> _result = query(_statement);
    // An empty result gives null rather than an exception.
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * A null date binds as NULL instead of failing, so the range queries above simply match nothing.
   */
  private void bindDate(RoomSQLiteQuery statement, int index, Date date) {
    final Long value = __converters.dateToTimestamp(date);
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  /**
   * Takes ownership of the statement and releases it in the finally block, so callers must bind
   * every parameter first and must not touch the statement afterwards.
   */
  private List<ScheduleEvent> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _scheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleId");
      final int _actionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ActionDate");
      final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _recordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordId");
      final int _recordTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordTypeID");
      final int _dateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "DateCreated");
      final int _createdBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final List<ScheduleEvent> _result = new ArrayList<ScheduleEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor takes the four required columns. The nullable ones are set afterwards,
        // each guarded by isNull so that NULL stays null.
        final ScheduleEvent _item = new ScheduleEvent(_cursor.getString(_id), _cursor.getString(_scheduleId),
            new Date(_cursor.getLong(_actionDate)), _cursor.getInt(_status));
        _item.setRecordId(_cursor.isNull(_recordId) ? null : _cursor.getString(_recordId));
        _item.setRecordTypeId(_cursor.isNull(_recordTypeId) ? null : _cursor.getString(_recordTypeId));
        _item.setCreateDate(__converters.timestampToDate(_cursor.isNull(_dateCreated) ? null : _cursor.getLong(_dateCreated)));
        _item.setCreatedBy(_cursor.isNull(_createdBy) ? null : _cursor.getString(_createdBy));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
