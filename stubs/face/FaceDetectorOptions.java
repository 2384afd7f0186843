// Stand-in for ML Kit face detection (not to be had here): the detector's options, read by field.
package face;

public class FaceDetectorOptions {
    /** Landmark mode: 1 none, 2 all. */
    public final int a;
    /** Contour mode: 1 none, 2 all. */
    public final int b;
    /** Classification mode: 1 none, 2 all. */
    public final int c;
    /** Performance mode: 1 fast, 2 accurate. */
    public final int d;
    /** Whether faces are tracked across frames. */
    public final boolean e;
    /** Smallest face size, as a share of the image width. */
    public final float f;

    public FaceDetectorOptions(int landmarkMode, int contourMode, int classificationMode,
                               int performanceMode, boolean trackingEnabled, float minFaceSize) {
        a = landmarkMode;
        b = contourMode;
        c = classificationMode;
        d = performanceMode;
        e = trackingEnabled;
        f = minFaceSize;
    }
}
