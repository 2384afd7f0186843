/*
 * A stateless factory that takes the BarcodeDetectorImpl and the ExecutorSupplierHolder from the
 * container and pairs them in a new BarcodeDependencies on each create call.
 */
package barcode;

import components.DependencyContainer;
import components.InstanceFactory;
import mlkit.common.ExecutorSupplierHolder;

public final class BarcodeProcessorFactory implements InstanceFactory {

  public static final BarcodeProcessorFactory INSTANCE = new BarcodeProcessorFactory();

  @Override
  public Object create(DependencyContainer container) {
    return new BarcodeDependencies(container.get(BarcodeDetectorImpl.class), container.get(ExecutorSupplierHolder.class));
  }
}
