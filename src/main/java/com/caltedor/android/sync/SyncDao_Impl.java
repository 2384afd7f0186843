/*
 * Maps SyncData objects to and from rows of the Sync table through the database object passed in.
 * The constructor sets up fixed SQL for insert, update, status change, single delete and a bulk
 * status reset. Each write method calls __db.b, a and g, runs its statement, calls l only if that
 * returns normally, and calls h in finally. Reads build SyncData from cursor rows by column name.
 * observeAll hands a Callable to __db.e.b instead of querying at once. getAll returns at most one
 * row whose dependency has reached Status 2.
 */
package com.caltedor.android.sync;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.sync.SyncDao;
import app.sync.SyncData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import r3.k_2;
import r3.l_2;
import r3.t_2;
import r3.v_2;
import r3.x_2;

import t3.c_2;

import u3.e_2;

public final class SyncDao_Impl implements SyncDao {
    public final t_2 __db;
    public final k_2<SyncData> __updateAdapterOfSyncData;
    public final l_2<SyncData> __insertionAdapterOfSyncData;

    /**
     * Each statement holder is used by one write method, through a() before the call and d() in
     * finally.
     */
    public final x_2 __preparedStmtOfSetStatus;

    public final x_2 __preparedStmtOfDeleteBySyncID;

    public final x_2 __preparedStmtOfDeleteAll;
    public SyncDao_Impl(t_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfSyncData = new l_2<SyncData>(__db) {
            @Override
            public String c() {
                // An insert that hits a uniqueness conflict replaces the existing row. nullif(?,
                // 0) makes an id of 0 go in as NULL instead of 0.
                return "INSERT OR REPLACE INTO `Sync` (`Id`,`MethodUrl`,`TypeID`,`Data`,`DataOriginal`,`DependencyId`,`Priority`,`Status`,`Message`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(e_2 statement, SyncData value) {
                // Values follow the column order of the SQL, positions 1 to 9. A null String or
                // null DependencyId goes through q0, Strings otherwise go through r, and long and
                // int values through N.
                statement.N(1, value.id);
                if (value.methodUrl == null) {
                    statement.q0(2);
                } else {
                    statement.r(2, value.methodUrl);
                }
                if (value.typeId == null) {
                    statement.q0(3);
                } else {
                    statement.r(3, value.typeId);
                }
                if (value.data == null) {
                    statement.q0(4);
                } else {
                    statement.r(4, value.data);
                }
                if (value.dataOriginal == null) {
                    statement.q0(5);
                } else {
                    statement.r(5, value.dataOriginal);
                }
                if (value.dependencyId == null) {
                    statement.q0(6);
                } else {
                    statement.N(6, value.dependencyId);
                }
                // priority and status are primitives, so they are written without a null check.
                statement.N(7, value.priority);
                statement.N(8, value.status);
                if (value.message == null) {
                    statement.q0(9);
                } else {
                    statement.r(9, value.message);
                }
            }
        };
        this.__updateAdapterOfSyncData = new k_2<SyncData>(__db) {
            @Override
            public String c() {
                // OR ABORT stops on a constraint conflict instead of replacing rows. Id is set to
                // the same value it is matched on.
                return "UPDATE OR ABORT `Sync` SET `Id` = ?,`MethodUrl` = ?,`TypeID` = ?,`Data` = ?,`DataOriginal` = ?,`DependencyId` = ?,`Priority` = ?,`Status` = ?,`Message` = ? WHERE `Id` = ?";
            }

            @Override
            public void e(e_2 statement, SyncData value) {
                statement.N(1, value.id);
                if (value.methodUrl == null) {
                    statement.q0(2);
                } else {
                    statement.r(2, value.methodUrl);
                }
                if (value.typeId == null) {
                    statement.q0(3);
                } else {
                    statement.r(3, value.typeId);
                }
                if (value.data == null) {
                    statement.q0(4);
                } else {
                    statement.r(4, value.data);
                }
                if (value.dataOriginal == null) {
                    statement.q0(5);
                } else {
                    statement.r(5, value.dataOriginal);
                }
                if (value.dependencyId == null) {
                    statement.q0(6);
                } else {
                    statement.N(6, value.dependencyId);
                }
                statement.N(7, value.priority);
                statement.N(8, value.status);
                if (value.message == null) {
                    statement.q0(9);
                } else {
                    statement.r(9, value.message);
                }
                // Position 10 fills WHERE Id=? with the same id, so an item whose id matches no
                // row changes nothing.
                statement.N(10, value.id);
            }
        };
        this.__preparedStmtOfSetStatus = new x_2(__db) {
            @Override
            public String c() {
                // Status comes first and Id second, and updateStatus must set them in that order.
                String query = "UPDATE Sync SET Status=? WHERE Id=?";
                return query;
            }
        };
        this.__preparedStmtOfDeleteBySyncID = new x_2(__db) {
            @Override
            public String c() {
                String query = "DELETE FROM Sync WHERE Id=?";
                return query;
            }
        };

        this.__preparedStmtOfDeleteAll = new x_2(__db) {
            @Override
            public String c() {
                // Removes no rows. It moves every row in Status 1, 3 or 4 back to Status 0 and
                // leaves Status 0 and 2 rows as they are.
                String query = "UPDATE Sync SET Status=0 WHERE Status=4 OR Status=3 OR Status=1";
                return query;
            }
        };
    }

    @Override
    public long insert(SyncData vendor) {
        this.__db.b();
        this.__db.a();
        this.__db.g();
        try {
            // If i() throws, l() is skipped but h() in the finally block still runs.
            long _result = this.__insertionAdapterOfSyncData.i(vendor);
            this.__db.l();
            return _result;
        } finally {
            this.__db.h();
        }
    }

    @Override
    public int update(SyncData vendor) {
        this.__db.b();
        this.__db.a();
        this.__db.g();
        try {
            int _total = 0;
            // The count from f() is added to 0 for the single item passed in.
            _total += this.__updateAdapterOfSyncData.f(vendor);
            this.__db.l();
            return _total;
        } finally {
            this.__db.h();
        }
    }

    @Override
    public LiveData<List<SyncData>> observeAll() {
        final String _sql = "SELECT * from Sync";
        final v_2 _statement = v_2.a(_sql, 0);
        // The Callable, not this method, runs the query. It receives the Sync table name with it.
        return this.__db.e.b(new String[]{"Sync"}, false, new Callable<List<SyncData>>() {
            @Override
            public List<SyncData> call() throws Exception {
                // Each call opens a new cursor on the shared statement and closes it in finally.
                // The statement is released only in finalize, so it remains available for later
                // calls.
                final Cursor _cursor = c_2.b(__db, _statement, false, null);
                try {
                    // Column indexes are fetched once per name before the loop and reused for
                    // every row.
                    final int _cursorIndexOfId = t3.b_2.a(_cursor, "Id");
                    final int _cursorIndexOfMethodUrl = t3.b_2.a(_cursor, "MethodUrl");
                    final int _cursorIndexOfTypeID = t3.b_2.a(_cursor, "TypeID");
                    final int _cursorIndexOfData = t3.b_2.a(_cursor, "Data");
                    final int _cursorIndexOfDataOriginal = t3.b_2.a(_cursor, "DataOriginal");
                    final int _cursorIndexOfDependencyId = t3.b_2.a(_cursor, "DependencyId");
                    final int _cursorIndexOfPriority = t3.b_2.a(_cursor, "Priority");
                    final int _cursorIndexOfStatus = t3.b_2.a(_cursor, "Status");
                    final int _cursorIndexOfMessage = t3.b_2.a(_cursor, "Message");
                    // The list is sized to the row count, so an empty table gives an empty list,
                    // not null.
                    final List<SyncData> _result = new ArrayList<SyncData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SyncData _item;
                        _item = new SyncData();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfMethodUrl)) {
                            _item.methodUrl = null;
                        } else {
                            _item.methodUrl = _cursor.getString(_cursorIndexOfMethodUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfTypeID)) {
                            _item.typeId = null;
                        } else {
                            _item.typeId = _cursor.getString(_cursorIndexOfTypeID);
                        }
                        if (_cursor.isNull(_cursorIndexOfData)) {
                            _item.data = null;
                        } else {
                            _item.data = _cursor.getString(_cursorIndexOfData);
                        }
                        if (_cursor.isNull(_cursorIndexOfDataOriginal)) {
                            _item.dataOriginal = null;
                        } else {
                            _item.dataOriginal = _cursor.getString(_cursorIndexOfDataOriginal);
                        }
                        // DependencyId is checked with isNull first, so a NULL column becomes a
                        // null Long rather than a number.
                        final Long _tmpDependencyId;
                        if (_cursor.isNull(_cursorIndexOfDependencyId)) {
                            _tmpDependencyId = null;
                        } else {
                            _tmpDependencyId = _cursor.getLong(_cursorIndexOfDependencyId);
                        }
                        _item.dependencyId = _tmpDependencyId;
                        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                        _item.status = _cursor.getInt(_cursorIndexOfStatus);
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _item.message = null;
                        } else {
                            _item.message = _cursor.getString(_cursorIndexOfMessage);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Runs when the Callable object is collected, which is the only point where this
            // shared statement is released.
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<SyncData> getAll() {
        // A row qualifies only if it has Status 0 and either has no DependencyId or has one that
        // is not the Id of any row whose Status is not 2. Example: row 7 has Status 2 and row 8
        // depends on 7 with Status 0, so row 8 qualifies. While row 7 is at Status 0 or 1, row 8
        // is passed over. A dependency on an Id that no longer exists also qualifies. LIMIT 1
        // keeps the list at zero or one item.
        final String _sql = "SELECT * FROM Sync WHERE (DependencyId IS NULL OR DependencyId NOT IN (SELECT Id FROM Sync WHERE Status<>2)) AND Status=0  LIMIT 1";
        final v_2 _statement = v_2.a(_sql, 0);
        this.__db.b();
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = t3.b_2.a(_cursor, "Id");
            final int _cursorIndexOfMethodUrl = t3.b_2.a(_cursor, "MethodUrl");
            final int _cursorIndexOfTypeID = t3.b_2.a(_cursor, "TypeID");
            final int _cursorIndexOfData = t3.b_2.a(_cursor, "Data");
            final int _cursorIndexOfDataOriginal = t3.b_2.a(_cursor, "DataOriginal");
            final int _cursorIndexOfDependencyId = t3.b_2.a(_cursor, "DependencyId");
            final int _cursorIndexOfPriority = t3.b_2.a(_cursor, "Priority");
            final int _cursorIndexOfStatus = t3.b_2.a(_cursor, "Status");
            final int _cursorIndexOfMessage = t3.b_2.a(_cursor, "Message");
            // The row-mapping steps match observeAll, so a change to the columns must be made in
            // both places.
            final List<SyncData> _result = new ArrayList<SyncData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SyncData _item;
                _item = new SyncData();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfMethodUrl)) {
                    _item.methodUrl = null;
                } else {
                    _item.methodUrl = _cursor.getString(_cursorIndexOfMethodUrl);
                }
                if (_cursor.isNull(_cursorIndexOfTypeID)) {
                    _item.typeId = null;
                } else {
                    _item.typeId = _cursor.getString(_cursorIndexOfTypeID);
                }
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _item.data = null;
                } else {
                    _item.data = _cursor.getString(_cursorIndexOfData);
                }
                if (_cursor.isNull(_cursorIndexOfDataOriginal)) {
                    _item.dataOriginal = null;
                } else {
                    _item.dataOriginal = _cursor.getString(_cursorIndexOfDataOriginal);
                }
                final Long _tmpDependencyId;
                if (_cursor.isNull(_cursorIndexOfDependencyId)) {
                    _tmpDependencyId = null;
                } else {
                    _tmpDependencyId = _cursor.getLong(_cursorIndexOfDependencyId);
                }
                _item.dependencyId = _tmpDependencyId;
                _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _item.message = null;
                } else {
                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // This statement is built for each call, so it is released here together with the
            // cursor.
            _statement.release();
        }
    }


    @Override
    public long getCount() {
        // Counts rows whose Status is anything but 2. An empty Sync table gives 0.
        final String _sql = "SELECT COUNT(*) FROM Sync WHERE Status <> 2";
        final v_2 _statement = v_2.a(_sql, 0);
        this.__db.b();
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) yields one row, so the 0L branch only covers a cursor with no first row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteById(final long SyncID) {
        this.__db.b();
        // The id is set at position 1 before g() is called, and the method returns w()'s int
        // result.
        final e_2 _stmt = this.__preparedStmtOfDeleteBySyncID.a();
        int _argIndex = 1;
        _stmt.N(_argIndex,SyncID);
        this.__db.a();
        this.__db.g();
        try {
            final int _result = _stmt.w();
            this.__db.l();
            return _result;
        } finally {
            this.__db.h();
            // The holder is handed back with d() after h(), both in finally, so this also happens
            // when w() throws.
            this.__preparedStmtOfDeleteBySyncID.d(_stmt);
        }
    }



    @Override
    public void deleteAll() {

        this.__db.b();
        final e_2 _stmt = this.__preparedStmtOfDeleteAll.a();
        this.__db.a();
        this.__db.g();
        try {
            // The result of w() is discarded, so callers get no count of the rows that were reset.
            _stmt.w();
            this.__db.l();
        } finally {
            this.__db.h();
            this.__preparedStmtOfDeleteAll.d(_stmt);
        }


    }

    @Override
    public int updateStatus(final long SyncID, final int status) {
        this.__db.b();
        final e_2 _stmt = this.__preparedStmtOfSetStatus.a();
        int _argIndex = 1;
        // Order follows the SQL text: status fills SET Status=? and the id fills WHERE Id=?. For
        // example, updateStatus(12, 2) sets Status 2 on the row with Id 12.
        _stmt.N(_argIndex,status);
        _argIndex = 2;
        _stmt.N(_argIndex,SyncID);
        this.__db.a();
        this.__db.g();
        try {
            final int _result = _stmt.w();
            this.__db.l();
            return _result;
        } finally {
            this.__db.h();
            this.__preparedStmtOfSetStatus.d(_stmt);
        }
    }


}
