/*
 * Base settings shared by chart components: an enabled flag, x and y offsets, text size in dp and
 * text color.
 */
package app.chart2;

import utils.Utils;

public abstract class ComponentBase {
    public boolean enabled = true;
    public float xOffset = 5.0f;
    public float yOffset = 5.0f;
    public float textSize = Utils.dp(10.0f);
    public int textColor = -16777216;

    /**
     * The size is clamped to the range 6 to 24 before it is converted to dp, so 30 becomes 24 and
     * 2 becomes 6.
     */
    public void setTextSize(float f) {
        if (f > 24.0f) {
            f = 24.0f;
        }
        if (f < 6.0f) {
            f = 6.0f;
        }
        this.textSize = Utils.dp(f);
    }
}
