package app.chart2;

import android.graphics.Canvas;

import highlight.ValueHighlight;
import transform.Transformer;

/**
 * Implementations draw onto the given canvas and place labels.
 */
public interface ChartRenderer {
    void draw(Canvas canvas, float f, float f2);

    void drawLabels(Transformer transformer, ValueHighlight valueHighlight);
}
