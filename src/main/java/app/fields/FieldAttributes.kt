package app.fields

import com.caltedor.android.model.UIField

/**
 * Values a record keeps next to a field's own value, under the field's name followed by the
 * attribute's name (Color, MapUrl, Icon, Count, ...).
 */
object FieldAttributes {
    @JvmStatic
    fun getAttributeValue(field: UIField, attribute: String, record: Map<String, Any?>?): Any? =
        record?.get(field.name + attribute)
}
