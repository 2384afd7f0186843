package app.suppress;

import com.google.android.play.core.internal.l_2;
import com.google.android.play.core.internal.n_2;

/** Binder stub base for a Play Core internal interface. */
public abstract class AssetModuleStubBase extends l_2 implements n_2 {
  /**
   * Because this is assigned in a static block, reading it runs this class's static initializer.
   */
  public static final int INIT_TRIGGER;

  static {
    INIT_TRIGGER = 0;
  }

  protected AssetModuleStubBase() {
    super(null);
  }
}
