/*
 * Copies every field of the map into a list and has FieldUtils group them by lookup form.
 */
package app.details.viewmodel

import app.form.FieldUtils
import com.caltedor.android.model.UIField

class LookupFieldsCoroutine(private val fieldMap: HashMap<String, UIField>) {
    operator fun invoke(): HashMap<String, ArrayList<UIField>> {
        return  FieldUtils.groupFieldsByLookupForm(ArrayList(fieldMap.values))
    }
}
