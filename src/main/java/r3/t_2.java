package r3;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * The Room database as the generated DAOs call it: short names for its thread checks and its
 * transaction calls, and {@link #e} for observing tables.
 */
public abstract class t_2 extends RoomDatabase {
  public final Tables e = new Tables();

  public void a() {
    assertNotMainThread();
  }

  public void b() {
    assertNotSuspendingTransaction();
  }

  public void g() {
    beginTransaction();
  }

  public void h() {
    endTransaction();
  }

  public void l() {
    setTransactionSuccessful();
  }

  /** Builds LiveData that reruns a query whenever one of the given tables changes. */
  public final class Tables {
    public <T> LiveData<T> b(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
      return getInvalidationTracker().createLiveData(tableNames, inTransaction, computeFunction);
    }
  }
}
