/*
 * Shows a choice field as a label plus a tappable selection line. onResult works out the display
 * text, either from defaultItems or from the raw value, and records the raw key in selectedValue.
 * Tapping the line passes that key to the listener. getDataWithChecking returns the key, or throws
 * if a mandatory field has none.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.base.SingleTapClickListener
import app.ui.util.getFieldLabel
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField

class DescriptionComboBox(context: Context, field: UIField) :
    BaseDescriptionView(context, field) {
    /**
     * Holds the raw key, not the display text; it stays null until onResult runs.
     */
    private var selectedValue: String? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_combo_box, this, true)
        findViewById<AppCompatTextView>(R.id.tvLabel).apply {
            ThemeCollection.applyLabelStyleForAdd(context,this)
        }
        findViewById<ImageView>(R.id.ivChoose).apply {
            ThemeCollection.applyStyleForActionButton(context,this)
        }

    }

    override fun onResult(value: Any, hasValue: Boolean) {
        findViewById<AppCompatTextView>(R.id.tvLabel).text =
            field.getFieldLabel(context)
        val items = field.defaultItems
        val labelData: String?
        if (hasValue) {
            if (items == null || items.isEmpty()) {
                labelData = if (value.toString().isNotEmpty()) value.toString() else if ("${field.value}".isNotEmpty()) "${field.value}" else field.hint
            } else {
                labelData = if (value.toString().isNotEmpty()) "${items[value.toString()]}" else if ("${field.value}".isNotEmpty()) "${items["${field.value}"]}" else field.hint
            }

        } else {
            if (items == null || items.isEmpty()) {
                labelData = if (value.toString().isNotEmpty()) value.toString() else field.hint
            } else {
                labelData = if (value.toString().isNotEmpty()) "${items[value.toString()]}" else field.hint
            }
        }
        // A null label (no value and no hint) shows as empty, and surrounding spaces are trimmed.
        findViewById<AppCompatTextView>(R.id.tvSelection).text = (labelData ?: "").trim()
        selectedValue = if (value.toString().isNotEmpty()) "${value}" else ""
        findViewById<LinearLayout>(R.id.comboBtn).setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(view: View) {
                listener?.notifyFieldValueChanged(field, selectedValue ?: "", false, ",")
            }
        })
        // An empty key gets hint styling even when a fallback label from field.value is showing.
        if (selectedValue.isNullOrEmpty()){
            ThemeCollection.applyHintStyleForTextViewFromAddView(context,findViewById<AppCompatTextView>(R.id.tvSelection))
        }else{
            ThemeCollection.applyTextStyleForAdd(context,findViewById<AppCompatTextView>(R.id.tvSelection))
        }

    }

    override fun getDataWithChecking(): HashMap<String, Any?> {
        val result = hashMapOf<String, Any?>()
        // This reads the stored key, so only onResult changes what is returned here; a mandatory
        // field with no key throws FieldDataNotFoundException.
        if (selectedValue.isNullOrEmpty()) {
            if (field.mandatory) {
                // error occurs.
                throw FieldDataNotFoundException(field)
            } else {
                result[field.name] = null
            }
        } else {
            result[field.name] = selectedValue
        }
        return result
    }

}
