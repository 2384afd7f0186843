/*
 * Configures a single edit text from the field's control and data types and converts its text to
 * and from a typed value. The constructor sets the line limits by control type first, then the
 * keyboard type and filters by data type, then the IME action. The later steps read the maxLines
 * set in the first step, so that order matters. getData parses the text with
 * ActivityWindowHelper.parseValue, and setData only shows text that the same parser accepts.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import matching.AppMatchingUtil
import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import app.formview.FormFieldListener
import app.input.DataHolder
import app.ui.click.DecimalInputFilter
import com.caltedor.android.R
import com.caltedor.android.model.Data
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.UIField
import app.util.ActivityWindowHelper
import java.math.BigDecimal

class TextInputView(context: Context, field: UIField, inputViewListener: FormFieldListener) :
    CustomInputView(context, field, inputViewListener), DataHolder {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.text_input_view, this, true)

        // Control type 4 makes the box single-line and 5 gives it at least three lines; other
        // control types keep what the layout defines.
        if (field.controlType == 4) {
            val et = findViewById<AppCompatEditText>(R.id.edt)
            et.setLines(1)
            et.maxLines = 1
            et.maxEms = 30 * 8;
        } else if (field.controlType == 5) {
            val et = findViewById<AppCompatEditText>(R.id.edt)
            et.maxEms = 60 * 8;
            et.setMinLines(3)
        }

        // Data type 6 gets a signed number keyboard and 3 a decimal number keyboard, each with a
        // DecimalInputFilter; 7 gets an email text keyboard.
        when (field.dataType) {
            6 -> {
                findViewById<AppCompatEditText>(R.id.edt)
                    .inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                findViewById<AppCompatEditText>(R.id.edt)
                    .filters = arrayOf(DecimalInputFilter(10, 0, BigDecimal.valueOf(Integer.MAX_VALUE.toLong())))
            }

            3 -> {
                findViewById<AppCompatEditText>(R.id.edt)
                    .inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                findViewById<AppCompatEditText>(R.id.edt).filters = arrayOf(DecimalInputFilter(10*10, 8, BigDecimal(Float.MAX_VALUE.toString())))
            }

            7 -> {
                findViewById<AppCompatEditText>(R.id.edt)
                    .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }

            else -> {
                // Depends on the maxLines set above: a single-line box gets sentence
                // capitalisation only, and any other box also accepts line breaks.
                if (findViewById<AppCompatEditText>(R.id.edt).maxLines == 1) {
                    findViewById<AppCompatEditText>(R.id.edt)
                        .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                } else {
                    findViewById<AppCompatEditText>(R.id.edt)
                        .inputType = InputType.TYPE_CLASS_TEXT or  InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                }
            }
        }

        // Single-line boxes show a Done action on the keyboard.
        if (findViewById<AppCompatEditText>(R.id.edt)
                .maxLines == 1
        ) {
            findViewById<AppCompatEditText>(R.id.edt)
                .imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    override fun getData(): Any? {
        val view = findViewById<AppCompatEditText>(R.id.edt)
        val text = view.text.toString()
        // Empty text is reported by throwing NotFoundException, not by returning null.
        if (text.isEmpty()) {
            throw NotFoundException("input data not found")
        }
        return ActivityWindowHelper.parseValue(text, uiField)
    }

    override fun setData(data: Any?) {
        val et =
            findViewById<AppCompatEditText>(R.id.edt)
        val inputData = Data.get(data)
        var modText = AppMatchingUtil.resolveText(inputData, context, uiField)
        // Resolved text that the field's parser rejects is replaced by an empty string, so the box
        // never shows text that failed parseValue here.
        try {
            ActivityWindowHelper.parseValue(modText, uiField)
        } catch (e: Exception) {
            modText = ""
        }
        et.setText(modText)
        // Puts the cursor at the end of the newly set text.
        et.setSelection(findViewById<AppCompatEditText>(R.id.edt).text.toString().length)
    }
}
