/*
 * Binds a UIField to a Material slider whose whole-number value is the field's data. applyValue
 * sets the slider range from the field, clamps the incoming value into it and mirrors it in
 * tvProgressValue. setData routes every input through applyValue, and getData reads the slider
 * back as an Int.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import com.caltedor.android.R
import com.caltedor.android.model.UIField
import app.input.ProgressSliderCallbacks
import app.input.DataHolder
import app.workflow.ColorBlender
import app.workflow.Logger
import app.customview.SliderChangeListener
import app.formview.FormFieldListener
import kotlin.math.floor
import kotlinx.android.synthetic.main.progress_bar_input_view.view.*

class ProgressBarInputView(
    context: Context,
    var field: UIField,
    inputViewListener: FormFieldListener,
) :
    CustomInputView(context, field, inputViewListener), DataHolder {
    init {
        LayoutInflater.from(context).inflate(R.layout.progress_bar_input_view, this, true).apply {
            with(field) {
                slider.setLabelFormatter(ProgressSliderCallbacks.FORMAT_INT)

                tvProgressValue.text = this.minValue.toString()
                // The tint blend factor is value / maxValue, e.g. value 50 with maxValue 200 gives
                // 0.25. An empty value passes minValue itself instead.
                slider.trackActiveTintList = ColorStateList.valueOf(
                    ColorBlender.blendColors(context,
                        if (value.toString().isEmpty())
                            this.minValue.toFloat()
                        else
                            (value.toString().toFloat() / this.maxValue)))
                slider.addOnChangeListener(SliderChangeListener(context, this@ProgressBarInputView))
            }
        }
    }

    fun applyValue(field: UIField, value: Any?) {
        try {
            with(field) {
                // An empty or inverted range, such as min 10 and max 10, is replaced by 0 to 100.
                // The field's own bounds are overwritten too, so the clamping below and later
                // calls use them.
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
                // Out-of-range values are clamped, e.g. 150 against max 100 puts both the slider
                // and the label at 100.
                if (valueLocal > field.maxValue) {
                    slider.value = field.maxValue.toFloat()
                    tvProgressValue.text = maxValue.toString()
                } else if (valueLocal < field.minValue) {
                    slider.value = field.minValue.toFloat()
                    tvProgressValue.text = minValue.toString()
                } else {
                    slider.value = valueLocal
                    tvProgressValue.text = valueLocal.toInt().toString()
                }
            }
        } catch (ex: Exception) {
            Logger.errorThrowable("ProgressBarInputView", ex)
        }
    }

    override fun getData(): Any {
        // Floors the float, so 42.7 gives 42.
        val inputNumber = floor(slider.value.toDouble()).toInt()
        return inputNumber
    }

    override fun setData(data: Any?) {
        if (data != null) {
            // A map is not used as a value; like null, it resets the slider to the minimum.
            if (data is Map<*, *>) {

                applyValue(field = field, value = field.minValue)
            } else {
                applyValue(field = field, value = data)
            }
        } else
            applyValue(field = field, value = field.minValue)
    }

    companion object {
        const val defaultFlag = 0
    }
}
