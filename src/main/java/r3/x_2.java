package r3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import u3.e_2;

/** A prepared statement the generated DAOs reuse: {@link #a()} takes it, {@link #d} hands it back. */
public abstract class x_2 extends SharedSQLiteStatement {
  public x_2(RoomDatabase database) {
    super(database);
  }

  public abstract String c();

  @Override
  protected String createQuery() {
    return c();
  }

  public e_2 a() {
    return new e_2(acquire());
  }

  public void d(e_2 statement) {
    release(statement.statement);
  }
}
