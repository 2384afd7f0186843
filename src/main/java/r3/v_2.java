package r3;

import androidx.room.RoomSQLiteQuery;

/** A pooled query with its arguments, as the generated DAOs bind it. */
public final class v_2 {
  public final RoomSQLiteQuery query;

  private v_2(RoomSQLiteQuery query) {
    this.query = query;
  }

  public static v_2 a(String sql, int argumentCount) {
    return new v_2(RoomSQLiteQuery.acquire(sql, argumentCount));
  }

  public void q0(int index) {
    query.bindNull(index);
  }

  public void r(int index, String value) {
    query.bindString(index, value);
  }

  public void N(int index, long value) {
    query.bindLong(index, value);
  }

  public void release() {
    query.release();
  }
}
