/*
 * Reads the content providers, broadcast receivers and services that the app's own package
 * declares, disabled ones included, and can switch a list of such components to a new enabled
 * state. getComponents returns a flat list that setComponentsEnabled accepts directly. A failed
 * package lookup is logged and turned into an empty list, so callers see no exception.
 */
package splitinstall;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

import com.google.android.play.core.internal.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Lists and toggles the providers, receivers and services of the own package. */
public final class AppComponentsHelper {

  public static final b_2 logger =
      new b_2("MissingSplitsAppComponentsHelper");
  public final Context context;
  public final PackageManager packageManager;

  public AppComponentsHelper(Context context, PackageManager packageManager) {
    this.context = context;
    this.packageManager = packageManager;
  }

  /**
   * Set components enabled state.
   */
  public void setComponentsEnabled(List<ComponentInfo> components, int newState) {
    // An empty list changes nothing. Each component is addressed by its own package and class
    // name, and DONT_KILL_APP keeps the app process running while its component state changes.
    for (ComponentInfo component : components) {
      ComponentName componentName = new ComponentName(component.packageName, component.name);
      packageManager.setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);
    }
  }

  /**
   * Returns the providers, receivers and services of the own package, including disabled ones.
   */
  public List<ComponentInfo> getComponents() {
    try {
      // Components appear in the result in this order: providers, then receivers, then services.
      List<ComponentInfo> components = new ArrayList();
      PackageInfo packageInfo =
          packageManager.getPackageInfo(
              context.getPackageName(),
              PackageManager.GET_PROVIDERS
                  | PackageManager.GET_RECEIVERS
                  | PackageManager.GET_SERVICES
                  | PackageManager.GET_DISABLED_COMPONENTS);

      // Each PackageInfo array is null when the package declares none of that kind, which is why
      // each one is checked before adding.
      if (packageInfo.providers != null) {
        Collections.addAll(components, packageInfo.providers);
      }

      if (packageInfo.receivers != null) {
        Collections.addAll(components, packageInfo.receivers);
      }

      if (packageInfo.services != null) {
        Collections.addAll(components, packageInfo.services);
      }

      return components;
    } catch (PackageManager.NameNotFoundException e) {
      // Logs at level 5 with the exception as the format argument; the caller then gets an
      // immutable empty list.
      logger.d(5, "Failed to resolve own package : %s", new Object[]{e});
      return Collections.emptyList();
    }
  }
}
