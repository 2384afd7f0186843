/*
 * Text input for a barcode value. Both the whole view and its action icon start a
 * BarcodeClickListener for the same field, passing 0 and 1 respectively, and the trimmed text is
 * exposed through DataHolder.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import com.caltedor.android.R
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.UIField
import app.formview.FormFieldListener
import app.input.BarcodeClickListener
import app.input.DataHolder

class BarcodeInputView(context: Context, field: UIField, inputViewListener: FormFieldListener) : CustomInputView(context, field, inputViewListener), DataHolder {
    init {
        // With attachToRoot true, inflate returns this view itself, so the listener covers the
        // whole input.
        LayoutInflater.from(context).inflate(R.layout.barcode_input_view, this, true).apply {
            setOnClickListener(BarcodeClickListener(this@BarcodeInputView, field, 0))
        }
        findViewById<ImageView>(R.id.action).setOnClickListener(BarcodeClickListener(this, field, 1))
    }

    @Throws(NotFoundException::class)
    override fun getData(): Any {
        // Surrounding whitespace is trimmed, so a blank field throws NotFoundException instead of
        // returning an empty string.
        val text = findViewById<AppCompatEditText>(R.id.tvValue).text.toString().trim()
        if (text.isEmpty()) {
            throw NotFoundException("bard cord data not found")
        }
        return text
    }

    override fun setData(data: Any?) {
        // Anything that is not a String, null included, clears the field; the cursor is then moved
        // to the end of the text.
        val text = if (data is String) data else ""
        findViewById<AppCompatEditText>(R.id.tvValue).setText(text)
        findViewById<AppCompatEditText>(R.id.tvValue).setSelection(findViewById<AppCompatEditText>(R.id.tvValue).text.toString().length)
    }

    companion object {
        const val initialValue = 0
    }
}
