package splitinstall;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a shared boolean flag that starts out unset.
 */
@Deprecated
public class FlagHolder {

  /**
   * Null means unset, distinct from true or false.
   */
  public static final AtomicReference<Boolean> enabledFlag = new AtomicReference<>(null);
}
