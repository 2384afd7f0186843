package grouputil

import app.form.FieldUtils
import com.caltedor.android.model.Group

/** The group's field is hidden in the given form mode ("Create" or "Edit"). */
fun Group.isGroupHiddenFor(mode: String): Boolean = FieldUtils.isHiddenInMode(field, mode)

/** The group's field is hidden in both form modes, adding and editing. */
val Group.isGroupHidden: Boolean
    get() = isGroupHiddenFor("Create") && isGroupHiddenFor("Edit")

/** The group's field is disabled in both form modes, so nothing in it can be entered. */
val Group.isGroupReadOnly: Boolean
    get() = FieldUtils.isDisabledInMode(field, "Create") && FieldUtils.isDisabledInMode(field, "Edit")
