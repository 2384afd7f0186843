/*
 * Y axis settings: axis and label position codes, label rotation, and a y offset of 4 dp.
 */
package app.chart2;

import utils.Utils;

public class YAxis extends AxisBase {
    public int axisPosition = 1;
    public int labelPosition = 1;
    public float labelRotation = 0.0f;
    public int xLabelCount = 1;

    public YAxis() {
        this.yOffset = Utils.dp(4.0f);
    }
}
