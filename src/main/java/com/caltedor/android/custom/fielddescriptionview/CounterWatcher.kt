/*
 * Keeps a character counter in step with the field's text: after every edit, afterTextChanged
 * writes the current length into the tvCurrentValue label of the given DescriptionTextView, while
 * the other two callbacks do nothing.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.form.FieldUtils
import com.caltedor.android.R
import com.caltedor.android.model.UIField

/**
 * Updates the character counter of a text field while the user types.
 */
class CounterWatcher(
    private val field: UIField,
    private val view: DescriptionTextView
) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        if (FieldUtils.getEffectiveControlType(field) == 5 || FieldUtils.getEffectiveDataType(
                field
            ) == 1
        ) {
            // The length counts characters, so typing "abc" shows "3" and clearing the field shows
            // "0".
            view.findViewById<TextView>(R.id.tvCurrentValue).text =
                editable.length.toString()
        }
    }
}
