/*
 * Adapts two result types, zzmp and zzq, to the single BarcodeFormatInfo interface. Each
 * constructor records a kind tag, and each getter switches on that tag to cast the wrapped object
 * back and read the matching field or method.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzmp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;

public final class BarcodeWrapper implements BarcodeFormatInfo {
    // Holds either a zzmp (kind 0) or a zzq (kind 1).
    public final Object wrapped;
    public final int kind;

    public BarcodeWrapper(zzmp obj) {
        this.kind = 0;
        this.wrapped = obj;
    }

    public BarcodeWrapper(zzq obj) {
      this.kind = 1;
      this.wrapped = obj;
  }

    @Override
    public int getRawFormat() {
        // Any kind other than 1 is read as zzmp, so the tag and the stored object must agree, or
        // the cast throws a ClassCastException.
        switch (kind) {
            case 1:
                return ((zzq) wrapped).zza;
            default:
                return ((zzmp) wrapped).zza();
        }
    }

    @Override
    public int getValueType() {
        switch (kind) {
            case 1:
                return ((zzq) wrapped).zzd;
            default:
                return ((zzmp) wrapped).zzb();
        }
    }

    @Override
    public String getDisplayValue() {
        switch (kind) {
            case 1:
                return ((zzq) wrapped).zzc;
            default:
                return ((zzmp) wrapped).zzl();
        }
    }
}
