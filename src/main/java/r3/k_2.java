package r3;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import u3.e_2;

/**
 * Update or delete adapter of the generated DAOs: {@link #c()} gives the statement, {@link #e}
 * binds one entity and {@link #f} runs it, returning the number of rows changed.
 */
public abstract class k_2<T> extends EntityDeletionOrUpdateAdapter<T> {
  public k_2(RoomDatabase database) {
    super(database);
  }

  public abstract String c();

  public abstract void e(e_2 statement, T entity);

  @Override
  protected String createQuery() {
    return c();
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, T entity) {
    e(new e_2(statement), entity);
  }

  public int f(T entity) {
    return handle(entity);
  }
}
