/*
 * Lets a form field hold one image reference: when empty it shows an action button, and when set
 * it loads the image with a cross button beside it. onResult stores the value in mapValue and
 * switches which controls are visible, and getDataWithChecking submits mapValue. Taps are handled
 * by listener objects that receive this view and an index.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.callbacks.DescriptionClickListener
import app.ui.callbacks.MapLayoutClickListener
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import app.ui.util.getFieldLabel
import app.workflow.FieldViews

class DescriptionLayoutMapView(itemContext: Context, field: UIField) : BaseDescriptionView(itemContext, field) {

    var mapValue: String? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        LayoutInflater.from(itemContext).inflate(R.layout.custom_layouy_map_layout, this, true)
        val tv = findViewById<AppCompatTextView>(R.id.tvLabel)

        ThemeCollection.applyLabelStyleForAdd(itemContext, tv)

        // The action and cross buttons share MapLayoutClickListener with indexes 0 and 1, and the
        // image and container share DescriptionClickListener with indexes 0 and 1.
        findViewById<Button>(R.id.actionButton).setOnClickListener(MapLayoutClickListener(this, field, DEFAULT_INDEX))
        findViewById<ImageView>(R.id.layoutImage).setOnClickListener(DescriptionClickListener(this, 0))
        findViewById<FrameLayout>(R.id.container).setOnClickListener(DescriptionClickListener(this, 1))
        findViewById<ImageView>(R.id.crossButton).setOnClickListener(MapLayoutClickListener(this, field, 1))
    }

    override fun onResult(obj: Any, isFromField: Boolean) {
        // toString never returns null, so mapValue is non-null after any call.
        mapValue = obj.toString()

        val label = findViewById<AppCompatTextView>(R.id.tvLabel)
        label.text = field.getFieldLabel(context)

        // The local copy lets the compiler smart-cast, which it cannot do on a mutable property.
        val map = mapValue
        if (map.isNullOrEmpty()) {
            findViewById<Button>(R.id.actionButton).visibility = VISIBLE
            findViewById<ImageView>(R.id.layoutImage).visibility = GONE
            findViewById<ImageView>(R.id.crossButton).visibility = GONE
        } else {
            FieldViews.loadImage(context, map, findViewById<ImageView>(R.id.layoutImage))
            findViewById<Button>(R.id.actionButton).visibility = GONE
            findViewById<ImageView>(R.id.layoutImage).visibility = VISIBLE
            findViewById<ImageView>(R.id.crossButton).visibility = VISIBLE
        }
    }

    override fun getDataWithChecking(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // This check uses isNullOrBlank while onResult uses isNullOrEmpty, so a whitespace-only
        // value is shown as an image but submitted as missing.
        if (mapValue.isNullOrBlank()) {
            if (field.mandatory) {
                throw FieldDataNotFoundException(field)
            } else
                map[field.name] = null
        } else {
            map[field.name] = mapValue
        }
        return map
    }
}
