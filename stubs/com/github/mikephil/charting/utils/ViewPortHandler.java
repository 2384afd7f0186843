// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's content rect, where values are plotted; renderers skip what lies outside it. */
public class ViewPortHandler {
    private static final float TOLERANCE = 0.01f;
    private final RectF contentRect = new RectF();

    public RectF getContentRect() { return contentRect; }

    /** Whether pixel x is not left of the content rect. */
    public boolean isInBoundsLeft(float x) {
        return x + TOLERANCE >= contentRect.left;
    }

    /** Whether pixel x is not right of the content rect. */
    public boolean isInBoundsRight(float x) {
        return x - TOLERANCE <= contentRect.right;
    }
}
