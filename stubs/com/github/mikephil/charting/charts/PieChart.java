// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/** One slice per entry, its angle in proportion to the entry's value. */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private int holeColor = android.graphics.Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public void setHoleRadius(float percent) { holeRadiusPercent = percent; }
    public void setHoleColor(int color) { holeColor = color; }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = data.getDataSet();
        if (set == null) return;
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getValue();
        if (total <= 0f) return;
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / total * 360f * animator.getPhaseY();
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        // Only the hole is drawn here. The library also draws a half-transparent circle around the
        // hole (55 percent radius by default), plus entry labels and values.
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }
    }
}
