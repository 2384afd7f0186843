/*
 * Maps CloudFile objects to rows of the CloudFile table and back through Room. Writes go through
 * three adapters built in the constructor, each call wrapped in a transaction; insert and update
 * share bindAll, so all 20 columns are bound in the order of COLUMNS. Reads run a query through
 * read, which looks up the same 20 names in the cursor and builds one CloudFile per row. Dates
 * pass through Converters as Long timestamps.
 */
package com.caltedor.android.dal.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caltedor.android.model.CloudFile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.CloudFileDao;
import app.database.Converters;

/**
 * Room DAO for the `CloudFile` table. The file-type column is spelt `FilerType ` (with the
 * trailing space) as createAllTables declares it.
 */
public final class CloudFileDaoImpl implements CloudFileDao {
  private final RoomDatabase __db;

  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<CloudFile> __insertionAdapterOfCloudFile;

  private final EntityDeletionOrUpdateAdapter<CloudFile> __deletionAdapterOfCloudFile;

  private final EntityDeletionOrUpdateAdapter<CloudFile> __updateAdapterOfCloudFile;

  /**
   * The single column list shared by the insert statement, bindAll's order and read's name lookup;
   * its order fixes parameter indexes 1 to 20.
   */
  private static final String COLUMNS = "`Id`,`RecordId`,`AppId`,`ClientId`,`FileName`,`OriginalFileName`,`FileType`,`FileExtension`,`FileSizeInKB`,`FilerType `,`Url`,`ThumbUrl`,`Description`,`UploadStatus`,`FilePath`,`CategoryId`,`SharingLevel`,`RecordTypeID`,`DateCreated`,`CreatedBy`";

  public CloudFileDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCloudFile = new EntityInsertionAdapter<CloudFile>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders, one per name in COLUMNS; OR REPLACE makes a row that clashes on a
        // unique key be replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `CloudFile` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CloudFile entity) {
        bindAll(statement, entity);
      }
    };
    this.__deletionAdapterOfCloudFile = new EntityDeletionOrUpdateAdapter<CloudFile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CloudFile` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CloudFile entity) {
        // Deletion matches on Id alone, so only the id of each passed object is bound.
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfCloudFile = new EntityDeletionOrUpdateAdapter<CloudFile>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `CloudFile` SET `Id` = ?,`RecordId` = ?,`AppId` = ?,`ClientId` = ?,`FileName` = ?,`OriginalFileName` = ?,`FileType` = ?,`FileExtension` = ?,`FileSizeInKB` = ?,`FilerType ` = ?,`Url` = ?,`ThumbUrl` = ?,`Description` = ?,`UploadStatus` = ?,`FilePath` = ?,`CategoryId` = ?,`SharingLevel` = ?,`RecordTypeID` = ?,`DateCreated` = ?,`CreatedBy` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CloudFile entity) {
        bindAll(statement, entity);
        // bindAll fills parameters 1 to 20 for the SET list; index 21 is the WHERE Id, so the row
        // is found by the object's id and every column is rewritten.
        statement.bindString(21, entity.getId());
      }
    };
  }

  private void bindAll(SupportSQLiteStatement statement, CloudFile entity) {
    statement.bindString(1, entity.getId());
    bindText(statement, 2, entity.getRecordID());
    statement.bindString(3, entity.getAppID());
    statement.bindLong(4, entity.getClientID());
    bindText(statement, 5, entity.getFileName());
    bindText(statement, 6, entity.getOriginalFileName());
    bindText(statement, 7, entity.getFileType());
    bindText(statement, 8, entity.getExtension());
    statement.bindLong(9, entity.getSizeInKB());
    statement.bindLong(10, entity.getCloudFileType());
    bindText(statement, 11, entity.getUrl());
    bindText(statement, 12, entity.getThumbUrl());
    bindText(statement, 13, entity.getDescription());
    statement.bindLong(14, entity.getUploadStatus());
    bindText(statement, 15, entity.getFilePath());
    bindText(statement, 16, entity.getCategoryId());
    statement.bindLong(17, entity.getSharingLevel());
    bindText(statement, 18, entity.getRecordTypeID());
    // A null date gives a null timestamp, which is stored as SQL NULL rather than a number.
    final Long created = __converters.dateToTimestamp(entity.getCreateDate());
    if (created == null) {
      statement.bindNull(19);
    } else {
      statement.bindLong(19, created);
    }
    bindText(statement, 20, entity.getCreatedBy());
  }

  /**
   * Nullable text fields go through here so that null becomes SQL NULL.
   */
  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insert(final CloudFile obj) {
    // The adapter's write commits only if setTransactionSuccessful is reached; if it throws,
    // endTransaction in the finally block rolls the transaction back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCloudFile.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<? extends CloudFile> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCloudFile.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CloudFile obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCloudFile.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CloudFile... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every passed object is deleted in the one transaction; an empty array deletes nothing.
      __deletionAdapterOfCloudFile.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CloudFile>> getCloudFilesLiveData(final long clientId, final String appId) {
    // The second argument is the number of bind parameters, matching the two ? marks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CloudFile WHERE ClientId=? AND AppId=?", 2);
    _statement.bindLong(1, clientId);
    _statement.bindString(2, appId);
    // Reruns whenever the CloudFile table changes; the query is released once the LiveData is
    // collected.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CloudFile"}, false, new Callable<List<CloudFile>>() {
      @Override
      public List<CloudFile> call() {
        return read(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CloudFile> getCloudFiles(final String uuid) {
    // Lookup by Id: the returned list is empty when no row has this id, and the statement is
    // released in finally whether read succeeds or throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CloudFile WHERE Id=?", 1);
    _statement.bindString(1, uuid);
    __db.assertNotSuspendingTransaction();
    try {
      return read(_statement);
    } finally {
      _statement.release();
    }
  }

  private List<CloudFile> read(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One cursor index per COLUMNS name, in the same order.
      final int[] c = new int[20];
      // Turns COLUMNS into bare names: "`Id`,`RecordId`" becomes "`Id\nRecordId`" after the first
      // replace and "Id\nRecordId" after the second, giving 20 names; the name with the trailing
      // space keeps it, so the lookup matches the table's spelling.
      final String[] names = COLUMNS.replace("`,`", "\n").replace("`", "").split("\n");
      for (int i = 0; i < names.length; i++) {
        // A missing column throws here rather than letting a wrong index be read later.
        c[i] = CursorUtil.getColumnIndexOrThrow(_cursor, names[i]);
      }
      final List<CloudFile> _result = new ArrayList<CloudFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Constructor arguments follow COLUMNS order; nullable text columns go through text,
        // ClientId is read as a long, the other number columns as ints, and a NULL DateCreated
        // hands a null timestamp to the converter.
        _result.add(new CloudFile(_cursor.getString(c[0]), text(_cursor, c[1]), _cursor.getString(c[2]),
            _cursor.getLong(c[3]), text(_cursor, c[4]), text(_cursor, c[5]), text(_cursor, c[6]),
            text(_cursor, c[7]), _cursor.getInt(c[8]), _cursor.getInt(c[9]), text(_cursor, c[10]),
            text(_cursor, c[11]), text(_cursor, c[12]), _cursor.getInt(c[13]), text(_cursor, c[14]),
            text(_cursor, c[15]), _cursor.getInt(c[16]), text(_cursor, c[17]),
            __converters.timestampToDate(_cursor.isNull(c[18]) ? null : _cursor.getLong(c[18])),
            text(_cursor, c[19])));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private static String text(Cursor cursor, int index) {
    // Checking isNull first returns null for a NULL cell instead of relying on the cursor's own
    // handling.
    return cursor.isNull(index) ? null : cursor.getString(index);
  }
}
