package app.slider

/**
 * Value function of the progress and recurrence sliders: turns an input (a packed date) into the
 * value shown, using the given metrics (a day counter).
 */
interface ProgressLabelFormatter {
    fun apply(input: Any?, metrics: Any?): Any?
}
