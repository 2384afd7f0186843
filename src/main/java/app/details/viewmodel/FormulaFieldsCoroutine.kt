/*
 * Copies every field of the map into a list and has FieldUtils derive the formula dependencies
 * among them.
 */
package app.details.viewmodel

import app.form.FieldUtils
import app.workflow.FormulaFields
import com.caltedor.android.model.UIField

class FormulaFieldsCoroutine(private val fieldMap: HashMap<String, UIField>) {
    operator fun invoke(): FormulaFields {
        return FieldUtils.buildFormulaDependencies(ArrayList(fieldMap.values))
    }
}
