/*
 * Keeps a progress field's slider tint and its value label in step on every value change. Changes
 * made in code count as well as user drags, since fromUser is never checked.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatTextView;

import app.workflow.ColorBlender;

import com.caltedor.android.R;
import com.caltedor.android.custom.fielddescriptionview.DescriptionProgressBarView;
import com.google.android.material.slider.Slider;

/* Tints the active track by the progress ratio and shows the value as a whole number. */
public final class ProgressSliderListener implements Slider.OnChangeListener {
    public final DescriptionProgressBarView progressView;

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        Context context = this.progressView.getContext();
        // The blend weight is the value divided by the field's maximum. For example, 25 on a
        // maximum of 100 gives 0.25.
        slider.setTrackActiveTintList(ColorStateList.valueOf(ColorBlender.blendColors(context, value / this.progressView.getField().getMaxValue())));
        ((AppCompatTextView) this.progressView.findViewById(R.id.tvProgressValue)).setText(String.valueOf((int) value));
    }

    public ProgressSliderListener(DescriptionProgressBarView progressView) {
        this.progressView = progressView;
    }
}
