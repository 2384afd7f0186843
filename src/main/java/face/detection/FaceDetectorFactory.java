/*
 * ComputingCache subclass that turns a FaceDetectorOptions key into a new c_2 detector. create
 * chooses between two delegate implementations from the locally bundled face module version and
 * the Play services APK version, then hands the delegate, the options and a logger to c_2.
 * zzlk.zzb is called twice with the same module name, so the delegate and the c_2 each receive the
 * result of a separate call.
 */
package face.detection;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_vision_face.zzkz;
import com.google.android.gms.internal.mlkit_vision_face.zzlk;

import face.FaceDetectorOptions;
import mlkit.common.ComputingCache;
import mlkit.common.MlKitContext;

public final class FaceDetectorFactory extends ComputingCache {
    public final MlKitContext contextSource;

    public FaceDetectorFactory(MlKitContext mlKitContext) {
        this.contextSource = mlKitContext;
    }

    @Override
    public final Object create(Object obj) {
        // The cast throws ClassCastException when the key is not a FaceDetectorOptions.
        FaceDetectorOptions options = (FaceDetectorOptions) obj;
        Context applicationContext = this.contextSource.getApplicationContext();
        zzkz logger = zzlk.zzb(FaceDetectorUtils.getModuleName());
        // Without a local face module and with an older Play services APK, the d_2 delegate is used.
        com.google.mlkit.vision.face.internal.b_2 delegate = DynamiteModule.getLocalVersion(applicationContext, "com.google.mlkit.dynamite.face") <= 0
                && GoogleApiAvailabilityLight.getInstance().getApkVersion(applicationContext) < 204500000
                ? new com.google.mlkit.vision.face.internal.d_2(applicationContext, options, logger)
                : new com.google.mlkit.vision.face.internal.a_2(applicationContext, options, logger);
        // Both conditions must hold for d_2: a local module version above zero, or an APK version
        // of 204500000 or higher, selects a_2 instead.
        return new com.google.mlkit.vision.face.internal.c_2(zzlk.zzb(FaceDetectorUtils.getModuleName()), options, delegate);
    }
}
