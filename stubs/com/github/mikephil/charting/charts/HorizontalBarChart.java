// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Bars growing from left to right, one row per x value. */
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Only the bar rectangles are drawn here. The library's horizontal bar chart also draws
        // shadows, borders, value texts and highlights when the chart or data set enables them.
        float halfWidth = data.getBarWidth() / 2f;
        float xRange = xMax() - xMin();
        float yRange = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = content.top + (e.getX() - halfWidth - xMin()) / xRange * content.height();
                float bottom = content.top + (e.getX() + halfWidth - xMin()) / xRange * content.height();
                float base = 0f;
                float[] vals = e.getYVals();
                for (int s = 0; s < vals.length; s++) {
                    paint.setColor(set.getColor(e.isStacked() ? s : i));
                    float from = content.left + (base - axisLeft.getAxisMinimum()) / yRange * content.width();
                    float to = content.left + ((base + vals[s]) * animator.getPhaseY() - axisLeft.getAxisMinimum()) / yRange * content.width();
                    canvas.drawRect(from, top, to, bottom, paint);
                    base += vals[s];
                }
            }
        }
    }
}
