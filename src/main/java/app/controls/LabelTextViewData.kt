package app.controls

import androidx.compose.ui.text.TextStyle
import com.caltedor.android.model.UIField

/**
 * Input for LabelTextView; the label text comes from uiField, not from a plain string.
 */
data class LabelTextViewData(
    /**
     * UIField having info of Label
     */
    val uiField: UIField,

    /**
     * TextStyle of Label
     */
    val textStyle: TextStyle,

    /**
     * Shows mandatory mark For Mandatory Fields
     */
    val showMandatory: Boolean

)
