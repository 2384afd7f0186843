/*
 * Shows a field as a label, a selection text and a choose button, storing the raw key in
 * selectedValue while the text shows that key's mapped label. onFieldValueChanged has to run
 * before the other methods, because it sets uiField, the shown text, the stored key, the enabled
 * state and the tap handler. A tap, or state 1 after a bounce animation, sends the stored key to
 * listener.onFieldTextChanged with "," as separator. When the key has an entry in condition, the
 * mapped value is also sent through listener.onMultiSelect, and getDataWithChecking returns the
 * key under the field's name.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.base.SingleTapClickListener
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField

class CustomComboBox(context: Context, name: String) : CustomView(context, name) {
    /**
     * Raw key, not the shown label; null until the first onFieldValueChanged, and then read by the
     * tap handler, the animation callback and getDataWithChecking.
     */
    var selectedValue: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_combo_box, this, true)
        val tvLabel = findViewById<AppCompatTextView>(R.id.tvLabel)
        ThemeCollection.applyLabelStyleForAdd(context, tvLabel)
        val ivChoose = findViewById<ImageView>(R.id.ivChoose)
        ThemeCollection.applyStyleForActionButton(context, ivChoose)
    }

    override fun onFieldValueChanged(
        field: UIField,
        value: Any,
        isDefault: Boolean,
        isChanged: Boolean
    ) {
        uiField = field
        val tvLabel = findViewById<TextView>(R.id.tvLabel)
        tvLabel.text = getFieldLabel(field, context)
        // With isDefault, an empty value falls back to field.value and then to the hint; when
        // defaultItems is present the key is looked up in it, so value "2" with defaultItems {"2":
        // "Blue"} shows "Blue".
        var displayText =
            if (isDefault) {
                if (field.defaultItems.isNullOrEmpty()) {
                    if (value
                            .toString()
                            .isNotEmpty()
                    ) value
                    .toString() else if ("${field.value}".isNotEmpty()) "${field.value}" else field.hint
                } else {
                    if (value
                            .toString()
                            .isNotEmpty()
                    ) "${field.defaultItems?.get(value.toString())}" else if ("${field.value}".isNotEmpty()) "${field.defaultItems?.get("${field.value}")}" else field.hint
                }
            } else {
                // Without isDefault, field.value is never consulted: an empty value goes straight
                // to the hint.
                if (field.defaultItems.isNullOrEmpty()) {
                    if (value
                            .toString()
                            .isNotEmpty()
                    ) value.toString() else field.hint
                } else {
                    if (value
                            .toString()
                            .isNotEmpty()
                    ) "${field.defaultItems?.get(value.toString())}" else field.hint
                }
            }

        // The hint may be null, so orEmpty gives "" before trimming.
        displayText = displayText.orEmpty().trim()
        val tvSelection = findViewById<AppCompatTextView>(R.id.tvSelection)
        tvSelection.text = displayText
        // The raw key is kept for saving, while the label above is only shown
        val selectedKey =
            if (isDefault) {
                if (value
                        .toString()
                        .isNotEmpty()
                ) value
                .toString() else if ("${field.value}".isNotEmpty()) "${field.value}" else ""
            } else {
                if (value
                        .toString()
                        .isNotEmpty()
                ) value.toString() else ""
            }
        this.selectedValue = selectedKey
        val comboBtn = findViewById<LinearLayout>(R.id.comboBtn)
        // A new listener replaces the old one on each call; it reads selectedValue when tapped,
        // not when set.
        comboBtn.setOnClickListener(
            object : SingleTapClickListener() {
                override fun onTap(v: View?) {
                    listener?.onFieldTextChanged(uiField, this@CustomComboBox.selectedValue.orEmpty(), false, ",")
                }
            }
        )

        val ivChoose = findViewById<ImageView>(R.id.ivChoose)
        var isEnable = true
        // The field is disabled when disabledInUi contains the current mode, matched
        // case-sensitively; a blank disabledInUi leaves it enabled.
        if (!AppUtils.isBlank(field.disabledInUi)) {
            isEnable = !(field.disabledInUi?.contains(mode, false) ?: false)
        }
        tvSelection.isEnabled = isEnable
        ivChoose.isEnabled = isEnable
        comboBtn.isEnabled = isEnable
        // Alpha is only lowered here; this method never sets it back when the field is enabled
        // again.
        if (!isEnable) {
            ivChoose.alpha = 0.5F
            comboBtn.alpha = 0.7F
            tvSelection.alpha = 0.8F
        }

        // An empty key gets the hint style, but conditions are still dispatched.
        if (this.selectedValue.isNullOrEmpty()) {
            ThemeCollection.applyHintStyleForTextViewFromAddView(context, tvSelection)
            dispatchConditions()
        } else {
            ThemeCollection.applyTextStyleForAdd(context, tvSelection)
            // onMultiSelect fires only when the condition map holds an entry for the exact stored
            // key.
            if (condition != null) {
                dispatchConditions()
                val display =
                    if (!AppUtils.isBlank(this.selectedValue) &&
                        condition?.containsKey(this.selectedValue.orEmpty()) == true
                    ) {
                        condition?.get(this.selectedValue.orEmpty())
                    } else {
                        null
                    }
                if (display != null) {
                    listener?.onMultiSelect(uiField, display)
                }
            }
        }
    }

    /**
     * Throws if uiField was never set by onFieldValueChanged.
     */
    override fun getDataWithChecking(): HashMap<String, Any?> {
        if (!hasUiField()) {
            throw RuntimeException("Data is not initialized. Call setData")
        }
        val data = HashMap<String, Any?>()
        var value: String? = this.selectedValue.orEmpty()
        // An empty key is saved as null for optional fields, and throws FieldDataNotFoundException
        // for mandatory ones.
        if (value.isNullOrEmpty()) {
            value =
                if (uiField.mandatory) {
                    throw FieldDataNotFoundException(uiField)
                } else {
                    null
                }
        }
        data[uiField.name] = value
        return data
    }

    override fun onStateChanged(state: Int) {
        // Only state 1 reacts; the key is sent after the bounce animation ends, not when it
        // starts.
        if (state == 1) {
            val click =
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) = Unit

                    override fun onAnimationEnd(animation: Animation?) {
                        listener?.onFieldTextChanged(
                            uiField,
                            this@CustomComboBox.selectedValue.orEmpty(),
                            false,
                            ","
                        )
                    }

                    override fun onAnimationRepeat(animation: Animation?) = Unit
                }
            playBounceAnimation(click)
        }
    }
}
