// Stand-in for lamudi phonefield's PhoneField (the library can't be had): a phone number entry
// with a default country and a plain validity check; PhoneEditText is its concrete view.
package com.lamudi.phonefield

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

open class PhoneField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val editText: EditText = EditText(context).also {
        it.inputType = InputType.TYPE_CLASS_PHONE
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** ISO code of the country numbers default to, e.g. "IN". */
    var defaultCountry: String? = null
        private set

    /** The number as entered, trimmed. */
    val phoneNumber: String
        get() = editText.text.toString().trim()

    fun setDefaultCountry(country: String) {
        defaultCountry = country.uppercase()
    }

    fun setPhoneNumber(number: String?) {
        editText.setText(number)
    }

    fun setHint(resId: Int) {
        editText.setHint(resId)
    }

    /** This stand-in has no contact-picker icon, so there is nothing to show or hide. */
    fun setContactIconVisibility(visible: Boolean) {}

    fun setEnable(enabled: Boolean) {
        editText.isEnabled = enabled
    }

    /** Whether the entry is a valid number: an optional "+" and 7 to 15 digits (spaces, dashes and brackets allowed). */
    fun a(): Boolean {
        val digits = phoneNumber.replace(Regex("[\\s\\-()]"), "")
        return digits.matches(Regex("\\+?\\d{7,15}"))
    }
}
