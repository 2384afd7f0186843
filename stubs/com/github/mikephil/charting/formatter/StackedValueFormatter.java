// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;
import java.util.Locale;

/**
 * Labels stacked bars: with drawWholeStack every segment shows its value, otherwise only the top
 * segment shows the bar's total; values get [decimals] decimals and the suffix.
 */
public class StackedValueFormatter extends ValueFormatter {
    private final boolean drawWholeStack;
    private final String suffix;
    private final int decimals;

    public StackedValueFormatter(boolean drawWholeStack, String suffix, int decimals) {
        this.drawWholeStack = drawWholeStack;
        this.suffix = suffix;
        this.decimals = decimals;
    }

    private String format(float value) {
        return String.format(Locale.getDefault(), "%." + decimals + "f", value) + suffix;
    }

    @Override
    public String getFormattedValue(float value) {
        return format(value);
    }

    @Override
    public String getBarStackedLabel(float value, BarEntry entry) {
        if (!drawWholeStack && entry != null && entry.isStacked()) {
            float[] vals = entry.getYVals();
            return vals[vals.length - 1] == value ? format(entry.getY()) : "";
        }
        return format(value);
    }
}
