/*
 * Contract for building the value input view for a field and an operator, or null when none
 * applies.
 */
package app.formview

import app.input.DataHolder
import com.caltedor.android.model.UIField
import com.caltedor.android.model.operator.Operator

interface InputViewFactory {
    fun createInputView(uiField: UIField, operator: Operator): DataHolder?
}
