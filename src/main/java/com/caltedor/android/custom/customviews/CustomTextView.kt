/*
 * Shows an editable text field for one form field, with its input rules picked from the field's
 * control type and data type codes. onFieldValueChanged must run first: it stores the field, fills
 * the text with type-specific formatting and an optional fallback to the stored value, then sets
 * line limits, the length counter, input type, filters and enabled state, in that order. While the
 * user types, a text watcher sends each edit to the listener as a BigDecimal amount and updates
 * the length counter. Done or Next hides the keyboard and hands the view to the listener.
 * getDataWithChecking validates and parses the current text. onStateChanged shows an error message
 * picked by a numeric code once a bounce animation ends.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import app.form.effectiveControlType
import app.form.effectiveDataType
import app.form.parseValueByType
import app.form.validateFieldValue
import app.ui.click.DecimalInputFilter
import java.math.BigDecimal
import parsing.parseIntOrNull
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import app.workflow.KeyboardUtils
import app.workflow.Logger
import views.setMaxLength

class CustomTextView(ctx: Context, mode: String): CustomView(ctx, mode) {
    /**
     * The layout must be inflated before any findViewById call below, since all the child views
     * come from it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_text_view,this, true)

        //   Label
        val label = findViewById<AppCompatTextView>(R.id.tvLabel)
        ThemeCollection.applyLabelStyleForAdd(context, label)

        //    EditText
        val edt = findViewById<AppCompatEditText>(R.id.edt)

        ThemeCollection.applyTextStyleForAdd(context, edt)

        //    EditText
        // Defines action needs to perform when user press the done or next button
        findViewById<AppCompatEditText>(R.id.edt).setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_DONE ,
                EditorInfo.IME_ACTION_NEXT -> {
                    KeyboardUtils.hideKeyboard(context, this)
                    listener?.showCustomView(this)
                    true
                }
                else -> false
            }
        }

        //    EditText
        //    All the Numeric related value is calculated here
        findViewById<AppCompatEditText>(R.id.edt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                try {
                    // Text that is not a number is reported as 0. For example, "12.5" sends 12.5,
                    // while "abc" or "" sends 0. Any exception from this call is logged and not
                    // passed on, so typing is never interrupted by it.
                    listener?.onAmountChanged(uiField.name, uiField.controlType, s.toString().toBigDecimalOrNull() ?: BigDecimal(0))
                }catch (e: Exception){
                    Logger.warn("CustomTextView", "Error -> $e")
                }
                // The same condition as the counter set-up in onFieldValueChanged, so the live
                // count only updates for fields that can show it.
                if(uiField.effectiveControlType == 5 || uiField.effectiveDataType == 1)
                    findViewById<TextView>(R.id.tvCurrentValue).text = "${s.length}"
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }
        )
    }

    /**
     * Data type 3 allows decimal numbers and 6 allows signed integers. Both assignments replace
     * the whole filters array with a DecimalInputFilter. Type 7 uses the email keyboard. All other
     * types use capitalised text, which is multi-line unless the field is limited to one line.
     */
    private fun setInputType(field: UIField) {
        when (field.effectiveDataType) {
            3 -> {
                findViewById<AppCompatEditText>(R.id.edt).inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                findViewById<AppCompatEditText>(R.id.edt).filters = arrayOf(
                    DecimalInputFilter(100, 8, BigDecimal(Float.MAX_VALUE.toString()))
                )
            }
            6 -> {
                findViewById<AppCompatEditText>(R.id.edt).inputType = InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
                findViewById<AppCompatEditText>(R.id.edt).filters = arrayOf(
                    DecimalInputFilter(10, 0, Int.MAX_VALUE.toBigDecimal())
                )
            }
            7 -> {
                findViewById<AppCompatEditText>(R.id.edt).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            else -> {
                // Reads maxLines, which onFieldValueChanged sets just before calling here. Moving
                // the call above that block would base the choice on the previous or default line
                // limit.
                if (findViewById<AppCompatEditText>(R.id.edt).maxLines == 1) {
                    findViewById<AppCompatEditText>(R.id.edt).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                } else {
                    findViewById<AppCompatEditText>(R.id.edt).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
                }
            }
        }
        // Single-line fields get the Done action, which the editor action listener set up in init
        // handles.
        if (findViewById<AppCompatEditText>(R.id.edt).maxLines == 1) {
            findViewById<AppCompatEditText>(R.id.edt).imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }
    override fun onFieldValueChanged(field: UIField, value: Any, fallBack: Boolean, isFirst: Boolean) {
        this.uiField = field
        findViewById<AppCompatTextView>(R.id.tvLabel).text = field.getFieldLabel(context)
        var isFieldEnable = false

        // Hidden on every bind and shown again only when a max length applies, so a field rebound
        // without a limit does not keep an old counter.
        findViewById<LinearLayout>(R.id.counterLayout).visibility = View.GONE

        try {
            // Control type 40 shows numbers in plain notation. For example, "1E+3" is shown as
            // "1000". A blank value falls back to the field's value only when fallBack is set;
            // otherwise the text is empty.
            if(field.effectiveControlType == 40){
                // Numbers are shown in plain notation instead of exponential form
                findViewById<AppCompatEditText>(R.id.edt).setText(if(fallBack) (if(!AppUtils.isBlank(value.toString())) value.toString().toBigDecimal().toPlainString() else if(!AppUtils.isBlank("${field.value}")) "${field.value}".toBigDecimal().toPlainString() else "") else if(!AppUtils.isBlank(value.toString())) value.toString().toBigDecimal().toPlainString() else "")
            }
            else{
                when (field.effectiveDataType) {
                    // Data type 6 shows whole numbers. Text that parseIntOrNull cannot read is
                    // shown as "0", while blank input stays empty.
                    6 -> findViewById<AppCompatEditText>(R.id.edt).setText(if(fallBack) (if(!AppUtils.isBlank(value.toString())) "${value.toString().parseIntOrNull() ?: 0}" else if(!AppUtils.isBlank(field.value)) "${field.value.toString().parseIntOrNull() ?: 0}" else "") else if(!AppUtils.isBlank(value.toString())) "${value.toString().parseIntOrNull() ?: 0}" else "")

                    // For data type 9, a non-blank value is shown as it is and fallBack is
                    // ignored. Otherwise the field's value (or "") is shown with
                    // AppUtils.currentTimeKey() appended.
                    9 -> findViewById<AppCompatEditText>(R.id.edt).setText(if (!AppUtils.isBlank(value.toString())) value.toString() else (if (!field.value.isNullOrEmpty()) "" + field.value else "") + AppUtils.currentTimeKey())

                    // Formats data type 3 the same way as control type 40: plain decimal notation,
                    // with the same fallback rules.
                    3 -> findViewById<AppCompatEditText>(R.id.edt).setText(if(fallBack) (if(!AppUtils.isBlank(value.toString())) value.toString().toBigDecimal().toPlainString() else if(!AppUtils.isBlank("${field.value}")) "${field.value}".toBigDecimal().toPlainString() else "") else if(!AppUtils.isBlank(value.toString())) value.toString().toBigDecimal().toPlainString() else "")

                    else -> {
                        findViewById<AppCompatEditText>(R.id.edt).setText(if (fallBack) (if (!AppUtils.isBlank(value.toString())) value.toString() else if (!AppUtils.isBlank("${field.value}")) "${field.value}" else "") else if (!AppUtils.isBlank(value.toString())) value.toString() else "")
                        if (field.effectiveControlType == 5 || field.effectiveDataType == 1) {
                            // A maxLength of 0 means no limit. The counter stays hidden and no
                            // length cap is applied.
                            if (field.maxLength != 0) {
                                findViewById<TextView>(R.id.tvMaxValue).text = "${field.maxLength}"
                                findViewById<AppCompatEditText>(R.id.edt).setMaxLength(field.maxLength)
                                findViewById<LinearLayout>(R.id.counterLayout).visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
        catch (ce: ClassCastException) {
            findViewById<AppCompatEditText>(R.id.edt).setText(if (fallBack) (if (!AppUtils.isBlank(value.toString())) value.toString() else if (!AppUtils.isBlank("${field.value}")) "${field.value}" else "") else if (!AppUtils.isBlank(value.toString())) value.toString() else "")
        }
        catch (nfe: NumberFormatException) {
            findViewById<AppCompatEditText>(R.id.edt).setText(if (fallBack) (if (!AppUtils.isBlank(value.toString())) value.toString() else if (!AppUtils.isBlank("${field.value}")) "${field.value}" else "") else if (!AppUtils.isBlank(value.toString())) value.toString() else "")
        }

        // A null hint becomes an empty hint, and surrounding spaces are removed.
        findViewById<AppCompatEditText>(R.id.edt).hint = (field.hint ?: "").trim()

        // Control type 4 is held to one line and type 5 gets at least three lines. Other types
        // keep their current line settings.
        when{
            field.effectiveControlType == 4 -> {
                findViewById<AppCompatEditText>(R.id.edt).setLines(1)
                findViewById<AppCompatEditText>(R.id.edt).setMaxLines(1)
                findViewById<AppCompatEditText>(R.id.edt).setMaxEms(240)
            }

            field.effectiveControlType == 5 -> {
                findViewById<AppCompatEditText>(R.id.edt).maxEms = 480
                findViewById<AppCompatEditText>(R.id.edt).minLines = 3
            }
        }

        setInputType(field)
        // Control type 40 is always read-only. Other types are disabled only when disabledInUi
        // contains the current mode.
        isFieldEnable = if(field.effectiveControlType!=40){
            AppUtils.isBlank(field.disabledInUi) || (field.disabledInUi?.contains(mode) != true)
        }else{
            false
        }

        findViewById<AppCompatEditText>(R.id.edt).isEnabled = isFieldEnable

        // A disabled field is dimmed and its text drawn in the light text colour.
        if(!isFieldEnable){
            findViewById<LinearLayout>(R.id.customTvLinearLayout).alpha = 0.7f
            findViewById<AppCompatEditText>(R.id.edt).setTextColor(ContextCompat.getColor(context, R.color.textLightColor))
        }
    }

    /**
     * Unlike the switch, every state plays the bounce animation. The error text is set only after
     * the animation ends, and state codes not listed here set no error but still bring up the
     * keyboard.
     */
    override fun onStateChanged(state: Int) {
        playBounceAnimation(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                when (state) {
                    1 ->
                        findViewById<AppCompatEditText>(R.id.edt)
                            .setError(context.getString(R.string.mandatory_data_missing))

                    2 ->
                        findViewById<AppCompatEditText>(R.id.edt)
                            .setError(context.getString(R.string.email_field_problem))

                    12 ->
                        findViewById<AppCompatEditText>(R.id.edt)
                            .setError(context.getString(R.string.value_not_in_range))

                    // The field's minValue is inserted into the message. State 14 does the same
                    // with maxValue, and state 15 with minLength.
                    13 ->
                        findViewById<AppCompatEditText>(R.id.edt)
                            .setError(
                                context.getString(
                                    R.string.number_value_less_exception, uiField.minValue
                                )
                            )

                    14 ->
                        findViewById<AppCompatEditText>(R.id.edt)
                            .setError(
                                context.getString(
                                    R.string.number_value_greater_exception, uiField.maxValue
                                )
                            )

                    15 -> findViewById<AppCompatEditText>(R.id.edt).setError(
                        context.getString(R.string.text_length_less_exception, uiField.minLength)
                    )
                }
                KeyboardUtils.showKeyboard(context, findViewById<AppCompatEditText>(R.id.edt))
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**
     * validateFieldValue runs before parsing, and any exception from either is rethrown to the
     * caller unchanged. The map holds the value parsed by parseValueByType, not the raw text.
     */
    override fun getDataWithChecking(): HashMap<String, Any?> {
        if(!hasUiField())
            throw RuntimeException("Data is not initialized. Call setData")
        return try {
            val value = findViewById<AppCompatEditText>(R.id.edt).text.toString()
            uiField.validateFieldValue(value)
            hashMapOf(uiField.name to uiField.parseValueByType(value))
        }catch (e: Exception){
            throw e
        }
    }

}
