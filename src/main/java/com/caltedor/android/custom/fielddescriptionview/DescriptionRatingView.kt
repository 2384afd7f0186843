/*
 * Shows a field as a rating bar. onResult sets the label and rating from the incoming value, and
 * getDataWithChecking returns the bar's current rating as a Float under the field name, whether or
 * not the field is mandatory.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import app.ui.util.getFieldLabel
import java.util.HashMap

class DescriptionRatingView(context: Context, field: UIField) :
    BaseDescriptionView(context, field) {
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_rating_view, this, true)
        ThemeCollection.applyLabelStyleForAdd(context, findViewById(R.id.label))
    }

    override fun onResult(value: Any, isEdit: Boolean) {
        (findViewById<View?>(R.id.label) as TextView?)!!.setText(
            getFieldLabel(
                field,
                getContext()
            )
        )
        // Empty text gives 0. Other text must parse as a float, such as "3.5", or
        // NumberFormatException leaves onResult.
        findViewById<AppCompatRatingBar?>(R.id.ratingBar)
            .setRating(if (value.toString().length == 0) 0f else value.toString().toFloat())
    }

    override fun getDataWithChecking(): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        hashMap.put(field.name, findViewById<AppCompatRatingBar>(R.id.ratingBar).getRating())
        return hashMap
    }
}
