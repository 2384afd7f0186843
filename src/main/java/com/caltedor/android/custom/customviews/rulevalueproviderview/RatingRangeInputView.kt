/*
 * Two rating bars let the user choose a range. getData reads both bars and returns a map with the
 * lower rating under "Start" and the higher under "Stop". setData does the reverse: it reads those
 * keys from a map and sets the bars. Both methods look the bars up by id, so they need the layout
 * that the init block inflates.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.view.LayoutInflater
import android.widget.RatingBar
import app.formview.FormFieldListener
import app.input.DataHolder
import com.caltedor.android.R
import com.caltedor.android.model.InvalidDataTypeException
import com.caltedor.android.model.UIField

class RatingRangeInputView(context: Context,
                           field: UIField,
                           inputViewListener: FormFieldListener) :
    CustomInputView(context, field, inputViewListener), DataHolder {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.rating_range_input_view, this, true)
    }

    override fun getData(): Any? {
        val rating1 = findViewById<RatingBar>(R.id.rating1)
        val value1 = rating1.rating

        val rating2 = findViewById<RatingBar>(R.id.rating2)
        val value2 = rating2.rating

        // Only both bars at zero is rejected; a single zero end is allowed, e.g. bars at 3 and 0
        // give Start 0, Stop 3.
        if (value1 == 0f && value2 == 0f) {
            throw InvalidDataTypeException("range found 0 to 0")
        }

        val map = HashMap<String, Any>()
        if (value1 < value2) {
            map["Start"] = value1
            map["Stop"] = value2
        } else {
            map["Start"] = value2
            map["Stop"] = value1
        }
        return map
    }

    override fun setData(data: Any?) {
        if (data == null)
            return
        if (data is Map<*, *>) {
            try {
                val d1 = data["Start"]
                val d2 = data["Stop"]
                // Values pass through toString before parsing, so Float, Double, Int or numeric
                // String entries all work; a missing key becomes 0.
                val v1 = d1?.toString()?.toFloat() ?: 0f
                val v2 = d2?.toString()?.toFloat() ?: 0f
                val rating1 = findViewById<RatingBar>(R.id.rating1)
                rating1.rating = v1
                val rating2 = findViewById<RatingBar>(R.id.rating2)
                rating2.rating = v2
            } catch (e: Exception) {
                throw e
            }
        }
    }
}
