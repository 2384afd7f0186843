/*
 * Lets the user pick a numeric range with two Material sliders, one for the start and one for the
 * stop, each echoed in its own text view. Both sliders share the field's min and max, and
 * applySliderValue sets that range on one slider, clamps a value into it and updates the matching
 * label. getData turns the pair into a map with Start and Stop keys. setData reads the same keys
 * back, or spreads the sliders over the full range when no map is given.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.caltedor.android.R
import com.caltedor.android.model.InvalidDataTypeException
import com.caltedor.android.model.UIField
import app.input.ProgressRangeSliderListener
import app.input.FunctionHelpers
import app.input.RecurrenceSliderCallbacks
import app.input.DataHolder
import app.workflow.ColorBlender
import app.workflow.Logger
import app.formview.FormFieldListener
import kotlinx.android.synthetic.main.progress_bar_range_input_view.view.*

class ProgressBarRangeInputView(
    context: Context,
    var field: UIField,
    inputViewListener: FormFieldListener,
) :
    CustomInputView(context, field, inputViewListener), DataHolder {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.progress_bar_range_input_view, this, true).apply {
                with(field) {
                    sliderFrom.setLabelFormatter(FunctionHelpers.ZERO)
                    sliderTo.setLabelFormatter(RecurrenceSliderCallbacks.FORMAT_INT)

                    tvProgressValueFrom.text = this.minValue.toString()
                    tvProgressValueTo.text = this.maxValue.toString()
                    sliderFrom.trackActiveTintList = ColorStateList.valueOf(
                        ColorBlender.blendColors(
                            context,
                            if (value.toString().isEmpty())
                                this.minValue.toFloat()
                            else
                                (value.toString().toFloat() / this.maxValue)))
                    sliderTo.trackActiveTintList = ColorStateList.valueOf(
                        ColorBlender.blendColors(
                            context,
                            if (value.toString().isEmpty())
                                this.minValue.toFloat()
                            else
                                (value.toString().toFloat() / this.maxValue)))

                    // Both sliders report to ProgressRangeSliderListener with this view; index 0
                    // marks the from slider and 1 the to slider.
                    sliderFrom.addOnChangeListener(
                        ProgressRangeSliderListener(context, this@ProgressBarRangeInputView, 0))
                    sliderTo.addOnChangeListener(ProgressRangeSliderListener(context,
                        this@ProgressBarRangeInputView,
                        1))
                }
            }
    }

    fun applySliderValue(
        slider: com.google.android.material.slider.Slider,
        textView: AppCompatTextView,
        value: Int,
    ) {
        try {
            with(field) {
                // With an empty or inverted range the field is rewritten to 0 to 100. Because the
                // from slider is handled first, the to slider then sees the corrected bounds.
                if (minValue >= maxValue) {
                    slider.valueTo = (100f)
                    slider.valueFrom = (0f)
                    maxValue = (100)
                    minValue = (0)
                } else {
                    slider.valueTo = (maxValue.toFloat())
                    slider.valueFrom = (minValue.toFloat())
                }
                val valueLocal =
                    if (value.toString().isEmpty()) minValue.toFloat() else value.toString()
                        .toFloat()
                // Clamps into the field range, e.g. 130 with max 100 sets both the slider and the
                // label to 100.
                if (valueLocal > field.maxValue) {
                    slider.value = field.maxValue.toFloat()
                    textView.text = maxValue.toString()
                } else if (valueLocal < field.minValue) {
                    slider.value = field.minValue.toFloat()
                    textView.text = minValue.toString()
                } else {
                    slider.value = valueLocal
                    textView.text = valueLocal.toInt().toString()
                }
            }
        } catch (ex: Exception) {
            Logger.errorThrowable("ProgressBarRangeInputView", ex)
        }
    }

    override fun getData(): Any {
        val start = Math.floor(sliderFrom.value.toDouble()).toInt()
        val stop = Math.floor(sliderTo.value.toDouble()).toInt()
        // Both sliders resting at the minimum counts as no range chosen and is rejected.
        if (start == field.minValue && stop == field.minValue) throw InvalidDataTypeException("range found 0 to 0")
        val data = mutableMapOf<String, Int>()
        // The sliders may cross, so the smaller value becomes Start, e.g. from 70 and to 30 gives
        // Start 30 and Stop 70.
        if (start < stop) {
            data["Start"] = start
            data["Stop"] = stop
        } else {
            data["Start"] = stop
            data["Stop"] = start
        }
        return data
    }

    override fun setData(data: Any?) {
        if (data != null && data is Map<*, *>) {
            try {


                // Values go through Float before Int, so "12.9" yields 12. A missing key yields 0,
                // which the clamping raises to minValue when that is higher.
                val start = (data["Start"]?.toString()?.toFloat() ?: 0f).toInt()
                val stop = (data["Stop"]?.toString()?.toFloat() ?: 0f).toInt()
                applySliderValue(slider = sliderFrom,
                    textView = tvProgressValueFrom,
                    value = start)
                applySliderValue(slider = sliderTo, textView = tvProgressValueTo, value = stop)
            } catch (E: Exception) {
                throw E
            }

        } else {
            // Without a saved map, the from slider sits at the minimum and the to slider at the
            // maximum.
            applySliderValue(slider = sliderFrom,
                textView = tvProgressValueFrom,
                value = field.minValue)
            applySliderValue(slider = sliderTo,
                textView = tvProgressValueTo,
                value = field.maxValue)
        }

    }
    companion object{
        const val defaultFlag=0
    }

}
