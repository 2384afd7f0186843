/*
 * Callback for a UIField that was edited or deleted.
 */
package app.customview

import com.caltedor.android.model.UIField

interface FieldEditListener {
    fun onFieldEdited(field: UIField)
    fun onFieldDeleted(field: UIField)

}
