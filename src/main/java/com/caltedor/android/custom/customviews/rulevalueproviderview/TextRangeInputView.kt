/*
 * Pairs two edit texts for entering a range of typed values and configures both the same way from
 * the field's control and data types. The constructor sets line limits first, then keyboard types
 * and filters, then IME actions. The data-type and IME steps read the maxLines chosen in the first
 * step. getData requires both boxes, parses each with ActivityWindowHelper.parseValue and returns
 * a map with "Start" and "Stop". setData asks AppMatchingUtil.resolveRange for two strings and
 * writes them back into the boxes.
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
import app.input.SearchEditorActionListener
import app.ui.click.DecimalInputFilter
import com.caltedor.android.R
import com.caltedor.android.model.Data
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.UIField
import app.util.ActivityWindowHelper
import java.math.BigDecimal

class TextRangeInputView(context: Context, field: UIField, inputViewListener: FormFieldListener) :
    CustomInputView(context, field, inputViewListener), DataHolder {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.text_range_input_view, this, true)

        // Editor actions on the first box go to a SearchEditorActionListener bound to this view;
        // the second box gets no such listener.
        findViewById<AppCompatEditText>(R.id.edt1).setOnEditorActionListener(SearchEditorActionListener(this))

        // Both boxes get identical limits: control type 4 makes each single-line, and 5 gives each
        // at least three lines.
        if (field.controlType == 4) {
            val et1 = findViewById<AppCompatEditText>(R.id.edt1)
            et1.setLines(1)
            et1.maxLines = 1
            et1.maxEms = 30 * 8;

            val et2 = findViewById<AppCompatEditText>(R.id.edt2)
            et2.setLines(1)
            et2.maxLines = 1
            et2.maxEms = 30 * 8;
        } else if (field.controlType == 5) {
            val et1 = findViewById<AppCompatEditText>(R.id.edt1)
            et1.maxEms = 60 * 8;
            et1.setMinLines(3)

            val et2 = findViewById<AppCompatEditText>(R.id.edt2)
            et2.maxEms = 60 * 8;
            et2.setMinLines(3)
        }

        // Each data-type branch applies the same keyboard type to both boxes. For 6 and 3 it also
        // applies the same DecimalInputFilter to both.
        when (field.dataType) {
            6 -> {
                findViewById<AppCompatEditText>(R.id.edt1)
                    .inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                findViewById<AppCompatEditText>(R.id.edt1)
                    .filters = arrayOf(DecimalInputFilter(10, 0, BigDecimal.valueOf(Integer.MAX_VALUE.toLong())))

                findViewById<AppCompatEditText>(R.id.edt2)
                    .inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                findViewById<AppCompatEditText>(R.id.edt2)
                    .filters = arrayOf(DecimalInputFilter(10, 0, BigDecimal.valueOf(Integer.MAX_VALUE.toLong())))
            }

            3 -> {
                findViewById<AppCompatEditText>(R.id.edt1)
                    .inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                findViewById<AppCompatEditText>(R.id.edt1).filters = arrayOf(DecimalInputFilter(10 * 10, 8, BigDecimal(Float.MAX_VALUE.toString())))

                findViewById<AppCompatEditText>(R.id.edt2)
                    .inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                findViewById<AppCompatEditText>(R.id.edt2).filters = arrayOf(DecimalInputFilter(10 * 10, 8, BigDecimal(Float.MAX_VALUE.toString())))
            }

            7 -> {
                findViewById<AppCompatEditText>(R.id.edt1)
                    .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                findViewById<AppCompatEditText>(R.id.edt2)
                    .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }

            else -> {
                // Checked separately for each box against the maxLines set above: a single-line
                // box gets sentence capitalisation only, and others also accept line breaks.
                if (findViewById<AppCompatEditText>(R.id.edt1).maxLines == 1) {
                    findViewById<AppCompatEditText>(R.id.edt1)
                        .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                } else {
                    findViewById<AppCompatEditText>(R.id.edt1)
                        .inputType = InputType.TYPE_CLASS_TEXT or  InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                }

                if (findViewById<AppCompatEditText>(R.id.edt2).maxLines == 1) {
                    findViewById<AppCompatEditText>(R.id.edt2)
                        .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                } else {
                    findViewById<AppCompatEditText>(R.id.edt2)
                        .inputType = InputType.TYPE_CLASS_TEXT or  InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                }
            }
        }

        // Each single-line box gets a Done action on the keyboard.
        if (findViewById<AppCompatEditText>(R.id.edt1).maxLines == 1) {
            findViewById<AppCompatEditText>(R.id.edt1)
                .imeOptions = EditorInfo.IME_ACTION_DONE
        }
        if (findViewById<AppCompatEditText>(R.id.edt2).maxLines == 1) {
            findViewById<AppCompatEditText>(R.id.edt2)
                .imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    override fun getData(): Any? {
        val view1 = findViewById<AppCompatEditText>(R.id.edt1)
        val edt1 = view1.text.toString()

        val view2 = findViewById<AppCompatEditText>(R.id.edt2)
        val edt2 = view2.text.toString()

        // Both ends are required; one empty box fails the whole range before any parsing.
        if (edt1.length <= 0 ||
            edt2.length <= 0
        ) {
            throw NotFoundException("ranged input not found")
        }

        // Nothing here catches a failure from parseValue, so it reaches the caller of getData.
        val value1 = ActivityWindowHelper.parseValue(edt1, uiField)
        val value2 = ActivityWindowHelper.parseValue(edt2, uiField)

        // numeric values are ordered ascending, others kept as entered
        var (first, second) = if (value1 is Long && value2 is Long) {
            // Values are swapped only when both have the same numeric type: Longs entered as 9 and
            // 2 become first 2, second 9.
            if (value1 < value2) {
                Pair(value1, value2)
            } else {
                Pair(value2, value1)
            }
        } else if (value1 is Double && value2 is Double) {
            if (value1 < value2) {
                Pair(value1, value2)
            } else {
                Pair(value2, value1)
            }
        } else {
            // Mixed types, such as a Long with a Double, and non-numeric values stay in the order
            // typed, e.g. "b" then "a" stays b, a.
            Pair(value1, value2)
        }

        // "Start" holds the first and "Stop" the second value of the pair, each keeping the type
        // parseValue returned.
        val map = HashMap<String, Any?>()
        map["Start"] = first
        map["Stop"] = second
        return map
    }

    override fun setData(data: Any?) {
        // Null data is ignored, and so is a null result from resolveRange; in both cases the boxes
        // keep their current text.
        data?.let {
            val inputData = Data.get(it)
            val (v1, v2) =
                AppMatchingUtil.resolveRange(inputData, context, uiField)
                    ?: return

            // Each box receives its text first and then a cursor at the end of it.
            findViewById<AppCompatEditText>(R.id.edt1).setText(v1)
            findViewById<AppCompatEditText>(R.id.edt1).setSelection(findViewById<AppCompatEditText>(R.id.edt1).text.toString().length)

            findViewById<AppCompatEditText>(R.id.edt2).setText(v2)
            findViewById<AppCompatEditText>(R.id.edt2).setSelection(findViewById<AppCompatEditText>(R.id.edt2).text.toString().length)
        }
    }

    companion object {
        const val defaultValue = 0;
    }
}
