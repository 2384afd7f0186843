/*
 * Handles clicks on the video preview screen of a PreviewVideoFragment, picking a branch by an
 * action code set at construction. Code 1 takes the file path from the camera VideoResult held by
 * the fragment's view model. It runs SaveVideoPathCoroutine with the context and that path, stores
 * the returned string as videoPath and sets elapsedSeconds to 0. Every other code only sets
 * elapsedSeconds to 1. Any throwable raised along the way leaves onClick unchanged through
 * sneakyThrow.
 */
package app.playback;

import android.content.Context;
import android.view.View;

import com.otaliastudios.cameraview.VideoResult;

import java.io.File;

import app.recordvideo.RecordVideoViewModel;
import app.recordvideo.SaveVideoPathCoroutine;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class CameraClickListener implements View.OnClickListener {
    /**
     * Only 1 saves the recorded video; 0, negative values and values above 1 all behave the same.
     */
    public final int action;
    public final PreviewVideoFragment fragment;

    public CameraClickListener(PreviewVideoFragment previewVideoFragment, int i) {
        action = i;
        this.fragment = previewVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (action) {
                case 0:
                    PreviewVideoFragment previewVideoFragment = this.fragment;
                    int i = PreviewVideoFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(previewVideoFragment, "this$0");
                    RecordVideoViewModel recordVideoViewModel = previewVideoFragment.viewModel;
                    // A viewModel that was never assigned raises Kotlin's uninitialized-property
                    // exception here, not a plain NullPointerException.
                    if (recordVideoViewModel != null) {
                        recordVideoViewModel.elapsedSeconds.setValue(1);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                case 1:
                    PreviewVideoFragment previewVideoFragment2 = this.fragment;
                    int i2 = PreviewVideoFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(previewVideoFragment2, "this$0");
                    RecordVideoViewModel recordVideoViewModel2 = previewVideoFragment2.viewModel;
                    if (recordVideoViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Context requireContext = previewVideoFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    RecordVideoViewModel recordVideoViewModel3 = previewVideoFragment2.viewModel;
                    if (recordVideoViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    VideoResult videoResult = recordVideoViewModel3.camera;
                    File file;
                    // The path is null when the view model holds no VideoResult or the result has
                    // no file, and checkNotNull then throws before anything is saved.
                    String path = (videoResult == null || (file = videoResult.getFile()) == null) ? null : file.getPath();
                    Intrinsics.checkNotNull(path);
                    // The string returned for SaveVideoPathCoroutine becomes videoPath before
                    // elapsedSeconds is set to 0, so the new path is already in place when that
                    // value changes.
                    recordVideoViewModel2.videoPath = (String) kotlinx.coroutines.a_2.k(null, new SaveVideoPathCoroutine(requireContext, path), 1, null);
                    recordVideoViewModel2.elapsedSeconds.setValue(0);
                    return;
                default:
                    PreviewVideoFragment previewVideoFragment3 = this.fragment;
                    int i3 = PreviewVideoFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(previewVideoFragment3, "this$0");
                    RecordVideoViewModel recordVideoViewModel4 = previewVideoFragment3.viewModel;
                    if (recordVideoViewModel4 != null) {
                        recordVideoViewModel4.elapsedSeconds.setValue(1);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave onClick, which declares none, without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
