/*
 * Builds one face-detection telemetry record. The constructor only stores a detector, a time
 * value, a zzir, two ints and a VisionImage, and zza assembles them into a zzlc each time it is
 * called. zza fills a zzik with the time, the zzir and the current c_2.j value, and adds it to a
 * zzjg together with the converted detector options, the two ints and a zzif holding the mapped
 * image format and the int that c_2.k.b returns for the image. The built zzjh then goes into a
 * zziu along with detector.h.
 */
package face.detection;

import com.google.android.gms.internal.mlkit_vision_face.zzif;
import com.google.android.gms.internal.mlkit_vision_face.zzig;
import com.google.android.gms.internal.mlkit_vision_face.zzik;
import com.google.android.gms.internal.mlkit_vision_face.zzir;
import com.google.android.gms.internal.mlkit_vision_face.zziu;
import com.google.android.gms.internal.mlkit_vision_face.zzjg;
import com.google.android.gms.internal.mlkit_vision_face.zzjh;
import com.google.android.gms.internal.mlkit_vision_face.zzkx;
import com.google.android.gms.internal.mlkit_vision_face.zzlc;

import java.util.Objects;

import vision.VisionImage;

public final class FaceDetectionEvent implements zzkx {
    public final com.google.mlkit.vision.face.internal.c_2 detector;
    public final long startTimeMs;
    public final zzir sourceType;
    public final int frameCount;
    public final int formatOption;
    public final VisionImage frameOptions;

    public FaceDetectionEvent(com.google.mlkit.vision.face.internal.c_2 detector, long j, zzir sourceType, int i, int i2, VisionImage visionImage) {
        this.detector = detector;
        this.startTimeMs = j;
        this.sourceType = sourceType;
        this.frameCount = i;
        this.formatOption = i2;
        this.frameOptions = visionImage;
    }

    @Override
    public final zzlc zza() {
        // c_2.j is read when zza runs, not at construction, so two calls on the same event can
        // record different values there; every other input comes from the fields fixed by the
        // constructor.
        com.google.mlkit.vision.face.internal.c_2 detector = this.detector;
        long j = this.startTimeMs;
        zzir sourceType = this.sourceType;
        int i = this.frameCount;
        int i2 = this.formatOption;
        VisionImage visionImage = this.frameOptions;
        // Throws NullPointerException before any builder is made when the stored detector is null;
        // the check on imageUtils below does the same for the static c_2.k.
        Objects.requireNonNull(detector);
        zzjg eventBuilder = new zzjg();
        zzik detectorInfo = new zzik();
        detectorInfo.zzc(j);
        detectorInfo.zzd(sourceType);
        detectorInfo.zze(com.google.mlkit.vision.face.internal.c_2.j.get());
        detectorInfo.zza(Boolean.TRUE);
        detectorInfo.zzb(Boolean.TRUE);
        eventBuilder.zzg(detectorInfo.zzf());
        // Options go through FaceDetectorUtils.toInternalOptions, so the 1, 2 or other mapping
        // there decides what is recorded.
        eventBuilder.zze(FaceDetectorUtils.toInternalOptions(detector.d));
        eventBuilder.zzd(i);
        eventBuilder.zzh(i2);
        com.google.mlkit.vision.common.internal.b_2 imageUtils = com.google.mlkit.vision.face.internal.c_2.k;
        Objects.requireNonNull(imageUtils);
        int i3 = visionImage.format;
        int imageSize = imageUtils.b(visionImage);
        zzif imageInfo = new zzif();
        // The nested ternary maps -1 to BITMAP, 35 to YUV_420_888, 842094169 to YV12, 16 to NV16,
        // 17 to NV21, and any other format value to UNKNOWN_FORMAT.
        imageInfo.zza(i3 != -1
                ? i3 != 35
                ? i3 != 842094169 ? i3 != 16 ? i3 != 17 ? zzig.UNKNOWN_FORMAT : zzig.NV21 : zzig.NV16 : zzig.YV12
                : zzig.YUV_420_888 : zzig.BITMAP);
        imageInfo.zzb(imageSize);
        eventBuilder.zzf(imageInfo.zzd());
        zzjh zzi = eventBuilder.zzi();
        zziu event = new zziu();
        event.zze(detector.h);
        event.zzf(zzi);
        return zzlc.zzd(event);
    }
}
