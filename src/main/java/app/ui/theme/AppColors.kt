package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the compose controls of the record overview.
 */
object AppColors {
    /** Text of a choice chip (the default text colour). */
    val ChipText = Color(0xFF212121)
}
