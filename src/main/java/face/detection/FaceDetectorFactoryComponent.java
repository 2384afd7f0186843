/*
 * Component factory whose create builds a new FaceDetectorFactory around the MlKitContext looked
 * up in the container; INSTANCE is a shared, stateless instance.
 */
package face.detection;

import di.ComponentContainer;
import di.ComponentFactory;
import mlkit.common.MlKitContext;

public final class FaceDetectorFactoryComponent implements ComponentFactory {
    public static final FaceDetectorFactoryComponent INSTANCE = new FaceDetectorFactoryComponent();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new FaceDetectorFactory(componentContainer.get(MlKitContext.class));
    }
}
