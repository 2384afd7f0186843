/*
 * Feeds each animation frame into a LayoutMapView property and redraws the view. The type chosen
 * at construction decides which property is driven.
 */
package app.map.pin

import android.animation.ValueAnimator
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView

class LayoutMapAnimationListener(private val layoutMap: LayoutMapView, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Type 0 expects Int frames and drives selectedAlpha; any other type expects Float frames
        // for bounceTranslation. An animator whose value type does not match throws
        // ClassCastException. invalidate() schedules the redraw on every frame.
        when (type) {
            0 -> {
                layoutMap.selectedAlpha = animation.animatedValue as Int
                layoutMap.invalidate()
            }
            else -> {
                layoutMap.bounceTranslation = animation.animatedValue as Float
                layoutMap.invalidate()
            }
        }
    }

}
