/*
 * Shows a numeric field as a Material Slider with a text readout. The constructor inflates the
 * layout, sets the slider's label formatter and styles the label. onResult sets the range,
 * position and active track colour from the field and the incoming value. getDataWithChecking
 * returns the position rounded down. When the field's range is invalid, onResult writes a
 * replacement back into the field's minValue and maxValue, so the field object changes, not just
 * the view.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.callbacks.CallbackHub
import app.ui.callbacks.ProgressSliderListener
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import com.google.android.material.slider.Slider
import app.ui.util.getFieldLabel
import app.workflow.ColorBlender
import app.workflow.Logger
import java.util.HashMap
import kotlin.math.floor

class DescriptionProgressBarView(context: Context, field: UIField) :
    BaseDescriptionView(context, field) {
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_progress_slider, this, true)
        findViewById<Slider>(R.id.slider).setLabelFormatter(CallbackHub.INSTANCE_0)

        ThemeCollection.applyLabelStyleForAdd(context, findViewById(R.id.label))
    }

    override fun onResult(value: Any, isTextData: Boolean) {
        (findViewById<View?>(R.id.label) as TextView?)!!.setText(
            getFieldLabel(
                field,
                getContext()
            )
        )
        try {
            // A range with min >= max, such as 50..50, is replaced by 0..100 on both the slider
            // and the field.
            if (this.field.minValue >= this.field.maxValue) {
                findViewById<Slider?>(R.id.slider).setValueTo(100f)
                findViewById<Slider?>(R.id.slider).setValueFrom(0f)
                this.field.maxValue = 100
                this.field.minValue = 0
            } else {
                findViewById<Slider?>(R.id.slider).setValueTo(this.field.maxValue.toFloat())
                findViewById<Slider?>(R.id.slider).setValueFrom(this.field.minValue.toFloat())
            }


            // Empty input starts at the minimum. Non-numeric text throws NumberFormatException,
            // which is caught and logged below, leaving the range already set.
            var `val`: Float = 0f
            if (value.toString().length == 0) {
                `val` = this.field.minValue.toFloat()
            } else {
                `val` = value.toString().toFloat()
            }

            // Out-of-range values are clamped. With range 0..10, the value "15" puts the slider at
            // 10 and the readout at "10". In-range values keep their fraction on the slider, but
            // the readout truncates, so 7.8 reads "7".
            if (`val` > this.field.maxValue) {
                findViewById<Slider?>(R.id.slider).setValue(this.field.maxValue.toFloat())
                findViewById<AppCompatTextView?>(R.id.tvProgressValue)
                    .setText(this.field.maxValue.toString())
            } else if (`val` < this.field.minValue) {
                findViewById<Slider?>(R.id.slider).setValue(this.field.minValue.toFloat())
                findViewById<AppCompatTextView?>(R.id.tvProgressValue)
                    .setText(this.field.minValue.toString())
            } else {
                findViewById<Slider?>(R.id.slider).setValue(`val`)
                findViewById<AppCompatTextView?>(R.id.tvProgressValue)
                    .setText(`val`.toInt().toString())
            }
        } catch (exception: Exception) {
            Logger.errorThrowable("DescriptionProgressBarView", exception)
        }
        // The tint comes from ColorBlender given value divided by maxValue; for example, 5 with
        // max 10 passes 0.5. Empty input passes minValue itself.
        findViewById<Slider?>(R.id.slider).setTrackActiveTintList(
            ColorStateList.valueOf(
                ColorBlender.blendColors(
                    getContext(),
                    if (value.toString().length == 0) field.minValue
                        .toFloat() else (value.toString()
                        .toFloat() / field.maxValue.toFloat())
                )
            )
        )
        // addOnChangeListener adds to the slider's listeners rather than replacing them, so each
        // onResult call registers another ProgressSliderListener for this view.
        findViewById<Slider?>(R.id.slider).addOnChangeListener(ProgressSliderListener(this))
    }

    override fun getDataWithChecking(): HashMap<String, Any?> {
        val hashMap: HashMap<String, Any?> = HashMap<String, Any?>()

        // floor turns 7.8 into 7.0, stored as a Float. A value is always returned here, whether or
        // not the field is mandatory.
        hashMap.put(
            field.name,
            floor(findViewById<Slider>(R.id.slider).value.toDouble()).toFloat()
        )
        return hashMap
    }
}
