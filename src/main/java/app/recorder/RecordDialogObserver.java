package app.recorder;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.caltedor.android.R;
import com.visualizer.amplitude.AudioRecordView;

import app.recording.viewmodel.DeletePrimaryAudio;
import app.recording.viewmodel.RecordAudioViewModel;
import app.workflow.Logger;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;

/**
 * One LiveData observer shared by four observed streams of a RecordAudioDialog; the mode passed at
 * construction selects which branch of onChanged runs, so the same instance must never be
 * registered for two different streams.
 */
public final class RecordDialogObserver implements Observer {
    // Selects what is observed: 0 amplitude, 1 dialog result, 2 recorder state, otherwise player state
    public final int mode;
    public final RecordAudioDialog dialog;

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                RecordAudioDialog recordAudioDialog = this.dialog;
                Integer num2 = (Integer) obj;
                if (recordAudioDialog.isAdded() && !recordAudioDialog.requireActivity().isFinishing()) {
                    // Nothing checks this view for null before use: if the fragment has no view,
                    // the access throws even though the dialog is still added.
                    final AudioRecordView audioRecordView = ((AudioRecordView) ((recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.audioRecordView))));
                    int intValue = num2.intValue();
                    // A view with zero height has not been laid out yet, so the amplitude is
                    // dropped rather than drawn.
                    if (audioRecordView.getHeight() == 0) {
                        Log.w("AudioRecordView", "You must call the update fun when the view is displayed");
                        return;
                    }
                    try {
                        audioRecordView.b(intValue);
                        audioRecordView.invalidate();
                        // This records when the last amplitude sample was drawn.
                        audioRecordView.r = System.currentTimeMillis();
                        return;
                    } catch (Exception e12) {
                        String tag = ((ClassReference) Reflection.getOrCreateKotlinClass(AudioRecordView.class)).getSimpleName();
                        String message = e12.getMessage();
                        Log.e(tag, message != null ? message : e12.getClass().getSimpleName());
                        return;
                    }
                }
                return;
            }
            case 1: {
                RecordAudioDialog recordAudioDialog = this.dialog;
                Integer num2 = (Integer) obj;
                // Only 0 (save) and 1 (cancel) are acted on; null or any other value leaves the
                // dialog open.
                if (num2 != null && num2.intValue() == 0) {
                    final RecordAudioViewModel viewModel = recordAudioDialog.getViewModel();
                    // The primary audio is deleted in the view model's scope before the listener
                    // is told about the save, so the listener is handed the new recording's path
                    // and not the primary file's.
                    kotlinx.coroutines.a_2.i(viewModel.scope, null, 0, new DeletePrimaryAudio(viewModel, null), 3, null);
                    Logger.debug("RecordAudioDialog", recordAudioDialog.getViewModel().audioPath);
                    final RecordAudioListener listener = recordAudioDialog.listener;
                    if (listener != null) {
                        listener.onRecordingSaved(recordAudioDialog.getViewModel().audioPath);
                    }
                    recordAudioDialog.dismiss();
                } else if (num2 != null && num2.intValue() == 1) {
                    final RecordAudioViewModel viewModel = recordAudioDialog.getViewModel();
                    kotlinx.coroutines.a_2.i(viewModel.scope, null, 0, new DeletePrimaryAudio(viewModel, null), 3, null);
                    final RecordAudioListener listener = recordAudioDialog.listener;
                    if (listener != null) {
                        listener.onRecordingCancelled();
                    }
                    recordAudioDialog.dismiss();
                }
                return;
            }
            case 2: {
                RecordAudioDialog recordAudioDialog = this.dialog;
                Integer num2 = (Integer) obj;
                // Recorder state 0 starts a fresh recording, 1 pauses, 2 resumes and 3 stops; null
                // and other values fall through every test and do nothing.
                if (num2 == null || num2.intValue() != 0) {
                    if (num2 == null || num2.intValue() != 1) {
                        if (num2 == null || num2.intValue() != 2) {
                            if (num2 != null && num2.intValue() == 3) {
                                ((ImageButton)
                                        (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.recordButton)))
                                        .setImageResource(R.drawable.ic_mic);
                                ((LinearLayout) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.playerLayout)))
                                        .setVisibility(0);
                                ((LinearLayout) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.recorderLayout)))
                                        .setVisibility(8);
                                ((ConstraintLayout) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.saveLayout)))
                                        .setVisibility(0);
                                ((ImageButton) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.playMediaButton)))
                                        .setImageResource(R.drawable.ic_play);
                                recordAudioDialog.stopRecording();
                                // After stopping, the state is pushed back to 1, which re-enters
                                // this observer in the pause branch; by then the button icon and
                                // the recorder fields reflect the stopped recording.
                                recordAudioDialog.getViewModel().recordStatus.setValue(1);
                            }
                            return;
                        }
                        // Pause and resume on MediaRecorder need API 24, so older devices skip
                        // them and instead set the player state to 3.
                        if (Build.VERSION.SDK_INT >= 24) {
                            ((ImageButton)
                                    (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.recordButton)))
                                    .setImageResource(R.drawable.ic_pause);
                            if (recordAudioDialog.isRecording) {
                                MediaRecorder recorder = recordAudioDialog.recorder;
                                if (recorder != null) {
                                    try {
                                        recorder.resume();
                                        // The recorder is resumed even if the dialog is going
                                        // away; only the view updates are skipped, because the
                                        // views may already be gone.
                                        if (!recordAudioDialog.isAdded() || recordAudioDialog.requireActivity().isFinishing()) {
                                            return;
                                        }
                                        // The time spent paused is added to the chronometer base.
                                        // For example, if the pause began at elapsedRealtime 10000
                                        // and resume happens at 13000, the base moves forward 3000
                                        // ms and the displayed duration ignores the pause.
                                        final long l = SystemClock.elapsedRealtime() - recordAudioDialog.elapsedTime;
                                        ((Chronometer)
                                                (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.durationTv)))
                                                .setBase(((Chronometer)
                                                        (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.durationTv))).getBase() + l);
                                        ((Chronometer)
                                                (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.durationTv)))
                                                .start();
                                        recordAudioDialog.isVisualizing = true;
                                        return;
                                    } catch (Exception exception) {
                                        Logger.error("RecordAudioDialog", exception.getMessage());
                                        Toast.makeText(recordAudioDialog.requireContext(), R.string.something_went_wrong_try_again, 1)
                                                .show();
                                    }
                                }
                            }
                        } else {
                            recordAudioDialog.getViewModel().playStatus.setValue(3);
                        }
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= 24) {
                        ((ImageButton)
                                (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.recordButton)))
                                .setImageResource(R.drawable.ic_voice_record);
                        if (recordAudioDialog.isRecording) {
                            MediaRecorder recorder = recordAudioDialog.recorder;
                            if (recorder != null) {
                                try {
                                    recorder.pause();
                                    // The recorder stays paused even when the dialog is detached;
                                    // only the chronometer and the visualizing flag are left
                                    // untouched.
                                    if (!recordAudioDialog.isAdded() || recordAudioDialog.requireActivity().isFinishing()) {
                                        return;
                                    }
                                    ((Chronometer)
                                            (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.durationTv)))
                                            .stop();
                                    // This timestamp is the start of the pause; the resume branch
                                    // subtracts it from the current time to shift the chronometer
                                    // base.
                                    recordAudioDialog.elapsedTime = SystemClock.elapsedRealtime();
                                    recordAudioDialog.isVisualizing = false;
                                    return;
                                } catch (Exception exception) {
                                    Logger.error("RecordAudioDialog", exception.getMessage());
                                    Toast.makeText(recordAudioDialog.requireContext(), R.string.something_went_wrong_try_again, 1)
                                            .show();
                                }
                            }
                        }
                    } else {
                        recordAudioDialog.getViewModel().playStatus.setValue(3);
                    }
                    return;
                }
                // Below API 24 the record button is hidden once recording starts, because pausing
                // is not possible there; stopping must be done another way.
                if (Build.VERSION.SDK_INT >= 24) {
                    ((ImageButton)
                            (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.recordButton)))
                            .setVisibility(0);
                    ((ImageButton)
                            (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.recordButton)))
                            .setImageResource(R.drawable.ic_pause);
                } else {
                    ((ImageButton)
                            (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.recordButton)))
                            .setImageResource(R.drawable.ic_mic);
                    ((ImageButton)
                            (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.recordButton)))
                            .setVisibility(8);
                }
                ((LinearLayout) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.recorderLayout)))
                        .setVisibility(0);
                ((LinearLayout) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.playerLayout)))
                        .setVisibility(8);
                ((ConstraintLayout) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.saveLayout)))
                        .setVisibility(8);

                // A new MediaRecorder replaces any previous one on every start. The setters below
                // follow the order MediaRecorder requires: source, then format, then output file,
                // then encoder, and all of them before prepare.
                recordAudioDialog.recorder = new MediaRecorder();
                recordAudioDialog.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                MediaRecorder mediaRecorder = recordAudioDialog.recorder;
                if (mediaRecorder != null) {
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                }
                if (mediaRecorder != null) {
                    mediaRecorder.setOutputFile(recordAudioDialog.getViewModel().audioFile.getAbsolutePath());
                }
                if (mediaRecorder != null) {
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                }
                if (mediaRecorder != null) {
                    // This caps the file at 15,000,000 bytes; RecorderInfoListener receives the
                    // notification when the size is reached.
                    mediaRecorder.setMaxFileSize(15000000L);
                }
                if (mediaRecorder != null) {
                    mediaRecorder.setOnInfoListener(new RecorderInfoListener(recordAudioDialog));
                }
                try {
                    if (mediaRecorder != null) {
                        mediaRecorder.prepare();
                    }
                    if (mediaRecorder != null) {
                        mediaRecorder.start();
                    }
                    // isRecording is set only after start() succeeds; if prepare or start throws,
                    // the flag is left as it was and a toast is shown.
                    recordAudioDialog.isRecording = true;
                    if (!recordAudioDialog.isAdded() || recordAudioDialog.requireActivity().isFinishing()) {
                        return;
                    }
                    recordAudioDialog.isVisualizing = true;
                    // The amplitude ticker is posted only while the dialog is attached.
                    // isVisualizing is set first because the ticker presumably checks it to keep
                    // running.
                    recordAudioDialog.requireActivity().runOnUiThread(recordAudioDialog.amplitudeTicker);
                    ((Chronometer) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.durationTv)))
                            .setVisibility(0);
                    ((Chronometer) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.durationTv))).setBase(SystemClock.elapsedRealtime());
                    ((Chronometer) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.durationTv))).start();
                    return;
                } catch (Exception exception) {
                    Logger.error("RecordAudioDialog", "startRecording Error:: " + exception.getMessage());
                    Toast.makeText(recordAudioDialog.requireContext(), R.string.something_went_wrong_try_again, 1)
                            .show();
                    return;
                }
            }
            default: {
                RecordAudioDialog recordAudioDialog = this.dialog;
                Integer num2 = (Integer) obj;
                // Player state 1 starts playback, 4 stops, 2 pauses and 3 resumes; any other
                // value, including null, is ignored.
                if (num2 == null || num2.intValue() != 1) {
                    if (num2 == null || num2.intValue() != 4) {
                        if (num2 == null || num2.intValue() != 2) {
                            if (num2 == null || num2.intValue() != 3) {
                                return;
                            }
                            ((ImageButton)
                                    (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.playMediaButton)))
                                    .setImageResource(R.drawable.ic_pause);
                            ((AppCompatSeekBar) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.seekBar)))
                                    .setEnabled(true);

                            try {
                                MediaPlayer mediaPlayer = recordAudioDialog.player;
                                if (mediaPlayer != null) {
                                    // Resuming seeks to the position saved at pause before
                                    // starting, so playback continues where it stopped.
                                    mediaPlayer.seekTo(recordAudioDialog.recordingState);
                                }
                                MediaPlayer mediaPlayer2 = recordAudioDialog.player;
                                if (mediaPlayer2 != null) {
                                    mediaPlayer2.start();
                                }
                            } catch (Exception exception) {
                                Logger.error("RecordAudioDialog", "resumePlaying Error:: " + exception.getMessage());
                                Toast.makeText(recordAudioDialog.requireContext(), R.string.something_went_wrong_try_again, 1)
                                        .show();
                            }

                            recordAudioDialog.requireActivity().runOnUiThread(recordAudioDialog.playbackTicker);

                        } else {
                            ((ImageButton)
                                    (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.playMediaButton)))
                                    .setImageResource(R.drawable.ic_play);
                            ((AppCompatSeekBar) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.seekBar))).setEnabled(false);

                            try {
                                MediaPlayer mediaPlayer = recordAudioDialog.player;
                                if (mediaPlayer != null) {
                                    mediaPlayer.pause();
                                }
                                MediaPlayer otroMedia = recordAudioDialog.player;
                                // The pause position in milliseconds is kept in recordingState so
                                // that the resume branch can seek back to it; with no player it
                                // resets to 0.
                                recordAudioDialog.recordingState = otroMedia != null ? otroMedia.getCurrentPosition() : 0;
                            } catch (Exception exception) {
                                Logger.error("RecordAudioDialog", "pausePlaying Error:: " + exception.getMessage());
                                Toast.makeText(recordAudioDialog.requireContext(), R.string.something_went_wrong_try_again, 1)
                                        .show();
                            }

                            final Handler handler;
                            handler = recordAudioDialog.handler;
                            // The playback ticker is removed so the seek bar stops advancing while
                            // playback is paused.
                            handler.removeCallbacks(recordAudioDialog.playbackTicker);

                        }
                        return;
                    }
                    ((ImageButton)
                            (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.playMediaButton)))
                            .setImageResource(R.drawable.ic_play);
                    ((ImageButton) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.stopMediaButton)))
                            .setVisibility(4);
                    ((AppCompatSeekBar) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.seekBar))).setProgress(0);
                    ((AppCompatSeekBar) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.seekBar)))
                            .setEnabled(false);
                    // On stop the seek bar is reset to 0 and disabled, and the ticker is
                    // cancelled, so a later play starts over from a new MediaPlayer.
                    recordAudioDialog.stopPlayback();
                    final Handler handler2;
                    handler2 = recordAudioDialog.handler;
                    handler2.removeCallbacks(recordAudioDialog.playbackTicker);

                    return;
                }
                ((ImageButton)
                        (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.playMediaButton)))
                        .setImageResource(R.drawable.ic_pause);
                ((ImageButton) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.stopMediaButton)))
                        .setVisibility(0);
                ((AppCompatSeekBar) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.seekBar))).setEnabled(true);

                try {
                    // Each play creates a new MediaPlayer reading the same audioFile the recorder
                    // wrote. prepare() is synchronous, so getDuration below is valid once it
                    // returns without an exception.
                    recordAudioDialog.player = new MediaPlayer();
                    recordAudioDialog.player.setDataSource(recordAudioDialog.getViewModel().audioFile.getAbsolutePath());
                    MediaPlayer playCompletion = recordAudioDialog.player;
                    if (playCompletion != null) {
                        playCompletion.setOnCompletionListener(new PlaybackCompletionListener(recordAudioDialog));
                    }
                    MediaPlayer mPlayer = recordAudioDialog.player;
                    if (mPlayer != null) {
                        mPlayer.prepare();
                    }
                    MediaPlayer mPlayer2 = recordAudioDialog.player;
                    if (mPlayer2 != null) {
                        mPlayer2.start();
                    }
                } catch (Exception exception) {
                    Logger.error("RecordAudioDialog", "playRecording Error:: " + exception.getMessage());
                    Toast.makeText(recordAudioDialog.requireContext(), R.string.something_went_wrong_try_again, 1).show();
                }
                // This runs even if preparing failed. In that case the seek bar maximum comes from
                // whatever getDuration returns on the unprepared player, or 0 if there is no
                // player.
                SeekBar seekBar = (AppCompatSeekBar) (recordAudioDialog.getView() == null ? null : recordAudioDialog.getView().findViewById(R.id.seekBar));
                MediaPlayer player = recordAudioDialog.player;
                seekBar.setMax(player != null ? player.getDuration() : 0);
                recordAudioDialog.requireActivity().runOnUiThread(recordAudioDialog.playbackTicker);
                return;
            }
        }
    }

    /**
     * mode is fixed for the observer's lifetime; see the branch meanings in onChanged.
     */
    public RecordDialogObserver(RecordAudioDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
