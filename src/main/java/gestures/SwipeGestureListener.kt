/*
 * onDown returns true so the detector goes on to report flings. onFling compares the horizontal
 * and vertical distance and tests only the larger axis against SWIPE_THRESHOLD and
 * SWIPE_VELOCITY_THRESHOLD.
 */
package gestures

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Turns flings into swipes: a fling longer than the distance and speed thresholds reports the
 * direction it mostly moved in.
 */
abstract class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

    abstract fun onSwipeRight()
    abstract fun onSwipeLeft()
    abstract fun onSwipeUp()
    abstract fun onSwipeDown()

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) return false
        val diffX = e2.x - e1.x
        val diffY = e2.y - e1.y
        // Example: diffX -150, diffY 40 and velocityX -300 make a left swipe. Equal distances are
        // tested as vertical, and a fling without a start event returns false.
        if (abs(diffX) > abs(diffY)) {
            if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) onSwipeRight() else onSwipeLeft()
                return true
            }
        } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
            if (diffY > 0) onSwipeDown() else onSwipeUp()
            return true
        }
        return false
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
