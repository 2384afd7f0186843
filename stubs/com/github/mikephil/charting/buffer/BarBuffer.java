// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * The bars of one data set in chart values: four floats (left, top, right, bottom) per bar, or per
 * segment of a stacked bar.
 */
public class BarBuffer {
    public float[] buffer = new float[0];
    /** The share of the entries that is drawn, from the first. */
    public float phaseX = 1f;
    /** The share of each value's height that is drawn. */
    public float phaseY = 1f;
    /** With an inverted axis the smaller value of a bar is its top. */
    public boolean inverted;
    public float barWidth = 1f;

    /**
     * Fills the buffer from the data set: a plain bar runs from 0 to its value; the segments of a
     * stacked bar pile up from 0, positive values upward and negative ones downward.
     */
    public void feed(IBarDataSet set) {
        int count = Math.min((int) Math.ceil(set.getEntryCount() * phaseX), set.getEntryCount());
        int size = 0;
        for (int i = 0; i < count; i++) size += 4 * set.getEntryForIndex(i).getYVals().length;
        if (buffer.length != size) buffer = new float[size];

        float half = barWidth / 2f;
        int index = 0;
        for (int i = 0; i < count; i++) {
            BarEntry e = set.getEntryForIndex(i);
            float positive = 0f;
            float negative = 0f;
            for (float value : e.getYVals()) {
                float from;
                float to;
                if (value >= 0f) {
                    from = positive;
                    positive += value;
                    to = positive;
                } else {
                    from = negative;
                    negative += value;
                    to = negative;
                }
                float top = inverted ? Math.min(from, to) : Math.max(from, to);
                float bottom = inverted ? Math.max(from, to) : Math.min(from, to);
                buffer[index++] = e.getX() - half;
                buffer[index++] = top * phaseY;
                buffer[index++] = e.getX() + half;
                buffer[index++] = bottom * phaseY;
            }
        }
    }
}
