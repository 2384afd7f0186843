package app.dispatch

import com.caltedor.android.model.Group
import com.caltedor.android.model.UIField
import grouputil.isGroupHiddenFor

/**
 * Keys of a form's values: a field's side values are stored under the field name plus a suffix
 * ("ReferenceId", "ReferenceTypeId", "LatLng", ...).
 */
object FieldKeys {
    @JvmStatic
    fun buildKey(field: UIField, suffix: String): String = field.name + suffix

    /** The group is hidden in the given form mode ("Create" or "Edit"). */
    @JvmStatic
    fun isHiddenInMode(group: Group, mode: String): Boolean = group.isGroupHiddenFor(mode)
}
