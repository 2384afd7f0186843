package app.util

import app.fields.FieldAttributes
import com.caltedor.android.model.UIField

/** The value [record] keeps for [field]'s [attribute] (stored under the field's name + attribute). */
fun getFieldValue(field: UIField, attribute: String, record: Map<String, Any?>): Any? =
    FieldAttributes.getAttributeValue(field, attribute, record)
