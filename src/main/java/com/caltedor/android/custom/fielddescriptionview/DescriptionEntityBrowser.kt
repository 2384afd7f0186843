/*
 * Shows a reference chosen elsewhere as display text plus a reference id, with one control to open
 * the chooser and another to clear the choice. onResult copies both entries from the incoming map
 * into the shared result map, and getDataWithChecking submits that map. The tap handlers only
 * notify listener, so a new choice reaches this view through a later onResult call.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.base.SingleTapClickListener
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import app.ui.util.getFieldLabel

class DescriptionEntityBrowser(itemContext: Context, field: UIField) : BaseDescriptionView(itemContext, field) {
    init {
        LayoutInflater.from(itemContext)
            .inflate(R.layout.custom_entity_browser, this, true)
        val tv = findViewById<AppCompatTextView>(R.id.tvLabel)

        ThemeCollection.applyLabelStyleForAdd(itemContext, tv)

        val tvDisp = findViewById<AppCompatTextView>(R.id.tvDisp)

        ThemeCollection.applyTextStyleForAdd(itemContext, tvDisp)

        val ivAction = findViewById<ImageView>(R.id.cancelAction)

        ThemeCollection.applyStyleForActionButton(itemContext, ivAction)

        val action = findViewById<ImageView>(R.id.action)

        ThemeCollection.applyStyleForActionButton(itemContext, action)
    }

    override fun onResult(obj: Any, isFromField: Boolean) {
        // obj must be a HashMap or the cast throws; missing keys become empty strings, so both
        // entries exist after this call.
        result[field.name] = (obj as HashMap<*, *>)[field.name] ?: ""
        result[field.name + "ReferenceId"] = obj[field.name + "ReferenceId"] ?: ""

        val label = findViewById<AppCompatTextView>(R.id.tvLabel)
        label.text = field.getFieldLabel(context)

        val tvDisp = findViewById<AppCompatTextView>(R.id.tvDisp)

        // Expects the stored display value to be a String, which the empty-string default
        // guarantees when the key is absent.
        if ((result[field.name] as String).isNotEmpty())
            tvDisp.text = result[field.name].toString()
        else {
            tvDisp.text = ""
            tvDisp.hint = field.hint.orEmpty().trim()
        }

        tvDisp.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(v: View?) {
                listener?.onFieldShown(field)
            }
        })

        findViewById<LinearLayout>(R.id.actionView).setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(v: View?) {
                listener?.onFieldShown(field)
            }
        })

        // The clear button shows only while some text is displayed; INVISIBLE still keeps its
        // space in the layout.
        findViewById<ImageView>(R.id.cancelAction).visibility = if (tvDisp.text.isNotEmpty()) VISIBLE else INVISIBLE

        val ivAction = findViewById<ImageView>(R.id.action)

        ThemeCollection.applyStyleForActionButton(context, ivAction, false)

        // Clearing empties both entries, restores the hint and reports the reset, so
        // getDataWithChecking afterwards sees a blank value.
        findViewById<ImageView>(R.id.cancelAction).setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(v: View?) {
                result[field.name] = ""
                result[field.name + "ReferenceId"] = ""

                findViewById<AppCompatTextView>(R.id.tvDisp).text = (result[field.name] ?: "").toString()

                findViewById<AppCompatTextView>(R.id.tvDisp).hint = field.hint.orEmpty().trim()

                findViewById<ImageView>(R.id.cancelAction).visibility = INVISIBLE

                listener?.onFieldReset(field)
            }
        })
    }

    override fun getDataWithChecking(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // A blank display value gives null under field.name for an optional field; otherwise the
        // whole result map is submitted, including the ReferenceId entry.
        if (result[field.name]?.toString().isNullOrBlank()) {
            if (field.mandatory) {
                throw FieldDataNotFoundException(field)
            } else
                map[field.name] = null
        } else {
            map.putAll(result)
        }
        return map
    }
}
