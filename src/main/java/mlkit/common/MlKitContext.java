package mlkit.common;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.components.ComponentRuntime;

/** Context in which all ML Kit functionality is provided. */
@KeepForSdk
public class MlKitContext {

  /**
   * Holds the single current context; empty until initialized.
   */
  public static final AtomicReference<MlKitContext> contextReference = new AtomicReference<>();

  public ComponentRuntime componentRuntime;

  @RecentlyNonNull
  @KeepForSdk
  public static MlKitContext getInstance() {
    final MlKitContext context = contextReference.get();
    // Throws IllegalStateException when no context has been set.
    Preconditions.checkState(context != null, "MlKitContext has not been initialized");
    return context;
  }

  @RecentlyNonNull
  /** Gets an instance of the given class from the component runtime. */
  @KeepForSdk
  public <T> T get(@RecentlyNonNull final Class<T> clazz) {
    // Rejects calls on a context that is no longer the current one, for example after it was
    // replaced or cleared.
    Preconditions.checkState(contextReference.get() == this, "MlKitContext has been deleted");
    Preconditions.checkNotNull(componentRuntime);
    return componentRuntime.get(clazz);
  }

  @RecentlyNonNull
  /** Gets a {@link Context} for retrieving resources, etc. */
  @KeepForSdk
  public Context getApplicationContext() {
    // The application context is resolved through the component runtime like any other dependency.
    return this.get(Context.class);
  }
}
