/*
 * Handles MediaRecorder info events for the recording dialog. When the maximum duration (800) or
 * maximum file size (801) is reached, it logs the event, sets playStatus to 3 and shows a long
 * toast. Other codes are ignored.
 */
package app.recorder;

import android.media.MediaRecorder;
import android.widget.Toast;

import com.caltedor.android.R;

import app.workflow.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    public final RecordAudioDialog owner;

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int i, int i2) {
        RecordAudioDialog dialog = this.owner;
        int i3 = RecordAudioDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (i == 800) {
            Logger.debug("RecordAudioDialog", "max recording time limit reached");
            // Status 3 is the same value RecordClickListener kind 6 sets, and its kind 5 turns it
            // back to 0.
            dialog.getViewModel().playStatus.setValue(3);
            // The integer is only inserted into the message string as a format argument; it is not
            // read from the recorder.
            Toast.makeText(dialog.requireContext(), dialog.getString(R.string.record_time_limit_reached, Integer.valueOf(10)), Toast.LENGTH_LONG).show();
        } else if (i == 801) {
            Logger.debug("RecordAudioDialog", "max recording file size limit reached");
            dialog.getViewModel().playStatus.setValue(3);
            Toast.makeText(dialog.requireContext(), dialog.getString(R.string.recorder_file_limit_reached, Integer.valueOf(15)), Toast.LENGTH_LONG).show();
        }
    }

    public RecorderInfoListener(RecordAudioDialog aDialog){
        this.owner=aDialog;
    }
}
