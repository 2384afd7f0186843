package app.customview

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.workflow.ColorBlender
import com.caltedor.android.R
import com.caltedor.android.model.UIField
import com.google.android.material.slider.Slider

/**
 * Slider listener of the progress field views: tints the active track by value / maxValue of the
 * field and shows the value as a whole number in the view's tvProgressValue.
 */
class SliderChangeListener private constructor(
    private val context: Context,
    private val owner: View,
    private val field: () -> UIField
) : Slider.OnChangeListener {

    constructor(view: View, field: UIField) : this(view.context, view, { field })

    constructor(context: Context, view: com.caltedor.android.custom.customviews.rulevalueproviderview.ProgressBarInputView) :
            this(context, view, { view.field })

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        slider.trackActiveTintList = ColorStateList.valueOf(ColorBlender.blendColors(context, value / field().maxValue))
        owner.findViewById<AppCompatTextView>(R.id.tvProgressValue).text = value.toInt().toString()
    }
}
