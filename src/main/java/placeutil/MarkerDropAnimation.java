/*
 * Animates a marker's drop by reposting itself on the handler. Each run measures the time since
 * start, interpolates between the two positions and schedules the next frame, until duration has
 * passed.
 */
package placeutil;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/** Moves a marker from startPosition down to position over duration ms, one frame every 16 ms. */
public final class MarkerDropAnimation implements Runnable {
    private final long start;
    private final Interpolator interpolator;
    private final long duration;
    private final LatLng position;
    private final LatLng startPosition;
    private final Marker marker;
    private final Handler handler;

    public MarkerDropAnimation(long start, Interpolator interpolator, long duration, LatLng position,
                               LatLng startPosition, Marker marker, Handler handler) {
        this.start = start;
        this.interpolator = interpolator;
        this.duration = duration;
        this.position = position;
        this.startPosition = startPosition;
        this.marker = marker;
        this.handler = handler;
    }

    @Override
    public void run() {
        long elapsed = SystemClock.uptimeMillis() - start;
        // Once duration is reached, the marker lands exactly on position and no further frame is
        // posted, which ends the loop.
        if (elapsed >= duration) {
            marker.setPosition(position);
            return;
        }
        // Example: elapsed 250 of duration 500 gives fraction 0.5; a linear interpolator returns t
        // 0.5, placing the marker halfway.
        float t = interpolator.getInterpolation((float) elapsed / duration);
        marker.setPosition(new LatLng(t * position.latitude + (1 - t) * startPosition.latitude,
                t * position.longitude + (1 - t) * startPosition.longitude));
        handler.postDelayed(this, 16);
    }
}
