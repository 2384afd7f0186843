/*
 * Holds a Provider that yields an Executor; the holder does nothing beyond storing it in the
 * public executorSupplier field.
 */
package mlkit.common;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executor;

import com.google.firebase.inject.Provider;

/**
 * Holds a supplier of the executor.
 */
@KeepForSdk
public class ExecutorSupplierHolder {
  public final Provider<? extends Executor> executorSupplier;

  public ExecutorSupplierHolder(
      @RecentlyNonNull Provider<? extends Executor> executorSupplier) {
    this.executorSupplier = executorSupplier;
  }

}
