/*
 * Static helpers that read the app's version code from the package manager and turn a Locale into
 * a hyphenated language tag.
 */
package mlkit.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.util.PlatformVersion;

import java.util.Locale;

/** Common utils. */
@KeepForSdk
public class CommonUtils {

  public static final GmsLogger logger = new GmsLogger("CommonUtils", "");

  @RecentlyNonNull
  @KeepForSdk
  public static String getAppVersion(@RecentlyNonNull final Context context) {
    // Returns the versionCode as a decimal string; if the package lookup fails, it logs the error
    // and returns an empty string instead of throwing.
    try {
      return String.valueOf(
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      logger.e("CommonUtils",
          "Exception thrown when trying to get app version " + e);
      return "";
    }
  }

  /** Returns a BCP47 representation of the given locale. */
  @KeepForSdk
  public static String getLocaleTag(@RecentlyNonNull final Locale locale) {
    if (PlatformVersion.isAtLeastLollipop()) {
      return locale.toLanguageTag();
    }
    // Older platforms lack toLanguageTag, so the tag is joined by hand from language, country and
    // variant, skipping empty parts; Locale("en", "US") gives "en-US" and Locale("fr") gives "fr".
    StringBuilder languageTag = new StringBuilder(locale.getLanguage());
    if (!TextUtils.isEmpty(locale.getCountry())) {
      languageTag.append("-").append(locale.getCountry());
    }
    if (!TextUtils.isEmpty(locale.getVariant())) {
      languageTag.append("-").append(locale.getVariant());
    }
    return languageTag.toString();
  }
}
