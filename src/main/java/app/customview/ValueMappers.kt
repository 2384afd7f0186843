/*
 * Label formatter that prints a slider's raw Float, so 2.5 shows as "2.5". Both companion fields
 * hold one shared instance.
 */
package app.customview

import com.google.android.material.slider.LabelFormatter

/** Shows a slider's value as it is. */
class ValueMappers private constructor() : LabelFormatter {

    override fun getFormattedValue(value: Float): String = value.toString()

    companion object {
        @JvmField
        val INSTANCE = ValueMappers()

        @JvmField
        val identityMapper: LabelFormatter = INSTANCE
    }
}
