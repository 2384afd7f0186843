/*
 * Legend settings: layout codes for orientation, alignment and direction, spacing and form sizes,
 * and word wrap. Also lists that hold the calculated labels, label breaks and entries.
 */
package app.chart2;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.LegendEntry;
import utils.Utils;

public class Legend extends ComponentBase {
    public LegendForm[] entries;
    public int orientation = 1;
    public int verticalAlignment = 3;
    public int horizontalAlignment = 1;
    public boolean drawInside = false;
    public int direction = 1;
    public int maxColumns = 4;
    public float formSize = 8.0f;
    public float formLineWidth = 3.0f;
    public float xEntrySpace = 6.0f;
    public float yEntrySpace = 5.0f;
    public float formToTextSpace = 3.0f;
    public float maxSizePercent = 0.95f;
    public float xOffset2 = 0.0f;
    public float yOffset2 = 0.0f;
    public float textSpace = 0.0f;
    public boolean wordWrap = false;
    /**
     * These three lists are sized for 16 items up front and start empty; they hold calculated
     * layout results rather than user settings.
     */
    public List<LegendEntry> calculatedLabels = new ArrayList(16);
    public List<Boolean> calculatedLabelBreaks = new ArrayList(16);
    public List<LegendEntry> calculatedEntries = new ArrayList(16);

    public Legend() {
        // entries starts as an empty array, not null, so code that loops over the legend forms
        // needs no null check.
        this.entries = new LegendForm[0];
        this.textSize = Utils.dp(10.0f);
        this.xOffset = Utils.dp(5.0f);
        this.yOffset = Utils.dp(3.0f);
    }
}
