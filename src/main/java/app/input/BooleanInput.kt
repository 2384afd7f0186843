/*
 * Pairs a display text with a boolean value for one input.
 */
package app.input

import androidx.annotation.Keep

@Keep
data class BooleanInput(
    val text: String,
    val value: Boolean
)
