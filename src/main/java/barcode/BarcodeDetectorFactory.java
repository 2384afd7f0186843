/*
 * A stateless factory that builds a new BarcodeDetectorImpl on every create call, passing it the
 * i_2 instance taken from the dependency container.
 */
package barcode;

import components.DependencyContainer;
import components.InstanceFactory;
import mlkit.common.i_2;

public final class BarcodeDetectorFactory implements InstanceFactory {

  public static final BarcodeDetectorFactory INSTANCE = new BarcodeDetectorFactory();

  @Override
  public Object create(DependencyContainer container) {
    return new BarcodeDetectorImpl(container.get(i_2.class));
  }
}
