/*
 * Keeps per-install ML SDK data in the private "com.google.mlkit.internal" shared preferences. It
 * stores a random instance id, created on first use, and per-model download start times keyed by
 * model name. Instances are made through COMPONENT, whose factory passes the container's Context.
 */
package mlkit.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.UUID;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import oj.DownloadableModel;

/** Manages instance ids. */
@KeepForSdk
public class InstanceIdManager {

  public final Context context;

  private static final String ML_SDK_INSTANCE_ID = "ml_sdk_instance_id";

  private static final String DOWNLOADING_BEGIN_TIME_FORMAT = "downloading_begin_time_%s";

  @RecentlyNonNull
  @KeepForSdk
  public static final Component<?> COMPONENT;

  static {
    // The component declares both MlKitContext and Context as required, though the factory only
    // reads Context.
    Component.Builder builder = Component.builder(InstanceIdManager.class);
    builder.add(Dependency.required(MlKitContext.class));
    builder.add(Dependency.required(Context.class));
    builder.factory(InstanceIdFactory.INSTANCE);
    COMPONENT = builder.build();
  }

  public InstanceIdManager(@RecentlyNonNull final Context context) {
    this.context = context;
  }

  @RecentlyNonNull
  @KeepForSdk
  public synchronized String getInstanceId() {
    // The id is generated once and stored, and later calls read it back; the method is
    // synchronized, so two threads on one manager do not create different ids.
    String value = getPreferences().getString(ML_SDK_INSTANCE_ID, null);

    if (value != null) {
      return value;
    }

    value = UUID.randomUUID().toString();
    getPreferences().edit().putString(ML_SDK_INSTANCE_ID, value).apply();
    return value;
  }

  @KeepForSdk
  synchronized public long getDownloadBeginTime(@RecentlyNonNull DownloadableModel model) {
    // The key is built from the model's name, so a model named "x" reads
    // "downloading_begin_time_x"; 0 comes back when nothing was stored.
    return getPreferences()
        .getLong(String.format(DOWNLOADING_BEGIN_TIME_FORMAT, model.getName()), 0);
  }

  public final SharedPreferences getPreferences() {
    return context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE);
  }
}
