/*
 * Component factory whose create builds a FaceDetectorRegistrar from the FaceDetectorFactory and
 * ExecutorSupplierHolder it looks up in the given container.
 */
package face.detection;

import di.ComponentContainer;
import di.ComponentFactory;
import mlkit.common.ExecutorSupplierHolder;

public final class DetectorBundleFactory implements ComponentFactory {
    /**
     * Shared instance; create reads only its argument and keeps no state.
     */
    public static final DetectorBundleFactory INSTANCE = new DetectorBundleFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new FaceDetectorRegistrar(componentContainer.get(FaceDetectorFactory.class), componentContainer.get(ExecutorSupplierHolder.class));
    }
}
