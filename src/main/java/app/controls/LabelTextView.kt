/*
 * Draws a field's label text, which getFieldLabel builds from the UIField using the showMandatory
 * flag. Only the color and font size of the given TextStyle are applied; its other attributes are
 * ignored.
 */
package app.controls

import app.ui.util.getFieldLabel
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

object LabelTextView {

    /**
     * Shows Field's Label, using provided [data]
     */
    @Composable
    fun renderLabelTextView(data: LabelTextViewData) {
        val context = LocalContext.current

        val label = data.uiField.getFieldLabel(context = context, showMandatoryMark = data.showMandatory)

        // Actual Label
        Text(
            text = label,
            color = data.textStyle.color,
            fontSize = data.textStyle.fontSize
        )
    }
}
