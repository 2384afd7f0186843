// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.util.List;

/**
 * Base of the charts: holds the data, the legend, the description and the marker, shows the
 * no-data text while there is no data, and leaves the plotting to drawData in the content rect.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected IMarker marker;
    protected Highlight highlighted;
    protected float highlightedPosX;
    protected float highlightedPosY;
    private String noDataText = "No chart data available.";
    protected final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final RectF content = viewPortHandler.getContentRect();
    private float extraLeft, extraTop, extraRight, extraBottom;
    protected final ChartAnimator animator = new ChartAnimator(a -> invalidate());

    public Chart(Context context) {
        this(context, null, 0);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
        textPaint.setTextSize(10f * getResources().getDisplayMetrics().density);
    }

    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public void clear() {
        // The highlight is kept here, unlike MPAndroidChart's clear, which also drops it.
        data = null;
        invalidate();
    }

    /** Recomputes what depends on the data; the next draw shows the change. */
    public void notifyDataSetChanged() {
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) { infoPaint.setColor(color); }
    public void setNoDataTextTypeface(Typeface typeface) { infoPaint.setTypeface(typeface); }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public IMarker getMarker() { return marker; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public ChartAnimator getAnimator() { return animator; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        float density = getResources().getDisplayMetrics().density;
        extraLeft = left * density;
        extraTop = top * density;
        extraRight = right * density;
        extraBottom = bottom * density;
    }

    /** Grows the values from zero to their height over [durationMillis]. */
    public void animateY(int durationMillis) {
        animator.animateY(durationMillis);
    }

    protected boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        float pad = 10f * getResources().getDisplayMetrics().density;
        float legendHeight = legend.isEnabled() ? textPaint.getTextSize() * 1.5f : 0f;
        // The content rect is a fixed 10dp inset plus the extra offsets and room for the legend
        // and x labels, unlike MPAndroidChart, which sizes its offsets from the axis labels and
        // the legend.
        content.set(pad + extraLeft, pad + extraTop, getWidth() - pad - extraRight,
                getHeight() - pad - extraBottom - legendHeight - textPaint.getTextSize() * 2f);
        // The description is never drawn here, unlike MPAndroidChart, which shows it at the bottom
        // right while it is enabled.
        drawData(canvas);
        if (legend.isEnabled()) drawLegend(canvas);
        if (marker != null && highlighted != null) marker.draw(canvas, highlightedPosX, highlightedPosY);
    }

    /** Plots the data inside the content rect. */
    protected abstract void drawData(Canvas canvas);

    /** Colour and label of each legend item. */
    protected void drawLegend(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float form = legend.getFormSize() * density;
        float x = content.left;
        float y = getHeight() - textPaint.getTextSize() / 2f;
        textPaint.setColor(legend.getTextColor());
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (IDataSet<? extends Entry> set : sets) {
            String[] labels = set instanceof com.github.mikephil.charting.data.BarDataSet
                    ? ((com.github.mikephil.charting.data.BarDataSet) set).getStackLabels() : null;
            int items = labels != null && labels.length > 0 ? labels.length : 1;
            for (int i = 0; i < items; i++) {
                String label = labels != null && labels.length > 0 ? labels[i] : set.getLabel();
                if (label == null || label.isEmpty()) continue;
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, y - form, x + form, y, paint);
                x += form + legend.getFormToTextSpace() * density;
                canvas.drawText(label, x, y, textPaint);
                x += textPaint.measureText(label) + form;
            }
        }
    }
}
