package app.controls

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * One chip of a multi-choice value: its text and text style, drawn with a coloured dot
 * ([ColoredText]), plain ([PlainText]) or on a coloured background ([BackgroundText]).
 */
sealed class StyledText {
    abstract val text: String
    abstract val textStyle: TextStyle

    data class ColoredText(override val text: String, val color: Color, override val textStyle: TextStyle) : StyledText()

    data class PlainText(override val text: String, override val textStyle: TextStyle) : StyledText()

    data class BackgroundText(override val text: String, val backgroundColor: Color, override val textStyle: TextStyle) : StyledText()
}
