/*
 * Observes integer state values for RecordVideoActivity; kind decides which of two state streams
 * an instance handles. Kind 0 adds the screen for the state to the record container: state 2 adds
 * a PreviewVideoFragment and state 1 a RecordVideoFragment. Any other kind closes the activity.
 * Each of its handled states first calls deletePrimaryVideo. Then state 0 returns the video path,
 * state 1 cancels and state 2 returns an empty path. Null and any other values are ignored in both
 * branches.
 */
package recording.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.playback.PreviewVideoFragment;
import app.playback.RecordVideoFragment;
import app.recordvideo.RecordVideoViewModel;
import app.workflow.Logger;

import com.caltedor.android.R;
import com.caltedor.android.view.recordvideo.RecordVideoActivity;

public final class RecordVideoObserver implements Observer {

    public final int kind;
    public final RecordVideoActivity activity;

    public RecordVideoObserver(RecordVideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                {
                    FragmentActivity activity = this.activity;
                    // A value that is not an Integer fails this cast with ClassCastException.
                    Integer state = (Integer) value;
                    // State 2 shows the preview, state 1 the recorder.
                    if (state != null && state.intValue() == 2) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // The fragment is added, not replaced, so a fragment already in the
                        // container stays there below the new one.
                        transaction.add(R.id.recordContainer, new PreviewVideoFragment(), "PreviewVideoFragment");
                        transaction.commit();
                    } else if (state != null && state.intValue() == 1) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(R.id.recordContainer, new RecordVideoFragment(), "RecordVideoFragment");
                        transaction.commit();
                    }
                    return;
                }
            default:
                {
                    RecordVideoActivity activity = this.activity;
                    Integer state = (Integer) value;
                    // State 0 gives result -1 (RESULT_OK) with the video path under the "Data"
                    // extra.
                    if (state != null && state.intValue() == 0) {
                        RecordVideoViewModel viewModel = activity.viewModel;
                        viewModel.deletePrimaryVideo();
                        // The path is read after deletePrimaryVideo, so the log and the result
                        // carry whatever value that call leaves in videoPath.
                        Logger.debug("RecordVideoActivity", activity.viewModel.videoPath);
                        Intent intent = new Intent();
                        intent.putExtra("Data", activity.viewModel.videoPath);
                        activity.setResult(-1, intent);
                        activity.finish();
                    } else if (state != null && state.intValue() == 1) {
                        RecordVideoViewModel viewModel = activity.viewModel;
                        viewModel.deletePrimaryVideo();
                        // 0 is RESULT_CANCELED, and no intent is attached, so the caller gets no
                        // "Data" extra.
                        activity.setResult(0);
                        activity.finish();
                    } else if (state != null && state.intValue() == 2) {
                        RecordVideoViewModel viewModel = activity.viewModel;
                        viewModel.deletePrimaryVideo();
                        Intent intent = new Intent();
                        // The result is RESULT_OK, but the "Data" extra is an empty string rather
                        // than a path.
                        intent.putExtra("Data", "");
                        activity.setResult(-1, intent);
                        activity.finish();
                    }
                    return;
                }
        }
    }
}
