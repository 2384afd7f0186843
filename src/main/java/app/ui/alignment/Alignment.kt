/*
 * Three placement options: centered, at the start edge, or at the end edge.
 */
package app.ui.alignment

enum class Alignment {
    Center,
    Start,
    End
}
