package com.caltedor.android.custom.fielddescriptionview

import matching.AppMatchingUtil
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import api.requests.setMaxLength
import app.form.FieldUtils
import app.ui.click.DecimalInputFilter
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import app.workflow.KeyboardUtils
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import qp.StringSearch
import java.math.BigDecimal

/**
 * Common logic for the pure text input field
 * This class implements the logic of a text field used in forms for user input
 * It extends BaseDescriptionView and provides logic for text display, a character counter,
 * input filters (integer, decimal), and validation
 * This component handles various field types like text for general information,
 * e-mail addresses, integers for numeric inputs, and decimal for floating-point values
 **/
class DescriptionTextView(context: Context, field: UIField) : BaseDescriptionView(context, field) {
    // Initialize the view

    /**
     * Initializes the view with field data.
     */
    init {
        // Inflate the layout for the text field
        LayoutInflater.from(context).inflate(R.layout.custom_text_view, this, true)

        // Apply a style for the label
        ThemeCollection.applyLabelStyleForAdd(
            context,
            findViewById<View>(R.id.tvLabel) as AppCompatTextView
        )

        // Apply a style to the text field
        ThemeCollection.applyTextStyleForAdd(
            context,
            findViewById<View>(R.id.edt) as AppCompatEditText
        )

        // Set an editor action listener to hide the keyboard when the "Next" or "Done" action is pressed
        findViewById<AppCompatEditText?>(R.id.edt)!!
            .setOnEditorActionListener(object : OnEditorActionListener {
                // Returning true consumes the action, so Next and Done only hide the keyboard
                // here. Any other action returns false and gets the default handling.
                override fun onEditorAction(
                    textView: TextView?,
                    actionId: Int,
                    keyEvent: KeyEvent?
                ): Boolean {
                    return if (actionId == EditorInfo.IME_ACTION_NEXT ||
                        actionId == EditorInfo.IME_ACTION_DONE
                    ) {
                        KeyboardUtils.hideKeyboard(context, this@DescriptionTextView) // hide keyboard
                        true
                    } else {
                        false
                    }
                }
            })

        // Set a text change listener for character counting
        findViewById<AppCompatEditText>(R.id.edt).addTextChangedListener(
            CounterWatcher(
                field,
                this
            )
        )
    }

    /**
     * Sets the input type and input filters for the EditText based on the field's data type.
     *
     * @param f The `UIField` object representing the form field, containing data type information.
     */
    private fun setInputType(f: UIField) {
        // This runs after showValue has applied the control type, so the maxLines checks below see
        // the line limits set there.
        when (f.dataType) {
            // Int.MAX_VALUE is 2147483647, which is ten digits long and matches the first filter
            // argument.
            6 -> {
                // If the data type is Int, set the input type to signed numeric and apply a DecimalInputFilter.
                findViewById<AppCompatEditText>(R.id.edt).inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                // Assigning filters replaces the whole InputFilter array already on the EditText.
                findViewById<AppCompatEditText>(R.id.edt).filters = arrayOf<InputFilter>(
                    DecimalInputFilter(10, 0, BigDecimal.valueOf(Int.MAX_VALUE.toLong())))
            }

            7 -> {
                // If the data type is e-mail, set the input type to an e-mail address.
                findViewById<AppCompatEditText?>(R.id.edt)!!.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }

            3 -> {
                // If the data type is Decimal, set the input type to numeric with decimal, and apply a DecimalInputFilter.
                findViewById<AppCompatEditText>(R.id.edt).inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                // Float.MAX_VALUE goes through its string form, "3.4028235E38", so BigDecimal
                // keeps that short value rather than the longer exact binary expansion of the
                // float.
                findViewById<AppCompatEditText>(R.id.edt).filters = arrayOf<InputFilter>(
                    DecimalInputFilter(100, 8, BigDecimal(Float.MAX_VALUE.toString())))
            }

            else -> {
                // If the data type is Text, set the input type based on the number of lines.
                // If maxLines is 1, set the input type to single-line text; otherwise, set it to multi-line text.
                if (findViewById<AppCompatEditText>(R.id.edt).getMaxLines() == 1) {
                    findViewById<AppCompatEditText?>(R.id.edt)!!.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                } else {
                    findViewById<AppCompatEditText?>(R.id.edt)!!.inputType =
                        InputType.TYPE_CLASS_TEXT or
                                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                                InputType.TYPE_TEXT_FLAG_MULTI_LINE
                }
            }
        }

        // Set the IME options to action done for single-line inputs.
        if (findViewById<AppCompatEditText>(R.id.edt).getMaxLines() == 1) {
            // Done is the action the init listener handles by hiding the keyboard. Multi-line
            // inputs keep their current IME options.
            findViewById<AppCompatEditText>(R.id.edt).imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }


    /**
     * Side effect: Display text value to screen
     * This method refreshes the display of the text field based on the control and data types,
     * applies any filters, and updates the text based on the provided value or field's default value.
     *
     * @param value The value to display in the text field
     * @param retainOldPreference Whether to use the current field value if `value` is blank
     */
    override fun onResult(value: Any, retainOldPreference: Boolean) {
        // Update the label
        findViewById<AppCompatTextView>(R.id.tvLabel).text =
            field.getFieldLabel(context)

        // Parse and set the text value based on the data type
        try {
            // A NumberFormatException or ClassCastException from any branch falls back to showing
            // the raw text. The label above is already set either way.
            when (field.dataType) {
                // A non-blank value that parseIntOrNull turns into null is shown as "0", so "abc"
                // becomes "0" while a blank value stays empty.
                6 -> {
                    findViewById<EditText?>(R.id.edt)!!.setText(
                        if (retainOldPreference) (
                            if (!AppUtils.isBlank(value.toString())) (AppMatchingUtil.parseIntOrNull(value.toString()) ?: 0).toString()
                            else if (!AppUtils.isBlank(field.value)) (AppMatchingUtil.parseIntOrNull(field.value.toString()) ?: 0).toString()
                            else ""
                        ) else
                            (if (!AppUtils.isBlank(value.toString())) (AppMatchingUtil.parseIntOrNull(value.toString()) ?: 0).toString()
                            else "")
                    )
                }

                // retainOldPreference is ignored here. A blank value shows field.value with the
                // current time key appended, so a stored "A" becomes "A" followed by the key. A
                // non-blank value is shown as given.
                9 -> {
                    var timestamp = ""
                    if (AppUtils.isBlank(value.toString())) {
                        if (!field.value.isNullOrEmpty()) timestamp += field.value

                        // Append the current time key when no input was given
                        timestamp += AppUtils.currentTimeKey()
                    } else timestamp = value.toString()
                    findViewById<AppCompatEditText?>(R.id.edt)!!.setText(timestamp)
                }

                // toPlainString drops exponent notation, so "1E+3" shows as "1000". Text
                // BigDecimal cannot parse throws NumberFormatException and is shown unparsed by
                // the handler below.
                3 -> {
                    findViewById<EditText?>(R.id.edt)!!.setText(
                        if (retainOldPreference)
                            (if (!AppUtils.isBlank(value.toString())) BigDecimal(value.toString()).toPlainString()
                            else if (!AppUtils.isBlank(field.value.toString())) BigDecimal(field.value.toString()).toPlainString()
                            else "") else
                            (if (!AppUtils.isBlank(value.toString())) BigDecimal(value.toString()).toPlainString()
                            else "")
                    )
                }

                else -> {
                    findViewById<EditText?>(R.id.edt)!!.setText(
                        if (retainOldPreference)
                            (if (!AppUtils.isBlank(value.toString())) value.toString()
                            else if (!AppUtils.isBlank(field.value.toString())) field.value.toString()
                            else "") else
                            (if (!AppUtils.isBlank(value.toString())) value.toString()
                            else "")
                    )

                    // Show the character counter for text fields with a maximum length
                    if ((FieldUtils.getEffectiveControlType(field) == 5 || FieldUtils.getEffectiveDataType(field) == 1) &&
                        field.maxLength != 0
                    ) {
                        // The counter appears only when maxLength is non-zero. CounterWatcher
                        // fills tvCurrentValue under the same type check.
                        findViewById<TextView>(R.id.tvMaxValue).text = field.maxLength.toString()
                        setMaxLength(findViewById<AppCompatEditText>(R.id.edt), field.maxLength)
                        findViewById<LinearLayout>(R.id.counterLayout).visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: ClassCastException) {
            // This makes the same choice as the text branch: the raw value, else with
            // retainOldPreference the stored field value, else empty.
            findViewById<EditText?>(R.id.edt)!!.setText(
                if (retainOldPreference)
                    (if (!AppUtils.isBlank(value.toString())) value.toString()
                    else if (!AppUtils.isBlank(field.value.toString())) field.value.toString()
                    else "") else
                    (if (!AppUtils.isBlank(value.toString())) value.toString()
                    else "")
            )
        } catch (e: NumberFormatException) {
            // Non-numeric text for a decimal field lands here and is shown exactly as given.
            findViewById<EditText?>(R.id.edt)!!.setText(
                if (retainOldPreference)
                    (if (!AppUtils.isBlank(value.toString())) value.toString()
                    else if (!AppUtils.isBlank(field.value.toString())) field.value.toString()
                    else "") else
                    (if (!AppUtils.isBlank(value.toString())) value.toString()
                    else "")
            )
        }

        // Set hint text from `field.hint`, trimmed
        findViewById<EditText?>(R.id.edt)!!.hint = StringSearch.trim(field.hint ?: "").toString()
        // Configure the number of lines based on the control type
        when (field.controlType) {
            // Line limits are set before setInputType runs, so a single-line control gets
            // non-multi-line text input and the Done action.
            4 -> {
                findViewById<AppCompatEditText?>(R.id.edt)!!.setLines(1)
                findViewById<AppCompatEditText?>(R.id.edt)!!.maxLines = 1
                findViewById<AppCompatEditText?>(R.id.edt)!!.setMaxEms(240)
            }

            // maxLines is left unchanged, so whether multi-line input and Done apply depends on
            // the limit the EditText already has.
            5 -> {
                findViewById<AppCompatEditText?>(R.id.edt)!!.setMaxEms(480)
                findViewById<AppCompatEditText?>(R.id.edt)!!.minLines = 3
            }

            else -> {}
        }

        // Configure input type and filters based on the data type
        setInputType(field)
    }

    /**
     * Validation runs before parsing, so invalid input never reaches parseValueByType. Any
     * exception from either is rethrown unchanged to the caller.
     */
    override fun getDataWithChecking(): HashMap<String, Any?> {
        try {
            val resultMap = HashMap<String, Any?>()
            val userInput = findViewById<AppCompatEditText?>(R.id.edt)!!.text.toString()

            // Validate, then cast by type
            FieldUtils.validateFieldValue(field, userInput)

            val parsedValue = FieldUtils.parseValueByType(field, userInput)

            // The result always holds a single entry keyed by field.name.
            resultMap[field.name] = parsedValue
            return resultMap
        } catch (e: Exception) {
            throw e
        }
    }
}
