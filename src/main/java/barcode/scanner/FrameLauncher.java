/*
 * Routes camera frames from a camera view callback to one of two screens, chosen by which
 * constructor built the listener. For each frame it wraps the frame and the screen in a new
 * processing object and passes that object to a coroutine launch call. Any throwable raised by
 * that hand-off is rethrown unchanged.
 */
package barcode.scanner;

import camera.CameraViewListener;
import camera.FaceFrame;

import facedetection.FaceDetectionFragment;
import facedetection.FrameProcessor;

import t1.e_2;

/**
 * Hands each camera frame to the frame-processing coroutine of the owning screen.
 */
public final class FrameLauncher implements CameraViewListener {
    /**
     * 0 means the barcode scanner fragment and 1 the face detection fragment; onFrame treats any
     * value other than 0 as face detection.
     */
    public final int kind;
    /**
     * Held as Object so one field serves both screens; onFrame casts it back according to kind, so
     * kind and fragment must stay consistent.
     */
    public final Object fragment;

    public FrameLauncher(BarCodeScannerFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    public FrameLauncher(FaceDetectionFragment fragment) {
        this.kind = 1;
        this.fragment = fragment;
    }

    @Override
    public void onFrame(FaceFrame frame) {
        try {
            switch (kind) {
                case 0: {
                    BarCodeScannerFragment scannerFragment = (BarCodeScannerFragment) this.fragment;
                    e_2.j(scannerFragment, "this$0");
                    e_2.j(frame, "frame");

                    // A new processing object is built for each frame, capturing this fragment and
                    // this frame.
                    kotlinx.coroutines.a_2.k(null, new FrameProcessingCoroutine(scannerFragment, frame, null), 1, null);
                    return;
                }
                default: {
                    FaceDetectionFragment detectionFragment = (FaceDetectionFragment) this.fragment;
                    e_2.j(detectionFragment, "this$0");
                    e_2.j(frame, "frame");

                    kotlinx.coroutines.a_2.k(null, new FrameProcessor(detectionFragment, frame), 1, null);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends
            // here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception from the coroutine call unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
