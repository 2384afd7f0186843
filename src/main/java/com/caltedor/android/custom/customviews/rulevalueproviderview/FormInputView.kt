/*
 * Edits a reference field whose value is either the current-user token "_CurrentUser" or a record
 * chosen through click listeners and held in inputViewFormResult. When the field has
 * referenceIsDefaultUser, a spinner offers position 0 for the current user and position 1 for a
 * custom choice; otherwise the spinner is hidden. getData builds a map whose keys depend on
 * FieldUtils.isControlType500: Parent-prefixed keys, or the field name, its reference id field
 * name and a ReferenceTypeId key. setData parses the same map back, and its spinner listener uses
 * valueExist to skip one callback after a restore.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import app.form.FieldUtils
import app.formview.FormFieldListener
import app.input.DataHolder
import app.input.FormClickListener
import app.input.InputViewFormResult
import app.ui.click.DoneClickListener

import com.caltedor.android.R
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.UIField

import kotlinx.android.synthetic.main.form_input_view.view.*

import java.util.HashMap

public class FormInputView @JvmOverloads constructor(
    context: Context,
    uiField: UIField,
    inputViewListener: FormFieldListener
) : CustomInputView(context, uiField, inputViewListener), DataHolder {

    /**
     * Chosen reference; while it is null getData throws unless the current-user position is
     * selected.
     */
    var inputViewFormResult: InputViewFormResult? = null
    /**
     * Set by setData when a custom reference is restored without the FormInputViewFromSelection
     * marker; the spinner listener clears it on the next custom-position callback.
     */
    var valueExist = false

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Spinner order matters: getData, setData and the listener treat position 0 as the current
     * user and position 1 as custom.
     */
    init {
        val options: ArrayList<String> = arrayListOf(
            context.getString(R.string.me),
            context.getString(R.string.str_custom)
        )
        LayoutInflater.from(context).inflate(R.layout.form_input_view, this, true)
        customLayout.setOnClickListener(FormClickListener(this, uiField, DEFAULT_MODE))
        action.setOnClickListener(
            FormClickListener(
                this,
                uiField,
                DEFAULT_MODE + 1
            )
        )
        // cancelAction is made visible by setData only when a restored display name is non-empty.
        cancelAction.setOnClickListener(DoneClickListener(this))
        if (uiField.referenceIsDefaultUser) {
            formSpinner.visibility = View.VISIBLE
            val arrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                context,
                R.layout.layout_add_form_view_spinner_item,
                options
            )
            arrayAdapter.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)
            formSpinner.adapter = arrayAdapter
        } else {
            formSpinner.visibility = View.GONE
        }
    }

    /**
     * The current-user branch applies only when the spinner is shown and at position 0; all other
     * cases need inputViewFormResult. Both branches use !! on referenceTypeId, so a field without
     * it throws.
     */
    override fun getData(): Any {
        val map = HashMap<String, String>()
        if (uiField.referenceIsDefaultUser && formSpinner.selectedItemPosition == 0) {
            if (FieldUtils.isControlType500(uiField)) {
                map["ParentId"] = "_CurrentUser"
                map["ParentTypeId"] = uiField.referenceTypeId!!
                map["ParentDisplayName"] = "_CurrentUser"
            } else {
                // For a field named Owner this writes the keys Owner and OwnerReferenceTypeId plus
                // the key returned by referenceIdFieldName.
                map[uiField.name] = "_CurrentUser"
                map[FieldUtils.referenceIdFieldName(
                    uiField
                )] = "_CurrentUser"
                map["${uiField.name}ReferenceTypeId"] = uiField.referenceTypeId!!
            }
        } else {
            val res = inputViewFormResult ?: throw NotFoundException("form input data not found")
            if (FieldUtils.isControlType500(uiField)) {
                map["ParentId"] = res.referenceId
                map["ParentTypeId"] = uiField.referenceTypeId!!
                // A null display name is stored as an empty string.
                map["ParentDisplayName"] = res.displayName ?: ""
            } else {
                map[uiField.name] = res.displayName ?: ""
                map[FieldUtils.referenceIdFieldName(
                    uiField
                )] = res.referenceId
                map["${uiField.name}ReferenceTypeId"] = uiField.referenceTypeId!!
            }

        }
        return map
    }

    override fun setData(value: Any?) {
        // Detaches the listener from any earlier call while the selection is restored; a new one
        // is attached at the end.
        formSpinner.setOnItemSelectedEvenIfUnchangedListener(null)
        if (value != null && value is Map<*, *>) {
            // Reverses getData's key layout; the id is cast with as String, so a missing or
            // non-string id throws, while the display name may be null.
            inputViewFormResult = if (FieldUtils.isControlType500(uiField)) {
                InputViewFormResult(
                    uiField,
                    value["ParentId"] as String,
                    value["ParentDisplayName"] as String?,
                    null
                )
            } else {
                InputViewFormResult(
                    uiField,
                    value[FieldUtils.referenceIdFieldName(uiField)] as String,
                    value[uiField.name] as String?,
                    null
                )
            }


            // A custom reference selects position 1 and shows its name; the current-user token
            // selects position 0 and hides the custom layout.
            if (inputViewFormResult?.referenceId != "_CurrentUser") {
                formSpinner.setSelection(1)
                customLayout.visibility = View.VISIBLE
                val displayName = inputViewFormResult!!.displayName ?: ""
                tvDisp.text = displayName
                cancelAction.visibility = if (displayName.isNotEmpty()) View.VISIBLE else View.GONE
                // Values marked FormInputViewFromSelection true leave valueExist unset, so the
                // next custom-position callback reaches onFieldRemoved.
                if (value["FormInputViewFromSelection"] != true){
                    valueExist=true
                }
            } else {
                formSpinner.setSelection(0)
                customLayout.visibility = View.GONE
            }
        } else {
            // A null or non-map value resets the spinner to the current-user position.
            formSpinner.setSelection(0)
            customLayout.visibility = View.VISIBLE
        }

        formSpinner.setOnItemSelectedEvenIfUnchangedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Position 0 drops any custom reference; other positions call onFieldRemoved,
                // except once right after a restore, when valueExist is consumed instead.
                if (position == 0) {
                    inputViewFormResult = null
                    customLayout.visibility = View.GONE
                } else {
                    if (valueExist){
                        valueExist=false
                        return
                    }
                    inputViewListener.onFieldRemoved(uiField)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        })
    }
}
