/*
 * Callback contract for a form field being selected, changed or removed.
 */
package app.formview

import com.caltedor.android.model.UIField

interface FormFieldListener {
    fun onFieldSelected(field: UIField)
    fun onFieldChanged(field: UIField)
    fun onFieldRemoved(field: UIField)
}
