/*
 * Shows a rating field on a details screen: a themed label, a rating bar and the same rating as
 * text. An edit button appears only for editable fields. setData2 requires a FieldView.RatingView
 * and, on each bind, sends edit clicks to ClickDispatcher along with the bound FieldView.
 */
package app.details.ui

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import app.ui.click.ClickDispatcher
import app.ui.state.FieldView
import app.ui.util.getFieldLabel
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection

class RatingViewHolder(
    view: View,
    item_view_type: Int
) : BaseTextHolder<FieldView>(view, item_view_type) {

    //UI References
    val tvLabel: AppCompatTextView = view.findViewById(R.id.lbl1)
    val valueText: AppCompatTextView = view.findViewById(R.id.tv1)
    val ratingBar: AppCompatRatingBar = view.findViewById(R.id.rating)
    val editButton: ImageView = view.findViewById(R.id.edit)



    init {
        ThemeCollection.applyLabelStyleForDetails(tvLabel.context, tvLabel)
    }


    override fun setData2(data: FieldView) {
        super.setData2(data)

        val fieldView = data
        val uiField = fieldView.uiField
        // Any other FieldView subtype throws ClassCastException here.
        val rating = (fieldView as FieldView.RatingView).rating
        val label = getFieldLabel(uiField, context2,false)
        tvLabel.text = label

        ratingBar.rating = rating
        // String templating of the float keeps the decimal, so four stars shows as 4.0.
        valueText.text = "$rating"

        editButton.visibility = if (fieldView.editable) VISIBLE else GONE
        // Reassigned on every bind so the click carries the field currently shown.
        editButton.setOnClickListener(ClickDispatcher(this, fieldView))

    }

    companion object {
        const val NONE = 0
    }
}
