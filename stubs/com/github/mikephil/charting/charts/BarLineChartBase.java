// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Charts with an x axis and left/right y axes. The visible x range may be capped; values map
 * linearly into the content rect, and a tap selects the entry nearest to it.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The grid background, pinch zoom and scale flags are only stored here and never used, unlike
     * MPAndroidChart, which draws the grid background and zooms on pinch or double tap.
     */
    protected boolean drawGridBackground;
    protected boolean pinchZoom;
    protected boolean scaleEnabled = true;
    protected float visibleXRangeMaximum = Float.MAX_VALUE;
    protected final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Transformer leftTransformer = new Transformer(content);
    protected final Transformer rightTransformer = new Transformer(content);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setVisibleXRangeMaximum(float range) { visibleXRangeMaximum = range; }

    /** Maps the values of the data sets that depend on the given y axis. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    public boolean isInverted(YAxis.AxisDependency which) {
        return (which == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft).isInverted();
    }

    /** Fits the transformers to the visible x range, the y axes and this draw's content rect. */
    protected void prepareTransformers() {
        leftTransformer.prepare(xMin(), xMax(), axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum(), axisLeft.isInverted());
        rightTransformer.prepare(xMin(), xMax(), axisRight.getAxisMinimum(), axisRight.getAxisMaximum(), axisRight.isInverted());
    }

    @Override
    public void notifyDataSetChanged() {
        if (data != null) {
            xAxis.calculate(data.getXMin(), data.getXMax());
            float yMin = Math.min(0f, data.getYMin());
            axisLeft.calculate(yMin, data.getYMax());
            axisRight.calculate(yMin, data.getYMax());
        }
        invalidate();
    }

    protected float xMin() { return xAxis.getAxisMinimum(); }

    protected float xMax() {
        // This caps the visible range at the axis minimum plus the maximum, with no way to scroll
        // to the rest, unlike MPAndroidChart, where the user drags to reach later values.
        return Math.min(xAxis.getAxisMaximum(), xAxis.getAxisMinimum() + visibleXRangeMaximum);
    }

    protected float toPixelX(float x) {
        return content.left + (x - xMin()) / (xMax() - xMin()) * content.width();
    }

    protected float toPixelY(float y) {
        // Every value is mapped on the left axis and is never inverted here, unlike
        // MPAndroidChart, which maps each data set by its own axis and honours inversion.
        YAxis axis = axisLeft;
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return content.bottom - (y * animator.getPhaseY() - axis.getAxisMinimum()) / range * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /** Grid, axis lines and x labels, drawn under the values. */
    protected void drawAxes(Canvas canvas) {
        // No y-axis labels, right axis line or horizontal grid lines are drawn here, unlike
        // MPAndroidChart, which draws them by default.
        gridPaint.setColor(Color.LTGRAY);
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled())
            canvas.drawLine(content.left, content.top, content.left, content.bottom, gridPaint);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled())
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, gridPaint);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float x = (float) Math.ceil(xMin()); x <= xMax(); x += Math.max(1f, xAxis.getGranularity())) {
                float px = toPixelX(x);
                if (xAxis.isDrawGridLinesEnabled())
                    canvas.drawLine(px, content.top, px, content.bottom, gridPaint);
                if (xAxis.isCenterAxisLabelsEnabled()) px = toPixelX(x + Math.max(1f, xAxis.getGranularity()) / 2f);
                canvas.save();
                float py = content.bottom + textPaint.getTextSize() + xAxis.getYOffset();
                canvas.rotate(-xAxis.getLabelRotationAngle(), px, py);
                canvas.drawText(xAxis.getFormattedLabel(x), px, py, textPaint);
                canvas.restore();
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return hasData();
        if (event.getAction() != MotionEvent.ACTION_UP || !hasData()) return super.onTouchEvent(event);
        Entry nearest = null;
        int nearestSet = -1;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(toPixelX(e.getX()) - event.getX());
                if (d < best) {
                    best = d;
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        if (nearest != null) {
            highlighted = new Highlight(nearest.getX(), nearest.getY(), nearestSet, stackIndexAt(nearest, event.getY()));
            highlightedPosX = toPixelX(nearest.getX());
            highlightedPosY = toPixelY(nearest.getY());
            if (marker != null) marker.refreshContent(nearest, highlighted);
            invalidate();
        }
        return true;
    }

    /** The stack segment of a stacked bar under the touch; -1 for other entries. */
    protected int stackIndexAt(Entry entry, float touchY) {
        return -1;
    }
}
