package values

import com.caltedor.android.model.UIField

/**
 * The value a record keeps for one part of [field]: the field's name followed by [suffix] is the
 * key ("Site" with "ReferenceId" reads "SiteReferenceId").
 */
fun getKeyedValue(field: UIField, suffix: String, record: Map<String, Any?>): Any? = record[field.name + suffix]
