/*
 * Pairs a pin type with an icon, with data-class equality.
 */
package app.workflow

data class MarkerShape(
    val pinType: Int,
    val icon: Int
)
