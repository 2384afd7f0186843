/*
 * Reacts when either thumb slider of a progress range input moves. It recolours the slider's
 * active track by how far the value is toward the field's maximum and writes the whole-number
 * value into the from or to label. Mode 0 drives the from label, and any other mode drives the to
 * label.
 */
package app.input;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatTextView;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.rulevalueproviderview.ProgressBarRangeInputView;
import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import app.workflow.ColorBlender;

public final class ProgressRangeSliderListener implements Slider.OnChangeListener {
    public final int mode;
    public final Context context;
    public final ProgressBarRangeInputView view;

    @Override
    public final void onValueChange(Slider sliderObject, float value, boolean fromUser) {
        int mode = this.mode;
        Context context = this.context;
        ProgressBarRangeInputView inputView = this.view;
        Slider slider = (Slider) sliderObject;
        switch (mode) {
            case 0: {
                int defaultFlag = ProgressBarRangeInputView.defaultFlag;
                // The blend fraction is the value over the field's maximum, so 25 on a maximum of
                // 100 passes 0.25 to ColorBlender.blendColors.
                slider.setTrackActiveTintList(ColorStateList.valueOf(ColorBlender.blendColors(context, value / ((ProgressBarRangeInputView) inputView).getField().getMaxValue())));
                ((AppCompatTextView) inputView.findViewById(R.id.tvProgressValueFrom)).setText(String.valueOf((int) value));
                return;
            }
            // Any mode other than 0 updates tvProgressValueTo. The text is the value cast to int,
            // so 42.9 shows as 42.
            default: {
                int defaultFlag = ProgressBarRangeInputView.defaultFlag;
                slider.setTrackActiveTintList(ColorStateList.valueOf(ColorBlender.blendColors(context, value / ((ProgressBarRangeInputView) inputView).getField().getMaxValue())));
                ((AppCompatTextView) inputView.findViewById(R.id.tvProgressValueTo)).setText(String.valueOf((int) value));
                return;
            }
        }
    }

    public ProgressRangeSliderListener(Context context, ProgressBarRangeInputView progressBarRangeInputView, int mode) {
        this.mode = mode;
        this.context = context;
        this.view = progressBarRangeInputView;
    }
}
