/*
 * Result of a barcode read for a UIField: the scanned text, which may be null, and an Int format.
 */
package app.input

import androidx.annotation.Keep
import com.caltedor.android.model.UIField

@Keep
data class InputViewBarCodeResult(
    val uiField: UIField,
    val result: String?,
    val format: Int
)
