/*
 * Routes a view's touch events into a GestureDetector and reports whether the detector consumed
 * each event.
 */
package app.ui.schedule;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final int mSource;
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector, int mSource) {
        this.mSource = mSource;
        this.gestureDetector = gestureDetector;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // every source forwards the touch to the gesture detector
        switch (mSource) {
            default -> {
                // Returning the detector's result means the view keeps receiving the rest of a
                // gesture only when the detector handled its down event.
                return gestureDetector.onTouchEvent(event);
            }
        }
    }
}
