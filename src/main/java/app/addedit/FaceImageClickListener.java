/*
 * Handles taps on the face-photo controls of FaceLinkFragment, with one listener class serving
 * several buttons picked by the variant given at construction. Variants 0, 1 and 2 set the
 * fragment's photoType to 1, 2 or 3, delete any file already stored for that slot in the view
 * model's face images, and start a capture with request code 155. Any other variant sets photoType
 * to 0 and starts a capture with code 154 without deleting anything. photoType is state shared
 * with the fragment, and the lookup in each numbered branch reads it, so it has to be written
 * first.
 */
package app.addedit;

import android.view.View;

import com.caltedor.android.model.FaceData;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import utils.Base64Utils;

public final class FaceImageClickListener implements View.OnClickListener {
    /**
     * Picks the branch of onClick that runs; values other than 0, 1 and 2 fall to the default
     * branch.
     */
    public final int variant;
    public final FaceLinkFragment fragment;

    public FaceImageClickListener(FaceLinkFragment faceLinkFragment, int variant) {
        this.variant = variant;
        this.fragment = faceLinkFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                FaceLinkFragment faceLinkFragment = this.fragment;
                int defaultPhotoType = FaceLinkFragment.DEFAULT_PHOTO_TYPE;
                Intrinsics.checkNotNullParameter(faceLinkFragment, "this$0");
                // Set before the lookup on the next line, which indexes the face images by this
                // field; for example variant 0 stores 1 and then reads slot 1.
                faceLinkFragment.photoType = 1;
                FaceData faceData = faceLinkFragment.getViewModel().getBiometricData().getFaceImages().get(faceLinkFragment.photoType);
                // An empty slot or an entry without a path skips the deletion, and the capture
                // still starts.
                if (faceData != null) {
                    String path = faceData.getPath();
                    if (path != null) {
                        Base64Utils.deleteFile(new File(path));
                    }
                }
                // All three numbered slots use this same request code; only the default branch
                // uses 154.
                faceLinkFragment.startFaceCapture(155);
                return;
            }
            case 1: {
                FaceLinkFragment faceLinkFragment = this.fragment;
                int defaultPhotoType = FaceLinkFragment.DEFAULT_PHOTO_TYPE;
                Intrinsics.checkNotNullParameter(faceLinkFragment, "this$0");
                faceLinkFragment.photoType = 2;
                FaceData faceData = faceLinkFragment.getViewModel().getBiometricData().getFaceImages().get(faceLinkFragment.photoType);
                if (faceData != null) {
                    String path = faceData.getPath();
                    if (path != null) {
                        Base64Utils.deleteFile(new File(path));
                    }
                }
                faceLinkFragment.startFaceCapture(155);
                return;
            }
            case 2: {
                FaceLinkFragment faceLinkFragment = this.fragment;
                int defaultPhotoType = FaceLinkFragment.DEFAULT_PHOTO_TYPE;
                Intrinsics.checkNotNullParameter(faceLinkFragment, "this$0");
                faceLinkFragment.photoType = 3;
                FaceData faceData = faceLinkFragment.getViewModel().getBiometricData().getFaceImages().get(faceLinkFragment.photoType);
                if (faceData != null) {
                    String path = faceData.getPath();
                    if (path != null) {
                        Base64Utils.deleteFile(new File(path));
                    }
                }
                faceLinkFragment.startFaceCapture(155);
                return;
            }
            default: {
                FaceLinkFragment faceLinkFragment = this.fragment;
                int defaultPhotoType = FaceLinkFragment.DEFAULT_PHOTO_TYPE;
                Intrinsics.checkNotNullParameter(faceLinkFragment, "this$0");
                // The default branch resets the slot to 0 and leaves any stored file in place.
                faceLinkFragment.photoType = 0;
                faceLinkFragment.startFaceCapture(154);
                return;
            }
        }
    }
}
