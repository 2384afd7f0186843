/*
 * Wraps an NFC tag scan as a form field: a scanned or restored identifier is shown with a tick and
 * kept in nfcData, which getData then returns. setData accepts a MessageParcel from a scan, the
 * map that getData produces, or a plain identifier string. Anything else shows the tap-to-scan
 * prompt and hides the tick.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.caltedor.android.R
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.UIField
import app.input.DataHolder
import app.input.NfcClickListener
import app.workflow.MessageParcel
import app.formview.FormFieldListener
import kotlinx.android.synthetic.main.nfc_input_view.view.*

class NFCInputView(
    context: Context,
    field: UIField,
    inputViewListener: FormFieldListener,
) :
    CustomInputView(context, field, inputViewListener), DataHolder {
    private var nfcData: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.nfc_input_view, this, true).apply {
            with(field) {
                // Taps on the whole view pass flag 0 and taps on action pass flag 1 to
                // NfcClickListener, along with this view and the field.
                setOnClickListener(NfcClickListener(this@NFCInputView,
                    this,
                    0))
                action.setOnClickListener(NfcClickListener(this@NFCInputView,
                    this,
                    1))

            }
        }
    }

    override fun getData(): Any {
        val inputFieldData = nfcData
        // A null and an empty identifier both count as no scan.
        if (inputFieldData.isNullOrEmpty()) throw NotFoundException("nfc data not found")
        // The result keys on the field name: the name itself maps to the empty_tag string, and the
        // name plus "Identifier" maps to the tag id.
        val mutableMap = mutableMapOf<String?, String>()
        mutableMap[uiField.name] = context.getString(R.string.empty_tag)
        mutableMap[uiField.name + "Identifier"] = inputFieldData
        return mutableMap
    }

    override fun setData(data: Any?) {
        if (data != null && data is MessageParcel) {
            tvValue.text = data.uid
            tickImage.visibility = View.VISIBLE
            nfcData = data.uid
        } else if (data != null && data is Map<*, *>) {
            // Reads the same Identifier key that getData writes, so a saved result can be loaded
            // back.
            val identifier = data[uiField.name + "Identifier"].toString()
            tvValue.text = identifier
            tickImage.visibility = View.VISIBLE
            nfcData = identifier

        } else if (data != null && data is String) {
            tvValue.text = data
            tickImage.visibility = View.VISIBLE
            nfcData = data
        } else {

            tvValue.text = context.getString(R.string.tap_to_scan_a_tag)
            tickImage.visibility = GONE

        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
