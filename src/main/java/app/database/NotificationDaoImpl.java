/*
 * Maps NotificationModel objects to rows of the NotificationModel table and back, through fixed
 * SQL strings and a shared database handle. Three adapters bind a model's fields to numbered
 * placeholders for insert, update and delete. Two reusable statements delete rows by AppId or by
 * ClientId. Read methods build a fresh statement per call, open a Cursor, map each row back into a
 * NotificationModel and close everything before returning. Every write runs the same call sequence
 * on the handle, and a single Converters instance turns Date fields into Long values and back on
 * both paths.
 */
package app.database;

import android.database.Cursor;

import com.caltedor.android.model.NotificationModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NotificationDaoImpl implements NotificationDao {
  /**
   * The one handle used by every method, and passed to each adapter and statement built in the
   * constructor, so all of them work against the same database.
   */
  public final r3.t_2 database;

  public final r3.l_2<NotificationModel> insertionAdapter;

  /**
   * Shared by the write adapters and the read loops, so a Date is written and read with the same
   * Long conversion; swapping it on only one side would break round trips.
   */
  public final Converters converters = new Converters();

  public final r3.k_2<NotificationModel> deletionAdapter;

  public final r3.k_2<NotificationModel> updateAdapter;

  /**
   * Kept as a field so one statement object is built once; each call takes a statement from it
   * with a() and hands it back with d().
   */
  public final r3.x_2 deleteByAppIdStatement;

  public final r3.x_2 deleteByClientIdStatement;

  public NotificationDaoImpl(r3.t_2 __db) {
    this.database = __db;
    // The 14 placeholders follow the column list in order, so the index used for each field in e
    // must match its column's position; adding a column means changing both the SQL and every
    // index after it. INSERT OR REPLACE means a row that clashes on a unique or primary key is
    // deleted and the new row inserted instead of failing.
    this.insertionAdapter = new r3.l_2<NotificationModel>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `NotificationModel` (`Id`,`Type`,`ReceiverId`,`ClientId`,`AppId`,`JsonBody`,`DisplayText`,`DateCreated`,`DateModified`,`Status`,`MutePush`,`PushNotificationLogo`,`Description`,`ActionUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(u3.e_2 stmt, NotificationModel value) {
        // Each nullable String field is checked first: null goes through q0 and a value through r,
        // so r is only ever given a non-null String.
        if (value.getId() == null) {
          stmt.q0(1);
        } else {
          stmt.r(1, value.getId());
        }
        // Type, ClientId and Status are bound with N without a null check, since the getters feed
        // a primitive column value directly.
        stmt.N(2, value.getType());
        if (value.getUserId() == null) {
          stmt.q0(3);
        } else {
          stmt.r(3, value.getUserId());
        }
        stmt.N(4, value.getClientId());
        if (value.getAppId() == null) {
          stmt.q0(5);
        } else {
          stmt.r(5, value.getAppId());
        }
        if (value.getBody() == null) {
          stmt.q0(6);
        } else {
          stmt.r(6, value.getBody());
        }
        if (value.getDisplayText() == null) {
          stmt.q0(7);
        } else {
          stmt.r(7, value.getDisplayText());
        }
        // The Date is converted before binding; when the converter returns null the q0 branch is
        // taken instead of N, which also avoids unboxing a null Long.
        final Long _tmp = converters.dateToTimestamp(value.getCreateDate());
        if (_tmp == null) {
          stmt.q0(8);
        } else {
          stmt.N(8, _tmp);
        }
        final Long _tmp_1 = converters.dateToTimestamp(value.getUpdateDate());
        if (_tmp_1 == null) {
          stmt.q0(9);
        } else {
          stmt.N(9, _tmp_1);
        }
        stmt.N(10, value.getStatus());
        // The boolean is stored as 1 for true and 0 for false; the read paths turn it back with !=
        // 0.
        final int _tmp_2 = value.getMutePush() ? 1 : 0;
        stmt.N(11, _tmp_2);
        if (value.getNotificationLogo() == null) {
          stmt.q0(12);
        } else {
          stmt.r(12, value.getNotificationLogo());
        }
        if (value.getDescription() == null) {
          stmt.q0(13);
        } else {
          stmt.r(13, value.getDescription());
        }
        if (value.getActionUrl() == null) {
          stmt.q0(14);
        } else {
          stmt.r(14, value.getActionUrl());
        }
      }
    };
    // Deletes by Id only, so every other field of the passed model is ignored.
    this.deletionAdapter = new r3.k_2<NotificationModel>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `NotificationModel` WHERE `Id` = ?";
      }

      @Override
      public void e(u3.e_2 stmt, NotificationModel value) {
        // A null Id takes the q0 branch; in SQL `Id = NULL` is never true, so such a model deletes
        // no row.
        if (value.getId() == null) {
          stmt.q0(1);
        } else {
          stmt.r(1, value.getId());
        }
      }
    };
    // Same 14 SET bindings as the insert adapter plus a 15th for the WHERE clause. UPDATE OR ABORT
    // makes a constraint clash abort this statement and roll back its changes rather than replace
    // rows.
    this.updateAdapter = new r3.k_2<NotificationModel>(__db) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `NotificationModel` SET `Id` = ?,`Type` = ?,`ReceiverId` = ?,`ClientId` = ?,`AppId` = ?,`JsonBody` = ?,`DisplayText` = ?,`DateCreated` = ?,`DateModified` = ?,`Status` = ?,`MutePush` = ?,`PushNotificationLogo` = ?,`Description` = ?,`ActionUrl` = ? WHERE `Id` = ?";
      }

      @Override
      public void e(u3.e_2 stmt, NotificationModel value) {
        if (value.getId() == null) {
          stmt.q0(1);
        } else {
          stmt.r(1, value.getId());
        }
        stmt.N(2, value.getType());
        if (value.getUserId() == null) {
          stmt.q0(3);
        } else {
          stmt.r(3, value.getUserId());
        }
        stmt.N(4, value.getClientId());
        if (value.getAppId() == null) {
          stmt.q0(5);
        } else {
          stmt.r(5, value.getAppId());
        }
        if (value.getBody() == null) {
          stmt.q0(6);
        } else {
          stmt.r(6, value.getBody());
        }
        if (value.getDisplayText() == null) {
          stmt.q0(7);
        } else {
          stmt.r(7, value.getDisplayText());
        }
        final Long _tmp = converters.dateToTimestamp(value.getCreateDate());
        if (_tmp == null) {
          stmt.q0(8);
        } else {
          stmt.N(8, _tmp);
        }
        final Long _tmp_1 = converters.dateToTimestamp(value.getUpdateDate());
        if (_tmp_1 == null) {
          stmt.q0(9);
        } else {
          stmt.N(9, _tmp_1);
        }
        stmt.N(10, value.getStatus());
        final int _tmp_2 = value.getMutePush() ? 1 : 0;
        stmt.N(11, _tmp_2);
        if (value.getNotificationLogo() == null) {
          stmt.q0(12);
        } else {
          stmt.r(12, value.getNotificationLogo());
        }
        if (value.getDescription() == null) {
          stmt.q0(13);
        } else {
          stmt.r(13, value.getDescription());
        }
        if (value.getActionUrl() == null) {
          stmt.q0(14);
        } else {
          stmt.r(14, value.getActionUrl());
        }
        // The WHERE value is read from the same getId as the SET value, so the row updated is the
        // one whose Id already equals the model's Id; this path cannot change a row's Id. A null
        // Id matches no row.
        if (value.getId() == null) {
          stmt.q0(15);
        } else {
          stmt.r(15, value.getId());
        }
      }
    };
    // Deletes every row whose AppId equals the bound value, not a single row.
    this.deleteByAppIdStatement = new r3.x_2(__db) {
      @Override
      public String c() {
        return "DELETE FROM NotificationModel WHERE AppId=?";
      }
    };
    // Deletes every row whose ClientId equals the bound value.
    this.deleteByClientIdStatement = new r3.x_2(__db) {
      @Override
      public String c() {
        return "DELETE FROM NotificationModel WHERE ClientId=?";
      }
    };
    // The flag is created and immediately discarded
    new AtomicBoolean(false);
  }

  /**
   * All writes use this order: b, a and g before the work, l only after the work returns normally,
   * and h in finally. If the adapter throws, l is skipped but h still runs, so the two calls
   * around the try stay paired.
   */
  @Override
  public void insert(final NotificationModel notification) {
    this.database.b();
    this.database.a();
    this.database.g();
    try {
      this.insertionAdapter.g(notification);
      this.database.l();
    } finally {
      this.database.h();
    }
  }

  @Override
  public List<NotificationModel> getPendingSince(final long pendingSince) {
    // The argument is bound to ClientId, not to a date column: pendingSince = 42 returns all rows
    // with ClientId 42, whatever their dates. Rows come back with the largest DateCreated first;
    // SQLite sorts NULL lowest, so rows without a date come last.
    final String _sql = "SELECT * FROM NotificationModel WHERE ClientId=? ORDER BY DateCreated DESC";
    // A new statement is built on every call with one parameter, and it is released in the finally
    // block below.
    final r3.v_2 _statement = r3.v_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.N(_argIndex, pendingSince);
    this.database.b();
    // The Cursor must be closed by this method; the try that follows guarantees that even if
    // mapping a row throws.
    final Cursor _cursor = t3.c_2.b(this.database, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the order in which SELECT
      // * returns them.
      final int _cursorIndexOfId = t3.b_2.a(_cursor, "Id");
      final int _cursorIndexOfType = t3.b_2.a(_cursor, "Type");
      final int _cursorIndexOfUserId = t3.b_2.a(_cursor, "ReceiverId");
      final int _cursorIndexOfClientId = t3.b_2.a(_cursor, "ClientId");
      final int _cursorIndexOfAppId = t3.b_2.a(_cursor, "AppId");
      final int _cursorIndexOfBody = t3.b_2.a(_cursor, "JsonBody");
      final int _cursorIndexOfDisplayText = t3.b_2.a(_cursor, "DisplayText");
      final int _cursorIndexOfCreateDate = t3.b_2.a(_cursor, "DateCreated");
      final int _cursorIndexOfUpdateDate = t3.b_2.a(_cursor, "DateModified");
      final int _cursorIndexOfStatus = t3.b_2.a(_cursor, "Status");
      final int _cursorIndexOfMutePush = t3.b_2.a(_cursor, "MutePush");
      final int _cursorIndexOfNotificationLogo = t3.b_2.a(_cursor, "PushNotificationLogo");
      final int _cursorIndexOfDescription = t3.b_2.a(_cursor, "Description");
      final int _cursorIndexOfActionUrl = t3.b_2.a(_cursor, "ActionUrl");
      // Sized from the row count up front; with no matching rows the loop never runs and an empty
      // list, not null, is returned.
      final List<NotificationModel> _result = new ArrayList<NotificationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationModel _item;
        final String _tmpId;
        // Each nullable column is tested with isNull before reading, so a SQL NULL becomes a Java
        // null rather than a default value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpDisplayText;
        if (_cursor.isNull(_cursorIndexOfDisplayText)) {
          _tmpDisplayText = null;
        } else {
          _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateDate);
        }
        // The raw Long, possibly null, is handed to the converter, which decides what a missing
        // date maps to.
        final Date _tmpCreateDate = converters.timestampToDate(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateDate);
        }
        final Date _tmpUpdateDate = converters.timestampToDate(_tmp_1);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpMutePush;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMutePush);
        // Any non-zero stored value reads as true: a stored 2 gives true and only 0 gives false.
        _tmpMutePush = _tmp_2 != 0;
        final String _tmpNotificationLogo;
        if (_cursor.isNull(_cursorIndexOfNotificationLogo)) {
          _tmpNotificationLogo = null;
        } else {
          _tmpNotificationLogo = _cursor.getString(_cursorIndexOfNotificationLogo);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpActionUrl;
        if (_cursor.isNull(_cursorIndexOfActionUrl)) {
          _tmpActionUrl = null;
        } else {
          _tmpActionUrl = _cursor.getString(_cursorIndexOfActionUrl);
        }
        // Arguments are positional and must follow the constructor's parameter order; the same
        // call appears in every list query, so a field change has to be made in all of them.
        _item = new NotificationModel(_tmpId,_tmpType,_tmpUserId,_tmpClientId,_tmpAppId,_tmpBody,_tmpDisplayText,_tmpCreateDate,_tmpUpdateDate,_tmpStatus,_tmpMutePush,_tmpNotificationLogo,_tmpDescription,_tmpActionUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Follows the same call order as insert, with the update adapter's f doing the work.
   */
  @Override
  public void update(final NotificationModel nm) {
    this.database.b();
    this.database.a();
    this.database.g();
    try {
      this.updateAdapter.f(nm);
      this.database.l();
    } finally {
      this.database.h();
    }
  }

  /**
   * Despite its parameter naming, the value is bound to the AppId column, so every notification
   * with that AppId is removed, not one row.
   */
  @Override
  public void deleteById(final String appId) {
    this.database.b();
    // The statement is taken from the shared field and bound before the calls on the handle start,
    // and it must be handed back with d on every exit path.
    final u3.e_2 _stmt = this.deleteByAppIdStatement.a();
    int _argIndex = 1;
    _stmt.r(_argIndex, appId);
    this.database.a();
    this.database.g();
    try {
      // On any Throwable, h runs and the statement is handed back before the throwable is
      // rethrown, so this catch plus the code after it acts like a finally block.
      _stmt.w();
      this.database.l();
    } catch (Throwable t) {
      this.database.h();
      this.deleteByAppIdStatement.d(_stmt);
      throw t;
    }
    // Normal exit: the same h then d sequence as the failure path.
    this.database.h();
    // Release the shared statement if it is the cached one
    this.deleteByAppIdStatement.d(_stmt);
  }

  /**
   * Returns every row with the given AppId, largest DateCreated first, whatever its Status.
   */
  @Override
  public List<NotificationModel> getByAppId(final String appId) {
    final String _sql = "SELECT * FROM NotificationModel WHERE AppId=? ORDER BY DateCreated DESC";
    final r3.v_2 _statement = r3.v_2.a(_sql, 1);
    int _argIndex = 1;
    // The AppId is bound as text with r without a null check here.
    _statement.r(_argIndex, appId);
    this.database.b();
    final Cursor _cursor = t3.c_2.b(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = t3.b_2.a(_cursor, "Id");
      final int _cursorIndexOfType = t3.b_2.a(_cursor, "Type");
      final int _cursorIndexOfUserId = t3.b_2.a(_cursor, "ReceiverId");
      final int _cursorIndexOfClientId = t3.b_2.a(_cursor, "ClientId");
      final int _cursorIndexOfAppId = t3.b_2.a(_cursor, "AppId");
      final int _cursorIndexOfBody = t3.b_2.a(_cursor, "JsonBody");
      final int _cursorIndexOfDisplayText = t3.b_2.a(_cursor, "DisplayText");
      final int _cursorIndexOfCreateDate = t3.b_2.a(_cursor, "DateCreated");
      final int _cursorIndexOfUpdateDate = t3.b_2.a(_cursor, "DateModified");
      final int _cursorIndexOfStatus = t3.b_2.a(_cursor, "Status");
      final int _cursorIndexOfMutePush = t3.b_2.a(_cursor, "MutePush");
      final int _cursorIndexOfNotificationLogo = t3.b_2.a(_cursor, "PushNotificationLogo");
      final int _cursorIndexOfDescription = t3.b_2.a(_cursor, "Description");
      final int _cursorIndexOfActionUrl = t3.b_2.a(_cursor, "ActionUrl");
      final List<NotificationModel> _result = new ArrayList<NotificationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationModel _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpDisplayText;
        if (_cursor.isNull(_cursorIndexOfDisplayText)) {
          _tmpDisplayText = null;
        } else {
          _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateDate);
        }
        final Date _tmpCreateDate = converters.timestampToDate(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateDate);
        }
        final Date _tmpUpdateDate = converters.timestampToDate(_tmp_1);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpMutePush;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMutePush);
        _tmpMutePush = _tmp_2 != 0;
        final String _tmpNotificationLogo;
        if (_cursor.isNull(_cursorIndexOfNotificationLogo)) {
          _tmpNotificationLogo = null;
        } else {
          _tmpNotificationLogo = _cursor.getString(_cursorIndexOfNotificationLogo);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpActionUrl;
        if (_cursor.isNull(_cursorIndexOfActionUrl)) {
          _tmpActionUrl = null;
        } else {
          _tmpActionUrl = _cursor.getString(_cursorIndexOfActionUrl);
        }
        _item = new NotificationModel(_tmpId,_tmpType,_tmpUserId,_tmpClientId,_tmpAppId,_tmpBody,_tmpDisplayText,_tmpCreateDate,_tmpUpdateDate,_tmpStatus,_tmpMutePush,_tmpNotificationLogo,_tmpDescription,_tmpActionUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes the row whose Id matches the model's Id; see the deletion adapter for the null case.
   */
  @Override
  public void delete(final NotificationModel nm) {
    this.database.b();
    this.database.a();
    this.database.g();
    try {
      this.deletionAdapter.f(nm);
      this.database.l();
    } finally {
      this.database.h();
    }
  }

  /**
   * The threshold is bound to ClientId with an equality test, so no time comparison takes place:
   * timeThreshold = 1000 deletes exactly the rows whose ClientId is 1000.
   */
  @Override
  public void deleteOlderThan(final long timeThreshold) {
    this.database.b();
    final u3.e_2 _stmt = this.deleteByClientIdStatement.a();
    int _argIndex = 1;
    // Bound before the calls on the handle, matching the order used in deleteById.
    _stmt.N(_argIndex, timeThreshold);
    this.database.a();
    this.database.g();
    try {
      _stmt.w();
      // Here a finally block is used instead of catch and rethrow; the effect is the same, since h
      // and d run whether or not the delete throws.
      this.database.l();
    } finally {
      this.database.h();
      // Release the shared statement if it is the cached one
      this.deleteByClientIdStatement.d(_stmt);
    }
  }

  /**
   * Counts rows with the given AppId whose Status is neither 3 nor 4, the same Status filter as
   * getRecentSince.
   */
  @Override
  public long countById(final String appId) {
    final String _sql = "SELECT COUNT(*) FROM NotificationModel WHERE AppId=? AND (Status<>3 AND Status<>4)";
    final r3.v_2 _statement = r3.v_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.r(_argIndex, appId);
    this.database.b();
    final Cursor _cursor = t3.c_2.b(this.database, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) returns one row even when nothing matches, so the first row normally holds the
      // count; the 0L branch covers a cursor with no row at all.
      if (_cursor.moveToFirst()) {
        final long _tmp;
        // Read by position 0 because the query selects a single unnamed aggregate column.
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects rows whose ClientId equals the argument and whose Status is neither 3 nor 4, largest
   * DateCreated first. With append = 7, a row with ClientId 7 and Status 3 is skipped, while one
   * with Status 2 is returned.
   */
  @Override
  public List<NotificationModel> getRecentSince(final long append) {
    // A NULL Status makes both comparisons unknown in SQL, so such rows are excluded as well.
    final String _sql = "SELECT * FROM NotificationModel WHERE ClientId=? AND (Status<>3 AND Status<>4) ORDER BY DateCreated DESC";
    final r3.v_2 _statement = r3.v_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.N(_argIndex, append);
    this.database.b();
    final Cursor _cursor = t3.c_2.b(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = t3.b_2.a(_cursor, "Id");
      final int _cursorIndexOfType = t3.b_2.a(_cursor, "Type");
      final int _cursorIndexOfUserId = t3.b_2.a(_cursor, "ReceiverId");
      final int _cursorIndexOfClientId = t3.b_2.a(_cursor, "ClientId");
      final int _cursorIndexOfAppId = t3.b_2.a(_cursor, "AppId");
      final int _cursorIndexOfBody = t3.b_2.a(_cursor, "JsonBody");
      final int _cursorIndexOfDisplayText = t3.b_2.a(_cursor, "DisplayText");
      final int _cursorIndexOfCreateDate = t3.b_2.a(_cursor, "DateCreated");
      final int _cursorIndexOfUpdateDate = t3.b_2.a(_cursor, "DateModified");
      final int _cursorIndexOfStatus = t3.b_2.a(_cursor, "Status");
      final int _cursorIndexOfMutePush = t3.b_2.a(_cursor, "MutePush");
      final int _cursorIndexOfNotificationLogo = t3.b_2.a(_cursor, "PushNotificationLogo");
      final int _cursorIndexOfDescription = t3.b_2.a(_cursor, "Description");
      final int _cursorIndexOfActionUrl = t3.b_2.a(_cursor, "ActionUrl");
      // Mapping below is identical to getPendingSince; only the WHERE clause differs.
      final List<NotificationModel> _result = new ArrayList<NotificationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationModel _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpDisplayText;
        if (_cursor.isNull(_cursorIndexOfDisplayText)) {
          _tmpDisplayText = null;
        } else {
          _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateDate);
        }
        final Date _tmpCreateDate = converters.timestampToDate(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateDate);
        }
        final Date _tmpUpdateDate = converters.timestampToDate(_tmp_1);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpMutePush;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMutePush);
        _tmpMutePush = _tmp_2 != 0;
        final String _tmpNotificationLogo;
        if (_cursor.isNull(_cursorIndexOfNotificationLogo)) {
          _tmpNotificationLogo = null;
        } else {
          _tmpNotificationLogo = _cursor.getString(_cursorIndexOfNotificationLogo);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpActionUrl;
        if (_cursor.isNull(_cursorIndexOfActionUrl)) {
          _tmpActionUrl = null;
        } else {
          _tmpActionUrl = _cursor.getString(_cursorIndexOfActionUrl);
        }
        _item = new NotificationModel(_tmpId,_tmpType,_tmpUserId,_tmpClientId,_tmpAppId,_tmpBody,_tmpDisplayText,_tmpCreateDate,_tmpUpdateDate,_tmpStatus,_tmpMutePush,_tmpNotificationLogo,_tmpDescription,_tmpActionUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, like the other queries, so each call frees the statement
      // it created.
      _statement.release();
    }
  }
}
