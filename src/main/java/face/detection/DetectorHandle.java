/*
 * Holds one c_2 detector reference in a final field that only the constructor sets.
 */
package face.detection;

public final class DetectorHandle {
    public final com.google.mlkit.vision.face.internal.c_2 detector;

    public DetectorHandle(com.google.mlkit.vision.face.internal.c_2 detector) {
        this.detector = detector;
    }
}
