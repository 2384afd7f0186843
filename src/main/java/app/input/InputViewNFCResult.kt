/*
 * Ties the MessageParcel from an NFC read, which may be null, to the UIField it fills.
 */
package app.input

import androidx.annotation.Keep
import app.workflow.MessageParcel
import com.caltedor.android.model.UIField

@Keep
data class InputViewNFCResult(
    val uiField: UIField,
    val nfcData: MessageParcel?
)
