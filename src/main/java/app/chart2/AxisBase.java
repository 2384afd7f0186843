/*
 * Holds the shared configuration of a chart axis and works out its value range and label text.
 * calculate takes the data minimum and maximum and either keeps the bounds fixed through
 * setAxisMinimum and setAxisMaximum or pads the data bounds by spaceMin and spaceMax, then stores
 * axisMinimum, axisMaximum and axisRange. Label text comes from the entries array through
 * getFormatter, which builds a DefaultValueFormatter on demand so that it matches decimalDigits.
 * getLongestLabel reuses that path across all entries.
 */
package app.chart2;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import utils.Utils;

public abstract class AxisBase extends ComponentBase {

    public ValueFormatter formatter;
    public int decimalDigits = 0;
    public int gridColor = -7829368;
    public float gridWidth = 1.0f;
    public int axisLineColor = -7829368;
    public float axisLineWidth = 1.0f;
    public float[] entries = new float[0];
    public float[] entryPositions = new float[0];
    public int labelCount = 6;
    public float scale = 1.0f;
    public boolean scaleSet = false;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean drawLabels = true;
    public int customLabelCount = 0;
    public boolean enabled2 = false;
    public boolean drawZeroLine = true;
    public float spaceMin = 0.0f;
    public float spaceMax = 0.0f;
    public boolean customMinEnabled = false;
    public boolean customMaxEnabled = false;
    public float axisMaximum = 0.0f;
    public float axisMinimum = 0.0f;
    public float axisRange = 0.0f;
    public List<ComponentEntry> limitLines;

    public AxisBase() {
        this.textSize = Utils.dp(10.0f);
        this.xOffset = Utils.dp(5.0f);
        this.yOffset = Utils.dp(5.0f);
        this.limitLines = new ArrayList<>();
    }

    /**
     * Each bound is picked on its own, so one side can be fixed while the other follows the data.
     * For example, data from 2 to 2 with no custom bounds and zero spacing gives 2 and 2, which is
     * widened to a minimum of 1, a maximum of 3 and a range of 2.
     */
    public void calculate(float f, float f2) {
        float f3;
        float f4;
        float f5;
        if (this.customMinEnabled) {
            f3 = this.axisMinimum;
        } else {
            f3 = f - this.spaceMin;
        }
        if (this.customMaxEnabled) {
            f4 = this.axisMaximum;
        } else {
            f4 = this.spaceMax + f2;
        }
        // an empty range is widened by one unit on each side
        if (Math.abs(f4 - f3) == 0.0f) {
            f4 += 1.0f;
            f5 = f3 - 1.0f;
        } else {
            f5 = f3;
        }
        this.axisMinimum = f5;
        this.axisMaximum = f4;
        this.axisRange = Math.abs(f4 - f5);
    }

    /**
     * An index that is negative or past the end of entries gives an empty string instead of
     * throwing.
     */
    public String getFormattedLabel(int i) {
        if (i >= 0) {
            float[] fArr = this.entries;
            if (i < fArr.length) {
                return getFormatter().getFormattedValue(fArr[i]);
            }
        }
        return "";
    }

    public String getLongestLabel() {
        String str = "";
        for (int i = 0; i < this.entries.length; i++) {
            String formattedLabel = getFormattedLabel(i);
            // The comparison is strict, so on a tie the earlier label is kept, and a null label is
            // skipped.
            if (formattedLabel != null && str.length() < formattedLabel.length()) {
                str = formattedLabel;
            }
        }
        return str;
    }

    public ValueFormatter getFormatter() {
        ValueFormatter valueFormatter = this.formatter;
        // The formatter is rebuilt when it is missing, or when it is a DefaultValueFormatter whose
        // digits no longer match decimalDigits. A formatter of any other type that was set through
        // setFormatter is kept as it is.
        if (valueFormatter == null || ((valueFormatter instanceof DefaultValueFormatter) && ((DefaultValueFormatter) valueFormatter).digits != this.decimalDigits)) {
            this.formatter = new DefaultValueFormatter(this.decimalDigits);
        }
        return this.formatter;
    }

    public boolean hasEntries() {
        // This is true only when both enabled2 is set and customLabelCount is positive.
        return this.enabled2 && this.customLabelCount > 0;
    }

    /**
     * The range is measured against whatever minimum is stored now. A later calculate call keeps
     * this maximum because customMaxEnabled is now set.
     */
    public void setAxisMaximum(float f) {
        this.customMaxEnabled = true;
        this.axisMaximum = f;
        this.axisRange = Math.abs(f - this.axisMinimum);
    }

    /**
     * This mirrors setAxisMaximum: the bound is fixed, so calculate will no longer pad the data
     * minimum with spaceMin.
     */
    public void setAxisMinimum(float f) {
        this.customMinEnabled = true;
        this.axisMinimum = f;
        this.axisRange = Math.abs(this.axisMaximum - f);
    }

    /**
     * scaleSet records that a scale was set explicitly, as distinct from the default of 1.
     */
    public void setScale(float f) {
        this.scale = f;
        this.scaleSet = true;
    }

    public void setFormatter(ValueFormatter valueFormatter) {
        this.formatter = valueFormatter;
    }
}
