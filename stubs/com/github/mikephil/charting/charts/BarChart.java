// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/** Vertical bars; a stacked entry is drawn as segments one above the other. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean fitBars;
    private BarChartRenderer renderer;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() { return data; }
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public boolean isDrawBarShadowEnabled() { return drawBarShadow; }

    /** The renderer that draws the bars instead of the plain drawing below, or null. */
    public BarChartRenderer getRenderer() { return renderer; }
    public void setRenderer(BarChartRenderer renderer) { this.renderer = renderer; }

    /** Keeps the whole of the outer bars inside the x range. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        if (data != null && fitBars) {
            xAxis.setSpaceMin(data.getBarWidth() / 2f);
            xAxis.setSpaceMax(Math.max(xAxis.getSpaceMax(), data.getBarWidth() / 2f));
        }
        super.notifyDataSetChanged();
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawAxes(canvas);
        if (renderer != null) {
            prepareTransformers();
            renderer.drawData(canvas);
            return;
        }
        float halfWidth = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e.getX() + halfWidth < xMin() || e.getX() - halfWidth > xMax()) continue;
                float left = toPixelX(e.getX() - halfWidth);
                float right = toPixelX(e.getX() + halfWidth);
                float base = 0f;
                float[] vals = e.getYVals();
                for (int s = 0; s < vals.length; s++) {
                    paint.setColor(set.getColor(e.isStacked() ? s : i));
                    canvas.drawRect(left, toPixelY(base + vals[s]), right, toPixelY(base), paint);
                    base += vals[s];
                }
            }
        }
    }

    @Override
    protected int stackIndexAt(Entry entry, float touchY) {
        if (!(entry instanceof BarEntry) || !((BarEntry) entry).isStacked()) return -1;
        float[] vals = ((BarEntry) entry).getYVals();
        float base = 0f;
        for (int s = 0; s < vals.length; s++) {
            if (touchY >= toPixelY(base + vals[s])) return s;
            base += vals[s];
        }
        return vals.length - 1;
    }
}
