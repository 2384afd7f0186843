/*
 * Static helpers for the face code. toInternalOptions converts public FaceDetectorOptions into the
 * zzid form that FaceDetectionEvent records. getModuleName works out the module name from the
 * local face module version on first use and caches it. logModelLoad posts a ModelLoadEvent to a
 * logger.
 */
package face.detection;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_vision_face.zzhy;
import com.google.android.gms.internal.mlkit_vision_face.zzhz;
import com.google.android.gms.internal.mlkit_vision_face.zzia;
import com.google.android.gms.internal.mlkit_vision_face.zzib;
import com.google.android.gms.internal.mlkit_vision_face.zzic;
import com.google.android.gms.internal.mlkit_vision_face.zzid;
import com.google.android.gms.internal.mlkit_vision_face.zzir;
import com.google.android.gms.internal.mlkit_vision_face.zzis;
import com.google.android.gms.internal.mlkit_vision_face.zzkz;

import java.util.concurrent.atomic.AtomicReference;

import face.FaceDetectorOptions;
import mlkit.common.MlKitContext;

public final class FaceDetectorUtils {
    /**
     * Null until the first getModuleName call stores a name; after that, every call returns the
     * stored value without checking the module again.
     */
    public static final AtomicReference<String> cachedModuleName = new AtomicReference<>();

    public static zzid toInternalOptions(FaceDetectorOptions faceDetectorOptions) {
        zzhy builder = new zzhy();
        int landmarkMode = faceDetectorOptions.a;
        // Each option int maps 1 to the NO or FAST constant, 2 to the ALL or ACCURATE constant,
        // and any other value to the matching UNKNOWN constant; for example, 2 in the field read
        // here gives ALL_LANDMARKS. The three lines below follow the same pattern.
        builder.zzd(landmarkMode != 1 ? landmarkMode != 2 ? zzib.UNKNOWN_LANDMARKS : zzib.ALL_LANDMARKS : zzib.NO_LANDMARKS);
        int classificationMode = faceDetectorOptions.c;
        builder.zza(classificationMode != 1 ? classificationMode != 2 ? zzhz.UNKNOWN_CLASSIFICATIONS : zzhz.ALL_CLASSIFICATIONS : zzhz.NO_CLASSIFICATIONS);
        int performanceMode = faceDetectorOptions.d;
        builder.zzf(performanceMode != 1 ? performanceMode != 2 ? zzic.UNKNOWN_PERFORMANCE : zzic.ACCURATE : zzic.FAST);
        int contourMode = faceDetectorOptions.b;
        builder.zzb(contourMode != 1 ? contourMode != 2 ? zzia.UNKNOWN_CONTOURS : zzia.ALL_CONTOURS : zzia.NO_CONTOURS);
        // Fields e and f are passed through unchanged, and zzk builds the zzid from everything set
        // on the builder.
        builder.zzc(faceDetectorOptions.e);
        builder.zze(faceDetectorOptions.f);
        return builder.zzk();
    }

    public static String getModuleName() {
        AtomicReference<String> moduleNameRef = cachedModuleName;
        // The get and the later set are separate steps, so concurrent first calls may each compute
        // and store the name; later calls return whatever was stored last.
        if (moduleNameRef.get() != null) {
            return moduleNameRef.get();
        }
        Context applicationContext = MlKitContext.getInstance().getApplicationContext();
        // The name depends on whether the face module is bundled with the app.
        boolean z = DynamiteModule.getLocalVersion(applicationContext, "com.google.mlkit.dynamite.face") > 0;
        // A local version of 0 or less gives play-services-mlkit-face-detection; any positive
        // version gives face-detection.
        String str = !z ? "play-services-mlkit-face-detection" : "face-detection";
        moduleNameRef.set(str);
        return str;
    }

    public static void logModelLoad(zzkz logger, boolean z, zzir loadType) {
        // The event carries the flag and load type as given, and the logger receives the
        // ON_DEVICE_FACE_LOAD tag with it.
        logger.zzb(new ModelLoadEvent(z, loadType), zzis.ON_DEVICE_FACE_LOAD);
    }
}
