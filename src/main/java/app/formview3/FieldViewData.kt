/*
 * Pairs a field's id and title with its UI field description.
 */
package app.formview3

import com.caltedor.android.model.FieldTitle
import com.caltedor.android.model.UIField

data class FieldViewData(
    val id: String,
    val title: FieldTitle,
    val uiField: UIField
)
