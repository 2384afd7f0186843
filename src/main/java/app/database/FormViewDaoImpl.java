/*
 * Stores and reads form views in a Room-managed SQLite table named FormView, mapping each
 * FormViewLocal to thirteen columns in one fixed order. The constructor wires the insert, update
 * and delete adapters and two shared delete statements to the database once, and the DAO methods
 * reuse them on every call. Each write method opens a transaction, runs one adapter or statement,
 * marks success and ends the transaction in a finally block, so an exception rolls the change
 * back. Each read method binds its arguments into a pooled RoomSQLiteQuery and maps cursor rows
 * back into FormViewLocal objects. On that path the IsDefault integer becomes a boolean and the
 * two JSON text columns become objects through the shared Converters. Cursor and query are
 * released in finally.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.base.AppUtilsKt;

import com.caltedor.android.model.formview.FormPermissionServer;
import com.caltedor.android.model.formview.FormViewLocal;
import com.caltedor.android.model.formview.ViewDefinitionServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written implementation of FormViewDao bound to one RoomDatabase. All of its adapters and
 * shared statements compile against that database, so one instance serves every call instead of
 * rebuilding SQL per operation.
 */
public final class FormViewDaoImpl implements FormViewDao {
    /**
     * Target of every query and owner of every transaction opened here; all adapters and shared
     * statements below are created against this same instance.
     */
    public final RoomDatabase __db;
    /**
     * Compiled once and lent out through acquire and release, so deleteForApp reuses one statement
     * instead of preparing the SQL on each call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByAppId;
    /**
     * Shared statement used by deleteByTypeId; its single placeholder is compared with the Id
     * column.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;
    /**
     * Writes whole rows; because its SQL is INSERT OR REPLACE, a row that collides with an
     * existing one on a uniqueness constraint replaces that row instead of failing.
     */
    public final EntityInsertionAdapter<FormViewLocal> __insertionAdapterOfFormViewLocal;
    /**
     * Updates a row located by its Id; UPDATE OR ABORT aborts the statement on a constraint
     * violation, and the surrounding transaction then rolls back.
     */
    public final EntityDeletionOrUpdateAdapter<FormViewLocal> __updateAdapterOfFormViewLocal;
    /**
     * Removes rows by Id alone; every other field of the passed entity is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<FormViewLocal> __deletionAdapterOfFormViewLocal;
    /**
     * One Converters instance per DAO, used for the JSON text columns on both the write and the
     * read paths.
     */
    public final Converters __converter=new Converters();

    /**
     * Only builds the adapters and statements around the given database; no SQL runs against the
     * table here.
     */
    public FormViewDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFormViewLocal = new EntityInsertionAdapter<FormViewLocal>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder positions that bind must follow: Id is 1,
                // Title is 4, IsDefault is 8, ViewDefinition is 9 and CreatedType is 13.
                // Reordering one side without the other writes values into the wrong columns.
                return "INSERT OR REPLACE INTO `FormView` (`Id`,`TypeID`,`AppId`,`Title`,`Description`,`FilterQuery`,`SortQuery`,`IsDefault`,`ViewDefinition`,`FormViewPermissions`,`CreatedBy`,`PermissionType`,`CreatedType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable string is checked first so that a null field is stored as SQL NULL
            // through bindNull, and a present value goes through bindString.
            @Override
            public void bind(SupportSQLiteStatement stmt, FormViewLocal value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTypeId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTypeId());
                }
                if (value.getAppId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAppId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDescription());
                }
                if (value.getFilterQuery() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFilterQuery());
                }
                if (value.getSortQuery() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSortQuery());
                }
                // The boolean is stored as the integer 1 or 0; the read methods map any nonzero
                // value back to true.
                stmt.bindLong(8, value.isDefaultView() ? 1 : 0);
                // A missing view definition is stored as NULL; a present one is serialized to JSON
                // text with AppUtilsKt.toJson.
                ViewDefinitionServer viewDefinition = value.getViewDefinition();
                String _tmp;
                if (viewDefinition == null) {
                    _tmp = null;
                } else {
                    _tmp = AppUtilsKt.toJson(viewDefinition);
                }
                // Whatever text came out of the serialization step, or null, decides whether
                // placeholder 9 gets a string or NULL.
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp);
                }
                // The permission list is handed to the converter as it stands, null included, and
                // the returned text or null is bound to placeholder 10.
                String _tmp_1 = __converter.formPermissionsToJson(value.getFormViewPermissions());
                if (_tmp_1 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_1);
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCreatedBy());
                }
                // PermissionType and CreatedType are primitive ints, so they need no null check
                // and are bound as longs.
                stmt.bindLong(12, value.getPermissionType());
                stmt.bindLong(13, value.getCreatedType());
            }
        };
        this.__updateAdapterOfFormViewLocal = new EntityDeletionOrUpdateAdapter<FormViewLocal>(__db) {
            @Override
            public String createQuery() {
                // The first thirteen placeholders overwrite every column, including Id; the
                // fourteenth feeds the WHERE clause that picks the row.
                return "UPDATE OR ABORT `FormView` SET `Id` = ?,`TypeID` = ?,`AppId` = ?,`Title` = ?,`Description` = ?,`FilterQuery` = ?,`SortQuery` = ?,`IsDefault` = ?,`ViewDefinition` = ?,`FormViewPermissions` = ?,`CreatedBy` = ?,`PermissionType` = ?,`CreatedType` = ? WHERE `Id` = ?";
            }

            // Binds the same thirteen values as the insert adapter in the same positions. It then
            // binds the Id a second time for the WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement stmt, FormViewLocal value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTypeId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTypeId());
                }
                if (value.getAppId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAppId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDescription());
                }
                if (value.getFilterQuery() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFilterQuery());
                }
                if (value.getSortQuery() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSortQuery());
                }
                stmt.bindLong(8, value.isDefaultView() ? 1 : 0);
                ViewDefinitionServer viewDefinition = value.getViewDefinition();
                String _tmp;
                if (viewDefinition == null) {
                    _tmp = null;
                } else {
                    _tmp = AppUtilsKt.toJson(viewDefinition);
                }
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp);
                }
                String _tmp_1 = __converter.formPermissionsToJson(value.getFormViewPermissions());
                if (_tmp_1 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_1);
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCreatedBy());
                }
                stmt.bindLong(12, value.getPermissionType());
                stmt.bindLong(13, value.getCreatedType());
                // Position 14 receives the same Id as position 1, so the row is found by its
                // current Id and its Id is rewritten with the same value. A null Id compares as
                // unknown in SQL, so no row is updated.
                if (value.getId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getId());
                }
            }
        };
        this.__deletionAdapterOfFormViewLocal = new EntityDeletionOrUpdateAdapter<FormViewLocal>(__db) {
            @Override
            public String createQuery() {
                // Only the Id placeholder is used, so two entities with equal Ids delete the same
                // row.
                return "DELETE FROM `FormView` WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FormViewLocal value) {
                // A null Id binds NULL, and `Id = NULL` is never true in SQL, so deleting an
                // entity whose Id is null removes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteByAppId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every form view of one app regardless of type; with a null argument the
                // comparison AppId=NULL matches no row.
                return "DELETE FROM FormView WHERE AppId=?";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Single-row delete keyed on Id; a missing Id simply affects zero rows.
                return "DELETE FROM FormView WHERE Id=?";
            }
        };
    }

    /**
     * Runs the update adapter inside its own transaction. When no row has the entity's Id, nothing
     * changes and no error is raised, because handle's affected-row count is discarded.
     */
    @Override
    public void update(FormViewLocal view) {
        // Room check that this blocking call is not made from inside a suspending transaction; the
        // same guard opens every method here.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfFormViewLocal.handle(view);
            // Must run before endTransaction; without it endTransaction rolls the update back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

     @Override
     public void deleteForApp(String appId) {
        this.__db.assertNotSuspendingTransaction();
        // Acquiring borrows the single compiled statement; it must be released, which the finally
        // block below guarantees.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteByAppId.acquire();
        // A null appId binds NULL, which matches no row, so the call then deletes nothing.
        if (appId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, appId);
        }
        this.__db.beginTransaction();
        try {
            // Returns the number of deleted rows, but the count is not used, so deleting from an
            // app with no views is silent.
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends, even when the delete throws, so the next call
            // can acquire the statement again.
            this.__preparedStmtOfDeleteByAppId.release(stmt);
        }
    }

    @Override
    public List<FormViewLocal> getByAppAndType(String appId, String typeId) {
        String _sql = "SELECT * FROM FormView WHERE AppId=? AND TypeID=?";
        // The second argument to acquire is the placeholder count, which must equal the number of
        // ? marks in the SQL, here two.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (appId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, appId);
        }
        if (typeId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, typeId);
        }
        // The guard runs after binding but before the query touches the database.
        this.__db.assertNotSuspendingTransaction();
        // The query runs outside any explicit transaction and without a cancellation signal, so it
        // cannot be cancelled once started.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal) null);
        try {
            // Column positions are resolved by name once before the row loop, and each row is then
            // read by index. A missing column throws here instead of yielding wrong data.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
            int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
            int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterQuery");
            int _cursorIndexOfSortQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "SortQuery");
            int _cursorIndexOfIsDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDefault");
            int _cursorIndexOfViewDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "ViewDefinition");
            int _cursorIndexOfFormViewPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "FormViewPermissions");
            int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
            int _cursorIndexOfPermissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "PermissionType");
            int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");

            // Presized to the cursor's row count, so the list never grows while rows are added.
            List<FormViewLocal> _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts before the first row, so an empty result skips the loop and
            // returns the empty list.
            while (_cursor.moveToNext()) {
                String _tmpId;
                // String columns are tested with isNull first so that SQL NULL becomes a Java null
                // rather than whatever getString would return.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                String _tmpTypeId;
                if (_cursor.isNull(_cursorIndexOfTypeId)) {
                    _tmpTypeId = null;
                } else {
                    _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                }
                String _tmpAppId;
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _tmpAppId = null;
                } else {
                    _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                }
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                String _tmpFilterQuery;
                if (_cursor.isNull(_cursorIndexOfFilterQuery)) {
                    _tmpFilterQuery = null;
                } else {
                    _tmpFilterQuery = _cursor.getString(_cursorIndexOfFilterQuery);
                }
                String _tmpSortQuery;
                if (_cursor.isNull(_cursorIndexOfSortQuery)) {
                    _tmpSortQuery = null;
                } else {
                    _tmpSortQuery = _cursor.getString(_cursorIndexOfSortQuery);
                }
                boolean _tmpIsDefaultView;
                // Integer to boolean: a stored 1 gives true, 0 gives false, and any other nonzero
                // value also gives true.
                int _tmp = _cursor.getInt(_cursorIndexOfIsDefaultView);
                _tmpIsDefaultView = _tmp != 0;
                String _tmpViewDefinition;
                if (_cursor.isNull(_cursorIndexOfViewDefinition)) {
                    _tmpViewDefinition = null;
                } else {
                    _tmpViewDefinition = _cursor.getString(_cursorIndexOfViewDefinition);
                }
                // The raw text, possibly null, is turned back into a ViewDefinitionServer by the
                // converter. The write path produced this text with AppUtilsKt.toJson.
                ViewDefinitionServer _tmpViewDefinition_1 = __converter.jsonToViewDefinition(_tmpViewDefinition);
                String _tmpFormViewPermissions;
                if (_cursor.isNull(_cursorIndexOfFormViewPermissions)) {
                    _tmpFormViewPermissions = null;
                } else {
                    _tmpFormViewPermissions = _cursor.getString(_cursorIndexOfFormViewPermissions);
                }
                // The permissions text, possibly null, goes to the converter, which yields the
                // ArrayList handed to the entity constructor.
                ArrayList<FormPermissionServer> _tmpFormViewPermissions_1 = __converter.jsonToFormPermissions(_tmpFormViewPermissions);
                String _tmpCreatedBy;
                if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                    _tmpCreatedBy = null;
                } else {
                    _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                }
                int _tmpPermissionType;
                // Read without an isNull check because the entity field is a primitive int.
                _tmpPermissionType = _cursor.getInt(_cursorIndexOfPermissionType);
                int _tmpCreatedType;
                _tmpCreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
                // Constructor arguments follow the same column order as the INSERT statement.
                FormViewLocal _item = new FormViewLocal(_tmpId, _tmpTypeId, _tmpAppId, _tmpTitle, _tmpDescription, _tmpFilterQuery, _tmpSortQuery, _tmpIsDefaultView, _tmpViewDefinition_1, _tmpFormViewPermissions_1, _tmpCreatedBy, _tmpPermissionType, _tmpCreatedType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even when mapping
            // a row throws.
            _cursor.close();
            // Returns the query object to Room's pool; it must not be used after this call.
            _statement.release();
        }
    }

    // Returns the default view of the given type id, or null if there is none.
    @Override
    public FormViewLocal getById(String id) {
        // The argument is compared with TypeID, not Id, and only rows with IsDefault equal to 1
        // qualify. If several views of one type are marked default, LIMIT 1 without ORDER BY
        // returns whichever row SQLite yields first.
        String _sql = "SELECT * FROM FormView WHERE TypeID=? AND IsDefault=1 LIMIT 1";
        // One placeholder, so the pooled query is acquired with a count of 1.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal) null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
            int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
            int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterQuery");
            int _cursorIndexOfSortQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "SortQuery");
            int _cursorIndexOfIsDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDefault");
            int _cursorIndexOfViewDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "ViewDefinition");
            int _cursorIndexOfFormViewPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "FormViewPermissions");
            int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
            int _cursorIndexOfPermissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "PermissionType");
            int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");

            FormViewLocal _result;
            // moveToFirst is false when no row matched, and that is the only path that returns
            // null.
            if (_cursor.moveToFirst()) {
                String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                String _tmpTypeId;
                if (_cursor.isNull(_cursorIndexOfTypeId)) {
                    _tmpTypeId = null;
                } else {
                    _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                }
                String _tmpAppId;
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _tmpAppId = null;
                } else {
                    _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                }
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                String _tmpFilterQuery;
                if (_cursor.isNull(_cursorIndexOfFilterQuery)) {
                    _tmpFilterQuery = null;
                } else {
                    _tmpFilterQuery = _cursor.getString(_cursorIndexOfFilterQuery);
                }
                String _tmpSortQuery;
                if (_cursor.isNull(_cursorIndexOfSortQuery)) {
                    _tmpSortQuery = null;
                } else {
                    _tmpSortQuery = _cursor.getString(_cursorIndexOfSortQuery);
                }
                boolean _tmpIsDefaultView;
                int _tmp = _cursor.getInt(_cursorIndexOfIsDefaultView);
                // A row reached through this query always carries IsDefault 1, so this value is
                // true here.
                _tmpIsDefaultView = _tmp != 0;
                String _tmpViewDefinition;
                if (_cursor.isNull(_cursorIndexOfViewDefinition)) {
                    _tmpViewDefinition = null;
                } else {
                    _tmpViewDefinition = _cursor.getString(_cursorIndexOfViewDefinition);
                }
                // Same text-to-object conversion as the list query, so both read paths yield
                // identical entities for the same row.
                ViewDefinitionServer _tmpViewDefinition_1 = __converter.jsonToViewDefinition(_tmpViewDefinition);
                String _tmpFormViewPermissions;
                if (_cursor.isNull(_cursorIndexOfFormViewPermissions)) {
                    _tmpFormViewPermissions = null;
                } else {
                    _tmpFormViewPermissions = _cursor.getString(_cursorIndexOfFormViewPermissions);
                }
                ArrayList<FormPermissionServer> _tmpFormViewPermissions_1 = __converter.jsonToFormPermissions(_tmpFormViewPermissions);
                String _tmpCreatedBy;
                if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                    _tmpCreatedBy = null;
                } else {
                    _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                }
                int _tmpPermissionType;
                _tmpPermissionType = _cursor.getInt(_cursorIndexOfPermissionType);
                int _tmpCreatedType;
                _tmpCreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
                // Only the first row is mapped; LIMIT 1 guarantees there is no second.
                _result = new FormViewLocal(_tmpId, _tmpTypeId, _tmpAppId, _tmpTitle, _tmpDescription, _tmpFilterQuery, _tmpSortQuery, _tmpIsDefaultView, _tmpViewDefinition_1, _tmpFormViewPermissions_1, _tmpCreatedBy, _tmpPermissionType, _tmpCreatedType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the view with the given id, or null if there is none.
    @Override
    public FormViewLocal getDefault(String id) {
        // Looks a view up by its Id column. There is no LIMIT, but only the first row the cursor
        // returns is mapped.
        String _sql = "SELECT * FROM FormView WHERE Id=?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // The guard runs after binding, mirroring the other read methods.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal) null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
            int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
            int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterQuery");
            int _cursorIndexOfSortQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "SortQuery");
            int _cursorIndexOfIsDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDefault");
            int _cursorIndexOfViewDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "ViewDefinition");
            int _cursorIndexOfFormViewPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "FormViewPermissions");
            int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
            int _cursorIndexOfPermissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "PermissionType");
            int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");

            FormViewLocal _result;
            // An empty cursor leaves _result null; otherwise exactly one entity is built from the
            // first row.
            if (_cursor.moveToFirst()) {
                String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                String _tmpTypeId;
                if (_cursor.isNull(_cursorIndexOfTypeId)) {
                    _tmpTypeId = null;
                } else {
                    _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                }
                String _tmpAppId;
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _tmpAppId = null;
                } else {
                    _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                }
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                String _tmpFilterQuery;
                if (_cursor.isNull(_cursorIndexOfFilterQuery)) {
                    _tmpFilterQuery = null;
                } else {
                    _tmpFilterQuery = _cursor.getString(_cursorIndexOfFilterQuery);
                }
                String _tmpSortQuery;
                if (_cursor.isNull(_cursorIndexOfSortQuery)) {
                    _tmpSortQuery = null;
                } else {
                    _tmpSortQuery = _cursor.getString(_cursorIndexOfSortQuery);
                }
                boolean _tmpIsDefaultView;
                int _tmp = _cursor.getInt(_cursorIndexOfIsDefaultView);
                // Unlike the default-view query, this value can be false, because IsDefault is not
                // filtered here.
                _tmpIsDefaultView = _tmp != 0;
                String _tmpViewDefinition;
                if (_cursor.isNull(_cursorIndexOfViewDefinition)) {
                    _tmpViewDefinition = null;
                } else {
                    _tmpViewDefinition = _cursor.getString(_cursorIndexOfViewDefinition);
                }
                ViewDefinitionServer _tmpViewDefinition_1 = __converter.jsonToViewDefinition(_tmpViewDefinition);
                String _tmpFormViewPermissions;
                if (_cursor.isNull(_cursorIndexOfFormViewPermissions)) {
                    _tmpFormViewPermissions = null;
                } else {
                    _tmpFormViewPermissions = _cursor.getString(_cursorIndexOfFormViewPermissions);
                }
                ArrayList<FormPermissionServer> _tmpFormViewPermissions_1 = __converter.jsonToFormPermissions(_tmpFormViewPermissions);
                String _tmpCreatedBy;
                if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                    _tmpCreatedBy = null;
                } else {
                    _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                }
                int _tmpPermissionType;
                _tmpPermissionType = _cursor.getInt(_cursorIndexOfPermissionType);
                int _tmpCreatedType;
                _tmpCreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
                // Fields are passed in the INSERT column order, so a row written by insert and
                // read back here reproduces the same field values.
                _result = new FormViewLocal(_tmpId, _tmpTypeId, _tmpAppId, _tmpTitle, _tmpDescription, _tmpFilterQuery, _tmpSortQuery, _tmpIsDefaultView, _tmpViewDefinition_1, _tmpFormViewPermissions_1, _tmpCreatedBy, _tmpPermissionType, _tmpCreatedType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released only after the cursor is closed, matching the order in the other read
            // methods.
            _statement.release();
        }
    }

    @Override
    public List<FormViewLocal> getByAppId(String appId) {
        String _sql = "SELECT * FROM FormView WHERE AppId=?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (appId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, appId);
        }
        // Same guard as elsewhere; it runs before the database is queried.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal) null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
            int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
            int _cursorIndexOfFilterQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterQuery");
            int _cursorIndexOfSortQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "SortQuery");
            int _cursorIndexOfIsDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDefault");
            int _cursorIndexOfViewDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "ViewDefinition");
            int _cursorIndexOfFormViewPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "FormViewPermissions");
            int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
            int _cursorIndexOfPermissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "PermissionType");
            int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");

            // Presized from the row count before iterating, as in the per-type query.
            List<FormViewLocal> _result = new ArrayList<>(_cursor.getCount());
            // Each pass maps one row; the final locals below only make each value
            // single-assignment and change no behavior.
            while (_cursor.moveToNext()) {
                final FormViewLocal _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpTypeId;
                if (_cursor.isNull(_cursorIndexOfTypeId)) {
                    _tmpTypeId = null;
                } else {
                    _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                }
                final String _tmpAppId;
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _tmpAppId = null;
                } else {
                    _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpFilterQuery;
                if (_cursor.isNull(_cursorIndexOfFilterQuery)) {
                    _tmpFilterQuery = null;
                } else {
                    _tmpFilterQuery = _cursor.getString(_cursorIndexOfFilterQuery);
                }
                final String _tmpSortQuery;
                if (_cursor.isNull(_cursorIndexOfSortQuery)) {
                    _tmpSortQuery = null;
                } else {
                    _tmpSortQuery = _cursor.getString(_cursorIndexOfSortQuery);
                }
                final boolean _tmpIsDefaultView;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDefaultView);
                // Nonzero means default: a stored 1 gives true, 0 gives false.
                _tmpIsDefaultView = _tmp != 0;
                final String _tmpViewDefinition;
                if (_cursor.isNull(_cursorIndexOfViewDefinition)) {
                    _tmpViewDefinition = null;
                } else {
                    _tmpViewDefinition = _cursor.getString(_cursorIndexOfViewDefinition);
                }
                final ViewDefinitionServer _tmpViewDefinition_1;
                // The converter receives null when the column was NULL, so its null handling
                // decides this field.
                _tmpViewDefinition_1 = __converter.jsonToViewDefinition(_tmpViewDefinition);
                final String _tmpFormViewPermissions;
                if (_cursor.isNull(_cursorIndexOfFormViewPermissions)) {
                    _tmpFormViewPermissions = null;
                } else {
                    _tmpFormViewPermissions = _cursor.getString(_cursorIndexOfFormViewPermissions);
                }
                final ArrayList<FormPermissionServer> _tmpFormViewPermissions_1;
                // Converted per row, so each entity gets its own permission list object from the
                // converter.
                _tmpFormViewPermissions_1 = __converter.jsonToFormPermissions(_tmpFormViewPermissions);
                final String _tmpCreatedBy;
                if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                    _tmpCreatedBy = null;
                } else {
                    _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                }
                final int _tmpPermissionType;
                _tmpPermissionType = _cursor.getInt(_cursorIndexOfPermissionType);
                final int _tmpCreatedType;
                _tmpCreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
                // Built with the same argument order as the other read paths.
                _item = new FormViewLocal(_tmpId, _tmpTypeId, _tmpAppId, _tmpTitle, _tmpDescription, _tmpFilterQuery, _tmpSortQuery, _tmpIsDefaultView, _tmpViewDefinition_1, _tmpFormViewPermissions_1, _tmpCreatedBy, _tmpPermissionType, _tmpCreatedType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query is released in finally so an exception during mapping still returns it to
            // the pool.
            _statement.release();
        }
    }

    // Deletes the view whose Id matches the given value.
    @Override
    public void deleteByTypeId(String typeId) {
        this.__db.assertNotSuspendingTransaction();
        // The argument is bound to the Id placeholder of the shared statement, so it is compared
        // with row Ids.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteById.acquire();
        // A null argument binds NULL, and Id=NULL matches no row, so nothing is deleted.
        if (typeId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, typeId);
        }
        this.__db.beginTransaction();
        try {
            // The affected-row count is ignored; deleting a non-existent Id completes without
            // error.
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Returned to the shared statement after the transaction ends, whether or not the
            // delete succeeded.
            this.__preparedStmtOfDeleteById.release(stmt);
        }
    }

    @Override
    public void insert(FormViewLocal obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter binds the entity's fields and executes the insert; an exception skips
            // setTransactionSuccessful and the write rolls back.
            this.__insertionAdapterOfFormViewLocal.insert(obj);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertList(List<? extends FormViewLocal> objects) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter iterates the list and binds and inserts each entity in turn with the
            // same compiled statement.
            this.__insertionAdapterOfFormViewLocal.insert(objects);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(FormViewLocal... obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per entity; entities with a null or unknown Id
            // affect no row and raise no error.
            this.__deletionAdapterOfFormViewLocal.handleMultiple(obj);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Array form of insertList: every view is inserted or replaced within one transaction, and a
     * failure on any element rolls back the whole batch.
     */
    public void insertAll(FormViewLocal... views) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each element goes through the same INSERT OR REPLACE binding as a single insert, so
            // two views that collide on a unique key leave only the later one stored.
            this.__insertionAdapterOfFormViewLocal.insert(views);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
