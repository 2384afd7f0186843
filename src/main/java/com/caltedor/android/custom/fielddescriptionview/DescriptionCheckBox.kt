/*
 * Shows a boolean field as a labelled checkbox. onResult sets the starting checked state, and
 * getDataWithChecking returns the current state under the field name.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatCheckBox
import app.ui.util.getFieldLabel
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField

class DescriptionCheckBox(context: Context, field: UIField) : BaseDescriptionView(context, field) {
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_check_box, this, true)
        findViewById<AppCompatCheckBox>(R.id.checkbox).apply {
            ThemeCollection.applyCheckStyleForAdd(context,this)
        }
    }

    override fun onResult(value: Any, hasValue: Boolean) {
        val defaultResult: Boolean
        // Only when hasValue is true does an empty value fall back to field.value; otherwise an
        // empty value means unchecked. toBoolean is true only for "true", ignoring case, so "yes"
        // or "1" leaves the box unchecked.
        if (hasValue) {
            defaultResult = if (value.toString().isNotEmpty()) value.toString()
                .toBoolean() else if ("${field.value}".isNotEmpty()) "${field.value}".toBoolean() else false
        } else {
            defaultResult = if (value.toString().isNotEmpty()) value.toString().toBoolean() else false
        }

        findViewById<AppCompatCheckBox>(R.id.checkbox).text =
            field.getFieldLabel(context)
        findViewById<AppCompatCheckBox>(R.id.checkbox).setChecked(defaultResult)
    }

    override fun getDataWithChecking(): HashMap<String, Any?> {
        val result = hashMapOf<String, Any?>()
        // The mandatory flag is never checked here, so this call never throws and always stores a
        // Boolean.
        result[field.name] = findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked
        return result
    }
}
