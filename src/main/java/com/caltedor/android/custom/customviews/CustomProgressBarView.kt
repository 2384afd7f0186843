/*
 * Shows a numeric UIField as a labelled Material Slider with a text readout of the current value.
 * onFieldValueChanged binds a field in several steps: it sets the slider range from the field's
 * bounds, then clamps and shows the incoming value. It also tints the active track, attaches a
 * SliderChangeListener and applies the field's disabled state for the current mode.
 * getDataWithChecking reads the slider back, floored, under the field name, and throws unless a
 * field has been bound first. onStateChanged with state 1 plays a bounce and then toasts a
 * missing-mandatory-field message.
 */
package com.caltedor.android.custom.customviews

import matching.AppMatchingUtil
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.customview.SliderChangeListener
import app.customview.ValueMappers
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import app.workflow.ColorBlender
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import com.google.android.material.slider.Slider
import kotlin.math.floor

class CustomProgressBarView(context: Context, mode: String) : CustomView(context, mode) {
    companion object{
        const val DEFAULT_VALUE =0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_progress_slider,this,true)
        findViewById<Slider>(R.id.slider).setLabelFormatter(ValueMappers.identityMapper)
        ThemeCollection.applyLabelStyleForAdd(context, findViewById(R.id.label))
    }

    override fun onFieldValueChanged(field: UIField, value: Any, fromValue: Boolean, notifyChange: Boolean) {
        uiField = field
        findViewById<AppCompatTextView>(R.id.label).text = field.getFieldLabel(context)
        try{
            // A field whose min is not below its max (e.g. min 10, max 10) would leave the slider
            // with no range. In that case the field object itself is rewritten to 0..100, so the
            // clamping below uses the rewritten bounds.
            if (field.minValue >= field.maxValue){
                // Invalid range: fall back to 0..100
                findViewById<Slider>(R.id.slider).valueTo = 100f
                findViewById<Slider>(R.id.slider).valueFrom = 0f
                field.maxValue = 100
                field.minValue = 0
            }else{
                findViewById<Slider>(R.id.slider).valueTo = field.maxValue.toFloat()
                findViewById<Slider>(R.id.slider).valueFrom = field.minValue.toFloat()

            }
            // An empty value starts the slider at the field's minimum. Any other text must parse
            // as a float, or the catch below logs the error and skips the value update.
            val v = if (value.toString().isEmpty()){
                field.minValue.toFloat()
            }else{
                value.toString().toFloat()
            }
            // Out-of-range values are clamped only for display and the field is not changed: with
            // max 100, an incoming 150 puts the thumb at 100 and shows "100". Only in-range values
            // go through AppMatchingUtil.formatFloat.
            if (v > field.maxValue){
                findViewById<Slider>(R.id.slider).value = field.maxValue.toFloat()
                findViewById<AppCompatTextView>(R.id.tvProgressValue).text = "${field.maxValue}"
            }else if (v < field.minValue){
                findViewById<Slider>(R.id.slider).value = field.minValue.toFloat()
                findViewById<AppCompatTextView>(R.id.tvProgressValue).text = "${field.minValue}"
            }else{
                findViewById<Slider>(R.id.slider).value = v
                findViewById<AppCompatTextView>(R.id.tvProgressValue).text = AppMatchingUtil.formatFloat(v)
            }
        }catch (e: Exception){
            Logger.errorThrowable("CustomProgressBarView", e)
        }

        // The track tint uses the raw value divided by the max, not the clamped value. For
        // example, 50 with max 100 passes 0.5 to ColorBlender.blendColors, while an empty value
        // passes the field minimum as it is.
        findViewById<Slider>(R.id.slider).trackActiveTintList = ColorStateList.valueOf(ColorBlender.blendColors(context,if (value.toString().isEmpty()){
            field.minValue.toFloat()
        }else{
            (value.toString().toFloat()/field.maxValue)
        }))
        // User changes reach SliderChangeListener, which is given both this view and the bound
        // field.
        findViewById<Slider>(R.id.slider).addOnChangeListener(SliderChangeListener(this, field))
        var enabled = true
        // The field is disabled when its disabledInUi text contains the current mode string. A
        // blank disabledInUi leaves it enabled.
        if (!AppUtils.isBlank(field.disabledInUi)) {
            enabled = !(field.disabledInUi?.contains(mode) ?: false)
        }
        findViewById<Slider>(R.id.slider).isEnabled = enabled
        // Both the slider and the readout are dimmed to 70% when disabled and reset to full
        // opacity when enabled, so rebinding undoes an earlier dimming.
        findViewById<Slider>(R.id.slider).alpha = if(enabled) 1f else 0.7f
        findViewById<AppCompatTextView>(R.id.tvProgressValue).alpha = if(!enabled) 0.7f else 1f

    }

    override fun onStateChanged(state: Int) {
        when (state) {
            // State 1 is the only state handled. The toast naming the field appears only after the
            // bounce animation ends.
            1 -> {
                playBounceAnimation(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.mandatory_field_missing, uiField.label),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
        }
    }

    override fun getDataWithChecking(): HashMap<String, Any?> {
        // uiField must first be set through onFieldValueChanged.
        if (!this.hasUiField()) {
            throw RuntimeException("Data is not initialized. Call setData")
        }
        val map = HashMap<String, Any?>()
        // floor drops any fraction, so a slider at 42.7 is stored as the Float 42.0. There is no
        // mandatory check, because the slider always holds a number.
        map[uiField.name] = floor(findViewById<Slider>(R.id.slider).value)
        return map
    }

}
