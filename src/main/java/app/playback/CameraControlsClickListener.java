/*
 * Wires the record and stop controls of a RecordVideoFragment, choosing a branch from an action
 * code fixed at construction. Code 0 delegates to the fragment's startRecording. Every other code
 * calls stopVideo on the fragment's CameraView.
 */
package app.playback;

import android.view.View;

import com.otaliastudios.cameraview.CameraView;

import kotlin.jvm.internal.Intrinsics;

public final class CameraControlsClickListener implements View.OnClickListener {
    // 0 starts recording, anything else stops the running video.
    public final int action;
    public final RecordVideoFragment fragment;

    public CameraControlsClickListener(RecordVideoFragment recordVideoFragment, int i) {
        action = i;
        this.fragment = recordVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                RecordVideoFragment recordVideoFragment = this.fragment;
                int i = RecordVideoFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(recordVideoFragment, "this$0");
                recordVideoFragment.startRecording();
                return;
            default:
                RecordVideoFragment recordVideoFragment2 = this.fragment;
                int i2 = RecordVideoFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(recordVideoFragment2, "this$0");
                CameraView cameraView = recordVideoFragment2.cameraView;
                // If the fragment has not yet assigned cameraView, the stop click throws an
                // uninitialized-property exception instead of being ignored. The fragment must set
                // up its camera view before this control can be used.
                if (cameraView != null) {
                    cameraView.stopVideo();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraView");
                    throw null;
                }
        }
    }
}
