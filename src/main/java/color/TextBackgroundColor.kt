/*
 * Holds a single colour int, compared by value as a data class.
 */
package color

data class TextBackgroundColor(val color: Int)
