/*
 * Shows a single-choice UIField as a labelled RadioGroup whose buttons are built from the field's
 * comma-separated defaultValue. onFieldValueChanged rebuilds the buttons, decides which one is
 * checked and applies the disabled state for the current mode, with RadioCheckListener attached to
 * the group. getDataWithChecking reports selectedValue, which this class only reads. It throws if
 * no field is bound, and throws FieldDataNotFoundException when a mandatory field has no
 * selection. onStateChanged with state 1 bounces the view and then toasts a missing-field message.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.customview.RadioCheckListener
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField

class CustomRadioGroup(context: Context, mode: String) : CustomView(context, mode) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the option values from the last non-null defaultValue, in button order, so the value
     * at index i belongs to the button whose id is i.
     */
    var defaultValues: ArrayList<String> = ArrayList()
    var pendingValue: String? = null
    /**
     * Empty means nothing is chosen, which getDataWithChecking treats as missing.
     */
    var selectedValue: String = ""

    init {
        LayoutInflater.from(this.context).inflate(R.layout.custom_radio_group, this, true)
        ThemeCollection.applyLabelStyleForAdd(this.context, findViewById(R.id.tvLabel))
    }

    override fun onFieldValueChanged(field: UIField, value: Any, isReset: Boolean, refresh: Boolean) {
        uiField = field // Always update to the latest field reference
        // The listener is set before the buttons are added, so buttons added already checked
        // during the rebuild below can reach RadioCheckListener.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(RadioCheckListener(this))
        // For example, "a,b,c" gives three buttons with ids 0, 1 and 2. A null defaultValue skips
        // the rebuild and keeps any existing buttons, while an empty string splits to one empty
        // item and still rebuilds.
        val values = field.defaultValue?.split(",")
        if (!values.isNullOrEmpty()) {
            defaultValues = ArrayList(values)
            findViewById<RadioGroup>(R.id.radioGroup).removeAllViews()
            for (i in values.indices) {
                val view = LayoutInflater.from(context).inflate(R.layout.radio_button_item, findViewById<RadioGroup>(R.id.radioGroup), false)
                (view as RadioButton).apply {
                    // Button ids are list indexes, so they are unique only within this group.
                    id = i
                    // When defaultItems is non-empty it maps each raw value to its display text.
                    // The raw value, not the label, is what the checked test matches.
                    val label = if (field.defaultItems.isNullOrEmpty()) values[i] else field.defaultItems?.get(values[i]).toString()
                    text = label.trim()
                    var enabled = true
                    if (!AppUtils.isBlank(field.disabledInUi)) {
                        enabled = !(field.disabledInUi?.contains(mode) ?: false)
                    }
                    isEnabled = enabled
                    // On reset, a blank incoming value falls back to the field's stored value.
                    // Matching is exact against the untrimmed split items, so with defaultValue
                    // "a, b" the second item is " b" and an incoming "b" checks nothing.
                    isChecked = if (isReset){
                        if (!AppUtils.isBlank(value.toString())) (value.toString() == values[i]) else if (!AppUtils.isBlank(field.value.toString())) (field.value.toString() == values[i]) else false
                    }else{
                        if (!AppUtils.isBlank(value.toString())) (value.toString() == values[i]) else false
                    }

                   ThemeCollection.applyRadioStyleForAdd(this@CustomRadioGroup.context, this)
                }
                findViewById<RadioGroup>(R.id.radioGroup).addView(view)
            }
        }

        findViewById<AppCompatTextView>(R.id.tvLabel).text = field.getFieldLabel(context)

        var enabled = true
        // Each button was already disabled on its own above. Here the group's flag is set as well,
        // and the group is dimmed to 70% when disabled.
        if (!AppUtils.isBlank(field.disabledInUi)) {
            enabled = !(field.disabledInUi?.contains(mode) ?: false)
        }
        findViewById<RadioGroup>(R.id.radioGroup).isEnabled = enabled
        if(!enabled) findViewById<RadioGroup>(R.id.radioGroup).alpha = 0.7f
    }

    override fun onStateChanged(state: Int) {
        when (state) {
            // The toast naming the field appears only after the bounce animation ends.
            1 -> {
                playBounceAnimation(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.mandatory_field_missing, uiField.label),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
        }
    }

    override fun getDataWithChecking(): HashMap<String, Any?> {
        if (!this.hasUiField()) {
            throw RuntimeException("Data is not initialized. Call setData")
        }

        // No selection makes a mandatory field fail with FieldDataNotFoundException, while an
        // optional field is reported as null.
        val value = if (selectedValue.isEmpty()) {
            if (uiField.mandatory) {
                throw FieldDataNotFoundException(uiField)
            }
            null
        } else {
            selectedValue
        }

        return hashMapOf(uiField.name to value)
    }
}
