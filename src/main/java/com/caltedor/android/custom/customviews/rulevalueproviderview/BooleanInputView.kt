/*
 * Offers a yes/no choice for a form field as a spinner. The constructor builds two BooleanInput
 * options, false at index 0 and true at index 1. When the field's control type is 36, it takes
 * their labels from the field, and otherwise from string resources. The spinner shows only the
 * option texts. getData and setData both rely on that index order to map between spinner positions
 * and Boolean values.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.caltedor.android.R
import com.caltedor.android.model.UIField
import app.formview.FormFieldListener
import app.input.BooleanInput
import app.input.DataHolder

class BooleanInputView(context: Context, field: UIField, inputViewListener: FormFieldListener) : CustomInputView(context, field, inputViewListener), DataHolder {

    /**
     * Kept parallel to the spinner rows, so spinner position i maps to options[i].
     */
    private val options = arrayListOf<BooleanInput>()
    init {
        LayoutInflater.from(context).inflate(R.layout.drop_down_input_view, this, true).apply {

            when(field.controlType) {
                // switch control with its own on/off texts
                36 -> {
                    // The label is chosen in this order: switchOffDisplayText, then switchOffText,
                    // then the default string. For example, an empty display text with a
                    // switchOffText of Closed gives Closed. The yes label below follows the same
                    // order.
                    val noText = if (field.switchOffDisplayText.isNullOrEmpty()) {
                        if (field.switchOffText.isNullOrEmpty()) {
                            context.getString(R.string.str_no)
                        } else {
                            field.switchOffText ?: context.getString(R.string.str_no)
                        }
                    } else {
                        field.switchOffDisplayText ?: context.getString(R.string.str_no)
                    }
                    options.add(BooleanInput(noText, false))
                    val yesText = if (field.switchOnDisplayText.isNullOrEmpty()) {
                        if (field.switchOnText.isNullOrEmpty()) {
                            context.getString(R.string.str_yes)
                        } else {
                            field.switchOnText ?: context.getString(R.string.str_yes)
                        }
                    } else {
                        field.switchOnDisplayText ?: context.getString(R.string.str_yes)
                    }
                    options.add(BooleanInput(yesText, true))
                }
                else -> {
                    val noText = context.getString(R.string.str_no)
                    options.add(BooleanInput(noText, false))
                    val yesText = context.getString(R.string.str_yes)
                    options.add(BooleanInput(yesText, true))
                }
            }

            val names = options.map { it.text }

            val adapter = ArrayAdapter(
                context,
                R.layout.layout_add_form_view_spinner_item, names
            )
            adapter.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)
            findViewById<Spinner>(R.id.fieldSpinner).adapter = adapter
            findViewById<Spinner>(R.id.fieldSpinner).onItemSelectedListener = ItemSelectedListener()
        }
    }

    /**
     * Looks up the selected spinner position in options, so the result is false for row 0 and true
     * for row 1.
     */
    override fun getData(): Any {
        return options[findViewById<Spinner>(R.id.fieldSpinner).selectedItemPosition].value
    }

    override fun setData(data: Any?) {
        // Input that is not a Boolean, null included, is ignored and leaves the current selection
        // in place.
        if (data is Boolean) {
            if (data) {
                findViewById<Spinner>(R.id.fieldSpinner).setSelection(1)
            } else {
                findViewById<Spinner>(R.id.fieldSpinner).setSelection(0)
            }
        }
    }

    /**
     * Both callbacks do nothing; the value is read on demand through getData.
     */
    class ItemSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {

        }
    }
}
