/*
 * Shows a UIField as a labelled rating bar whose RatingChangeListener is attached once, at
 * construction. onFieldValueChanged sets the label, the star rating parsed from the value and the
 * disabled state for the current mode. getDataWithChecking returns the bar's current rating as a
 * Float under the field name, with no mandatory check. State 1 in onStateChanged bounces the view
 * and then shows a missing-field toast.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import app.customview.RatingChangeListener
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField

class CustomRatingView  (context: Context, mode: String) : CustomView(context, mode) {
    companion object{
        const val DEFAULT_RATING = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_rating_view,this,true)
        ThemeCollection.applyLabelStyleForAdd(context, findViewById(R.id.label))
        // Attached here rather than in onFieldValueChanged, so rebinding does not add further
        // listeners.
        findViewById<AppCompatRatingBar>(R.id.ratingBar).onRatingBarChangeListener = RatingChangeListener(this)
    }

    override fun onFieldValueChanged(field: UIField, value: Any, isReset: Boolean, refresh: Boolean) {
        uiField =field
        findViewById<AppCompatTextView>(R.id.label).text = field.getFieldLabel(context)
        // Empty text gives 0 stars. Other text must parse as a float, such as "3.5", or toFloat
        // throws out of this method, since there is no try here. The listener is already attached,
        // so setting the rating here can reach RatingChangeListener.
        findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = if (value.toString().isEmpty()){
            0f
        }else{
            value.toString().toFloat()
        }
        var enabled = true
        // The field is disabled when disabledInUi contains the current mode string.
        if (!AppUtils.isBlank(field.disabledInUi)) {
            enabled = !(field.disabledInUi?.contains(mode) ?: false)
        }
        findViewById<AppCompatRatingBar>(R.id.ratingBar).isEnabled = enabled
        // The bar's opacity is changed only when it is disabled.
        if(!enabled) findViewById<AppCompatRatingBar>(R.id.ratingBar).alpha = 0.7f

    }
    override fun onStateChanged(state: Int) {
        when (state) {
            // The toast naming the field appears after the bounce animation ends.
            1 -> {
                playBounceAnimation(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        Toast.makeText(context, context.getString(R.string.mandatory_field_missing, uiField.label), Toast.LENGTH_SHORT).show()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
        }
    }

    override fun getDataWithChecking():HashMap<String, Any?>{
        if (!this.hasUiField()) {
            throw RuntimeException("Data is not initialized. Call setData")
        }
        val value = HashMap<String, Any?>()
        // The rating is read straight from the bar, so an unrated field yields 0.0 rather than
        // null.
        value[uiField.name] = findViewById<AppCompatRatingBar>(R.id.ratingBar).rating
            return value
    }

}
