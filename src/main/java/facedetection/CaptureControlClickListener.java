package facedetection;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.caltedor.android.R;
import com.otaliastudios.cameraview.CameraView;

import com.otaliastudios.cameraview.controls.Facing;
import config.ConfigUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several buttons. The action code picks the behaviour: 0, 1 and 2
 * discard the straight, left or right capture, 3 toggles the camera facing, and any other value
 * toggles speech.
 */
public final class CaptureControlClickListener implements View.OnClickListener {
    public CaptureControlClickListener(FaceDetectionFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    public final int action;

    public final FaceDetectionFragment fragment;

    @Override
    public void onClick(View v) {
        // Unknown action codes fall through to the speech toggle. A new button therefore needs its
        // own case before default.
        switch (action) {
            case 0: {
                final FaceDetectionFragment this_ = fragment;
                int DEFAULT_STATE = FaceDetectionFragment.DEFAULT_STATE;

                Intrinsics.checkNotNullParameter(this_, "this$0");
                FaceDetectionViewModel viewModel = this_.viewModel;
                // A null viewModel means the fragment was used before setup. It throws rather than
                // acting on missing state.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else {
                    // Clears the captured and available flags and centering, and re-enables
                    // tracking, so the straight pose can be captured again. The tracker's found
                    // flag must also be reset, or it would still treat the pose as done.
                    viewModel.straightCaptured = false;
                    viewModel.frontAvailable = false;
                    viewModel.faceCentered = false;
                    viewModel.trackingActive = true;
                    viewModel.faceTracker.setFrontReady(false);
                    DetectionListener listener = this_.listener;
                    if (listener != null) {
                        listener.setActive(false);
                    }

                    // These casts assume the view exists. If getView() is null, the null cast is
                    // dereferenced and throws.
                    View rootView = this_.getView();
                    ((AppCompatImageView) (rootView == null ? null : rootView.findViewById(R.id.faceStraightPhoto)))
                            .setImageBitmap(null);

                    rootView = this_.getView();
                    ((AppCompatImageButton) (rootView == null ? null : rootView.findViewById(R.id.faceStraightPhotoClose)))
                            .setVisibility(8);

                    // The field is re-read rather than reusing the local, so the same
                    // uninitialised check applies again before feedback is posted.
                    viewModel = this_.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } else {
                        // Posts feedback code 14 to observers after the photo is cleared. Cases 1
                        // and 2 post the same code.
                        viewModel.feedbackLiveData.setValue(14);
                    }
                }
                break;
            }
            case 1: {
                final FaceDetectionFragment this_1 = fragment;
                int DEFAULT_STATE2 = FaceDetectionFragment.DEFAULT_STATE;

                Intrinsics.checkNotNullParameter(this_1, "this$0");
                FaceDetectionViewModel viewModel = this_1.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else {
                    // Same reset as case 0, but it clears only the left pose's flags and tracker
                    // state.
                    viewModel.leftCaptured = false;
                    viewModel.leftAvailable = false;
                    viewModel.faceCentered = false;
                    viewModel.trackingActive = true;
                    viewModel.faceTracker.setLeftReady(false);
                    DetectionListener listener = this_1.listener;
                    if (listener != null) {
                        listener.setActive(false);
                    }

                    View rootView = this_1.getView();
                    ((AppCompatImageView) (rootView == null ? null : rootView.findViewById(R.id.faceLeftPhoto)))
                            .setImageBitmap(null);

                    rootView = this_1.getView();
                    ((AppCompatImageButton) (rootView == null ? null : rootView.findViewById(R.id.faceLeftPhotoClose)))
                            .setVisibility(8);

                    viewModel = this_1.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } else {
                        viewModel.feedbackLiveData.setValue(14);
                    }
                }
                break;
            }
            case 2: {
                final FaceDetectionFragment this_2 = fragment;
                int DEFAULT_STATE3 = FaceDetectionFragment.DEFAULT_STATE;

                Intrinsics.checkNotNullParameter(this_2, "this$0");
                FaceDetectionViewModel viewModel = this_2.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else {
                    // Same reset as case 0, but it clears only the right pose's flags and tracker
                    // state.
                    viewModel.rightCaptured = false;
                    viewModel.rightAvailable = false;
                    viewModel.faceCentered = false;
                    viewModel.trackingActive = true;
                    viewModel.faceTracker.setRightReady(false);
                    DetectionListener listener = this_2.listener;
                    if (listener != null) {
                        listener.setActive(false);
                    }

                    View rootView = this_2.getView();
                    ((AppCompatImageView) (rootView == null ? null : rootView.findViewById(R.id.faceRightPhoto)))
                            .setImageBitmap(null);

                    rootView = this_2.getView();
                    ((AppCompatImageButton) (rootView == null ? null : rootView.findViewById(R.id.faceRightPhotoClose)))
                            .setVisibility(8);

                    viewModel = this_2.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } else {
                        viewModel.feedbackLiveData.setValue(14);
                    }
                }
                break;
            }
            case 3: {
                final FaceDetectionFragment this_3 = fragment;
                final int DEFAULT_STATE4 = FaceDetectionFragment.DEFAULT_STATE;

                Intrinsics.checkNotNullParameter(this_3, "this$0");
                FaceDetectionViewModel viewModel = this_3.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else {
                    View rootView = this_3.getView();
                    CameraView cameraView = (CameraView) (rootView == null ? null : rootView.findViewById(R.id.cameraView));
                    // Switch between the back and the front camera
                    CameraFacing facing = cameraView.mCameraEngine.getFacing();
                    switch (facing.ordinal()) {
                        case 0:
                            cameraView.setFacing(Facing.FRONT);
                            break;
                        case 1:
                            cameraView.setFacing(Facing.BACK);
                    }

                    // The facing is read back from the engine after the switch, so the view model
                    // stores what the camera actually reports.
                    CameraFacing cameraFacingMode = cameraView.mCameraEngine.getFacing();
                    Intrinsics.checkNotNullExpressionValue(cameraFacingMode, "cameraView.toggleFacing()");
                    viewModel.cameraFacingMode = cameraFacingMode;
                    rootView = this_3.getView();
                    ((AppCompatImageView) (rootView == null ? null
                            : rootView.findViewById(R.id.faceDetectionCameraImageView))).setImageBitmap(null);

                    viewModel = this_3.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } else {
                        // Stored as 0 for FRONT and 1 for anything else. Any code reading
                        // camera_facing_sp must use the same mapping.
                        ConfigUtils.saveInt(viewModel.getApplication(), "camera_facing_sp", viewModel.cameraFacingMode == Facing.FRONT ? 0 : 1);
                    }
                }
                break;
            }
            default: {
                final FaceDetectionFragment this_4 = fragment;
                final int DEFAULT_STATE5 = FaceDetectionFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this_4, "this$0");
                FaceDetectionViewModel viewModel = this_4.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else {
                    // The flag is flipped before updateSpeakerIcon so the icon shows the new
                    // state. It is then persisted under should_read_out.
                    viewModel.speechEnabled = !viewModel.speechEnabled;
                    this_4.updateSpeakerIcon();
                    FaceDetectionViewModel currentViewModel = this_4.viewModel;
                    if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } else {
                        boolean speechEnabled = currentViewModel.speechEnabled;
                        ConfigUtils.saveBoolean(currentViewModel.getApplication(), "should_read_out", speechEnabled);
                    }
                }
                break;
            }
        }
    }
}
