package mlkit.common;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/** Holder created from a {@link ReferenceCleaner}. */
@KeepForSdk
public class CleanerHolder {
  /**
   * The cleaner argument is accepted but not stored by this constructor.
   */
  public CleanerHolder(@RecentlyNonNull ReferenceCleaner cleaner) {}
}
