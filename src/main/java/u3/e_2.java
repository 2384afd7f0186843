package u3;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled statement as the generated DAOs bind and run it. */
public final class e_2 {
  public final SupportSQLiteStatement statement;

  public e_2(SupportSQLiteStatement statement) {
    this.statement = statement;
  }

  public void q0(int index) {
    statement.bindNull(index);
  }

  public void r(int index, String value) {
    statement.bindString(index, value);
  }

  public void N(int index, long value) {
    statement.bindLong(index, value);
  }

  /** Runs an INSERT and returns the new row id, or -1 if nothing was inserted. */
  public long Q0() {
    return statement.executeInsert();
  }

  /** Runs an UPDATE or DELETE and returns the number of rows changed. */
  public int w() {
    return statement.executeUpdateDelete();
  }
}
