// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Maps chart values to pixels in the content rect; handed to renderers when they draw their bars
 * and labels.
 */
public class Transformer {
    private final RectF content;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;
    private boolean inverted;

    public Transformer(RectF content) {
        this.content = content;
    }

    /**
     * Sets the value ranges that fill the content rect; an inverted y axis has its minimum at the
     * top.
     */
    public void prepare(float xMin, float xMax, float yMin, float yMax, boolean inverted) {
        this.xMin = xMin;
        this.xRange = xMax - xMin != 0f ? xMax - xMin : 1f;
        this.yMin = yMin;
        this.yRange = yMax - yMin != 0f ? yMax - yMin : 1f;
        this.inverted = inverted;
    }

    private float pixelX(float x) {
        return content.left + (x - xMin) / xRange * content.width();
    }

    private float pixelY(float y) {
        float share = (y - yMin) / yRange * content.height();
        return inverted ? content.top + share : content.bottom - share;
    }

    /** Maps (x, y) pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    /** Maps a rect whose left/right are x values and top/bottom y values, in place. */
    public void rectValueToPixel(RectF r) {
        r.set(pixelX(r.left), pixelY(r.top), pixelX(r.right), pixelY(r.bottom));
    }
}
