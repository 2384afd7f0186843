/*
 * Reads and writes URL settings rows in SQLite through Room. The constructor builds three
 * statement adapters (insert, delete, update). Each write method runs one adapter call inside its
 * own transaction. getAllUrlSettings maps every cursor row to a UrlSettingsData. bindAll fills
 * placeholders 1 to 4 for both insert and update, so the column lists in those two statements must
 * keep the order Id, Name, AuthBaseUrl, BaseUrl.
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

import com.caltedor.android.model.UrlSettingsData;

import java.util.ArrayList;
import java.util.List;

/** Room DAO for the `UrlSettings` table (Id, Name, AuthBaseUrl, BaseUrl, all NOT NULL). */
public final class UrlSettingsDaoImpl implements UrlSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UrlSettingsData> __insertionAdapterOfUrlSettingsData;

  private final EntityDeletionOrUpdateAdapter<UrlSettingsData> __deletionAdapterOfUrlSettingsData;

  private final EntityDeletionOrUpdateAdapter<UrlSettingsData> __updateAdapterOfUrlSettingsData;

  public UrlSettingsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // IGNORE keeps a row that already has this Id.
    this.__insertionAdapterOfUrlSettingsData = new EntityInsertionAdapter<UrlSettingsData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `UrlSettings` (`Id`,`Name`,`AuthBaseUrl`,`BaseUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UrlSettingsData entity) {
        bindAll(statement, entity);
      }
    };
    this.__deletionAdapterOfUrlSettingsData = new EntityDeletionOrUpdateAdapter<UrlSettingsData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UrlSettings` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UrlSettingsData entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfUrlSettingsData = new EntityDeletionOrUpdateAdapter<UrlSettingsData>(__db) {
      @Override
      public String createQuery() {
        // The WHERE placeholder gets the same Id as the SET placeholder, so an update never
        // changes a row's Id; if no row has that Id, nothing is written.
        return "UPDATE OR REPLACE `UrlSettings` SET `Id` = ?,`Name` = ?,`AuthBaseUrl` = ?,`BaseUrl` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UrlSettingsData entity) {
        bindAll(statement, entity);
        // Placeholder 5 is the WHERE Id. Left unbound, it would be NULL, and `Id = NULL` matches
        // no row, so every update would silently do nothing.
        statement.bindString(5, entity.getId());
      }
    };
  }

  /**
   * Indexes 1 to 4 follow the column order shared by the INSERT column list and the UPDATE SET
   * clause; reordering either statement means reordering these binds.
   */
  private static void bindAll(SupportSQLiteStatement statement, UrlSettingsData entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getName());
    statement.bindString(3, entity.getAuthBaseUrl());
    statement.bindString(4, entity.getBaseUrl());
  }

  @Override
  public List<UrlSettingsData> getAllUrlSettings() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UrlSettings", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A renamed or missing column
      // throws here instead of reading the wrong column for every row.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _authBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthBaseUrl");
      final int _baseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseUrl");
      // The list is sized to the row count up front; an empty table returns an empty list, never
      // null.
      final List<UrlSettingsData> _result = new ArrayList<UrlSettingsData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new UrlSettingsData(_cursor.getString(_id), _cursor.getString(_name),
            _cursor.getString(_authBaseUrl), _cursor.getString(_baseUrl)));
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the statement to Room even if building a
      // row throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertUrlSettings(final UrlSettingsData urlSettingsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUrlSettingsData.insert(urlSettingsData);
      // Marking success before endTransaction commits the insert; if insert throws, endTransaction
      // runs without success and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUrlSettings(final UrlSettingsData urlSettingsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is ignored, so updating an Id that is
      // not stored gives no error.
      __updateAdapterOfUrlSettingsData.handle(urlSettingsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUrlSettings(final UrlSettingsData urlSettingsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with update, a delete that matches no row passes silently because the affected-row
      // count is not checked.
      __deletionAdapterOfUrlSettingsData.handle(urlSettingsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
