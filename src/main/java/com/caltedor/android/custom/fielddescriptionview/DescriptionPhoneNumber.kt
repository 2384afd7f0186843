/*
 * Presents a phone number field built on a PhoneEditText. The constructor wires the contact icon
 * to a ClickDispatcher, sets the default country from the cached location when one is known, and
 * styles the label and input. onResult loads a number into the input, and getDataWithChecking
 * validates whatever the input then holds and returns it under the field's name.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ui.click.ClickDispatcher
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.InvalidPhoneNumberException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import com.lamudi.phonefield.PhoneEditText
import app.session.AppDataCache
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import java.util.HashMap

class DescriptionPhoneNumber(context: Context, field: UIField) :
    BaseDescriptionView(context, field) {
    val phoneField: PhoneEditText

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_phone_number, this, true)
        phoneField = findViewById(R.id.phoneEdt)!!
        phoneField.contactIcon.setOnClickListener(ClickDispatcher(this, field))
        // Any failure while reading or applying the country code is printed and ignored, so the
        // view still builds without a default country.
        try {
            val countryCode = AppDataCache.locationInfo?.countryCode
            if (countryCode != null) {
                phoneField.setDefaultCountry(countryCode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ThemeCollection.applyLabelStyleForAdd(getContext(), findViewById(R.id.tvLabel))
        ThemeCollection.applyTextStyleForAdd(getContext(), phoneField.editText)
    }


    override fun onResult(value: Any, isEdit: Boolean) {
        value.toString()
        (findViewById<View?>(R.id.tvLabel) as TextView?)!!.setText(
            getFieldLabel(
                field,
                getContext()
            )
        )
        var stringData = ""
        // In edit mode a blank incoming value falls back to the field's stored value. Outside edit
        // mode a blank value always clears the input. For example, isEdit true, value "" and
        // field.value "+15551234" load "+15551234".
        if (isEdit) {
            stringData = if (AppUtils.isBlank(value.toString())) {
                if (AppUtils.isBlank(field.value.toString())) {
                    ""
                } else {
                    field.value.toString()
                }
            } else {
                value.toString()
            }
        } else if (AppUtils.isBlank(value.toString())) {
            stringData = ""
        } else {
            stringData = value.toString()
        }

        phoneField.setPhoneNumber(stringData)
    }


    override fun getDataWithChecking(): HashMap<String, Any?> {
        val hashMap: HashMap<String, Any?> = HashMap<String, Any?>()
        val value: String? = phoneField.phoneNumber
        // There are three outcomes. An empty number gives null under the field name, or
        // FieldDataNotFoundException when mandatory. A number passing both checks is returned as
        // text. Anything else throws InvalidPhoneNumberException carrying the entered number.
        if (value == null || value.isEmpty()) {
            if (field.mandatory) {
                throw FieldDataNotFoundException(field)
            }
            hashMap.put(field.name, null)
        } else if (phoneField.a() == true && AppUtils.isPhoneNumber(phoneField.phoneNumber.toString())) {
            hashMap.put(field.name, phoneField.phoneNumber.toString())
        } else {
            throw InvalidPhoneNumberException("invalid phone number : $value")
        }
        return hashMap
    }
}
