/*
 * Binds a numeric field to a Material Slider and a text value. The field's range becomes the
 * slider's range. When min is not below max, it falls back to 0..100 and writes that back to the
 * field. The value is then clamped into the range, and the active track tint is blended from
 * progress divided by maxValue.
 */
package app.details.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.click.ClickDispatcher as EditClickListener
import matching.AppMatchingUtil
import app.ui.state.FieldView
import app.ui.state.FieldView.ProgressBarView
import app.ui.util.getFieldLabel
import app.workflow.Logger
import app.workflow.ColorBlender
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.google.android.material.slider.Slider

/**
 * Shows a numeric field as a slider with its value, clamped to the field's range.
 */
class ProgressBarViewHolder(itemView: View, viewType: Int) :
    BaseTextHolder<Any>(itemView, viewType) {

    val label: AppCompatTextView = itemView.findViewById(R.id.lbl1)
    val valueText: AppCompatTextView = itemView.findViewById(R.id.tv1)
    val editIcon: ImageView = itemView.findViewById(R.id.edit)
    val slider: Slider = itemView.findViewById(R.id.slider)

    init {
        ThemeCollection.applyLabelStyleForDetails(label.context, label)
    }

    override fun setData2(data: Any) {
        val fieldView = data as FieldView
        super.setData2(fieldView)
        val field = fieldView.uiField
        val progress = (fieldView as ProgressBarView).progress
        // Errors in the label and slider setup are logged, and the tint and edit icon below are
        // still set.
        try {
            label.text = field.getFieldLabel(context, false)

            /* Fall back to a 0..100 range when the field's range is invalid */
            if (field.minValue >= field.maxValue) {
                // With min 5 and max 5, 5 >= 5 triggers the fallback. The UIField itself is
                // rewritten to 0..100, so later reads of the field see the new range.
                slider.valueTo = 100.0f
                slider.valueFrom = 0.0f
                field.maxValue = 100
                field.minValue = 0
            } else {
                slider.valueTo = field.maxValue.toFloat()
                slider.valueFrom = field.minValue.toFloat()
            }

            /* Clamp the value to the range */
            if (progress > field.maxValue) {
                // With range 0..100 and progress 150, both the slider and the text show 100.
                // Clamped values use toString, while in-range values go through formatNumber.
                slider.value = field.maxValue.toFloat()
                valueText.text = field.maxValue.toString()
            } else if (progress < field.minValue) {
                slider.value = field.minValue.toFloat()
                valueText.text = field.minValue.toString()
            } else {
                slider.value = progress
                valueText.text = AppMatchingUtil.formatNumber(progress)
            }
        } catch (e: Exception) {
            Logger.logException("ProgressBarViewHolder", e)
        }
        // The tint uses the unclamped progress: with max 100 and progress 40, the blend fraction
        // is 0.4.
        slider.trackActiveTintList =
            ColorStateList.valueOf(ColorBlender.blendColors(context, progress / field.maxValue))
        editIcon.visibility = if (!fieldView.editable) View.GONE else View.VISIBLE
        editIcon.setOnClickListener(EditClickListener(this, fieldView))
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
