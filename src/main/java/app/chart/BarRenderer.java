/*
 * Turns chart entries into bar rectangles, four floats per bar, written into the vertices buffer.
 * draw walks the entries and takes each bar's category span from entry.x widened by barWidth. It
 * takes the value span from y, or from yVals when stacked, and appends the bar through addQuad.
 * count is the shared write cursor: addQuad advances it and draw resets it to zero at the end, so
 * each pass writes from the start of the buffer.
 */
package app.chart;

import jf.ChartEntry;

import nf.ChartData;

public class BarRenderer {
    public int count = 0;
    public float scale = 1f, valueScale = 1f;
    //0=left, 1=top, 2=right, 3=bottom
    public final float[] vertices;
    public boolean stacked = false;
    public boolean reversed = false;
    public float barWidth = 1f;

    public BarRenderer(int maxBarAmount, int indicesPerBar, boolean stacked) {
        this.count = 0;
        // One float per slot, so the buffer holds maxBarAmount / 4 quads per pass; adding more in
        // one pass makes addQuad throw ArrayIndexOutOfBoundsException.
        this.vertices = new float[maxBarAmount];
        this.stacked = stacked;
    }

    public void addQuad(float x1, float y1, float x2, float y2) {
        vertices[count++] = x1;
        vertices[count++] = y1;
        vertices[count++] = x2;
        vertices[count++] = y2;
    }

    public void draw(ChartData chartData) {
        int dataSetCount = chartData.getEntryCount();

        // scale limits how many entries are drawn: with 10 entries and scale 0.55, end is 5.5, so
        // indices 0 to 5 are visited.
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
                // Positive values stack up from 0 and negative ones from -negativeSum toward 0;
                // with yVals {3, -2, 4} and negativeSum 2 the segments span 0..3, -2..0 and 3..7.
                float posY = 0, negY = -entry.negativeSum;
                for (int k = 0; k < vals.length; k++) {
                    final float value = vals[k];
                    // start and end of this segment on the value axis
                    float segStart;
                    float yStart;
                    // A zero value while either running sum is still 0 becomes an empty segment at
                    // 0 and leaves both sums unchanged.
                    if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                        segStart = value;
                        yStart = value;
                    } else if (value >= 0.0f) {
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
                    // reversed swaps which end of the span is stored as top, flipping the
                    // direction the bar grows.
                    if (this.reversed) {
                        bottom = segStart >= yStart ? segStart : yStart;
                        top = segStart <= yStart ? segStart : yStart;
                    } else {
                        top = segStart >= yStart ? segStart : yStart;
                        bottom = segStart <= yStart ? segStart : yStart;
                    }
                    addQuad(left - halfBarWidth, top * this.valueScale, left + halfBarWidth, bottom * this.valueScale);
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

                // With reversed false, y = 5 scales top to 5 * valueScale while bottom stays 0,
                // and y = -3 scales bottom to -3 * valueScale while top stays 0.
                if (top > 0.0f) {
                    top *= this.valueScale;
                } else {
                    bottom *= this.valueScale;
                }

                addQuad(left - halfBarWidth, top, left + halfBarWidth, bottom);
            }
        }
        // Resetting the cursor lets the next draw overwrite the buffer from index 0; what this
        // pass wrote stays in vertices until then.
        this.count = 0;
    }
}
