/*
 * Reacts to the end of media playback for one of two owners, chosen by the constructor used. A
 * RecordAudioDialog gets kind 0 and has its record status set to 4. A PreviewVideoFragment gets
 * kind 1 and has its pending timer callbacks removed from its handler.
 */
package app.recorder;

import android.media.MediaPlayer;

import app.playback.PreviewVideoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Typed as Object; onCompletion casts it according to kind, so kind and owner type must match.
     */
    public final Object owner;
    public final int kind;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            // Kind 0 reaches this branch through default. The value 4 is the one
            // RecordClickListener kind 0 turns into 1 on the next click.
            default:
                RecordAudioDialog recordAudioDialog = (RecordAudioDialog) this.owner;
                int i = RecordAudioDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(recordAudioDialog, "this$0");
                recordAudioDialog.getViewModel().recordStatus.setValue(4);

                return;
            case 1:
                PreviewVideoFragment previewVideoFragment1 = (PreviewVideoFragment) this.owner;
                int i2 = PreviewVideoFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(previewVideoFragment1, "this$0");
                previewVideoFragment1.handler.removeCallbacks(previewVideoFragment1.timerRunnable);
                return;
        }
    }

    public PlaybackCompletionListener(RecordAudioDialog aDialog){
        this.kind = 0;
        this.owner=aDialog;
    }

    public PlaybackCompletionListener(PreviewVideoFragment aFragment){
        this.kind = 1;
        this.owner=aFragment;
    }
}
