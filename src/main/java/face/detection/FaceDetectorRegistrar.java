/*
 * Pairs a FaceDetectorFactory with an ExecutorSupplierHolder in two final fields;
 * DetectorBundleFactory fills both from its container.
 */
package face.detection;

import mlkit.common.ExecutorSupplierHolder;

public final class FaceDetectorRegistrar {
    public final FaceDetectorFactory factory;
    public final ExecutorSupplierHolder config;

    public FaceDetectorRegistrar(FaceDetectorFactory factory, ExecutorSupplierHolder config) {
        this.factory = factory;
        this.config = config;
    }
}
