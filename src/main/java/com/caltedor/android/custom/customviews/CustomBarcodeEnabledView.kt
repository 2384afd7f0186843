/*
 * Keeps a barcode value as text along with the format it was scanned in, and hands both back to
 * the form. onFieldValueChanged copies the incoming code and format into result, fills the input
 * and wires up the action button. getDataWithChecking later reads the input and compares it with
 * the stored code to choose which format to send. A field must have been set before
 * getDataWithChecking is called, or it throws.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.base.SingleTapClickListener
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField

/**
 * Text field whose value can also be scanned: the action button asks the form for a barcode scan,
 * and the scanned code comes back with its format.
 */
class CustomBarcodeEnabledView(context: Context, mode: String) : CustomView(context, mode) {

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_barcode_enabled_view, this, true)
        ThemeCollection.applyLabelStyleForAdd(context, findViewById<AppCompatTextView>(R.id.tvLabel))
        ThemeCollection.applyTextStyleForAdd(context, findViewById<AppCompatEditText>(R.id.tvBody))
        ThemeCollection.applyStyleForActionButton(context, findViewById<ImageView>(R.id.action))
    }

    /** value is a map holding the code under the field name and its format under name + "BarcodeFormat". */
    override fun onFieldValueChanged(field: UIField, value: Any, isValidating: Boolean, isChanging: Boolean) {
        uiField = field
        // A value that is not a map leaves result untouched, and a missing key keeps the earlier
        // entry, so a scanned code survives updates that do not carry it.
        val map = value as? HashMap<*, *>
        map?.get(field.name)?.let { result[field.name] = it.toString() }
        map?.get(field.name + "BarcodeFormat")?.let { result[field.name + "BarcodeFormat"] = it.toString() }
        findViewById<AppCompatTextView>(R.id.tvLabel).text = field.getFieldLabel(context)
        findViewById<AppCompatEditText>(R.id.tvBody).setText("${result[field.name] ?: ""}")
        findViewById<AppCompatEditText>(R.id.tvBody).hint = (field.hint ?: "").trim()
        // The listener is replaced on each call, and a tap reports the view's current field
        // through onFieldTap.
        findViewById<ImageView>(R.id.action).setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(v: View?) {
                listener?.onFieldTap(uiField)
            }
        })
        // The input and the action button share one flag, so a field disabled in this mode can be
        // neither typed nor scanned.
        val enabled = AppUtils.isBlank(field.disabledInUi) || field.disabledInUi?.contains(mode) != true
        findViewById<AppCompatEditText>(R.id.tvBody).isEnabled = enabled
        findViewById<ImageView>(R.id.action).isEnabled = enabled
    }

    /**
     * Only state 1 reacts: the field bounces, and when the animation ends a message naming the
     * field's label appears.
     */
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
        val content = findViewById<AppCompatEditText>(R.id.tvBody).text.toString()
        val data = HashMap<String, Any?>()
        // Empty input is an error only for a mandatory field; otherwise the map comes back empty,
        // without the format key either.
        if (content.isEmpty()) {
            if (uiField.mandatory) throw FieldDataNotFoundException(uiField)
            return data
        }
        // Example: after a scan stores ABC, editing the text to ABD sends format "0", while
        // leaving ABC sends the stored format.
        data[uiField.name] = content
        // A typed code has no scanned format; the scanned one is kept while the text is unchanged.
        data[uiField.name + "BarcodeFormat"] =
            if (content == result[uiField.name]) result[uiField.name + "BarcodeFormat"] ?: "0" else "0"
        return data
    }
}
