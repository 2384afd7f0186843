/*
 * Handles every button of the audio recording dialog with one listener class whose kind, set by
 * the constructor, selects the action. The actions only write the dialog view model's
 * recordStatus, playStatus, saveStatus and audioPath, so the screen changes through whatever
 * observes those values. Kinds 0 and 5 cycle the record and play status. Kinds 1, 6 and the
 * default force fixed values. Kinds 2 and 3 set the save status to 1, and kind 4 saves the
 * recording and sets it back to 0.
 */
package app.recorder;

import android.content.Context;
import android.view.View;

import java.util.Objects;

import app.recording.viewmodel.RecordAudioViewModel;
import app.recording.viewmodel.SaveAudioToInternalStorage;

import kotlin.jvm.internal.Intrinsics;

public final class RecordClickListener implements View.OnClickListener {
    public final RecordAudioDialog owner;
    public final int kind;

    @Override
    public final void onClick(View view) {
        int i = RecordAudioDialog.DEFAULT_VALUE;
        switch (this.kind) {
            case 0: {
                RecordAudioDialog dialog = this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Advances the status: 1 -> 2, 2 -> 3, 3 -> 2, 4 -> 1
                Integer value = dialog.getViewModel().recordStatus.getValue();
                // A null status matches no branch and is left unchanged.
                if (value != null && value == 1) {
                    dialog.getViewModel().recordStatus.setValue(2);
                } else if (value != null && value == 2) {
                    dialog.getViewModel().recordStatus.setValue(3);
                } else if (value != null && value == 3) {
                    dialog.getViewModel().recordStatus.setValue(2);
                } else if (value != null && value == 4) {
                    // PlaybackCompletionListener also writes 4 when playback ends, so this branch
                    // starts the cycle again.
                    dialog.getViewModel().recordStatus.setValue(1);
                }
                return;
            }
            case 1: {
                RecordAudioDialog dialog = this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Integer value = dialog.getViewModel().recordStatus.getValue();
                // Writes 4 when the status is null or any other value, and writes nothing when it
                // is already 4.
                if (value == null || value != 4) {
                    dialog.getViewModel().recordStatus.setValue(4);
                    return;
                }
                return;
            }
            case 2: {
                RecordAudioDialog dialog = this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getViewModel().saveStatus.setValue(1);
                return;
            }
            case 3: {
                RecordAudioDialog dialog = this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getViewModel().saveStatus.setValue(1);
                return;
            }
            case 4: {
                RecordAudioDialog dialog = this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // requireContext throws if the dialog is no longer attached, before anything is
                // saved.
                Context context = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                RecordAudioViewModel viewModel2 = dialog.getViewModel();
                // The source path is read from audioFile before the copy starts; the copy's
                // result, not this path, becomes audioPath.
                String absPath1 = dialog.getViewModel().audioFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absPath1, "viewModel.primaryAudioFile.absolutePath");
                Objects.requireNonNull(viewModel2);
                // Copies the recording on a blocking coroutine and keeps the resulting path
                viewModel2.audioPath = (String) kotlinx.coroutines.a_2.k(
                        null,
                        new SaveAudioToInternalStorage(context,
                                absPath1),
                        1, null);
                // Reset only after the copy has returned, so observers of saveStatus see 0 once
                // audioPath already holds the new path.
                viewModel2.saveStatus.setValue(0);
                return;
            }
            case 5: {
                RecordAudioDialog dialog = this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Advances the status: 0 -> 1, 1 -> 2, 2 -> 1, 3 -> 0
                Integer value = dialog.getViewModel().playStatus.getValue();
                if (value != null && value == 0) {
                    dialog.getViewModel().playStatus.setValue(1);
                } else if (value != null && value == 1) {
                    dialog.getViewModel().playStatus.setValue(2);
                } else if (value != null && value == 2) {
                    dialog.getViewModel().playStatus.setValue(1);
                } else if (value != null && value == 3) {
                    // Status 3 is also set by kind 6 and by RecorderInfoListener when a limit is
                    // hit, and it returns to 0 here on the next click.
                    dialog.getViewModel().playStatus.setValue(0);
                }
                return;
            }
            case 6: {
                RecordAudioDialog dialog = this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getViewModel().playStatus.setValue(3);
                return;
            }
            // Any kind other than 0 to 6 lands here; it resets both status values together.
            default: {
                RecordAudioDialog dialog = this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getViewModel().recordStatus.setValue(4);
                dialog.getViewModel().playStatus.setValue(0);
                return;
            }
        }
    }

    public RecordClickListener(RecordAudioDialog aDialog, int theKind){
        this.kind=theKind;
        this.owner=aDialog;
    }

}
