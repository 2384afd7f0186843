/*
 * Lists the four ML feature types, annotated with KeepForSdk.
 */
package app.mlkit;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public enum MlFeatureType {
   FACE_DETECTION,
   SMART_REPLY,
   TRANSLATE,
   ENTITY_EXTRACTION
}
