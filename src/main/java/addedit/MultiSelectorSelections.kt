package addedit

import com.caltedor.android.model.UIField

/** Whether [cache] holds a selection for [field] (keyed by the field's name). */
fun <T> containsField(field: UIField?, cache: Map<String, T>): Boolean =
    field != null && cache.containsKey(field.name)

/** The selection [cache] holds for [field], or null. */
fun <T> findSelection(field: UIField?, cache: Map<String, T>): T? =
    field?.let { cache[it.name] }
