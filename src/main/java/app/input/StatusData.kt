/*
 * Module-internal pair of an Int status and its text.
 */
package app.input

internal data class StatusData(
    val status: Int,
    val text: String
)
