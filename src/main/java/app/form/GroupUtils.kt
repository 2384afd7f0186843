package app.form

import com.caltedor.android.model.Group
import grouputil.isGroupHiddenFor

/**
 * Visibility checks of a form's group boxes, read from the group box field.
 */
object GroupUtils {
    /** A group box without any field has nothing to show. */
    @JvmStatic
    fun isExcluded(group: Group): Boolean = group.allFields.isEmpty()

    /** Hidden in every form mode. */
    @JvmStatic
    fun isHidden(group: Group): Boolean =
        listOf("Create", "Edit", "View").all { group.isGroupHiddenFor(it) }

    /** Hidden in the given form mode ("Create", "Edit" or "View"). */
    @JvmStatic
    fun isHiddenInMode(group: Group, mode: String): Boolean = group.isGroupHiddenFor(mode)
}
