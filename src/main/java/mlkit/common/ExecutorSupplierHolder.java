package mlkit.common;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executor;

import ti.SettingsDialogFragment;

/**
 * Holds a supplier of the executor.
 */
@KeepForSdk
public class ExecutorSupplierHolder {
  /**
   * The supplier is only stored here and is never invoked by this class.
   */
  public final SettingsDialogFragment<? extends Executor> executorSupplier;

  public ExecutorSupplierHolder(
      @RecentlyNonNull SettingsDialogFragment<? extends Executor> executorSupplier) {
    this.executorSupplier = executorSupplier;
  }

}
