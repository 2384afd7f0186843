/*
 * Holds lookup tables that turn integer barcode format flags and value-type codes into enum
 * constants, and builds scanner option objects from ScannerOptions. Format codes are single bits
 * (1, 2, 4 … 4096), so one caller mask can combine several of them. createOptions walks
 * formatToBarcodeMap to turn that mask into a set of formats. getLibraryName picks which library
 * name to report and keeps it in an atomic reference for later calls. logOnDeviceLoad sends a load
 * event through a given logging client.
 */
package barcode;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.google.android.gms.internal.mlkit_vision_barcode.zzby;
import com.google.android.gms.internal.mlkit_vision_barcode.zzjb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzjc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzjo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzjp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzky;
import com.google.android.gms.internal.mlkit_vision_barcode.zzla;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import logging.EventHolder;
import mlkit.common.i_2;
import scanner.ScannerOptions;

/** Utils for the barcode library */
public final class BarcodeUtils {

  /**
   * Maps a raw format bit to its format enum; -1 stands for an unknown format and has no entry in
   * formatToBarcodeMap.
   */
  public static final SparseArray<zzjo> formatMap;
  /**
   * Maps value-type codes 0 through 12 to their enum constants; 0 is the unknown type.
   */
  public static final SparseArray<zzjp> typeMap;
  /**
   * Holds the name chosen by getLibraryName; it stays null until the first call.
   */
  public static final AtomicReference<String> libraryName;

  /**
   * createOptions iterates this map's entries and values, and a HashMap gives no fixed order for
   * that iteration, so the order in which formats are added is unspecified.
   */
  @SuppressLint("UseSparseArrays")
  public static final Map<Integer, zzky> formatToBarcodeMap;

  static {
    formatMap = new SparseArray<>();
    formatMap.put(-1, zzjo.FORMAT_UNKNOWN);
    formatMap.put(1, zzjo.FORMAT_CODE_128);
    formatMap.put(2, zzjo.FORMAT_CODE_39);
    formatMap.put(4, zzjo.FORMAT_CODE_93);
    formatMap.put(8, zzjo.FORMAT_CODABAR);
    formatMap.put(16, zzjo.FORMAT_DATA_MATRIX);
    formatMap.put(32, zzjo.FORMAT_EAN_13);
    formatMap.put(64, zzjo.FORMAT_EAN_8);
    formatMap.put(128, zzjo.FORMAT_ITF);
    formatMap.put(256, zzjo.FORMAT_QR_CODE);
    formatMap.put(512, zzjo.FORMAT_UPC_A);
    formatMap.put(1024, zzjo.FORMAT_UPC_E);
    formatMap.put(2048, zzjo.FORMAT_PDF417);
    formatMap.put(4096, zzjo.FORMAT_AZTEC);

    typeMap = new SparseArray<>();
    typeMap.put(0, zzjp.TYPE_UNKNOWN);
    typeMap.put(1, zzjp.TYPE_CONTACT_INFO);
    typeMap.put(2, zzjp.TYPE_EMAIL);
    typeMap.put(3, zzjp.TYPE_ISBN);
    typeMap.put(4, zzjp.TYPE_PHONE);
    typeMap.put(5, zzjp.TYPE_PRODUCT);
    typeMap.put(6, zzjp.TYPE_SMS);
    typeMap.put(7, zzjp.TYPE_TEXT);
    typeMap.put(8, zzjp.TYPE_URL);
    typeMap.put(9, zzjp.TYPE_WIFI);
    typeMap.put(10, zzjp.TYPE_GEO);
    typeMap.put(11, zzjp.TYPE_CALENDAR_EVENT);
    typeMap.put(12, zzjp.TYPE_DRIVER_LICENSE);

    formatToBarcodeMap = new HashMap<>();
    formatToBarcodeMap.put(1, zzky.CODE_128);
    formatToBarcodeMap.put(2, zzky.CODE_39);
    formatToBarcodeMap.put(4, zzky.CODE_93);
    formatToBarcodeMap.put(8, zzky.CODABAR);
    formatToBarcodeMap.put(16, zzky.DATA_MATRIX);
    formatToBarcodeMap.put(32, zzky.EAN_13);
    formatToBarcodeMap.put(64, zzky.EAN_8);
    formatToBarcodeMap.put(128, zzky.ITF);
    formatToBarcodeMap.put(256, zzky.QR_CODE);
    formatToBarcodeMap.put(512, zzky.UPC_A);
    formatToBarcodeMap.put(1024, zzky.UPC_E);
    formatToBarcodeMap.put(2048, zzky.PDF417);
    formatToBarcodeMap.put(4096, zzky.AZTEC);

    libraryName = new AtomicReference<>();
  }

  /**
   * Turns the options' bit mask into a format collection and wraps it in an options object through
   * the zzla builder.
   */
  public static zzlb createOptions(ScannerOptions detectorOptions) {
    final int formatFlags = detectorOptions.formats;
    zzby<zzky> formats = new zzby<>();
    // 0 selects all formats.
    if (formatFlags == 0) {
      formats.zze(formatToBarcodeMap.values());
    } else {
      // Formats in formatToBarcodeMap is/are constants of power of 2.
      for (Map.Entry<Integer, zzky> entry : formatToBarcodeMap.entrySet()) {
        // Example: a mask of 257 (256 | 1) matches keys 1 and 256 and adds CODE_128 and QR_CODE;
        // bits that have no key, such as 8192, are ignored.
        if ((formatFlags & entry.getKey()) != 0) {
          formats.zzd(entry.getValue());
        }
      }
    }
    zzla optionsBuilder = new zzla();
    optionsBuilder.zzb(formats.zzf());
    return optionsBuilder.zzc();
  }

  public static String getLibraryName() {
    // The check and the set are separate steps, so two threads racing on the first call may each
    // compute and store the name; the last set wins.
    if (libraryName.get() != null) {
      return libraryName.get();
    }
    // The result depends on whether c_2 reports itself available for the context supplied by
    // i_2.c().
    String name =
        com.google.mlkit.vision.barcode.internal.c_2.b(i_2.c().b())
            ? "barcode-scanning"
            : "play-services-mlkit-barcode-scanning";
    libraryName.set(name);
    return name;
  }

  public static void logOnDeviceLoad(zzlo loggingClient, zzjb event) {
    loggingClient.zzb(new EventHolder(event), zzjc.ON_DEVICE_BARCODE_LOAD);
  }
}
