/*
 * Kinds of ML models; only UNKNOWN carries the annotations, and the other constants are plain.
 */
package mlkit.common;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/** Possible types of models. */
@KeepForSdk
public enum ModelType {
  @RecentlyNonNull
  @KeepForSdk
  UNKNOWN,
  BASE,
  TRANSLATE,
  ENTITY_EXTRACTION,
  CUSTOM,
  DIGITAL_INK
}
