// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.data;

/** A bar value; a stacked bar keeps its segment values, and its y is their sum. */
public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float[] vals) {
        this(x, vals, null);
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        this.yVals = vals;
    }

    private static float sum(float[] vals) {
        float total = 0f;
        if (vals != null) for (float v : vals) total += v;
        return total;
    }

    /** The segment values of a stacked bar, or just its y for a plain bar. */
    public float[] getYVals() {
        return yVals != null ? yVals : new float[] { getY() };
    }

    public boolean isStacked() { return yVals != null; }
}
