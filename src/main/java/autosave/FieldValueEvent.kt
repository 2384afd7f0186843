/*
 * Pairs one UI field with a map of values keyed by string.
 */
package autosave

import com.caltedor.android.model.UIField

data class FieldValueEvent(val field: UIField, val values: Map<String, Any?>)
