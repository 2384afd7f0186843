package app.suppress;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.play.core.internal.l_2;
import com.google.android.play.core.internal.q_2;
import com.google.android.play.core.internal.r_2;

/** Binder stub base for the asset module service. */
public abstract class AssetModuleServiceBase extends l_2 implements r_2 {
  /** Returns the local interface of the binder if there is one, else a proxy for the binder. */
  public static r_2 asInterface(IBinder binder) {
    // A null binder yields null, not a proxy.
    if (binder == null) {
      return null;
    }
    // A binder in this process returns its local object. Otherwise this is null and a q_2 proxy
    // wraps the binder. The descriptor must match the one the service registers.
    IInterface iInterface = binder.queryLocalInterface("com.google.android.play.core.oblanex.protocol.IAssetModuleService");
    return iInterface instanceof r_2 ? (r_2) iInterface : new q_2(binder);
  }

  protected AssetModuleServiceBase() {
    super(null);
  }
}
