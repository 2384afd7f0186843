package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.animation.Animation
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import com.caltedor.android.R
import com.caltedor.android.model.UIField
import app.ui.util.getFieldLabel

/**
 * Form field with typed input that suggests the field's default items as the user types. The
 * saved value is the text as entered.
 */
class CustomAutoComplete(context: Context, mode: String) : CustomView(context, mode) {

    private val label = AppCompatTextView(context)
    private val input = AppCompatAutoCompleteTextView(context).apply { threshold = 1 }

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(label)
            addView(input)
        })
    }

    override fun onFieldValueChanged(field: UIField, value: Any, isValidating: Boolean, isChanging: Boolean) {
        uiField = field
        label.text = field.getFieldLabel(context)
        input.setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, field.defaultItems?.values?.toList() ?: emptyList()))
        // With isValidating an empty value falls back to the field's stored value.
        val text = value.toString().ifEmpty { if (isValidating) field.value ?: "" else "" }
        input.setText(text, false)
        input.hint = field.hint
        // Disabled when disabledInUi names the current mode.
        input.isEnabled = field.disabledInUi.isNullOrBlank() || field.disabledInUi?.contains(mode) != true
    }

    override fun onStateChanged(state: Int) {
        // State 1 marks a missing mandatory value.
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
        return hashMapOf(uiField.name to input.text.toString())
    }
}
