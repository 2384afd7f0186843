package views

import android.text.InputFilter
import android.widget.EditText

/** Limits this field to [length] characters, keeping its other input filters. */
fun EditText.setMaxLength(length: Int) {
    filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() + InputFilter.LengthFilter(length)
}
