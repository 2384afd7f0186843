/*
 * Holds an editable date text together with an Int type code.
 */
package app.input

import androidx.annotation.Keep

@Keep
data class DateInput(
    var text: String,
    val type: Int
)
