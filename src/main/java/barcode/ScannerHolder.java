/*
 * Holds a single a_2 barcode scanner in a final field.
 */
package barcode;

public final class ScannerHolder {

  public final com.google.mlkit.vision.barcode.internal.a_2 scanner;

  public ScannerHolder(com.google.mlkit.vision.barcode.internal.a_2 barcodeScanner) {
    scanner = barcodeScanner;
  }
}
