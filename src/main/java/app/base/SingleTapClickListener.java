package app.base;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that passes on one tap and drops the taps that follow it within a short time,
 * so a double tap does not run the action twice.
 */
public abstract class SingleTapClickListener implements View.OnClickListener {
    private static final long MIN_TAP_INTERVAL_MS = 600;
    private long lastTapTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastTapTime < MIN_TAP_INTERVAL_MS) {
            return;
        }
        lastTapTime = now;
        onTap(v);
    }

    public abstract void onTap(View v);
}
