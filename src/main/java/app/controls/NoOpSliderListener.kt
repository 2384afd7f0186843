/*
 * Update callback that does nothing, so AndroidView never reconfigures an existing Slider.
 */
package app.controls

import com.google.android.material.slider.Slider

object NoOpSliderListener : (Slider) -> Unit {
    override fun invoke(slider: Slider) {
    }
}
