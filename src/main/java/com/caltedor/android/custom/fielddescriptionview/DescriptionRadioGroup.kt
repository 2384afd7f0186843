/*
 * Builds a radio group from the field's comma-separated defaultValue. onResult recreates one
 * button per entry, labels it, and checks the one matching the incoming or stored value.
 * getDataWithChecking reports selectedValue, throwing for an empty mandatory selection. Nothing in
 * this class assigns selectedValue beyond its empty start, so what getDataWithChecking returns
 * depends on code outside it. The RadioCheckListener attached in onResult is given this view.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import app.customview.RadioCheckListener
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import java.util.HashMap

class DescriptionRadioGroup(context: Context, field: UIField) :
    BaseDescriptionView(context, field) {
    var selectedValue: String = ""
    /**
     * Holds the split entries from the latest onResult that found any. It is readable outside but
     * replaced only here.
     */
    var defaultValues: ArrayList<String> = ArrayList<String>()
        private set

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_radio_group, this, true)
        ThemeCollection.applyLabelStyleForAdd(getContext(), findViewById<TextView>(R.id.tvLabel))
    }

    override fun onResult(value: Any, isEdit: Boolean) {
        findViewById<RadioGroup?>(R.id.radioGroup)
            .setOnCheckedChangeListener(RadioCheckListener(this))

        val vv: List<String>? = field.defaultValue
            ?.split(",")

        // With no defaultValue, the existing buttons and defaultValues are left as they were.
        if (vv != null && !vv.isEmpty()) {
            defaultValues = ArrayList<String>(vv)
            findViewById<RadioGroup>(R.id.radioGroup).removeAllViews()

            val length: Int = vv.size
            for (i in 0..<length) {
                val radio = LayoutInflater.from(getContext()).inflate(
                    R.layout.radio_button_item,
                    findViewById<RadioGroup?>(R.id.radioGroup), false
                ) as RadioButton
                // Button ids are the entry indices 0..n-1, so a checked id can serve as an index
                // into defaultValues.
                radio.setId(i)
                val defaultItems = field.defaultItems
                // When defaultItems is non-empty, the label is that map's entry for the value. A
                // missing key yields the text "null": defaultValue "a,b" with defaultItems
                // {"a":"Alpha"} labels the buttons "Alpha" and "null".
                val radioText =
                    if (defaultItems == null || defaultItems.isEmpty()) vv[i] else field.defaultItems?.get(
                        vv[i]
                    ).toString()
                radio.setText(radioText.trim())
                // Entries are compared untrimmed, though labels are trimmed. From "a, b", the
                // second entry " b" matches the value " b" but not "b". In edit mode a blank value
                // falls back to field.value.
                val isChecked = if (isEdit) {
                    if (AppUtils.isBlank(value.toString())) {
                        if (AppUtils.isBlank(field.value.toString())) {
                            false
                        } else {
                            field.value.toString() == vv[i]
                        }
                    } else {
                        value.toString() == vv[i]
                    }
                } else if (AppUtils.isBlank(value.toString())) {
                    false
                } else {
                    value.toString() == vv[i]
                }

                radio.setChecked(isChecked)
                ThemeCollection.applyRadioStyleForAdd(getContext(), radio)
                findViewById<RadioGroup?>(R.id.radioGroup).addView(radio)
            }
        }

        (findViewById<View?>(R.id.tvLabel) as TextView?)!!.setText(
            getFieldLabel(
                field,
                getContext()
            )
        )
    }

    override fun getDataWithChecking(): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        // An empty selection throws FieldDataNotFoundException when mandatory, otherwise stores
        // null.
        hashMap.put(
            field.name,
            if (selectedValue.length == 0) if (field.mandatory) throw FieldDataNotFoundException(
                field
            ) else null else selectedValue
        )
        return hashMap
    }
}
