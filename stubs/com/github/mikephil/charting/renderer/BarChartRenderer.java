// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the bars of a BarChart that has it as its renderer: one buffer per data set, mapped to
 * pixels and drawn with the render paint; subclasses may draw each data set their own way.
 */
public class BarChartRenderer {
    protected final BarChart chart;
    protected final ChartAnimator animator;
    protected final ViewPortHandler viewPortHandler;
    protected final Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint barBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected BarBuffer[] barBuffers = new BarBuffer[0];

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        renderPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setStyle(Paint.Style.FILL);
        barBorderPaint.setStyle(Paint.Style.STROKE);
        barBorderPaint.setColor(Color.BLACK);
    }

    /** Draws every data set of the chart, each with its own buffer. */
    public void drawData(Canvas c) {
        BarData data = chart.getBarData();
        if (barBuffers.length != data.getDataSetCount()) {
            barBuffers = new BarBuffer[data.getDataSetCount()];
            for (int i = 0; i < barBuffers.length; i++) barBuffers[i] = new BarBuffer();
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (set.getEntryCount() > 0) drawDataSet(c, set, i);
        }
    }

    /** Draws one data set as plain rectangles that grow with the animation. */
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
        BarBuffer buffer = barBuffers[index];
        buffer.phaseY = animator.getPhaseY();
        buffer.inverted = chart.isInverted(dataSet.getAxisDependency());
        buffer.barWidth = chart.getBarData().getBarWidth();
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);
        for (int j = 0; j < buffer.buffer.length; j += 4) {
            if (!viewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) continue;
            if (!viewPortHandler.isInBoundsRight(buffer.buffer[j])) break;
            renderPaint.setColor(dataSet.getColor(j / 4));
            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], renderPaint);
        }
    }
}
