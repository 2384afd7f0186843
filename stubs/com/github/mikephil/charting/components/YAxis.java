// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.components;

/** A vertical axis, left or right of the chart. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() { return dependency; }

    private boolean inverted;

    /** An inverted axis has its minimum at the top. */
    public boolean isInverted() { return inverted; }

    public void setInverted(boolean inverted) { this.inverted = inverted; }

    private float minWidth;

    /** The least width the axis labels take, so bars don't shift between binds. */
    public float getMinWidth() { return minWidth; }

    public void setMinWidth(float minWidth) { this.minWidth = minWidth; }
}
