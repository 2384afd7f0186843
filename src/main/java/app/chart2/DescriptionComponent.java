/*
 * Chart description text with a label, an alignment that defaults to right, and a smaller default
 * text size of 8 dp.
 */
package app.chart2;

import android.graphics.Paint;

import utils.Utils;

public class DescriptionComponent extends ComponentBase {
    public String label = "Description Label";
    public Paint.Align align = Paint.Align.RIGHT;

    public DescriptionComponent() {
        this.textSize = Utils.dp(8.0f);
    }
}
