package r3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import u3.e_2;

/**
 * Insertion adapter of the generated DAOs: {@link #c()} gives the INSERT statement and
 * {@link #e} binds one entity to it.
 */
public abstract class l_2<T> extends EntityInsertionAdapter<T> {
  public l_2(RoomDatabase database) {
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

  public e_2 a() {
    return new e_2(acquire());
  }

  public void d(e_2 statement) {
    release(statement.statement);
  }

  public void f(Iterable<? extends T> entities) {
    insert(entities);
  }

  public void g(T entity) {
    insert(entity);
  }

  public void h(T[] entities) {
    insert(entities);
  }

  public long i(T entity) {
    return insertAndReturnId(entity);
  }
}
