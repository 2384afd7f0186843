/*
 * Binds a boolean form field to a check box and passes on the conditional fields tied to its
 * checked state. init styles the box and installs a CheckedChangeDispatcher as its listener.
 * onFieldValueChanged sets the label, state and enabled flag, and getDataWithChecking returns the
 * state as a Boolean. onCheckChanged takes a view and its new state and forwards the matching
 * entry of the view's condition to the view's listener.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import app.customview.CheckedChangeDispatcher
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField

/**
 * Form field shown as a check box labelled with the field; its value is the checked state.
 */
class CustomCheckBox(context: Context, mode: String) : CustomView(context, mode) {

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_check_box, this, true)
        val checkBox = findViewById<AppCompatCheckBox>(R.id.checkbox)
        ThemeCollection.applyCheckStyleForAdd(context, checkBox)
        checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(this))
    }

    override fun onFieldValueChanged(field: UIField, value: Any, isValidating: Boolean, isChanging: Boolean) {
        uiField = field
        // With isValidating, an empty value falls back to the field's own value, then to false.
        val checked = if (value.toString().isNotEmpty()) value.toString().toBoolean()
        else if (isValidating && "${field.value}".isNotEmpty()) "${field.value}".toBoolean() else false
        val checkBox = findViewById<AppCompatCheckBox>(R.id.checkbox)
        checkBox.text = field.getFieldLabel(context)
        // toBoolean is true only for "true" in any case, so "yes" or "1" leaves the box unchecked;
        // setting isChecked after the listener is installed notifies it whenever the state
        // actually changes, so loading a value can also set off change handling.
        checkBox.isChecked = checked
        checkBox.isEnabled = AppUtils.isBlank(field.disabledInUi) || field.disabledInUi?.contains(mode) != true
    }

    override fun onStateChanged(state: Int) {
        if (state == 1)
            playBounceAnimation(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    Toast.makeText(context, context.getString(R.string.mandatory_field_missing, uiField.label), Toast.LENGTH_SHORT).show()
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
    }

    override fun getDataWithChecking(): HashMap<String, Any?> {
        if (!hasUiField())
            throw RuntimeException("Data is not initialized. Call setData")
        // The state goes out as a Boolean, not as text, and is present even when the box is
        // unchecked.
        return hashMapOf(uiField.name to findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked)
    }

    companion object {
        /** A change of the check box sends on the fields that its new state shows or hides. */
        @JvmStatic
        fun onCheckChanged(view: CustomCheckBox, buttonView: CompoundButton, isChecked: Boolean) {
            // Without a condition map or a field nothing is dispatched; the keys are "true" and
            // "false", so checking the box looks up conditions["true"].
            val conditions = view.condition ?: return
            if (!view.hasUiField()) return
            view.dispatchConditions()
            conditions[isChecked.toString()]?.let { view.listener?.onMultiSelect(view.uiField, it) }
        }
    }
}
