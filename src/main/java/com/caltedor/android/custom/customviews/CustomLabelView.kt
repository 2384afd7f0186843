/*
 * Shows a field's label only, with the same bounce-and-toast warning for state 1 as the other
 * custom views. It stores no value, so it adds no entries to the collected form data.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.TextView
import android.widget.Toast
import app.ui.util.getFieldLabel
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import java.util.HashMap

class CustomLabelView( context: Context, name: String) :
    CustomView(context, name) {
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_label_layout, this, true)
        ThemeCollection.applyLabelStyleForAdd(context, findViewById(R.id.tvLabel))
    }

    /**
     * Only refreshes the label text and keeps uiField for the toast in onStateChanged; newValue,
     * animate and showAlert are ignored.
     */
    override fun onFieldValueChanged(
        uiField: UIField,
        newValue: Any,
        animate: Boolean,
        showAlert: Boolean
    ) {
        this.uiField = uiField
        val label: TextView = findViewById(R.id.tvLabel)
        label.text = uiField.getFieldLabel(getContext())

    }

    override fun onStateChanged(state: Int) {
        when (state) {
            // a mandatory value is missing
            1 -> {
                playBounceAnimation(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.mandatory_field_missing, uiField.label),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
    }

    /**
     * Always returns an empty map, so this field never adds a key and never throws, even if
     * onStateChanged can still warn about it.
     */
    override fun getDataWithChecking(): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        return hashMap
    }


}
