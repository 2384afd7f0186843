/*
 * Result for a form UIField: the chosen reference id, plus an optional display name and image.
 */
package app.input

import androidx.annotation.Keep
import com.caltedor.android.model.UIField

@Keep
data class InputViewFormResult(
    val formField: UIField,
    val referenceId: String,
    val displayName: String?,
    val displayImage: String?
)
