package app.callback

/**
 * Sink of the progress and recurrence sliders: receives what they report (an error).
 */
interface SliderValueCallback {
    fun accept(error: Any?)
}
