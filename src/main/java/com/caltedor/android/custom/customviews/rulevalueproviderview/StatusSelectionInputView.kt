/*
 * Shows a spinner of two fixed status choices, picked by the field's control type, and maps
 * between spinner positions and integer status codes. statusItems is built in the same order as
 * the adapter. There is no prompt entry, so a spinner position indexes straight into the list.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.formview.FormFieldListener
import app.input.DataHolder
import app.input.StatusData
import com.caltedor.android.R
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.UIField

class StatusSelectionInputView(context: Context,
                               field: UIField,
                               inputViewListener: FormFieldListener) :
    CustomInputView(context, field, inputViewListener), DataHolder {

    /**
     * Status choices in adapter order: codes 5 and 6 for control type 501, otherwise 2 then 1.
     */
    internal val statusItems = ArrayList<StatusData>()

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.status_selection_input_view, this, true)

        // check-in/out control offers checked in/out states, others active/inactive
        if (field.controlType == 501) {
            val checkinText = context.getString(R.string.checked_in)
            statusItems.add(StatusData(5, checkinText))

            val checkoutText = context.getString(R.string.checked_out)
            statusItems.add(StatusData(6, checkoutText))
        } else {
            val activeText = context.getString(R.string.active)
            statusItems.add(StatusData(2, activeText))

            val inactiveText = context.getString(R.string.inactive)
            statusItems.add(StatusData(1, inactiveText))
        }

        val strText = statusItems.map { it.text }
        val adapterView = ArrayAdapter(context, R.layout.layout_add_form_view_spinner_item, strText)
        adapterView.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)
        val spinner = findViewById<Spinner>(R.id.fieldSpinner)
        spinner.adapter = adapterView
    }

    override fun getData(): Any? {
        val spinner = findViewById<Spinner>(R.id.fieldSpinner)
        val pos = spinner.selectedItemPosition
        // With no placeholder row the position is used directly, so an untouched spinner yields
        // its first entry's code.
        val text = statusItems[pos]
        val status = text.status
        if (status == 0) {
            throw NotFoundException("selected value found empty")
        }
        return status
    }

    override fun setData(data: Any?) {
        data ?: return
        // Only a non-zero Int is applied; null, other types and 0 leave the current selection
        // unchanged.
        if (data !is Int) {
            return
        }
        if (data == 0) {
            return
        }
        val index = statusItems.indexOfFirst { it.status == data }
        val spinner = findViewById<Spinner>(R.id.fieldSpinner)
        // An unknown code falls back to position 0. For example, status 3 on a field whose control
        // type is not 501 selects the entry with code 2.
        spinner.setSelection(if (index == -1) 0 else index)
    }
}
