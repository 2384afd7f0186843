/*
 * Lays out the same bars as BarRenderer turned sideways. The value span goes into the first and
 * third slots of each quad, and the entry's x position, widened by barWidth, goes into the second
 * and fourth. Stacking, reversal, scale and valueScale work as in the parent's draw, and count is
 * again reset to zero after each pass.
 */
package app.chart;

import jf.ChartEntry;

import nf.ChartData;

public class HorizontalBarRenderer extends BarRenderer {
    public HorizontalBarRenderer(int maxBarAmount, int indicesPerBar, boolean stacked) {
        super(maxBarAmount, indicesPerBar, stacked);
    }

    @Override
    public void draw(ChartData chartData) {
        int dataSetCount = chartData.getEntryCount();

        float end = (dataSetCount * this.scale);
        final float halfBarWidth = this.barWidth / 2f;
        int i = 0;
        for (; i < end; i++) {
            final ChartEntry entry = chartData.getEntryForIndex(i);
            if (entry == null) {
                continue;
            }
            final float left = entry.x;
            final float y = entry.y;
            final float[] vals = entry.yVals;

            if (this.stacked && vals != null) {
                float posY = 0, negY = -entry.negativeSum;
                for (int k = 0; k < vals.length; k++) {
                    final float value = vals[k];
                    // start and end of this segment on the value axis
                    float segStart;
                    float yStart;
                    // Unlike the parent, a zero value always takes the positive branch and becomes
                    // an empty segment at the current positive sum.
                    if (value >= 0.0f) {
                        segStart = posY;
                        yStart = posY + value;
                        posY = yStart;
                    } else {
                        segStart = negY;
                        yStart = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }

                    float top;
                    float bottom;
                    if (this.reversed) {
                        bottom = segStart >= yStart ? segStart : yStart;
                        top = segStart <= yStart ? segStart : yStart;
                    } else {
                        top = segStart >= yStart ? segStart : yStart;
                        bottom = segStart <= yStart ? segStart : yStart;
                    }
                    // Value ends go to the horizontal slots and the category span to the vertical
                    // ones, with left + halfBarWidth stored before left - halfBarWidth.
                    addQuad(bottom * this.valueScale, left + halfBarWidth, top * this.valueScale, left - halfBarWidth);
                }
            } else {
                float top;
                float bottom;

                if (this.reversed) {
                    bottom = y >= 0.0f ? y : 0.0f;
                    top = y <= 0.0f ? y : 0.0f;
                } else {
                    top = y >= 0.0f ? y : 0.0f;
                    bottom = y <= 0.0f ? y : 0.0f;
                }

                if (top > 0.0f) {
                    top *= this.valueScale;
                } else {
                    bottom *= this.valueScale;
                }

                // As in the stacked case, with reversed false and y = 4 the quad runs horizontally
                // from 0 to 4 * valueScale.
                addQuad(bottom, left + halfBarWidth, top, left - halfBarWidth);
            }
        }
        this.count = 0;
    }
}
