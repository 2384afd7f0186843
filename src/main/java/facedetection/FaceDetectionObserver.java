/*
 * Routes each LiveData emission of the face detection screen to one handler, chosen by the integer
 * type fixed at construction, so a single Observer class serves many streams. Each handler reads
 * the host fragment's viewModel, listener and view tree. Depending on the stream, it updates
 * widgets, starts or cancels the spoof countdown, triggers a camera capture, stores captured
 * photos, or reports results, resets, errors and finishes to the DetectionListener. Handlers that
 * need the viewModel re-read it from the fragment before each use and throw an
 * uninitialized-property exception if it is unset, so those streams must only emit after the
 * fragment has assigned it. Types 0 through 10 have their own branches, and any other type shows
 * the look-direction instruction.
 */
package facedetection;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.caltedor.android.R;
import com.otaliastudios.cameraview.CameraView;

import kotlin.jvm.internal.Intrinsics;

import config.ConfigUtils;

/**
 * Holds no state besides the stream selector and the host, so one instance serves whatever values
 * its stream posts, on the main thread where LiveData delivers observer callbacks.
 */
public final class FaceDetectionObserver implements Observer {
    // Selects which of the fragment's LiveData streams this observer handles.
    public final int type;
    /**
     * Host whose viewModel, listener, textToSpeech, previewBitmap, currentAnimation and views
     * every branch reads, and some of which it writes back.
     */
    public final FaceDetectionFragment fragment;

    /**
     * Any int is accepted, because the switch has only a default arm and just stores the host.
     * Values outside 0 to 10 later fall into the direction-instruction branch of onChanged.
     */
    public FaceDetectionObserver(FaceDetectionFragment faceDetectionFragment, int i) {
        this.type = i;
        switch (i) {
            default:
                this.fragment = faceDetectionFragment;
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Shared holder for the view lookups in cases 5, 9 and 10. It stays null when getView
        // returns null.
        View view = null;
        String lookDirection;
        // Fallback for the ARC feature test when the fragment has no context, so a detached
        // fragment takes the regular takePicture path.
        boolean isArcDefault = false;
        // Each arm casts obj to the type its stream emits, so wiring an observer with the wrong
        // selector to a stream fails with a ClassCastException.
        switch (this.type) {
            case 0: {
                FaceDetectionFragment host = this.fragment;
                Boolean completed = (Boolean) obj;
                int initMarker = FaceDetectionFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Throws, naming the value, if the stream emitted null, rather than failing later
                // while unboxing.
                Intrinsics.checkNotNullExpressionValue(completed, "completed");
                // A completed flag is turned into an error signal. postValue queues it for the
                // main thread, so error observers run after this handler has returned, not inside
                // it.
                if (completed.booleanValue()) {
                    FaceDetectionViewModel viewModel = host.viewModel;
                    if (viewModel != null) {
                        viewModel.getErrorLiveData().postValue(Boolean.TRUE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            case 1:
                // Status codes are handled entirely by the fragment's static handler, with no
                // checks here.
                FaceDetectionFragment.onStatusChanged(this.fragment, (Integer) obj);
                return;
            case 2: {
                FaceDetectionFragment host = this.fragment;
                Boolean prepared = (Boolean) obj;
                int initMarker = FaceDetectionFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullExpressionValue(prepared, "prepared");
                // Results are delivered on a prepared signal in two ways. If both front and side
                // readiness flags are set, the flags are reset first. Otherwise results go out
                // only once allPhotosTaken is true, and the flags are left alone.
                if (prepared.booleanValue()) {
                    FaceDetectionViewModel viewModel = host.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } else if (!viewModel.getFaceReady() || !viewModel.getSideFaceReady()) {
                        if (host.allPhotosTaken()) {
                            DetectionListener detectionListener = host.listener;
                            if (detectionListener != null) {
                                FaceDetectionViewModel currentViewModel = host.viewModel;
                                if (currentViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                // The viewModel is re-read from the host before building the
                                // result, so the labels and side-capture flag come from the
                                // fragment's current instance.
                                detectionListener.onResultsReady(currentViewModel.getLeftLabels(), currentViewModel.getRightLabels(), currentViewModel.getSideCaptureEnabled());
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        // Tracking is stopped and both readiness flags are cleared before
                        // notifying the listener, so a later prepared signal takes the
                        // allPhotosTaken path instead of resending through this branch.
                        viewModel.trackingActive = false;
                        viewModel.setFaceReady(false);
                        viewModel.setSideFaceReady(false);
                        DetectionListener detectionListener = host.listener;
                        if (detectionListener != null) {
                            detectionListener.onResultsReady(viewModel.getLeftLabels(), viewModel.getRightLabels(), viewModel.getSideCaptureEnabled());
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            }
            case 3: {
                FaceDetectionFragment host = this.fragment;
                Boolean spoofDetected = (Boolean) obj;
                int initMarker = FaceDetectionFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullExpressionValue(spoofDetected, "it");
                // A spoof signal asks the listener to reset. A false value or a missing listener
                // does nothing.
                if (spoofDetected.booleanValue()) {
                    Log.d("FaceDetectionFragment", "onSpoofDetected");
                    DetectionListener detectionListener = host.listener;
                    if (detectionListener != null) {
                        detectionListener.onReset();
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                FaceDetectionFragment host = this.fragment;
                Boolean timedOut = (Boolean) obj;
                int initMarker = FaceDetectionFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullExpressionValue(timedOut, "it");
                // A detection timeout is reported as an error to the listener. A false value is
                // ignored.
                if (timedOut.booleanValue()) {
                    Log.d("FaceDetectionFragment", "onDetectionTimeOut");
                    DetectionListener detectionListener = host.listener;
                    if (detectionListener != null) {
                        detectionListener.onError();
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                Fragment host = this.fragment;
                Integer num = (Integer) obj;
                int initMarker = FaceDetectionFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(host, "this$0");
                View root = host.getView();
                if (root != null) {
                    view = root.findViewById(R.id.counterTv);
                }
                ((AppCompatTextView) view).setText(String.valueOf(num));
                return;
            }
            case 6: {
                FaceDetectionFragment host = this.fragment;
                Boolean enabled = (Boolean) obj;
                int initMarker = FaceDetectionFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(host, "this$0");
                FaceDetectionViewModel viewModel = host.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (viewModel.getSpoofCheckEnabled()) {
                    Intrinsics.checkNotNullExpressionValue(enabled, "enabled");
                    // Enabling shows the counter (visibility 0 is VISIBLE) and may start the
                    // countdown. Disabling hides it (8 is GONE) and cancels the countdown.
                    if (enabled.booleanValue()) {
                        View root = host.getView();
                        ((AppCompatTextView) (root == null ? null : root.findViewById(R.id.counterTv))).setVisibility(0);
                        FaceDetectionViewModel currentViewModel = host.viewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        } else if (currentViewModel.getSpoofCheckEnabled() && !currentViewModel.getCountDownRunning()) {
                            currentViewModel.setCountDownRunning(true);
                            try {
                                Application application = currentViewModel.getApplication();
                                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                                // The configured timeout is in seconds. With the default 30 the
                                // timer gets 30 * 1000 = 30000 ms. The int is widened to long
                                // before multiplying, so the product is computed in long
                                // arithmetic.
                                currentViewModel.setCountDownTimer(new FaceTimer(currentViewModel, ((long) ConfigUtils.getInt(application, "detection_time_out", 30)) * 1000).start());
                                return;
                            } catch (Exception e) {
                                Log.e("FaceDetectionViewModel", Intrinsics.stringPlus("Timer Exception - ", e.getMessage()));
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        View root = host.getView();
                        ((AppCompatTextView) (root == null ? null : root.findViewById(R.id.counterTv))).setVisibility(8);
                        FaceDetectionViewModel currentViewModel = host.viewModel;
                        if (currentViewModel != null) {
                            // Cancelling goes through the viewModel, which owns the timer created
                            // in the enabled branch.
                            currentViewModel.cancelCountDown();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                } else {
                    return;
                }
            }
            case 7: {
                FaceDetectionFragment host = this.fragment;
                Boolean spoofTimedOut = (Boolean) obj;
                int initMarker = FaceDetectionFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullExpressionValue(spoofTimedOut, "it");
                // A spoof timeout ends the flow through the listener's onFinish, which is separate
                // from the onError used for the detection timeout.
                if (spoofTimedOut.booleanValue()) {
                    Log.d("FaceDetectionFragment", "onSpoofTimeOut");
                    DetectionListener detectionListener = host.listener;
                    if (detectionListener != null) {
                        detectionListener.onFinish();
                        return;
                    }
                    return;
                }
                return;
            }
            case 8: {
                FaceDetectionFragment host = this.fragment;
                Bitmap bitmap = (Bitmap) obj;
                int initMarker = FaceDetectionFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(host, "this$0");
                FaceDetectionViewModel viewModel = host.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (viewModel.straightCaptured && !viewModel.frontAvailable) {
                    viewModel.frontAvailable = true;
                    Log.i("FaceDetectionFragment", "Straight Image Taken");
                    View buttonRoot = host.getView();
                    AppCompatImageButton closeButton = (AppCompatImageButton) (buttonRoot == null ? null : buttonRoot.findViewById(R.id.faceStraightPhotoClose));
                    FaceDetectionViewModel currentViewModel = host.viewModel;
                    if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The close button for a photo is visible only when detection is disabled, and
                    // gone otherwise.
                    closeButton.setVisibility(!currentViewModel.getDetectionEnabled() ? 0 : 8);
                    View photoRoot = host.getView();
                    ((AppCompatImageView) (photoRoot == null ? null : photoRoot.findViewById(R.id.faceStraightPhoto))).setImageBitmap(bitmap);
                    FaceDetectionViewModel latestViewModel = host.viewModel;
                    if (latestViewModel != null) {
                        // Tells the face tracker that this pose has a photo, alongside the
                        // viewModel's own available flag.
                        latestViewModel.faceTracker.setFrontReady(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else if (viewModel.leftCaptured && !viewModel.leftAvailable) {
                    viewModel.leftAvailable = true;
                    Log.i("FaceDetectionFragment", "Left Looking Image Taken");
                    View buttonRoot = host.getView();
                    AppCompatImageButton closeButton = (AppCompatImageButton) (buttonRoot == null ? null : buttonRoot.findViewById(R.id.faceLeftPhotoClose));
                    FaceDetectionViewModel currentViewModel = host.viewModel;
                    if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    closeButton.setVisibility(!currentViewModel.getDetectionEnabled() ? 0 : 8);
                    View photoRoot = host.getView();
                    ((AppCompatImageView) (photoRoot == null ? null : photoRoot.findViewById(R.id.faceLeftPhoto))).setImageBitmap(bitmap);
                    FaceDetectionViewModel latestViewModel = host.viewModel;
                    if (latestViewModel != null) {
                        latestViewModel.faceTracker.setLeftReady(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else if (viewModel.rightCaptured && !viewModel.rightAvailable) {
                    viewModel.rightAvailable = true;
                    Log.i("FaceDetectionFragment", "Right Looking Image Taken");
                    View buttonRoot = host.getView();
                    AppCompatImageButton closeButton = (AppCompatImageButton) (buttonRoot == null ? null : buttonRoot.findViewById(R.id.faceRightPhotoClose));
                    FaceDetectionViewModel currentViewModel = host.viewModel;
                    if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    closeButton.setVisibility(!currentViewModel.getDetectionEnabled() ? 0 : 8);
                    View photoRoot = host.getView();
                    ((AppCompatImageView) (photoRoot == null ? null : photoRoot.findViewById(R.id.faceRightPhoto))).setImageBitmap(bitmap);
                    FaceDetectionViewModel latestViewModel = host.viewModel;
                    if (latestViewModel != null) {
                        latestViewModel.faceTracker.setRightReady(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                // After storing, completion is checked. This check also runs when no slot matched.
                if (host.allPhotosTaken()) {
                    FaceDetectionViewModel currentViewModel = host.viewModel;
                    if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } else if (!currentViewModel.faceCentered) {
                        currentViewModel.faceCentered = true;
                        currentViewModel.trackingActive = false;
                        // Without a context nothing is prepared, yet faceCentered and the stopped
                        // tracking stay set.
                        if (host.getContext() != null) {
                            FaceDetectionViewModel latestViewModel = host.viewModel;
                            if (latestViewModel != null) {
                                // Hands a new PrepareResponse built on the current viewModel,
                                // together with that viewModel's scope, to
                                // kotlinx.coroutines.a_2.i.
                                kotlinx.coroutines.a_2.i(latestViewModel.scope, null, 0, new PrepareResponse(latestViewModel), 3, null);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    FaceDetectionViewModel currentViewModel = host.viewModel;
                    if (currentViewModel != null) {
                        // Until all photos are taken, feedback value 14 is set with setValue,
                        // which delivers synchronously. This is allowed because this handler runs
                        // on the main thread.
                        currentViewModel.feedbackLiveData.setValue(14);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            }
            case 9: {
                FaceDetectionFragment host = this.fragment;
                Bitmap bitmap = (Bitmap) obj;
                int initMarker = FaceDetectionFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The bitmap shown before is recycled to free its pixels, so the fragment owns
                // each preview bitmap from the moment it is posted until the next frame replaces
                // it.
                Bitmap previous = host.previewBitmap;
                if (previous != null) {
                    previous.recycle();
                }
                View root = host.getView();
                if (root != null) {
                    view = root.findViewById(R.id.faceDetectionCameraImageView);
                }
                ((AppCompatImageView) view).setImageBitmap(bitmap);
                // Stored so the next frame can recycle it.
                host.previewBitmap = bitmap;
                return;
            }
            case 10: {
                Fragment host = this.fragment;
                Boolean capture = (Boolean) obj;
                int initMarker = FaceDetectionFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullExpressionValue(capture, "it");
                // Only a true request captures. The ARC test below picks between a snapshot and a
                // full picture on the same CameraView.
                if (capture.booleanValue()) {
                    Context context = host.getContext();
                    // Chrome OS (ARC) devices take the other capture path
                    if (context != null ? context.getPackageManager().hasSystemFeature("org.chromium.arc.device_management") : isArcDefault) {
                        View root = host.getView();
                        if (root != null) {
                            view = root.findViewById(R.id.cameraView);
                        }
                        // The lookup is the same on both paths, and only the capture call differs.
                        CameraView cameraView = (CameraView) view;
                        cameraView.takePictureSnapshot();
                        return;
                    }
                    View root = host.getView();
                    if (root != null) {
                        view = root.findViewById(R.id.cameraView);
                    }
                    CameraView cameraView = (CameraView) view;
                    cameraView.takePicture();
                    return;
                }
                return;
            }
            default: {
                FaceDetectionFragment host = this.fragment;
                Boolean changed = (Boolean) obj;
                int initMarker = FaceDetectionFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(host, "this$0");
                FaceDetectionViewModel viewModel = host.viewModel;
                if (viewModel != null) {
                    // The source string drives two things: the arrow chosen here and the animation
                    // and text chosen in the switch further down.
                    String str = viewModel.getSource();
                    int hashCode = str.hashCode();
                    Integer arrowRes;
                    // Each branch compares the hash first and then confirms with equals, so only
                    // the exact strings UP, DOWN, LEFT and RIGHT get an arrow. For example,
                    // "FRONT" or any other value leaves arrowRes null.
                    if (hashCode == 2715) {
                        if (str.equals("UP")) {
                            arrowRes = Integer.valueOf(R.drawable.arrow_up);
                        } else {
                            arrowRes = null;
                        }
                    } else if (hashCode == 2104482) {
                        if (str.equals("DOWN")) {
                            arrowRes = Integer.valueOf(R.drawable.arrow_down);
                        } else {
                            arrowRes = null;
                        }
                    } else if (hashCode != 2332679) {
                        if (hashCode == 77974012 && str.equals("RIGHT")) {
                            arrowRes = Integer.valueOf(R.drawable.arrow_right);
                        } else {
                            arrowRes = null;
                        }
                    } else {
                        if (str.equals("LEFT")) {
                            arrowRes = Integer.valueOf(R.drawable.arrow_left);
                        } else {
                            arrowRes = null;
                        }
                    }
                    FaceDetectionViewModel currentViewModel = host.viewModel;
                    if (currentViewModel != null) {
                        String currentDirection = currentViewModel.getSource();
                        // Picks the Lottie animation and instruction text for the same source. Any
                        // value not listed, including an empty string, falls to place_inside with
                        // the face-position suggestion.
                        switch (currentDirection) {
                            case "UP": {
                                View visibilityRoot = host.getView();
                                ((LottieAnimationView) (visibilityRoot == null ? null : visibilityRoot.findViewById(R.id.animationView))).setVisibility(0);
                                // The animation is loaded and restarted only when it differs from
                                // the one last set. For example, two UP emissions in a row keep
                                // the first playback running, while UP then DOWN switches to
                                // look_downward.
                                if (host.currentAnimation != R.raw.look_upward) {
                                    host.currentAnimation = R.raw.look_upward;
                                    View animationRoot = host.getView();
                                    ((LottieAnimationView) (animationRoot == null ? null : animationRoot.findViewById(R.id.animationView))).setAnimation((int) R.raw.look_upward);
                                    View playRoot = host.getView();
                                    ((LottieAnimationView) (playRoot == null ? null : playRoot.findViewById(R.id.animationView))).playAnimation();
                                }
                                lookDirection = host.getString(R.string.look_top);
                                break;
                            }
                            case "DOWN": {
                                View visibilityRoot = host.getView();
                                ((LottieAnimationView) (visibilityRoot == null ? null : visibilityRoot.findViewById(R.id.animationView))).setVisibility(0);
                                if (host.currentAnimation != R.raw.look_downward) {
                                    host.currentAnimation = R.raw.look_downward;
                                    View animationRoot = host.getView();
                                    ((LottieAnimationView) (animationRoot == null ? null : animationRoot.findViewById(R.id.animationView))).setAnimation((int) R.raw.look_downward);
                                    View playRoot = host.getView();
                                    ((LottieAnimationView) (playRoot == null ? null : playRoot.findViewById(R.id.animationView))).playAnimation();
                                }
                                lookDirection = host.getString(R.string.look_bottom);
                                break;
                            }
                            case "LEFT": {
                                View visibilityRoot = host.getView();
                                ((LottieAnimationView) (visibilityRoot == null ? null : visibilityRoot.findViewById(R.id.animationView))).setVisibility(0);
                                if (host.currentAnimation != R.raw.look_left) {
                                    host.currentAnimation = R.raw.look_left;
                                    View animationRoot = host.getView();
                                    ((LottieAnimationView) (animationRoot == null ? null : animationRoot.findViewById(R.id.animationView))).setAnimation((int) R.raw.look_left);
                                    View playRoot = host.getView();
                                    ((LottieAnimationView) (playRoot == null ? null : playRoot.findViewById(R.id.animationView))).playAnimation();
                                }
                                lookDirection = host.getString(R.string.look_left);
                                break;
                            }
                            case "FRONT": {
                                View visibilityRoot = host.getView();
                                ((LottieAnimationView) (visibilityRoot == null ? null : visibilityRoot.findViewById(R.id.animationView))).setVisibility(0);
                                if (host.currentAnimation != R.raw.front_face_instruction) {
                                    host.currentAnimation = R.raw.front_face_instruction;
                                    View animationRoot = host.getView();
                                    ((LottieAnimationView) (animationRoot == null ? null : animationRoot.findViewById(R.id.animationView))).setAnimation((int) R.raw.front_face_instruction);
                                    View playRoot = host.getView();
                                    ((LottieAnimationView) (playRoot == null ? null : playRoot.findViewById(R.id.animationView))).playAnimation();
                                }
                                lookDirection = host.getString(R.string.look_straight);
                                break;
                            }
                            case "RIGHT": {
                                View visibilityRoot = host.getView();
                                ((LottieAnimationView) (visibilityRoot == null ? null : visibilityRoot.findViewById(R.id.animationView))).setVisibility(0);
                                if (host.currentAnimation != R.raw.right_face_instruction) {
                                    host.currentAnimation = R.raw.right_face_instruction;
                                    View animationRoot = host.getView();
                                    ((LottieAnimationView) (animationRoot == null ? null : animationRoot.findViewById(R.id.animationView))).setAnimation((int) R.raw.right_face_instruction);
                                    View playRoot = host.getView();
                                    ((LottieAnimationView) (playRoot == null ? null : playRoot.findViewById(R.id.animationView))).playAnimation();
                                }
                                lookDirection = host.getString(R.string.look_right);
                                break;
                            }
                            default: {
                                View visibilityRoot = host.getView();
                                ((LottieAnimationView) (visibilityRoot == null ? null : visibilityRoot.findViewById(R.id.animationView))).setVisibility(0);
                                if (host.currentAnimation != R.raw.place_inside) {
                                    host.currentAnimation = R.raw.place_inside;
                                    View animationRoot = host.getView();
                                    ((LottieAnimationView) (animationRoot == null ? null : animationRoot.findViewById(R.id.animationView))).setAnimation((int) R.raw.place_inside);
                                    View playRoot = host.getView();
                                    ((LottieAnimationView) (playRoot == null ? null : playRoot.findViewById(R.id.animationView))).playAnimation();
                                }
                                lookDirection = host.getString(R.string.face_position_suggestion);
                                break;
                            }
                        }
                        // Colour, visibility and text of the instruction are applied the same way
                        // after every direction, using the fragment's instructionColor.
                        View colorRoot = host.getView();
                        ((TextView) (colorRoot == null ? null : colorRoot.findViewById(R.id.lookStatusTextView))).setTextColor(host.instructionColor);
                        View visibleRoot = host.getView();
                        ((TextView) (visibleRoot == null ? null : visibleRoot.findViewById(R.id.lookStatusTextView))).setVisibility(0);
                        View textRoot = host.getView();
                        ((TextView) (textRoot == null ? null : textRoot.findViewById(R.id.lookStatusTextView))).setText(lookDirection);
                        // The arrow is loaded with the activity theme and tinted with
                        // instructionColor, so it matches the instruction text.
                        if (arrowRes != null) {
                            View arrowRoot = host.getView();
                            ImageView imageView = (ImageView) (arrowRoot == null ? null : arrowRoot.findViewById(R.id.directionIv));
                            Resources resources = host.getResources();
                            int intValue = arrowRes.intValue();
                            Resources.Theme theme = host.requireActivity().getTheme();
                            // The drawable is loaded directly with the activity theme.
                            imageView.setImageDrawable(resources.getDrawable(intValue, theme));
                            View filterRoot = host.getView();
                            ((ImageView) (filterRoot == null ? null : filterRoot.findViewById(R.id.directionIv))).setColorFilter(host.instructionColor);
                            View shownRoot = host.getView();
                            ((ImageView) (shownRoot == null ? null : shownRoot.findViewById(R.id.directionIv))).setVisibility(0);
                        } else {
                            // With no arrow for this direction, the tint is cleared and the image
                            // is hidden, so an arrow from a previous direction does not stay on
                            // screen.
                            View filterRoot = host.getView();
                            ((ImageView) (filterRoot == null ? null : filterRoot.findViewById(R.id.directionIv))).clearColorFilter();
                            View hiddenRoot = host.getView();
                            ((ImageView) (hiddenRoot == null ? null : hiddenRoot.findViewById(R.id.directionIv))).setVisibility(8);
                        }
                        FaceDetectionViewModel latestViewModel = host.viewModel;
                        if (latestViewModel != null) {
                            Intrinsics.checkNotNullExpressionValue(lookDirection, "suggestion");
                            // The same instruction text is spoken through the fragment's
                            // textToSpeech, so each emission is both displayed and spoken.
                            latestViewModel.speak(lookDirection, host.textToSpeech);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Reached when the viewModel was unset at the start of this branch, before any
                // view was touched.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
