/*
 * Telemetry event for a model load. zza puts the boolean into a new zziu through zze, wraps the
 * load type in a zzjj and attaches that through zzg, then returns the result as a zzlc.
 */
package face.detection;

import com.google.android.gms.internal.mlkit_vision_face.zzir;
import com.google.android.gms.internal.mlkit_vision_face.zziu;
import com.google.android.gms.internal.mlkit_vision_face.zzjj;
import com.google.android.gms.internal.mlkit_vision_face.zzkx;
import com.google.android.gms.internal.mlkit_vision_face.zzlc;

import sync.SyncInput;

public final class ModelLoadEvent implements zzkx {
    public final boolean enabled;
    public final Object loadType;

    public ModelLoadEvent(boolean z, zzir loadType) {
        this.enabled = z;
        this.loadType = loadType;
    }

    @Override
    public zzlc zza() {
        boolean z = this.enabled;
        // The cast assumes loadType holds a zzir, as the first constructor stores; when loadType
        // holds a SyncInput, from the second constructor, the cast throws ClassCastException.
        zzir loadType = (zzir) this.loadType;
        zziu event = new zziu();
        event.zze(z);
        zzjj loadInfo = new zzjj();
        loadInfo.zzb(loadType);
        event.zzg(loadInfo.zzc());
        return zzlc.zzd(event);
    }

    public ModelLoadEvent(SyncInput syncInput, boolean z) {
        this.enabled = z;
        this.loadType = syncInput;
    }
}
