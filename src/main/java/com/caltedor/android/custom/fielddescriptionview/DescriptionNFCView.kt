/*
 * Shows an NFC tag field. The constructor inflates the layout and styles the label, body text and
 * action icon. onResult copies the field's value and its "Identifier" companion from an incoming
 * map into the inherited result map, then redraws the view from them. getDataWithChecking reads
 * that same result map back, so it only holds data after onResult has run. The action and cancel
 * icons pass the field to the inherited listener, if one is set, to select or hide it.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.base.SingleTapClickListener
import app.ui.click.DoneClickListener
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import java.util.HashMap

class DescriptionNFCView(context: Context, field: UIField) :
    BaseDescriptionView(context, field) {
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_nfc_view, this, true)
        ThemeCollection.applyLabelStyleForAdd(context, findViewById<AppCompatTextView>(R.id.tvLabel))
        ThemeCollection.applyTextStyleForAdd(context, findViewById<AppCompatTextView>(R.id.tvBody))
        ThemeCollection.applyStyleForActionButton(context, findViewById<ImageView>(R.id.action))
    }

    override fun onResult(value: Any, isEdit: Boolean) {
        // Unchecked cast, so a value that is not a HashMap throws ClassCastException here.
        val map: HashMap<String?, Any?> = value as HashMap<String?, Any?>
        // Missing keys are stored as empty strings, so neither key in result is null afterwards.
        // For example, a map holding only "tag" gives result["tagIdentifier"] = "".
        result[field.name] = map[field.name] ?: ""
        result[field.name + "Identifier"] =
            map[field.name + "Identifier"] ?: ""
        (findViewById<View?>(R.id.tvLabel) as TextView?)!!.setText(
            getFieldLabel(
                field,
                getContext()
            )
        )
        // The identifier alone decides the display. Blank shows the scan prompt without the tick;
        // anything else shows the identifier itself with the tick.
        val identifier: String = (result[field.name + "Identifier"]
            ?: "").toString()
        if (AppUtils.isBlank(identifier)) {
            findViewById<AppCompatTextView>(R.id.tvBody)
                .setText(getContext().getString(R.string.tap_to_scan_a_tag))
            findViewById<ImageView>(R.id.tickImage).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.tvBody).setText(identifier)
            findViewById<ImageView>(R.id.tickImage).visibility = View.VISIBLE
        }
        // setOnClickListener replaces any earlier listener, so calling onResult again does not
        // stack handlers.
        findViewById<ImageView>(R.id.action).setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(view: View?) {
                if (listener != null) {
                    listener!!.onFieldSelected(field)
                }
            }
        })
        findViewById<ImageView>(R.id.cancelAction).setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(view: View?) {
                if (listener != null) {
                    listener!!.onFieldHidden(field)
                }
            }
        })
        findViewById<AppCompatTextView>(R.id.tvBody).setOnClickListener(DoneClickListener(this))
        // The cancel icon is shown only once an identifier is present.
        findViewById<ImageView>(R.id.cancelAction).visibility =
            if (identifier.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun getDataWithChecking(): HashMap<String, Any?> {
        val hashMap: HashMap<String, Any?> = HashMap<String, Any?>()
        // Emptiness is judged by the identifier key. With an identifier present, the whole result
        // map (value and identifier) is returned. Otherwise the field name maps to null, or
        // FieldDataNotFoundException is thrown for a mandatory field.
        if ((result[field.name + "Identifier"]?:"").toString()
                .isNullOrEmpty()
        ) {
            if (field.mandatory) {
                throw FieldDataNotFoundException(field)
            }
            hashMap[field.name] = null
        } else {
            hashMap.putAll(result)
        }
        return hashMap
    }
}
