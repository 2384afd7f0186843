// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its range (taken from the data unless set), labels, grid lines and axis line. */
public abstract class AxisBase extends ComponentBase {
    protected float axisMinimum;
    protected float axisMaximum;
    protected boolean customAxisMin;
    protected boolean customAxisMax;
    protected float spaceMin;
    protected float spaceMax;
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;
    protected float granularity = 1f;
    protected boolean centerAxisLabels;
    protected ValueFormatter valueFormatter;

    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }
    public boolean isAxisMinCustom() { return customAxisMin; }
    public boolean isAxisMaxCustom() { return customAxisMax; }

    /** Sets the range from the data, except the ends that were set by hand. */
    public void calculate(float dataMin, float dataMax) {
        if (!customAxisMin) axisMinimum = dataMin - spaceMin;
        if (!customAxisMax) axisMaximum = dataMax + spaceMax;
        if (axisMaximum <= axisMinimum) axisMaximum = axisMinimum + 1f;
    }

    public float getSpaceMin() { return spaceMin; }
    public void setSpaceMin(float space) { spaceMin = space; }
    public float getSpaceMax() { return spaceMax; }
    public void setSpaceMax(float space) { spaceMax = space; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; }

    /** Labels sit in the middle between two grid positions instead of on them. */
    public boolean isCenterAxisLabelsEnabled() { return centerAxisLabels; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    /** The label text of an axis value. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) return valueFormatter.getAxisLabel(value, this);
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
