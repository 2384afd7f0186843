/*
 * Bundles the barcode detector with an executor-supplier holder in two final fields, so both
 * travel together as one dependency.
 */
package barcode;

import mlkit.common.ExecutorSupplierHolder;

public final class BarcodeDependencies {
  public final BarcodeDetectorImpl detector;
  public final ExecutorSupplierHolder options;

  public BarcodeDependencies(BarcodeDetectorImpl barcodeDetector, ExecutorSupplierHolder executorSupplier) {
    detector = barcodeDetector;
    options = executorSupplier;
  }
}
