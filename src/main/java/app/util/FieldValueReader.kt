package app.util

import app.dispatch.FieldKeys
import com.caltedor.android.model.UIField

/**
 * A side value of [field] in [record], stored under the field name plus [suffix] ("Count",
 * "Identifier", "LatLng", ...); null when the record has none.
 */
fun getFieldValue(field: UIField, suffix: String, record: HashMap<String, Any?>): Any? =
    record[FieldKeys.buildKey(field, suffix)]
