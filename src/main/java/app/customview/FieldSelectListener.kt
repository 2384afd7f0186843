/*
 * Callback that receives the UIField that was selected.
 */
package app.customview

import com.caltedor.android.model.UIField

interface FieldSelectListener {
    fun onFieldSelect(uiField: UIField)
}
