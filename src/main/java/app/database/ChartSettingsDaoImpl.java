/*
 * Maps chart settings entities to rows of the ChartSettings table and back. Insert, update and
 * delete each run one of three statement adapters inside their own transaction. The insert and
 * update adapters share bindAll, so both fill the same thirteen columns in the same order.
 * Booleans become 1 or 0, and the two configuration objects pass through one shared Gson instance
 * both when written and when read. getChartSettingsByUser rebuilds entities from a cursor, looking
 * up each column by name.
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

import com.caltedor.android.model.dashboard.ChartSettingsLocal;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.workflow.GsonConfig;

/**
 * Room DAO for the `ChartSettings` table. The layout and filter configurations are stored as
 * JSON text.
 */
public final class ChartSettingsDaoImpl implements ChartSettingsDao {
  private final RoomDatabase __db;

  /**
   * One instance serves both bindJson and the reads in getChartSettingsByUser, so text written
   * here is parsed back with the same Gson settings.
   */
  private final Gson __gson = GsonConfig.Companion.createGson(989, false);

  private final EntityInsertionAdapter<ChartSettingsLocal> __insertionAdapterOfChartSettingsLocal;

  private final EntityDeletionOrUpdateAdapter<ChartSettingsLocal> __deletionAdapterOfChartSettingsLocal;

  private final EntityDeletionOrUpdateAdapter<ChartSettingsLocal> __updateAdapterOfChartSettingsLocal;

  public ChartSettingsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChartSettingsLocal = new EntityInsertionAdapter<ChartSettingsLocal>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row that clashes with a stored row on a unique or primary key replaces it
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `ChartSettings` (`Id`,`AppId`,`Title`,`Sequence`,`ISActive`,`ChartType`,`ForDashboard`,`IsCustom`,`ForReport`,`AnalyticsLayoutConf`,`FilterConfiguration`,`ApplyCurrentUserFilter`,`SourceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChartSettingsLocal entity) {
        bindAll(statement, entity);
      }
    };
    this.__deletionAdapterOfChartSettingsLocal = new EntityDeletionOrUpdateAdapter<ChartSettingsLocal>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChartSettings` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChartSettingsLocal entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfChartSettingsLocal = new EntityDeletionOrUpdateAdapter<ChartSettingsLocal>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ChartSettings` SET `Id` = ?,`AppId` = ?,`Title` = ?,`Sequence` = ?,`ISActive` = ?,`ChartType` = ?,`ForDashboard` = ?,`IsCustom` = ?,`ForReport` = ?,`AnalyticsLayoutConf` = ?,`FilterConfiguration` = ?,`ApplyCurrentUserFilter` = ?,`SourceId` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChartSettingsLocal entity) {
        bindAll(statement, entity);
        // Index 14 is the WHERE placeholder, one past the thirteen that bindAll fills. Both Id
        // values come from the same entity, so an update never changes a row's Id, and an Id that
        // is not stored updates nothing.
        statement.bindString(14, entity.getId());
      }
    };
  }

  /**
   * Indexes 1 to 13 follow the column list of both the INSERT and the UPDATE, so adding or
   * reordering a column means changing both queries and this method together. Id, AppId and Title
   * are bound without a null check, unlike SourceId.
   */
  private void bindAll(SupportSQLiteStatement statement, ChartSettingsLocal entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getAppID());
    statement.bindString(3, entity.getTitle());
    statement.bindLong(4, entity.getSequenceNo());
    statement.bindLong(5, entity.isActive() ? 1 : 0);
    statement.bindLong(6, entity.getChartType());
    statement.bindLong(7, entity.getForDashboard() ? 1 : 0);
    statement.bindLong(8, entity.isCustom() ? 1 : 0);
    statement.bindLong(9, entity.getForReport() ? 1 : 0);
    bindJson(statement, 10, entity.getLayoutConfiguration());
    bindJson(statement, 11, entity.getFilterConfiguration());
    // This nullable flag keeps three states: NULL when unset, and 1 or 0 for true or false. The
    // read path checks isNull first so that NULL does not come back as false.
    if (entity.getApplyCurrentUserFilter() == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, entity.getApplyCurrentUserFilter() ? 1 : 0);
    }
    if (entity.getSourceId() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getSourceId());
    }
  }

  /**
   * A null configuration is stored as SQL NULL, not as JSON text, which is why the read side tests
   * isNull before calling fromJson.
   */
  private void bindJson(SupportSQLiteStatement statement, int index, Object value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, __gson.toJson(value));
    }
  }

  @Override
  public void insert(final ChartSettingsLocal obj) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChartSettingsLocal.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<? extends ChartSettingsLocal> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row fails, none of the list is
      // kept.
      __insertionAdapterOfChartSettingsLocal.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChartSettingsLocal obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChartSettingsLocal.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChartSettingsLocal... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its Id alone; an entity whose Id is not stored deletes nothing.
      __deletionAdapterOfChartSettingsLocal.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** The caller passes the app's id: chart settings are stored per app. */
  @Override
  public List<ChartSettingsLocal> getChartSettingsByUser(final String userUuid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChartSettings WHERE AppId=?", 1);
    _statement.bindString(1, userUuid);
    __db.assertNotSuspendingTransaction();
    // The cursor is read in full here. The finally block closes it and releases the pooled query
    // object, so neither may be used after this method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking columns up by name makes the SELECT * column order irrelevant, and a missing
      // column throws instead of reading the wrong field.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _appId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _sequence = CursorUtil.getColumnIndexOrThrow(_cursor, "Sequence");
      final int _isActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISActive");
      final int _chartType = CursorUtil.getColumnIndexOrThrow(_cursor, "ChartType");
      final int _forDashboard = CursorUtil.getColumnIndexOrThrow(_cursor, "ForDashboard");
      final int _isCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCustom");
      final int _forReport = CursorUtil.getColumnIndexOrThrow(_cursor, "ForReport");
      final int _layout = CursorUtil.getColumnIndexOrThrow(_cursor, "AnalyticsLayoutConf");
      final int _filter = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterConfiguration");
      final int _applyUserFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "ApplyCurrentUserFilter");
      final int _sourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "SourceId");
      // With no matching rows the loop never runs and an empty list is returned, not null.
      final List<ChartSettingsLocal> _result = new ArrayList<ChartSettingsLocal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The argument order must match the ChartSettingsLocal constructor. Integer flags are read
        // as true for any nonzero value. Each JSON column is parsed with the Type its helper class
        // supplies, and NULL stays null without reaching Gson.
        _result.add(new ChartSettingsLocal(_cursor.getString(_id), _cursor.getString(_appId),
            _cursor.getString(_title), _cursor.getInt(_sequence), _cursor.getInt(_isActive) != 0,
            _cursor.getInt(_chartType), _cursor.getInt(_forDashboard) != 0, _cursor.getInt(_isCustom) != 0,
            _cursor.getInt(_forReport) != 0,
            _cursor.isNull(_layout) ? null : __gson.fromJson(_cursor.getString(_layout), new AnalyticLayoutConfigurationType().getType()),
            _cursor.isNull(_filter) ? null : __gson.fromJson(_cursor.getString(_filter), new RuleSetType().getType()),
            _cursor.isNull(_applyUserFilter) ? null : _cursor.getInt(_applyUserFilter) != 0,
            _cursor.isNull(_sourceId) ? null : _cursor.getString(_sourceId)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
