/*
 * Runs when a MediaPlayer is prepared for a PreviewVideoFragment. It stores the clip length on the
 * fragment, shows it in the durationTv text view, then runs the fragment's timerRunnable once.
 */
package app.playback;

import android.media.MediaPlayer;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.caltedor.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PreviewVideoFragment fragment;

    public PlayerPreparedListener(PreviewVideoFragment previewVideoFragment) {
        this.fragment = previewVideoFragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        PreviewVideoFragment previewVideoFragment = this.fragment;
        int i = PreviewVideoFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(previewVideoFragment, "this$0");
        // getDuration reports milliseconds, so totalDuration is kept in milliseconds.
        previewVideoFragment.totalDuration = mediaPlayer.getDuration();
        View view = previewVideoFragment.getView();
        View findViewById = view == null ? null : view.findViewById(R.id.durationTv);
        TextView textView = (TextView) findViewById;
        // The milliseconds are divided by 1000 and the remainder is dropped before formatting; for
        // example, 125500 ms becomes 125 s and is shown as 02:05.
        String formatElapsedTime = DateUtils.formatElapsedTime((long) mediaPlayer.getDuration() / 1000);
        Intrinsics.checkNotNullExpressionValue(formatElapsedTime, "formatElapsedTime(totalTimeSecond)");
        textView.setText(formatElapsedTime);
        previewVideoFragment.timerRunnable.run();
    }
}
