/*
 * Provides either the FirebaseAnalytics instance for a context (index 0) or, for any other index,
 * the default FirebaseRemoteConfig after queuing settings and defaults on it. The remote-config
 * path validates the PlatformApp and fetches the config component. It submits ApplyConfigSettings
 * through Tasks.call, turns DefaultValues.values into string defaults and wraps them in a b_2
 * object for the config. Neither task is awaited, so the returned instance may still be applying
 * them.
 */
package app.di2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.workflow.DefaultValues;
import config.ApplyConfigSettings;
import platform.PlatformApp;
import remote.ConfigComponent;
import remoteconfig.RemoteConfigSettings;
import remote.ConfigSuccessContinuation;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Provider;

public final class FirebaseFactory implements Provider<Object> {
  public final int callSiteIndex;

  public final AppModule module;

  /**
   * Supplies a Context for index 0, while the other branch casts its result to
   * RemoteConfigSettings instead.
   */
  public final Provider<Context> contextProvider;

  @SuppressWarnings("unchecked")
  public FirebaseFactory(AppModule module, Provider contextProvider, int callSiteIndex) {
    switch(callSiteIndex) {
      case 1:
        this.module = module;
        this.contextProvider = contextProvider;
        break;

      case 0:
        this.module = module;
        this.contextProvider = contextProvider;
        break;

      default:
        this.module = module;
        this.contextProvider = contextProvider;
        break;
    }
    this.callSiteIndex = callSiteIndex;
  }

  @Override
  public Object get() {
    switch(callSiteIndex) {
      case 0:
        {
          AppModule instance = module;
          Context context = contextProvider.get();
          instance.getClass();
          // getInstance receives the provider's Context on every call.
          FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);

          return analytics;
        }

      default:
        {
          AppModule instance = module;
          // Double cast through Object because the field is declared as a Context provider; a
          // value that is not a RemoteConfigSettings throws ClassCastException here.
          RemoteConfigSettings configSettings = (RemoteConfigSettings) (Object) contextProvider.get();
          instance.getClass();

          PlatformApp platformApp = PlatformApp.getInstance();

          // Validated before components is read.
          platformApp.ensureValid();
          FirebaseRemoteConfig remoteConfig = platformApp.components.get(ConfigComponent.class).getDefault();

          Tasks.call(remoteConfig.c, (new ApplyConfigSettings(remoteConfig, configSettings)));
          HashMap<String, Object> defaultValues = DefaultValues.values;

          // Remote config defaults are stored as strings.
          Map<String, String> stringDefaults = new HashMap<>();

          Iterator<Map.Entry<String, Object>> iterator = defaultValues.entrySet().iterator();

          while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();

            String key = entry.getKey();
            Object value = entry.getValue();

            // byte[] values are decoded with the platform default charset and all other values use
            // toString, so a null value throws NullPointerException here.
            stringDefaults.put(key, value instanceof byte[] ? new String((byte[]) value) : value.toString());
          }
          com.google.firebase.remoteconfig.internal.b_2 defaultConfig;
          try {
            Date fetchTime = com.google.firebase.remoteconfig.internal.b_2.f;
            JSONArray experimentDescriptions = new JSONArray();
            JSONObject configNamespaceToFirebase = new JSONObject();
            JSONObject defaultsMap = (new JSONObject(stringDefaults));
            // An empty experiment list and an empty namespace object accompany the defaults map.
            defaultConfig = new com.google.firebase.remoteconfig.internal.b_2(defaultsMap, fetchTime,
                experimentDescriptions, configNamespaceToFirebase);
          }
          catch (JSONException e) {
              Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
              Tasks.forResult(null);
              // On a JSONException the error is logged and the config is returned with no defaults
              // set.
              return remoteConfig;
          }
          // The chained task is started but not awaited before returning.
          remoteConfig.f.c(defaultConfig).onSuccessTask(ConfigSuccessContinuation.INSTANCE);
          return remoteConfig;
        }
    }
  }
}
