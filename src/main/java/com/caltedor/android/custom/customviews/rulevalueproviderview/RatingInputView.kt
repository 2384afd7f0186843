/*
 * Exposes a rating view as a form field whose data is its float rating.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.view.LayoutInflater
import com.caltedor.android.R
import com.caltedor.android.model.UIField
import app.input.DataHolder
import app.formview.FormFieldListener
import kotlinx.android.synthetic.main.rating_input_view.view.*

class RatingInputView(
    context: Context,
    uiField: UIField,
    inputViewListener: FormFieldListener,
) :
    CustomInputView(context, uiField, inputViewListener), DataHolder {
    init {
        LayoutInflater.from(context).inflate(R.layout.rating_input_view, this, true)
    }

    override fun getData(): Any {
        return rating.rating
    }

    override fun setData(data: Any?) {
        // Null or empty data resets the rating to 0. Other text is parsed as a float, and a
        // non-numeric string throws NumberFormatException to the caller.
        rating.rating = if (data != null && data.toString().isNotEmpty()) {
            data.toString().toFloat()
        } else 0f
    }
}
