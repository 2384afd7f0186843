/*
 * Stores Schedule objects in the Schedule table and reads them back, working through the database
 * object in __db. Writes go through three adapters built once in the constructor:
 * insert-or-replace, delete by Id and update by Id. The insert and update adapters bind the same
 * 25 columns in the same order. Each write method wraps its adapter call in one fixed sequence of
 * calls on __db, with h() in a finally block. Reads bind a RoomSQLiteQuery, run it with
 * DBUtil.query and turn each cursor row into a Schedule column by column, using one shared
 * Converters object for dates, lists, reminders and the map column. The two queries with a
 * variable-length list build their SQL at call time and pass the statement to __querySchedules,
 * which maps the rows and frees the cursor and query.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import r3.t_2;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caltedor.android.model.Schedule;

import java.util.ArrayList;
import java.util.Date;

/**
 * Implements ScheduleDao. Every method on an instance reuses the adapters and the converter
 * created for that instance, so nothing is rebuilt per call.
 */
public final class ScheduleDaoImpl implements ScheduleDao {
  /**
   * Shared by all three adapters and every query. Write methods call b, a, g, l and h on it in a
   * fixed order, and read methods call b before querying.
   */
  public final t_2 __db;

  /**
   * Built once in the constructor. Its statement text and the placeholder order filled by its bind
   * method stay fixed for the life of this object.
   */
  public final EntityInsertionAdapter<Schedule> __insertionAdapterOfSchedule;

  /**
   * Deletes by Id only. Its bind method fills a single placeholder, so no other field of the
   * passed Schedule affects which row goes.
   */
  public final EntityDeletionOrUpdateAdapter<Schedule> __deletionAdapterOfSchedule;

  /**
   * Rewrites every column of the row whose Id matches the entity's Id. It needs 26 bound values:
   * the 25 columns plus the Id again for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<Schedule> __updateAdapterOfSchedule;

  /**
   * One Converters instance serves both directions. Values bound through dateToTimestamp,
   * stringListToJson, remindersToJson and hashMapToJson are read back through timestampToDate,
   * jsonToStringList, jsonToReminders and jsonToHashMap on the same object.
   */
  public final Converters __converters = new Converters();

  /**
   * All three adapters get the same __db as the queries below, so writes made through any adapter
   * are visible to the reads in this class.
   */
  public ScheduleDaoImpl(final t_2 __db) {
    this.__db = __db;
    // Anonymous subclass: createQuery supplies the SQL text and bind copies one Schedule's fields
    // into it for each row written.
    this.__insertionAdapterOfSchedule = new EntityInsertionAdapter<Schedule>(__db) {
      @Override
      public String createQuery() {
        // On a clash with a unique constraint, OR REPLACE makes SQLite delete the clashing row and
        // write this one, so the insert overwrites instead of failing. The 25 column names listed
        // here fix the meaning of placeholders 1 to 25 in bind below.
        return "INSERT OR REPLACE INTO `Schedule` (`Id`,`Title`,`RecordId`,`RecordTypeID`,`DisplayText`,`RecordParentId`,`RecordParentTypeID`,`ParentDisplayText`,`StartDate`,`EndDate`,`UserIds`,`RoleIds`,`Reminders`,`RecurrentEndDateTime`,`RecurrentRule`,`AdditionalData`,`Description`,`AllDay`,`CreatedBy`,`DateCreated`,`ColorCode`,`RecurentRuleExceptions`,`ClientId`,`AppId`,`Deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Schedule entity) {
        // Placeholder numbers follow the column list: Id is 1, Title 2 and so on up to Deleted at
        // 25. Adding or moving a column means changing the query text and every index here
        // together. Each nullable string is checked first so that a null field is stored as SQL
        // NULL through bindNull.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getRecordId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRecordId());
        }
        if (entity.getRecordTypeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRecordTypeId());
        }
        if (entity.getRecordDisplayName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRecordDisplayName());
        }
        if (entity.getRecordParentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRecordParentId());
        }
        if (entity.getRecordParentTypeId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRecordParentTypeId());
        }
        if (entity.getRecordParentDisplayName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRecordParentDisplayName());
        }
        // Dates are bound as the integer returned by dateToTimestamp, and a null result becomes
        // SQL NULL. getById and the list queries turn the same number back into a Date through
        // timestampToDate.
        final Long _tmp = __converters.dateToTimestamp(entity.getStartDateTime());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        final Long _tmp_1 = __converters.dateToTimestamp(entity.getEndDateTime());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        // The whole list is stored as one text value produced by stringListToJson rather than as
        // separate rows. A null result from the converter is stored as NULL.
        final String _tmp_2 = __converters.stringListToJson(entity.getUserIds());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        final String _tmp_3 = __converters.stringListToJson(entity.getRoleIds());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        // Reminders are flattened into one text column by remindersToJson and parsed back by
        // jsonToReminders when rows are read.
        final String _tmp_4 = __converters.remindersToJson(entity.getReminders());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
        // Column 14 is RecurrentEndDateTime. The date-window queries compare it against their
        // start date, so the unit produced by dateToTimestamp must match the unit used for the
        // query bounds, which go through the same converter.
        final Long _tmp_5 = __converters.dateToTimestamp(entity.getRecurrentEndDateTime());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_5);
        }
        if (entity.getRecurrentRule() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getRecurrentRule());
        }
        final String _tmp_6 = __converters.hashMapToJson(entity.getAdditionalData());
        statement.bindString(16, _tmp_6);
        if (entity.getDescription() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDescription());
        }
        // Booleans are stored as 1 or 0. The read side treats any non-zero value as true, so a
        // stored 1 reads as true and 0 as false.
        final int _tmp_7 = entity.getAllDay() ? 1 : 0;
        statement.bindLong(18, _tmp_7);
        if (entity.getCreatedBy() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCreatedBy());
        }
        final Long _tmp_8 = __converters.dateToTimestamp(entity.getCreateDate());
        if (_tmp_8 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_8);
        }
        if (entity.getColorCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getColorCode());
        }
        if (entity.getRecurrentRuleExceptions() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getRecurrentRuleExceptions());
        }
        // ClientId is bound directly with bindLong and has no null branch. The read side takes it
        // back with getLong into a long.
        statement.bindLong(23, entity.getClientId());
        if (entity.getAppId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getAppId());
        }
        // Deleted is written as 1 or 0. getById, getBetweenDates and getSchedulesByDateRange keep
        // only Deleted=0, so a Schedule saved with true no longer comes back from them.
        final int _tmp_9 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(25, _tmp_9);
      }
    };
    // Subclass used by delete(); handleMultiple runs this statement once for each entity it is
    // given.
    this.__deletionAdapterOfSchedule = new EntityDeletionOrUpdateAdapter<Schedule>(__db) {
      @Override
      public String createQuery() {
        // Matches on Id alone. With a null Id the bound NULL makes `Id = ?` not true for any row,
        // so nothing is deleted and no error is raised.
        return "DELETE FROM `Schedule` WHERE `Id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Schedule entity) {
        // The only placeholder, so the Id getter is the only part of the entity read here.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // Subclass used by update(); handle runs this statement for one entity.
    this.__updateAdapterOfSchedule = new EntityDeletionOrUpdateAdapter<Schedule>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint clash stops this statement and undoes its changes instead of
        // replacing some other row. The SET list has the same 25 columns in the same order as the
        // insert, and the WHERE placeholder comes last as number 26.
        return "UPDATE OR ABORT `Schedule` SET `Id` = ?,`Title` = ?,`RecordId` = ?,`RecordTypeID` = ?,`DisplayText` = ?,`RecordParentId` = ?,`RecordParentTypeID` = ?,`ParentDisplayText` = ?,`StartDate` = ?,`EndDate` = ?,`UserIds` = ?,`RoleIds` = ?,`Reminders` = ?,`RecurrentEndDateTime` = ?,`RecurrentRule` = ?,`AdditionalData` = ?,`Description` = ?,`AllDay` = ?,`CreatedBy` = ?,`DateCreated` = ?,`ColorCode` = ?,`RecurentRuleExceptions` = ?,`ClientId` = ?,`AppId` = ?,`Deleted` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Schedule entity) {
        // Indices 1 to 25 repeat the insertion adapter's bind order exactly, so the two bind
        // methods must be changed together whenever a column changes.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getRecordId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRecordId());
        }
        if (entity.getRecordTypeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRecordTypeId());
        }
        if (entity.getRecordDisplayName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRecordDisplayName());
        }
        if (entity.getRecordParentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRecordParentId());
        }
        if (entity.getRecordParentTypeId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRecordParentTypeId());
        }
        if (entity.getRecordParentDisplayName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRecordParentDisplayName());
        }
        // Same date conversion as on insert: a null timestamp binds NULL and a value binds as an
        // integer.
        final Long _tmp = __converters.dateToTimestamp(entity.getStartDateTime());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        final Long _tmp_1 = __converters.dateToTimestamp(entity.getEndDateTime());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final String _tmp_2 = __converters.stringListToJson(entity.getUserIds());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        final String _tmp_3 = __converters.stringListToJson(entity.getRoleIds());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        final String _tmp_4 = __converters.remindersToJson(entity.getReminders());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
        final Long _tmp_5 = __converters.dateToTimestamp(entity.getRecurrentEndDateTime());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_5);
        }
        if (entity.getRecurrentRule() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getRecurrentRule());
        }
        // Same map conversion as on insert, bound as text at placeholder 16.
        final String _tmp_6 = __converters.hashMapToJson(entity.getAdditionalData());
        statement.bindString(16, _tmp_6);
        if (entity.getDescription() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDescription());
        }
        final int _tmp_7 = entity.getAllDay() ? 1 : 0;
        statement.bindLong(18, _tmp_7);
        if (entity.getCreatedBy() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCreatedBy());
        }
        final Long _tmp_8 = __converters.dateToTimestamp(entity.getCreateDate());
        if (_tmp_8 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_8);
        }
        if (entity.getColorCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getColorCode());
        }
        if (entity.getRecurrentRuleExceptions() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getRecurrentRuleExceptions());
        }
        // Placeholder 23 takes ClientId through bindLong, as on insert.
        statement.bindLong(23, entity.getClientId());
        if (entity.getAppId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getAppId());
        }
        final int _tmp_9 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(25, _tmp_9);
        // Placeholder 26 feeds the WHERE clause and comes from the same getter as placeholder 1,
        // so the row keeps its Id and only rows with that Id change. With a null Id no row matches
        // and nothing is updated.
        if (entity.getId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Schedule obj) {
    // Every write method runs the same sequence: b and a on __db, then g, then the adapter call. l
    // runs only if the adapter returned normally, and h runs in finally whether or not the adapter
    // threw.
    __db.b();
    __db.a();
    __db.g();
    try {
      // If this throws, l is skipped; h still runs and the exception then leaves the method.
      __insertionAdapterOfSchedule.insert(obj);
      // Reached only after the adapter call has finished without an exception.
      __db.l();
    } finally {
      // Kept in finally so it runs on the normal path and the exception path alike.
      __db.h();
    }
  }

  @Override
  public void insertList(final java.util.List<? extends Schedule> objects) {
    // Same call order as insert. The whole list goes through one adapter call between a single g
    // and a single h.
    __db.b();
    __db.a();
    __db.g();
    try {
      // Each element is written with the same insert-or-replace statement, so two elements that
      // clash on a unique key leave only the later one. An empty list writes nothing.
      __insertionAdapterOfSchedule.insert(objects);
      __db.l();
    } finally {
      __db.h();
    }
  }

  /**
   * Varargs form of insertList. Called with no arguments, it still runs the b, a, g, l, h sequence
   * and writes no rows.
   */
  public void insertAll(final Schedule... schedules) {
    __db.b();
    __db.a();
    __db.g();
    try {
      // Every array element goes through the one insert-or-replace statement inside the single g/h
      // pair around it.
      __insertionAdapterOfSchedule.insert(schedules);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public void update(final Schedule schedule) {
    // Same call order as the insert methods, with the update adapter in place of the insertion
    // adapter.
    __db.b();
    __db.a();
    __db.g();
    try {
      // handle runs the UPDATE for this one entity and returns a changed-row count, which this
      // method does not use. An entity whose Id matches no row changes nothing and raises no
      // error.
      __updateAdapterOfSchedule.handle(schedule);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public Schedule getById(final String id) {
    // Only rows with Deleted=0 match, so a soft-deleted schedule reads as absent and returns null,
    // the same as an unknown Id.
    final String _sql = "Select * from Schedule WHERE Id=? AND Deleted=0";
    // acquire takes a query object sized for one argument from Room's pool. The release call in
    // the finally block gives it back, so this statement must not be used after the method
    // returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The query has exactly one placeholder, and the id is bound to it as text.
    _statement.bindString(_argIndex, id);
    // Every read calls b on __db before running its query.
    __db.b();
    // Runs the statement with no cancellation signal. The false argument tells DBUtil not to copy
    // the cursor into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name once before any row is read, so a renamed or missing
      // column fails here with an exception instead of yielding wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordId");
      final int _cursorIndexOfRecordTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordTypeID");
      final int _cursorIndexOfRecordDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayText");
      final int _cursorIndexOfRecordParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordParentId");
      final int _cursorIndexOfRecordParentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordParentTypeID");
      final int _cursorIndexOfRecordParentDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentDisplayText");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
      final int _cursorIndexOfUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "UserIds");
      final int _cursorIndexOfRoleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleIds");
      final int _cursorIndexOfReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "Reminders");
      final int _cursorIndexOfRecurrentEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RecurrentEndDateTime");
      final int _cursorIndexOfRecurrentRule = CursorUtil.getColumnIndexOrThrow(_cursor, "RecurrentRule");
      final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "AdditionalData");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "AllDay");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DateCreated");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorCode");
      final int _cursorIndexOfRecurrentRuleExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "RecurentRuleExceptions");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "Deleted");
      final Schedule _result;
      // Only the first row is read and any further rows are ignored. An empty result takes the
      // else branch and the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // Schedule is constructed from the Id alone. Every other field is set afterwards through
        // its setter.
        _result = new Schedule(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _result.setRecordId(_tmpRecordId);
        final String _tmpRecordTypeId;
        if (_cursor.isNull(_cursorIndexOfRecordTypeId)) {
          _tmpRecordTypeId = null;
        } else {
          _tmpRecordTypeId = _cursor.getString(_cursorIndexOfRecordTypeId);
        }
        _result.setRecordTypeId(_tmpRecordTypeId);
        final String _tmpRecordDisplayName;
        if (_cursor.isNull(_cursorIndexOfRecordDisplayName)) {
          _tmpRecordDisplayName = null;
        } else {
          _tmpRecordDisplayName = _cursor.getString(_cursorIndexOfRecordDisplayName);
        }
        _result.setRecordDisplayName(_tmpRecordDisplayName);
        final String _tmpRecordParentId;
        if (_cursor.isNull(_cursorIndexOfRecordParentId)) {
          _tmpRecordParentId = null;
        } else {
          _tmpRecordParentId = _cursor.getString(_cursorIndexOfRecordParentId);
        }
        _result.setRecordParentId(_tmpRecordParentId);
        final String _tmpRecordParentTypeId;
        if (_cursor.isNull(_cursorIndexOfRecordParentTypeId)) {
          _tmpRecordParentTypeId = null;
        } else {
          _tmpRecordParentTypeId = _cursor.getString(_cursorIndexOfRecordParentTypeId);
        }
        _result.setRecordParentTypeId(_tmpRecordParentTypeId);
        final String _tmpRecordParentDisplayName;
        if (_cursor.isNull(_cursorIndexOfRecordParentDisplayName)) {
          _tmpRecordParentDisplayName = null;
        } else {
          _tmpRecordParentDisplayName = _cursor.getString(_cursorIndexOfRecordParentDisplayName);
        }
        _result.setRecordParentDisplayName(_tmpRecordParentDisplayName);
        final Long _tmpStartDateTime;
        // A NULL timestamp stays null and goes into timestampToDate as null. A stored number is
        // read as a long and boxed before conversion.
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmpStartDateTime = null;
        } else {
          _tmpStartDateTime = _cursor.getLong(_cursorIndexOfStartDateTime);
        }
        final Date _tmpStartDateTime_1 = __converters.timestampToDate(_tmpStartDateTime);
        _result.setStartDateTime(_tmpStartDateTime_1);
        final Long _tmpEndDateTime;
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _tmpEndDateTime = null;
        } else {
          _tmpEndDateTime = _cursor.getLong(_cursorIndexOfEndDateTime);
        }
        final Date _tmpEndDateTime_1 = __converters.timestampToDate(_tmpEndDateTime);
        _result.setEndDateTime(_tmpEndDateTime_1);
        final String _tmpUserIds;
        if (_cursor.isNull(_cursorIndexOfUserIds)) {
          _tmpUserIds = null;
        } else {
          _tmpUserIds = _cursor.getString(_cursorIndexOfUserIds);
        }
        // The stored text is parsed back into a list by jsonToStringList. A NULL column passes
        // null into the converter, and the setter receives whatever it returns.
        final java.util.ArrayList<java.lang.String> _tmpUserIds_1 = __converters.jsonToStringList(_tmpUserIds);
        _result.setUserIds(_tmpUserIds_1);
        final String _tmpRoleIds;
        if (_cursor.isNull(_cursorIndexOfRoleIds)) {
          _tmpRoleIds = null;
        } else {
          _tmpRoleIds = _cursor.getString(_cursorIndexOfRoleIds);
        }
        final java.util.ArrayList<java.lang.String> _tmpRoleIds_1 = __converters.jsonToStringList(_tmpRoleIds);
        _result.setRoleIds(_tmpRoleIds_1);
        final String _tmpReminders;
        if (_cursor.isNull(_cursorIndexOfReminders)) {
          _tmpReminders = null;
        } else {
          _tmpReminders = _cursor.getString(_cursorIndexOfReminders);
        }
        // The reminders column goes back through jsonToReminders, mirroring remindersToJson on the
        // write side.
        final java.util.ArrayList<com.caltedor.android.model.Reminder> _tmpReminders_1 = __converters.jsonToReminders(_tmpReminders);
        _result.setReminders(_tmpReminders_1);
        final Long _tmpRecurrentEndDateTime;
        if (_cursor.isNull(_cursorIndexOfRecurrentEndDateTime)) {
          _tmpRecurrentEndDateTime = null;
        } else {
          _tmpRecurrentEndDateTime = _cursor.getLong(_cursorIndexOfRecurrentEndDateTime);
        }
        final Date _tmpRecurrentEndDateTime_1 = __converters.timestampToDate(_tmpRecurrentEndDateTime);
        _result.setRecurrentEndDateTime(_tmpRecurrentEndDateTime_1);
        final String _tmpRecurrentRule;
        if (_cursor.isNull(_cursorIndexOfRecurrentRule)) {
          _tmpRecurrentRule = null;
        } else {
          _tmpRecurrentRule = _cursor.getString(_cursorIndexOfRecurrentRule);
        }
        _result.setRecurrentRule(_tmpRecurrentRule);
        final String _tmpAdditionalData;
        if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
          _tmpAdditionalData = null;
        } else {
          _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
        }
        // The map column is read as text and rebuilt by jsonToHashMap. A NULL column is passed to
        // the converter as null.
        final java.util.HashMap<java.lang.String, java.lang.Object> _tmpAdditionalData_1 = __converters.jsonToHashMap(_tmpAdditionalData);
        _result.setAdditionalData(_tmpAdditionalData_1);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final boolean _tmpAllDay;
        final int _tmp;
        // AllDay is read with getInt and compared with 0, so a stored 1 gives true and 0 gives
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfAllDay);
        _tmpAllDay = _tmp != 0;
        _result.setAllDay(_tmpAllDay);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _result.setCreatedBy(_tmpCreatedBy);
        final Long _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        }
        final Date _tmpCreateDate_1 = __converters.timestampToDate(_tmpCreateDate);
        _result.setCreateDate(_tmpCreateDate_1);
        final String _tmpColorCode;
        if (_cursor.isNull(_cursorIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        }
        _result.setColorCode(_tmpColorCode);
        final String _tmpRecurrentRuleExceptions;
        if (_cursor.isNull(_cursorIndexOfRecurrentRuleExceptions)) {
          _tmpRecurrentRuleExceptions = null;
        } else {
          _tmpRecurrentRuleExceptions = _cursor.getString(_cursorIndexOfRecurrentRuleExceptions);
        }
        _result.setRecurrentRuleExceptions(_tmpRecurrentRuleExceptions);
        final long _tmpClientId;
        // ClientId is read with getLong and has no NULL check, matching the direct bindLong on the
        // write side.
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        _result.setClientId(_tmpClientId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final boolean _tmpDeleted;
        final int _tmp_1;
        // The result is always false for the row reaching this point, because the query keeps only
        // Deleted=0.
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        _result.setDeleted(_tmpDeleted);
      } else {
        _result = null;
      }
      // Holds either the one mapped row or null.
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released on every path, including when a
      // column lookup above throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final Schedule... schedule) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __deletionAdapterOfSchedule.handleMultiple(schedule);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public java.util.List<Schedule> getBetweenDates(final Date startDate, final Date endDate,
      final String appId) {
    // A row matches when it belongs to appId, is not deleted, starts on or before endDate, and
    // either has no rule (IFNULL turns NULL into '', so both NULL and empty count), has no
    // recurrence end, or recurs until at least startDate. With startDate 100 and endDate 200: a
    // row starting at 150 with no rule matches; one starting at 50 whose rule ends at 90 is
    // dropped since 90 < 100; one starting at 250 is dropped since 250 > 200.
    final String _sql = "SELECT sc.* FROM Schedule as sc WHERE AppId=? AND (IFNULL(RecurrentRule, '') = '' OR RecurrentEndDateTime ISNULL OR RecurrentEndDateTime >= ?) AND StartDate <= ? AND Deleted=0";
    // Three placeholders, in this order: appId, startDate, endDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, appId);
    _argIndex = 2;
    // startDate is placeholder 2 and bounds RecurrentEndDateTime from below. A null date binds
    // NULL, and a comparison with NULL is never true, so only rows with no rule or no recurrence
    // end can then match.
    final Long _tmp = __converters.dateToTimestamp(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    // endDate is placeholder 3 and bounds StartDate from above. If it is null, StartDate <= NULL
    // is never true and the result is an empty list.
    final Long _tmp_1 = __converters.dateToTimestamp(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Same b call on __db before the query as in getById.
    __db.b();
    // Same query call as getById: no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups happen once, outside the row loop, and the resulting indices are reused
      // for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordId");
      final int _cursorIndexOfRecordTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordTypeID");
      final int _cursorIndexOfRecordDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayText");
      final int _cursorIndexOfRecordParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordParentId");
      final int _cursorIndexOfRecordParentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordParentTypeID");
      final int _cursorIndexOfRecordParentDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentDisplayText");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
      final int _cursorIndexOfUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "UserIds");
      final int _cursorIndexOfRoleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleIds");
      final int _cursorIndexOfReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "Reminders");
      final int _cursorIndexOfRecurrentEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RecurrentEndDateTime");
      final int _cursorIndexOfRecurrentRule = CursorUtil.getColumnIndexOrThrow(_cursor, "RecurrentRule");
      final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "AdditionalData");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "AllDay");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DateCreated");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorCode");
      final int _cursorIndexOfRecurrentRuleExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "RecurentRuleExceptions");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "Deleted");
      // The list is sized to the row count up front. A query with no matches returns an empty
      // list, not null.
      final java.util.List<Schedule> _result = new java.util.ArrayList<Schedule>(_cursor.getCount());
      // Each row becomes a new Schedule, filled in the same field order and with the same
      // converters as in getById.
      while (_cursor.moveToNext()) {
        final Schedule _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new Schedule(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final String _tmpRecordTypeId;
        if (_cursor.isNull(_cursorIndexOfRecordTypeId)) {
          _tmpRecordTypeId = null;
        } else {
          _tmpRecordTypeId = _cursor.getString(_cursorIndexOfRecordTypeId);
        }
        _item.setRecordTypeId(_tmpRecordTypeId);
        final String _tmpRecordDisplayName;
        if (_cursor.isNull(_cursorIndexOfRecordDisplayName)) {
          _tmpRecordDisplayName = null;
        } else {
          _tmpRecordDisplayName = _cursor.getString(_cursorIndexOfRecordDisplayName);
        }
        _item.setRecordDisplayName(_tmpRecordDisplayName);
        final String _tmpRecordParentId;
        if (_cursor.isNull(_cursorIndexOfRecordParentId)) {
          _tmpRecordParentId = null;
        } else {
          _tmpRecordParentId = _cursor.getString(_cursorIndexOfRecordParentId);
        }
        _item.setRecordParentId(_tmpRecordParentId);
        final String _tmpRecordParentTypeId;
        if (_cursor.isNull(_cursorIndexOfRecordParentTypeId)) {
          _tmpRecordParentTypeId = null;
        } else {
          _tmpRecordParentTypeId = _cursor.getString(_cursorIndexOfRecordParentTypeId);
        }
        _item.setRecordParentTypeId(_tmpRecordParentTypeId);
        final String _tmpRecordParentDisplayName;
        if (_cursor.isNull(_cursorIndexOfRecordParentDisplayName)) {
          _tmpRecordParentDisplayName = null;
        } else {
          _tmpRecordParentDisplayName = _cursor.getString(_cursorIndexOfRecordParentDisplayName);
        }
        _item.setRecordParentDisplayName(_tmpRecordParentDisplayName);
        final Long _tmpStartDateTime;
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmpStartDateTime = null;
        } else {
          _tmpStartDateTime = _cursor.getLong(_cursorIndexOfStartDateTime);
        }
        final Date _tmpStartDateTime_1 = __converters.timestampToDate(_tmpStartDateTime);
        _item.setStartDateTime(_tmpStartDateTime_1);
        final Long _tmpEndDateTime;
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _tmpEndDateTime = null;
        } else {
          _tmpEndDateTime = _cursor.getLong(_cursorIndexOfEndDateTime);
        }
        final Date _tmpEndDateTime_1 = __converters.timestampToDate(_tmpEndDateTime);
        _item.setEndDateTime(_tmpEndDateTime_1);
        final String _tmpUserIds;
        if (_cursor.isNull(_cursorIndexOfUserIds)) {
          _tmpUserIds = null;
        } else {
          _tmpUserIds = _cursor.getString(_cursorIndexOfUserIds);
        }
        final java.util.ArrayList<java.lang.String> _tmpUserIds_1 = __converters.jsonToStringList(_tmpUserIds);
        _item.setUserIds(_tmpUserIds_1);
        final String _tmpRoleIds;
        if (_cursor.isNull(_cursorIndexOfRoleIds)) {
          _tmpRoleIds = null;
        } else {
          _tmpRoleIds = _cursor.getString(_cursorIndexOfRoleIds);
        }
        final java.util.ArrayList<java.lang.String> _tmpRoleIds_1 = __converters.jsonToStringList(_tmpRoleIds);
        _item.setRoleIds(_tmpRoleIds_1);
        final String _tmpReminders;
        if (_cursor.isNull(_cursorIndexOfReminders)) {
          _tmpReminders = null;
        } else {
          _tmpReminders = _cursor.getString(_cursorIndexOfReminders);
        }
        final java.util.ArrayList<com.caltedor.android.model.Reminder> _tmpReminders_1 = __converters.jsonToReminders(_tmpReminders);
        _item.setReminders(_tmpReminders_1);
        final Long _tmpRecurrentEndDateTime;
        if (_cursor.isNull(_cursorIndexOfRecurrentEndDateTime)) {
          _tmpRecurrentEndDateTime = null;
        } else {
          _tmpRecurrentEndDateTime = _cursor.getLong(_cursorIndexOfRecurrentEndDateTime);
        }
        final Date _tmpRecurrentEndDateTime_1 = __converters.timestampToDate(_tmpRecurrentEndDateTime);
        _item.setRecurrentEndDateTime(_tmpRecurrentEndDateTime_1);
        final String _tmpRecurrentRule;
        if (_cursor.isNull(_cursorIndexOfRecurrentRule)) {
          _tmpRecurrentRule = null;
        } else {
          _tmpRecurrentRule = _cursor.getString(_cursorIndexOfRecurrentRule);
        }
        _item.setRecurrentRule(_tmpRecurrentRule);
        final String _tmpAdditionalData;
        if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
          _tmpAdditionalData = null;
        } else {
          _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
        }
        // Rebuilds the map column through jsonToHashMap, as in getById.
        final java.util.HashMap<java.lang.String, java.lang.Object> _tmpAdditionalData_1 = __converters.jsonToHashMap(_tmpAdditionalData);
        _item.setAdditionalData(_tmpAdditionalData_1);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final boolean _tmpAllDay;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAllDay);
        _tmpAllDay = _tmp_2 != 0;
        _item.setAllDay(_tmpAllDay);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item.setCreatedBy(_tmpCreatedBy);
        final Long _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        }
        final Date _tmpCreateDate_1 = __converters.timestampToDate(_tmpCreateDate);
        _item.setCreateDate(_tmpCreateDate_1);
        final String _tmpColorCode;
        if (_cursor.isNull(_cursorIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        }
        _item.setColorCode(_tmpColorCode);
        final String _tmpRecurrentRuleExceptions;
        if (_cursor.isNull(_cursorIndexOfRecurrentRuleExceptions)) {
          _tmpRecurrentRuleExceptions = null;
        } else {
          _tmpRecurrentRuleExceptions = _cursor.getString(_cursorIndexOfRecurrentRuleExceptions);
        }
        _item.setRecurrentRuleExceptions(_tmpRecurrentRuleExceptions);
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
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        // Always false here, since the query keeps only Deleted=0.
        _tmpDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpDeleted);
        // Rows are added in cursor order. The SQL has no ORDER BY, so callers should not rely on
        // any particular order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup as getById, done in finally so it runs even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public java.util.List<Schedule> getSchedulesByDateRange(final Date startDate, final Date endDate,
      final String userId, final String userTypeId, final ArrayList<String> groupIds,
      final String appId) {
    // The SQL text is built at call time because the IN list needs one placeholder per group id.
    // The ids themselves are still bound as values, not written into the string.
    final StringBuilder _stringBuilder = new StringBuilder();
    // The first two placeholders compare userId with RecordParentId and userTypeId with
    // RecordParentTypeID, as the bind order below shows.
    _stringBuilder.append("SELECT * FROM Schedule WHERE RecordParentId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND RecordParentTypeID=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND AppId=");
    _stringBuilder.append("?");
    // Same recurrence test as getBetweenDates: no rule, no recurrence end, or a recurrence end on
    // or after startDate.
    _stringBuilder.append(" AND (IFNULL(RecurrentRule, '') = '' OR RecurrentEndDateTime ISNULL OR RecurrentEndDateTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND RecordTypeID IN (");
    // groupIds must not be null, since size() is called on it before anything is bound.
    final int _inputSize = groupIds.size();
    // Writes one "?" per id, separated by commas, so 3 ids give "?,?,?". An empty list adds
    // nothing and leaves "IN ()", which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND StartDate <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND Deleted=0");
    final String _sql = _stringBuilder.toString();
    // Four fixed placeholders before the list, the list itself, then one for endDate. For example,
    // 3 group ids give 4 + 3 + 1 = 8 placeholders, with the ids at 5 to 7 and endDate at 8.
    final int _argCount = 4 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders 1 to 3 take userId, userTypeId and appId as text, in the order their conditions
    // appear in the SQL.
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userTypeId);
    _argIndex = 3;
    _statement.bindString(_argIndex, appId);
    _argIndex = 4;
    // startDate is placeholder 4 and bounds RecurrentEndDateTime from below. A null date binds
    // NULL, so only rows with no rule or no recurrence end can then pass that test.
    final Long _tmp = __converters.dateToTimestamp(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 5;
    // Group ids fill placeholders 5 up to 4 + size, in list order. A null element binds NULL,
    // which never equals a RecordTypeID, so it adds no matches.
    for (String _item : groupIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Set explicitly after the loop so that endDate always lands at 5 + size. With an empty list
    // that is placeholder 5.
    _argIndex = 5 + _inputSize;
    // A null endDate makes StartDate <= NULL never true, so the result is empty.
    final Long _tmp_1 = __converters.dateToTimestamp(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Row mapping, cursor closing and the release of _statement all happen in __querySchedules.
    return __querySchedules(_statement);
  }

  /**
   * Returns the rows of this app that the user is mapped to (UserGroupIdType 1)
   * or one of `roleIds` is mapped to (UserGroupIdType 2) in ScheduleUserMapping, overlapping the
   * window.
   */
  @Override
  public java.util.List<Schedule> getForUsersBetween(final Date startDate, final Date endDate,
      final String userId, final String appId, final ArrayList<String> roleIds,
      final String typeId) {
    // The WHERE clause tests ScheduleUserMapping columns. A schedule with no mapping row gets NULL
    // in those columns and fails both tests, so only schedules with a matching mapping row return.
    // DISTINCT merges the copies that appear when one schedule has several matching mapping rows,
    // such as one for the user and one for a role.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT DISTINCT `Schedule`.* FROM `Schedule` LEFT JOIN ScheduleUserMapping ON `Schedule`.Id=ScheduleUserMapping.ScheduleId WHERE AppId = ? AND ((ScheduleUserMapping.UserGroupId =? AND ScheduleUserMapping.UserGroupIdType=1) OR (ScheduleUserMapping.UserGroupId IN (");
    // roleIds must not be null. An empty list leaves "IN ()", so only the user-mapping branch can
    // match.
    final int _inputSize = roleIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // A row is kept if its start lies between start and end, or its recurrence end does, or it
    // starts before start with an open recurrence or one ending after start, or it ends before
    // start under the same recurrence test. With start 100 and end 200: a start at 150 matches the
    // first test; a start at 50 with no recurrence end matches the third; a start at 50 with
    // recurrence end 80 matches none. Deleted is not tested here.
    _stringBuilder.append(") AND ScheduleUserMapping.UserGroupIdType=2)) AND ((StartDate BETWEEN ? AND ?) OR (RecurrentEndDateTime NOT NULL AND (RecurrentEndDateTime BETWEEN ? AND ?) )OR (StartDate < ? AND (RecurrentEndDateTime IS NULL OR RecurrentEndDateTime >?)) OR (EndDate < ? AND (RecurrentEndDateTime IS NULL OR RecurrentEndDateTime >?)) ) ");
    final String _sql = _stringBuilder.toString();
    // Two fixed placeholders (appId, userId), one per role id, then eight dates. For example, 3
    // role ids give 2 + 3 + 8 = 13, with the roles at 3 to 5 and the dates at 6 to 13.
    final int _argCount = 2 + _inputSize + 8;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // appId and userId have null branches here. A null appId binds NULL, and AppId = NULL is never
    // true, so the result is then an empty list.
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    _argIndex = 2;
    // A null userId makes the user-mapping test fail for every row, leaving only matches through
    // roleIds.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // Role ids fill placeholders 3 onward, with null elements bound as NULL. _argIndex is not
    // reset afterwards, so the date binding starts right after the last role.
    for (String _item : roleIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Each date is converted once and then reused for every placeholder it fills. A null date
    // binds NULL, and every test that uses it then fails.
    final Long _tmpStart = __converters.dateToTimestamp(startDate);
    final Long _tmpEnd = __converters.dateToTimestamp(endDate);
    // Placeholders after the role ids: start, end, start, end, then start four times.
    final Long[] _dates = {_tmpStart, _tmpEnd, _tmpStart, _tmpEnd, _tmpStart, _tmpStart, _tmpStart, _tmpStart};
    // _argIndex carries on from the role loop, so the eight dates take the last eight
    // placeholders. Changing the date tests in the SQL means changing the _dates array to match.
    for (Long _date : _dates) {
      if (_date == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _date);
      }
      _argIndex++;
    }
    // Shares row mapping and cleanup with getSchedulesByDateRange.
    return __querySchedules(_statement);
  }

  /**
   * Runs a query already bound by the caller and maps every row to a Schedule. It releases the
   * statement in its finally block, so callers must not use or release it afterwards.
   */
  private java.util.List<Schedule> __querySchedules(final RoomSQLiteQuery _statement) {
    // Same b call on __db before querying as in the other reads.
    __db.b();
    // The cursor is opened without a copy and without a cancellation signal, as in the other
    // reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The SELECT must return every column named below. Both callers select all Schedule columns,
      // so each lookup finds its column; a query missing one throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordId");
      final int _cursorIndexOfRecordTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordTypeID");
      final int _cursorIndexOfRecordDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayText");
      final int _cursorIndexOfRecordParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordParentId");
      final int _cursorIndexOfRecordParentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordParentTypeID");
      final int _cursorIndexOfRecordParentDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentDisplayText");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
      final int _cursorIndexOfUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "UserIds");
      final int _cursorIndexOfRoleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleIds");
      final int _cursorIndexOfReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "Reminders");
      final int _cursorIndexOfRecurrentEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RecurrentEndDateTime");
      final int _cursorIndexOfRecurrentRule = CursorUtil.getColumnIndexOrThrow(_cursor, "RecurrentRule");
      final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "AdditionalData");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "AllDay");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DateCreated");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorCode");
      final int _cursorIndexOfRecurrentRuleExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "RecurentRuleExceptions");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "Deleted");
      // Presized to the cursor's row count. No matches gives an empty list, not null.
      final java.util.List<Schedule> _result = new java.util.ArrayList<Schedule>(_cursor.getCount());
      // One Schedule per row, in cursor order, with fields set in the same order and through the
      // same converters as in getById.
      while (_cursor.moveToNext()) {
        final Schedule _item_1;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // Constructed from the Id; the other fields follow through setters.
        _item_1 = new Schedule(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item_1.setTitle(_tmpTitle);
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item_1.setRecordId(_tmpRecordId);
        final String _tmpRecordTypeId;
        if (_cursor.isNull(_cursorIndexOfRecordTypeId)) {
          _tmpRecordTypeId = null;
        } else {
          _tmpRecordTypeId = _cursor.getString(_cursorIndexOfRecordTypeId);
        }
        _item_1.setRecordTypeId(_tmpRecordTypeId);
        final String _tmpRecordDisplayName;
        if (_cursor.isNull(_cursorIndexOfRecordDisplayName)) {
          _tmpRecordDisplayName = null;
        } else {
          _tmpRecordDisplayName = _cursor.getString(_cursorIndexOfRecordDisplayName);
        }
        _item_1.setRecordDisplayName(_tmpRecordDisplayName);
        final String _tmpRecordParentId;
        if (_cursor.isNull(_cursorIndexOfRecordParentId)) {
          _tmpRecordParentId = null;
        } else {
          _tmpRecordParentId = _cursor.getString(_cursorIndexOfRecordParentId);
        }
        _item_1.setRecordParentId(_tmpRecordParentId);
        final String _tmpRecordParentTypeId;
        if (_cursor.isNull(_cursorIndexOfRecordParentTypeId)) {
          _tmpRecordParentTypeId = null;
        } else {
          _tmpRecordParentTypeId = _cursor.getString(_cursorIndexOfRecordParentTypeId);
        }
        _item_1.setRecordParentTypeId(_tmpRecordParentTypeId);
        final String _tmpRecordParentDisplayName;
        if (_cursor.isNull(_cursorIndexOfRecordParentDisplayName)) {
          _tmpRecordParentDisplayName = null;
        } else {
          _tmpRecordParentDisplayName = _cursor.getString(_cursorIndexOfRecordParentDisplayName);
        }
        _item_1.setRecordParentDisplayName(_tmpRecordParentDisplayName);
        final Long _tmpStartDateTime;
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmpStartDateTime = null;
        } else {
          _tmpStartDateTime = _cursor.getLong(_cursorIndexOfStartDateTime);
        }
        // Timestamps go back through timestampToDate, so a NULL column reaches the converter as
        // null.
        final Date _tmpStartDateTime_1 = __converters.timestampToDate(_tmpStartDateTime);
        _item_1.setStartDateTime(_tmpStartDateTime_1);
        final Long _tmpEndDateTime;
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _tmpEndDateTime = null;
        } else {
          _tmpEndDateTime = _cursor.getLong(_cursorIndexOfEndDateTime);
        }
        final Date _tmpEndDateTime_1 = __converters.timestampToDate(_tmpEndDateTime);
        _item_1.setEndDateTime(_tmpEndDateTime_1);
        final String _tmpUserIds;
        if (_cursor.isNull(_cursorIndexOfUserIds)) {
          _tmpUserIds = null;
        } else {
          _tmpUserIds = _cursor.getString(_cursorIndexOfUserIds);
        }
        final java.util.ArrayList<java.lang.String> _tmpUserIds_1 = __converters.jsonToStringList(_tmpUserIds);
        _item_1.setUserIds(_tmpUserIds_1);
        final String _tmpRoleIds;
        if (_cursor.isNull(_cursorIndexOfRoleIds)) {
          _tmpRoleIds = null;
        } else {
          _tmpRoleIds = _cursor.getString(_cursorIndexOfRoleIds);
        }
        final java.util.ArrayList<java.lang.String> _tmpRoleIds_1 = __converters.jsonToStringList(_tmpRoleIds);
        _item_1.setRoleIds(_tmpRoleIds_1);
        final String _tmpReminders;
        if (_cursor.isNull(_cursorIndexOfReminders)) {
          _tmpReminders = null;
        } else {
          _tmpReminders = _cursor.getString(_cursorIndexOfReminders);
        }
        final java.util.ArrayList<com.caltedor.android.model.Reminder> _tmpReminders_1 = __converters.jsonToReminders(_tmpReminders);
        _item_1.setReminders(_tmpReminders_1);
        final Long _tmpRecurrentEndDateTime;
        if (_cursor.isNull(_cursorIndexOfRecurrentEndDateTime)) {
          _tmpRecurrentEndDateTime = null;
        } else {
          _tmpRecurrentEndDateTime = _cursor.getLong(_cursorIndexOfRecurrentEndDateTime);
        }
        final Date _tmpRecurrentEndDateTime_1 = __converters.timestampToDate(_tmpRecurrentEndDateTime);
        _item_1.setRecurrentEndDateTime(_tmpRecurrentEndDateTime_1);
        final String _tmpRecurrentRule;
        if (_cursor.isNull(_cursorIndexOfRecurrentRule)) {
          _tmpRecurrentRule = null;
        } else {
          _tmpRecurrentRule = _cursor.getString(_cursorIndexOfRecurrentRule);
        }
        _item_1.setRecurrentRule(_tmpRecurrentRule);
        final String _tmpAdditionalData;
        if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
          _tmpAdditionalData = null;
        } else {
          _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
        }
        final java.util.HashMap<java.lang.String, java.lang.Object> _tmpAdditionalData_1 = __converters.jsonToHashMap(_tmpAdditionalData);
        _item_1.setAdditionalData(_tmpAdditionalData_1);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final boolean _tmpAllDay;
        final int _tmp_2;
        // Non-zero reads as true, matching the 1/0 written by the adapters.
        _tmp_2 = _cursor.getInt(_cursorIndexOfAllDay);
        _tmpAllDay = _tmp_2 != 0;
        _item_1.setAllDay(_tmpAllDay);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item_1.setCreatedBy(_tmpCreatedBy);
        final Long _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        }
        final Date _tmpCreateDate_1 = __converters.timestampToDate(_tmpCreateDate);
        _item_1.setCreateDate(_tmpCreateDate_1);
        final String _tmpColorCode;
        if (_cursor.isNull(_cursorIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        }
        _item_1.setColorCode(_tmpColorCode);
        final String _tmpRecurrentRuleExceptions;
        if (_cursor.isNull(_cursorIndexOfRecurrentRuleExceptions)) {
          _tmpRecurrentRuleExceptions = null;
        } else {
          _tmpRecurrentRuleExceptions = _cursor.getString(_cursorIndexOfRecurrentRuleExceptions);
        }
        _item_1.setRecurrentRuleExceptions(_tmpRecurrentRuleExceptions);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        _item_1.setClientId(_tmpClientId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item_1.setAppId(_tmpAppId);
        final boolean _tmpDeleted;
        final int _tmp_3;
        // This method applies no Deleted filter itself, so the flag reflects whatever the caller's
        // SQL allowed through.
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        _item_1.setDeleted(_tmpDeleted);
        // The row is added after all of its fields are set.
        _result.add(_item_1);
      }
      // Returned inside try, so the finally block still closes the cursor and releases the
      // statement afterwards.
      return _result;
    } finally {
      // The cursor closes first, then the pooled statement is released, on the normal and the
      // exception path alike.
      _cursor.close();
      _statement.release();
    }
  }
}
