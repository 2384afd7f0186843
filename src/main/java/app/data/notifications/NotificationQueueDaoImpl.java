/*
 * Stores and reads queued notification rows in the NotificationQueueData table. The constructor
 * builds two item adapters and three fixed statements, each supplying its SQL through c(), plus
 * one Converters instance that all of them share for turning dates into timestamps and back. Write
 * methods call __db.b(), a() and g(), run their statement, call l() only if that returns normally,
 * and call h() in finally. Read methods call b(), then close their cursor and release their query
 * in finally. Rows move through Status and UpdateRequired: count() sees pending or flagged rows,
 * refresh() clears every flag, and clear() deletes rows with Status 2 and no flag.
 */
package app.data.notifications;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.database.Converters;

import r3.k_2;
import r3.l_2;
import r3.t_2;
import r3.v_2;
import r3.x_2;
import t3.b_2;
import t3.c_2;
import u3.e_2;

public final class NotificationQueueDaoImpl implements NotificationDao {
    /**
     * Shared by both adapters and both read methods, so dates are written and read back through
     * the same conversion.
     */
    public final Converters __dateConverter = new Converters();
    public final t_2 __db;
    public final k_2<QueueItem> __updateAdapterOfQueueItem;
    public final l_2<QueueItem> __insertionAdapterOfQueueItem;
    public final x_2 __preparedStmtOfClearUpdateRequired;
    public final x_2 __preparedStmtOfDeleteById;
    public final x_2 __preparedStmtOfDeleteCompleted;

    public NotificationQueueDaoImpl(t_2 db) {
        this.__db = db;
        // Columns follow the placeholder order Id, NotificationData, DateCreated, Status,
        // UpdateRequired; in SQLite, INSERT OR REPLACE swaps out an existing row that clashes on a
        // unique key instead of failing.
        this.__insertionAdapterOfQueueItem = new l_2<QueueItem>(db) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `NotificationQueueData` (`Id`,`NotificationData`,`DateCreated`,`Status`,`UpdateRequired`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void e(e_2 statement, QueueItem element) {
                // Each nullable value takes the q0 branch when null and the typed call otherwise,
                // so a null id, type or timestamp never reaches r or N.
                if (element.getId() == null) {
                    statement.q0(1);
                } else {
                    statement.r(1, element.getId());
                }
                if (element.getType() == null) {
                    statement.q0(2);
                } else {
                    statement.r(2, element.getType());
                }
                // The null test is on the converted Long, not on the Date itself.
                Long dateToTimestamp = NotificationQueueDaoImpl.this.__dateConverter.dateToTimestamp(element.getCreateDate());
                if (dateToTimestamp == null) {
                    statement.q0(3);
                } else {
                    statement.N(3, dateToTimestamp.longValue());
                }
                // getType fills NotificationData and getAttempts fills Status. The acknowledged
                // flag is stored in UpdateRequired as 1 for true and 0 for false.
                statement.N(4, element.getAttempts());
                statement.N(5, element.getAcknowledged() ? 1L : 0L);
            }
        };
        this.__updateAdapterOfQueueItem = new k_2<QueueItem>(db) {
            @Override
            public String c() {
                return "UPDATE OR REPLACE `NotificationQueueData` SET `Id` = ?,`NotificationData` = ?,`DateCreated` = ?,`Status` = ?,`UpdateRequired` = ? WHERE `Id` = ?";
            }

            @Override
            public void e(e_2 statement, QueueItem element) {
                if (element.getId() == null) {
                    statement.q0(1);
                } else {
                    statement.r(1, element.getId());
                }
                if (element.getType() == null) {
                    statement.q0(2);
                } else {
                    statement.r(2, element.getType());
                }
                Long dateToTimestamp = NotificationQueueDaoImpl.this.__dateConverter.dateToTimestamp(element.getCreateDate());
                if (dateToTimestamp == null) {
                    statement.q0(3);
                } else {
                    statement.N(3, dateToTimestamp.longValue());
                }
                statement.N(4, element.getAttempts());
                statement.N(5, element.getAcknowledged() ? 1L : 0L);
                // The sixth placeholder is the WHERE key, filled with the same id as position 1,
                // so the statement targets the row whose Id the item already holds.
                if (element.getId() == null) {
                    statement.q0(6);
                } else {
                    statement.r(6, element.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new x_2(db) {
            @Override
            public String c() {
                return "DELETE FROM NotificationQueueData WHERE Id=?";
            }
        };
        this.__preparedStmtOfClearUpdateRequired = new x_2(db) {
            @Override
            public String c() {
                return "UPDATE NotificationQueueData SET UpdateRequired=0 WHERE UpdateRequired=1";
            }
        };
        this.__preparedStmtOfDeleteCompleted = new x_2(db) {
            @Override
            public String c() {
                // Matches rows with Status 2 whose flag is cleared. While UpdateRequired holds
                // only 0 or 1, as the adapters write it, these are exactly the rows count() leaves
                // out.
                return "DELETE FROM NotificationQueueData WHERE Status=2 AND UpdateRequired=0";
            }
        };
    }

    @Override
    public int insert(QueueItem item) {
        int i;
        this.__db.b();
        this.__db.a();
        this.__db.g();
        try {
            // The item goes through the update adapter, so its SQL is the UPDATE … WHERE `Id` = ?
            // statement. The int returned is whatever f reports for that one item; adding it to 0
            // leaves it unchanged.
            i = 0 + this.__updateAdapterOfQueueItem.f(item);
            // Reached only when f returns normally; if it throws, h() still runs in finally but
            // l() is skipped.
            this.__db.l();
            return i;
        } finally {
            this.__db.h();
        }
    }

    @Override
    public long count() {
        // Example: rows (Status 2, UpdateRequired 0), (Status 2, 1) and (Status 1, 0) give 2,
        // since only the first fails both tests.
        v_2 query = v_2.a("SELECT COUNT(*) FROM NotificationQueueData WHERE Status <> 2 OR UpdateRequired=1", 0);
        this.__db.b();
        Cursor cursor = c_2.b(this.__db, query, false, null);
        try {
            // If the cursor has no first row, the method returns 0 instead of reading column 0.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<Long> insertAll(QueueItem... args) {
        this.__db.b();
        this.__db.a();
        this.__db.g();
        try {
            l_2<QueueItem> adapter = this.__insertionAdapterOfQueueItem;
            e_2 statement = adapter.a();
            List<Long> insertAndReturnIdsList;
            try {
                // Sized to args. An empty array skips the loop and returns an empty list after l()
                // and h().
                insertAndReturnIdsList = new ArrayList<>(args.length);
                int index = 0;
                for (int i = 0; i < args.length; i++) {
                    // One statement serves every item: e refills all five positions each time,
                    // then the long that Q0 gives for it is stored.
                    adapter.e(statement, args[i]);
                    // index always equals i, so add(index, …) appends and the list keeps the order
                    // of args.
                    insertAndReturnIdsList.add(index, Long.valueOf(statement.Q0()));
                    index++;
                }
            } finally {
                // The statement goes back to d whether or not an item throws part way through.
                adapter.d(statement);
            }
            this.__db.l();
            return insertAndReturnIdsList;
        } finally {
            this.__db.h();
        }
    }

    @Override
    public int deleteById(String str) {
        this.__db.b();
        e_2 acquire = this.__preparedStmtOfDeleteById.a();
        // The id fills the statement's only placeholder. The int returned is w()'s result, kept
        // only once l() has run.
        acquire.r(1, str);
        this.__db.a();
        this.__db.g();
        try {
            int w = acquire.w();
            this.__db.l();
            return w;
        } finally {
            this.__db.h();
            // Runs after h() on every path, including when w() throws.
            this.__preparedStmtOfDeleteById.d(acquire);
        }
    }

    @Override
    public void clear() {
        this.__db.b();
        e_2 acquire = this.__preparedStmtOfDeleteCompleted.a();
        this.__db.a();
        this.__db.g();
        try {
            // The result of w() is dropped, so callers cannot tell how many rows were deleted.
            acquire.w();
            this.__db.l();
        } finally {
            this.__db.h();
            this.__preparedStmtOfDeleteCompleted.d(acquire);
        }
    }

    @Override
    public void refresh() {
        this.__db.b();
        e_2 acquire = this.__preparedStmtOfClearUpdateRequired.a();
        this.__db.a();
        this.__db.g();
        try {
            // Afterwards getAllIds returns an empty list until a row is written with
            // UpdateRequired 1, and any row with Status 2 becomes deletable by clear().
            acquire.w();
            this.__db.l();
        } finally {
            this.__db.h();
            this.__preparedStmtOfClearUpdateRequired.d(acquire);
        }
    }

    @Override
    public List<QueueItem> getAllIds() {
        // Returns whole rows, not only ids, for every row flagged with UpdateRequired 1; the query
        // fixes no order.
        v_2 query = v_2.a("SELECT * FROM NotificationQueueData WHERE UpdateRequired=1", 0);
        this.__db.b();
        Cursor cursor = c_2.b(this.__db, query, false, null);
        try {
            // Positions are looked up by column name once before the loop, so the column order of
            // SELECT * does not matter.
            int columnIndexOrThrow3 = b_2.a(cursor, "Id");
            int columnIndexOrThrow4 = b_2.a(cursor, "NotificationData");
            int columnIndexOrThrow5 = b_2.a(cursor, "DateCreated");
            int columnIndexOrThrow6 = b_2.a(cursor, "Status");
            int columnIndexOrThrow7 = b_2.a(cursor, "UpdateRequired");
            ArrayList<QueueItem> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // NULL Id, NotificationData and DateCreated become null fields. UpdateRequired
                // becomes a boolean, with any nonzero value read as true.
                String id = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String data = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                Long l = cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5));
                Date timestampToDate = this.__dateConverter.timestampToDate(l);
                QueueItem queueItem = new QueueItem(id, data, timestampToDate, cursor.getInt(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7) != 0);
                arrayList.add(queueItem);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<QueueItem> getAll() {
        // LIMIT 1 with no ORDER BY gives at most one item, whichever qualifying row SQLite returns
        // first. A NULL Status fails <> 2 in SQL, so such rows are skipped as well. With no match,
        // the list is empty.
        v_2 query = v_2.a("SELECT * from NotificationQueueData WHERE Status<>2 LIMIT 1", 0);
        this.__db.b();
        Cursor cursor = c_2.b(this.__db, query, false, null);
        try {
            int columnIndexOrThrow3 = b_2.a(cursor, "Id");
            int columnIndexOrThrow4 = b_2.a(cursor, "NotificationData");
            int columnIndexOrThrow5 = b_2.a(cursor, "DateCreated");
            int columnIndexOrThrow6 = b_2.a(cursor, "Status");
            int columnIndexOrThrow7 = b_2.a(cursor, "UpdateRequired");
            // Rows are mapped exactly as in getAllIds: Status goes into the item's int field and
            // UpdateRequired becomes true when nonzero.
            ArrayList<QueueItem> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String data = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                Long l = cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5));
                Date timestampToDate = this.__dateConverter.timestampToDate(l);
                QueueItem queueItem = new QueueItem(id, data, timestampToDate, cursor.getInt(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7) != 0);
                arrayList.add(queueItem);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
