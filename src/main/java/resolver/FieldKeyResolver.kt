package resolver

import com.caltedor.android.model.UIField

/** Reads the extra values a field keeps in a record under its name plus a suffix. */
object FieldKeyResolver {
    /** The record's value under the field's name followed by [suffix], e.g. "AddressLatLng". */
    @JvmStatic
    fun resolve(field: UIField, suffix: String, record: Map<String, Any?>): Any? = record[field.name + suffix]
}
