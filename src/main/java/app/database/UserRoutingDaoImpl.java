/*
 * Maps UserRoutingDetailsLocal objects to the UserRoutingDetails table, keyed by RegionCode for
 * deletes, updates and single lookups. Insert and update bind the same six columns; the update
 * adapter reuses the insertion adapter's e and adds RegionCode as placeholder 7. RoutingUrls is
 * stored as text produced by routingUrlsToJson and parsed back with jsonToRoutingUrls. Writes
 * bracket their work on the shared __db with b, a and g before, l after success and h in finally.
 * deleteAllUserRoutingDetails also takes a statement from its x_2 object before that bracket and
 * returns it with d after h.
 */
package app.database;

import android.database.Cursor;

import com.caltedor.android.model.RoutingUrls;
import com.caltedor.android.model.UserRoutingDetailsLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import r3.k_2;
import r3.l_2;
import r3.t_2;
import r3.v_2;
import r3.x_2;
import t3.b_2;
import t3.c_2;
import u3.e_2;

public final class UserRoutingDaoImpl implements UserRoutingDetailsDao {
  public final t_2 __db;

  public final l_2<UserRoutingDetailsLocal> __insertionAdapterOfUserRoutingDetailsLocal;

  /**
   * One Converters instance serves both directions for RoutingUrls: writing in the insertion
   * binder and reading in both queries.
   */
  public final Converters __converters = new Converters();

  private final AtomicBoolean _writeLock = new AtomicBoolean(false);

  private final AtomicBoolean _preparedLock = new AtomicBoolean(false);

  /**
   * Holds the reusable delete-everything statement, whose SQL comes from its c override.
   */
  public final x_2 __preparedStmtOfDeleteAll;

  public final k_2<UserRoutingDetailsLocal> __deletionAdapterOfUserRoutingDetailsLocal;

  public final k_2<UserRoutingDetailsLocal> __updateAdapterOfUserRoutingDetailsLocal;

  public UserRoutingDaoImpl(final t_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserRoutingDetailsLocal = new l_2<UserRoutingDetailsLocal>(__db) {
      @Override
      public void e(final e_2 statement,
          final UserRoutingDetailsLocal entity) {
        if (entity.getUserId() == null) {
          statement.q0(1);
        } else {
          statement.r(1, entity.getUserId());
        }
        if (entity.getRegionCode() == null) {
          statement.q0(2);
        } else {
          statement.r(2, entity.getRegionCode());
        }
        if (entity.getRegionName() == null) {
          statement.q0(3);
        } else {
          statement.r(3, entity.getRegionName());
        }
        if (entity.getZoneCode() == null) {
          statement.q0(4);
        } else {
          statement.r(4, entity.getZoneCode());
        }
        if (entity.getZoneName() == null) {
          statement.q0(5);
        } else {
          statement.r(5, entity.getZoneName());
        }
        final String _tmp;
        // The conversion runs first and its result is then null-checked. A null result from
        // routingUrlsToJson stores NULL in column 6.
        _tmp = __converters.routingUrlsToJson(entity.getRoutingUrls());
        if (_tmp == null) {
          statement.q0(6);
        } else {
          statement.r(6, _tmp);
        }
      }

      @Override
      public String c() {
        // With OR REPLACE, an insert whose key clashes with an existing row replaces that row.
        return "INSERT OR REPLACE INTO `UserRoutingDetails` (`UserId`,`RegionCode`,`RegionName`,`ZoneCode`,`ZoneName`,`RoutingUrls`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new x_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM UserRoutingDetails";
        return _query;
      }
    };
    this.__deletionAdapterOfUserRoutingDetailsLocal = new k_2<UserRoutingDetailsLocal>(__db) {
      @Override
      public void e(final e_2 statement,
          final UserRoutingDetailsLocal entity) {
        // Deletion is keyed only on RegionCode, so every row with that RegionCode is removed,
        // whatever its UserId.
        if (entity.getRegionCode() == null) {
          statement.q0(1);
        } else {
          statement.r(1, entity.getRegionCode());
        }
      }

      @Override
      public String c() {
        return "DELETE FROM `UserRoutingDetails` WHERE `RegionCode` = ?";
      }
    };
    this.__updateAdapterOfUserRoutingDetailsLocal = new k_2<UserRoutingDetailsLocal>(__db) {
      @Override
      public void e(final e_2 statement,
          final UserRoutingDetailsLocal entity) {
        // Reuses the insertion binder for placeholders 1 to 6, so any change to that binder also
        // changes updates. Position 7 is the WHERE RegionCode.
        __insertionAdapterOfUserRoutingDetailsLocal.e(statement, entity);
        if (entity.getRegionCode() == null) {
          statement.q0(7);
        } else {
          statement.r(7, entity.getRegionCode());
        }
      }

      @Override
      public String c() {
        // A row matched by RegionCode has all six columns rewritten. OR REPLACE lets the new
        // values displace any other row they clash with on a unique key.
        return "UPDATE OR REPLACE `UserRoutingDetails` SET `UserId` = ?,`RegionCode` = ?,`RegionName` = ?,`ZoneCode` = ?,`ZoneName` = ?,`RoutingUrls` = ? WHERE `RegionCode` = ?";
      }
    };
  }

  @Override
  public void insert(final UserRoutingDetailsLocal obj) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __insertionAdapterOfUserRoutingDetailsLocal.g(obj);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public void update(final UserRoutingDetailsLocal obj) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __updateAdapterOfUserRoutingDetailsLocal.f(obj);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public void delete(final UserRoutingDetailsLocal... obj) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __deletionAdapterOfUserRoutingDetailsLocal.handleMultiple(obj);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public void insertList(final List<? extends UserRoutingDetailsLocal> user) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __insertionAdapterOfUserRoutingDetailsLocal.f(user);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public UserRoutingDetailsLocal getUserRoutingDetails(final String regionCode) {
    final String _sql = "SELECT * FROM UserRoutingDetails WHERE RegionCode=?";
    final v_2 _statement = v_2.a(_sql, 1);
    int _argIndex = 1;
    // The region code is the single bound parameter, matching the count of 1 passed to v_2.a.
    _statement.r(_argIndex, regionCode);
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = b_2.a(_cursor, "UserId");
      final int _cursorIndexOfRegionCode = b_2.a(_cursor, "RegionCode");
      final int _cursorIndexOfRegionName = b_2.a(_cursor, "RegionName");
      final int _cursorIndexOfZoneCode = b_2.a(_cursor, "ZoneCode");
      final int _cursorIndexOfZoneName = b_2.a(_cursor, "ZoneName");
      final int _cursorIndexOfRoutingUrls = b_2.a(_cursor, "RoutingUrls");
      final UserRoutingDetailsLocal _result;
      // Only the first matching row becomes the result; no match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpRegionCode;
        if (_cursor.isNull(_cursorIndexOfRegionCode)) {
          _tmpRegionCode = null;
        } else {
          _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
        }
        final String _tmpRegionName;
        if (_cursor.isNull(_cursorIndexOfRegionName)) {
          _tmpRegionName = null;
        } else {
          _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
        }
        final String _tmpZoneCode;
        if (_cursor.isNull(_cursorIndexOfZoneCode)) {
          _tmpZoneCode = null;
        } else {
          _tmpZoneCode = _cursor.getString(_cursorIndexOfZoneCode);
        }
        final String _tmpZoneName;
        if (_cursor.isNull(_cursorIndexOfZoneName)) {
          _tmpZoneName = null;
        } else {
          _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRoutingUrls)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRoutingUrls);
        }
        final RoutingUrls _tmpRoutingUrls;
        // A NULL RoutingUrls column reaches jsonToRoutingUrls as null.
        _tmpRoutingUrls = __converters.jsonToRoutingUrls(_tmp);
        _result = new UserRoutingDetailsLocal(_tmpUserId,_tmpRegionCode,_tmpRegionName,_tmpZoneCode,_tmpZoneName,_tmpRoutingUrls);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllUserRoutingDetails() {
    __db.b();
    // The statement is taken before the bracket and given back with d in the finally block after
    // h, so it is returned even when w throws.
    final e_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.a();
    __db.g();
    try {
      // The SQL has no WHERE clause, so every row in the table is removed.
      _stmt.w();
      __db.l();
    } finally {
      __db.h();
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }

  @Override
  public List<UserRoutingDetailsLocal> getAllUserRoutingDetails() {
    final String _sql = "SELECT * FROM UserRoutingDetails";
    final v_2 _statement = v_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = b_2.a(_cursor, "UserId");
      final int _cursorIndexOfRegionCode = b_2.a(_cursor, "RegionCode");
      final int _cursorIndexOfRegionName = b_2.a(_cursor, "RegionName");
      final int _cursorIndexOfZoneCode = b_2.a(_cursor, "ZoneCode");
      final int _cursorIndexOfZoneName = b_2.a(_cursor, "ZoneName");
      final int _cursorIndexOfRoutingUrls = b_2.a(_cursor, "RoutingUrls");
      // The list is presized to the cursor's row count. An empty table yields an empty list, never
      // null.
      final ArrayList<UserRoutingDetailsLocal> _result = new ArrayList<UserRoutingDetailsLocal>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once,
      // including the first.
      while (_cursor.moveToNext()) {
        final UserRoutingDetailsLocal _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpRegionCode;
        if (_cursor.isNull(_cursorIndexOfRegionCode)) {
          _tmpRegionCode = null;
        } else {
          _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
        }
        final String _tmpRegionName;
        if (_cursor.isNull(_cursorIndexOfRegionName)) {
          _tmpRegionName = null;
        } else {
          _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
        }
        final String _tmpZoneCode;
        if (_cursor.isNull(_cursorIndexOfZoneCode)) {
          _tmpZoneCode = null;
        } else {
          _tmpZoneCode = _cursor.getString(_cursorIndexOfZoneCode);
        }
        final String _tmpZoneName;
        if (_cursor.isNull(_cursorIndexOfZoneName)) {
          _tmpZoneName = null;
        } else {
          _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRoutingUrls)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRoutingUrls);
        }
        final RoutingUrls _tmpRoutingUrls;
        _tmpRoutingUrls = __converters.jsonToRoutingUrls(_tmp);
        _item = new UserRoutingDetailsLocal(_tmpUserId,_tmpRegionCode,_tmpRegionName,_tmpZoneCode,_tmpZoneName,_tmpRoutingUrls);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released whether the loop completes or mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
