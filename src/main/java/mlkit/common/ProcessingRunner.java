/*
 * A TaskRunner that also maps one Input subtype to a result; process may throw MlKitException on
 * failure.
 */
package mlkit.common;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.mlkit.common.MlKitException;

/**
 * Runs the ML processes.
 */
@KeepForSdk
public abstract class ProcessingRunner<T, S extends Input> extends TaskRunner {
  @RecentlyNonNull
  @KeepForSdk
  public abstract T process(
      @RecentlyNonNull S input) throws MlKitException;
}
