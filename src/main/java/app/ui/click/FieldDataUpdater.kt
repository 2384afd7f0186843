package app.ui.click

import com.caltedor.android.model.UIField

/**
 * Puts a field's preset value into the form values, for fields that are not drawn.
 */
object FieldDataUpdater {
    @JvmStatic
    fun updateFieldValue(field: UIField, values: HashMap<String, Any?>, key: String) {
        values[key] = field.value
    }

    @JvmStatic
    fun updateValue(field: UIField, values: HashMap<String, Any?>, key: String) = updateFieldValue(field, values, key)
}
