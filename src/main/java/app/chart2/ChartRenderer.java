/*
 * Contract for chart renderers: drawing onto a canvas with two float values, and drawing labels
 * through a transformer and a highlight.
 */
package app.chart2;

import android.graphics.Canvas;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;

public interface ChartRenderer {
    void draw(Canvas canvas, float f, float f2);

    void drawLabels(Transformer transformer, Highlight valueHighlight);
}
