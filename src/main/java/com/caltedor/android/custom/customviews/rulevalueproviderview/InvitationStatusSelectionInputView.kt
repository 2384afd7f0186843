/*
 * Shows the invitation statuses in a spinner behind a prompt entry and converts between the
 * selected row and a status value. The adapter list is the localized status names with the prompt
 * inserted at index 0, so spinner position p corresponds to statuses[p - 1]. Both getData and
 * setData rely on that offset of one.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import com.caltedor.android.R
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.UIField
import com.caltedor.android.model.login.InvitationStatus
import com.caltedor.android.model.login.getLocalizedString
import app.input.DataHolder
import app.ui.util.IdListHelper
import app.formview.FormFieldListener
import kotlinx.android.synthetic.main.drop_down_input_view.view.*

internal class InvitationStatusSelectionInputView(
    context: Context,
    uiField: UIField,
    inputViewListener: FormFieldListener,
) :
    CustomInputView(context, uiField, inputViewListener), DataHolder {
    private val statuses: ArrayList<InvitationStatus> = InvitationStatus.list

    init {
        LayoutInflater.from(context).inflate(R.layout.drop_down_input_view, this, true)
        val statusNames =
            statuses.map { it.getLocalizedString(context) }

        val statusesAdapter = ArrayAdapter(context,
            R.layout.layout_add_form_view_spinner_item,
            IdListHelper.toArrayList(statusNames).apply {
                // The prompt is inserted at index 0 after the names are mapped, which moves every
                // status one row down.
                add(0, context.getString(R.string.select_Invitations_status))
            })
        statusesAdapter.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)
        fieldSpinner.adapter = statusesAdapter
    }

    override fun getData(): Any {
        // Position 0 is the prompt, so nothing has been chosen and the caller gets a
        // NotFoundException.
        if (fieldSpinner.selectedItemPosition == 0) throw NotFoundException("no selected role found")
        return statuses[fieldSpinner.selectedItemPosition - 1].value
    }

    override fun setData(data: Any?) {
        if (data != null) {
            try {
                // Values arrive as text and pass through Double first, so "2.0" and "2" both
                // become 2. A string that is not numeric lands in the catch and leaves the
                // selection unchanged, and so does a value that no status has.
                val fieldValue = data.toString().toDouble().toInt()

                statuses.firstOrNull { fieldValue == it.value }?.let {
                    val index = statuses.indexOf(it)
                    fieldSpinner.setSelection(index + 1)
                }
            } catch (ex: Exception) {
                return
            }
        }
    }
}
