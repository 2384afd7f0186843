/*
 * Turns a ScannerOptions key into a scanner object. It first chooses one of two delegate types,
 * c_2 or d_2, based on whether c_2 reports itself available for the context and on the installed
 * Play services APK version. It then wraps that delegate in an a_2, together with the same
 * options, the i_2 provider and a logging client.
 */
package barcode;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlz;

import mlkit.common.ComputingCache;
import mlkit.common.i_2;
import scanner.ScannerOptions;

/** Creates a {@link com.google.mlkit.vision.barcode.internal.a_2} for the given scanner options. */
public final class BarcodeDetectorImpl extends ComputingCache {

  public final i_2 modelProvider;

  public BarcodeDetectorImpl(i_2 modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public final Object create(Object o) {
    // The key must be a ScannerOptions; any other type fails this cast with a ClassCastException.
    ScannerOptions barcodeOptions = (ScannerOptions) o;
    // The context comes from the i_2 provider, so that provider must be able to supply a context
    // before create runs.
    Context context = modelProvider.b();
    // The logging client is chosen by library name, which BarcodeUtils computes on first use and
    // then reuses.
    zzlo loggingClient = zzlz.zzb(BarcodeUtils.getLibraryName());
    com.google.mlkit.vision.barcode.internal.b_2 delegate;
    // The d_2 delegate is only used when c_2 is unavailable and Play services is older than 204500000.
    if (!com.google.mlkit.vision.barcode.internal.c_2.b(context)
        && GoogleApiAvailabilityLight.getInstance().getApkVersion(context) < 204500000) {
      delegate = new com.google.mlkit.vision.barcode.internal.d_2(context, barcodeOptions, loggingClient);
    } else {
      delegate = new com.google.mlkit.vision.barcode.internal.c_2(context, barcodeOptions, loggingClient);
    }
    return new com.google.mlkit.vision.barcode.internal.a_2(modelProvider, barcodeOptions, delegate, loggingClient);
  }
}
