/*
 * Shows a barcode field as a label, an editable text and an action icon, and styles all three when
 * the view is built. onResult copies the field's value and its barcode format from the incoming
 * map into the inherited result map. It then fills the label, text and hint, and makes the icon
 * ask the listener to clear the field. getDataWithChecking reads the edit text rather than the
 * map, so whatever the user typed is what gets returned.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.base.SingleTapClickListener
import app.ui.util.getFieldLabel
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField

class DescriptionBarcodeEnabledView(context: Context, field: UIField) :
    BaseDescriptionView(context, field) {
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_barcode_enabled_view, this, true)
        findViewById<AppCompatTextView>(R.id.tvLabel).apply {
            ThemeCollection.applyLabelStyleForAdd(context,this)
        }
        findViewById<AppCompatEditText>(R.id.tvBody).apply {
            ThemeCollection.applyTextStyleForAdd(context,this)
        }
        findViewById<ImageView>(R.id.action).apply {
            ThemeCollection.applyStyleForActionButton(context,this)
        }


    }

    override fun onResult(value: Any, hasValue: Boolean) {
        // The cast is unchecked: any value that is not a HashMap throws ClassCastException here.
        value as HashMap<String, Any?>
        if (value.containsKey(field.name)) {
            // The value is stored as a string, so a null entry becomes the text "null".
            result[field.name] = "${value[field.name]}"
        }
        // For a field named "code" this key is "codeBarcodeFormat".
        val baseKey = "${field.name}BarcodeFormat"
        if (value.containsKey(baseKey)) {
            result[baseKey] = "${value[baseKey]}"
        }
        findViewById<AppCompatTextView>(R.id.tvLabel).text =
            field.getFieldLabel(context)
        // If the map holds no entry for the field, the text box is left empty.
        findViewById<AppCompatEditText>(R.id.tvBody).setText(
            "${result[field.name] ?: ""}"
        )


        findViewById<AppCompatEditText>(R.id.tvBody).hint = (field.hint ?: "").trim()
        // Each onResult call replaces the earlier click listener.
        findViewById<ImageView>(R.id.action).setOnClickListener(object : SingleTapClickListener(){
            override fun onTap(view: View) {
                listener?.onFieldCleared(field)
            }


        })
    }

    /**
     * return hash map for this field
     */
    override fun getDataWithChecking(): HashMap<String, Any?> {
        // This local map shadows the inherited result, so each call starts from an empty map.
        val result = hashMapOf<String, Any?>()
        val content = findViewById<AppCompatEditText>(R.id.tvBody).text.toString()
        // Empty text throws for a mandatory field and maps the name to null for an optional one.
        if (content.isEmpty()) {
            if (field.mandatory) {
                // error occurs.
                throw FieldDataNotFoundException(field)
            } else {
                result[field.name] = null
            }
        } else {
            result[field.name] = content
            // The format is always written as "0"; the format held in the inherited map is not
            // read here.
            result[field.name + "BarcodeFormat"] = "0"
        }
        return result
    }


}
