/*
 * Hands a query to Room's DBUtil.query and returns the cursor that call opens; the caller owns
 * that cursor and must close it.
 */
package t3;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import r3.v_2;

/** Runs a generated DAO's query on its database. */
public final class c_2 {
  private c_2() {
  }

  public static Cursor b(RoomDatabase database, v_2 query, boolean maybeCopy, CancellationSignal signal) {
    return DBUtil.query(database, query.query, maybeCopy, signal);
  }
}
