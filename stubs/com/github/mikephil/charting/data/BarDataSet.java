// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import java.util.List;

/** Bars, optionally stacked, with one label per stack segment. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private String[] stackLabels = new String[0];
    private int barBorderColor = Color.BLACK;
    private float barBorderWidth = 0f;
    private int barShadowColor = Color.rgb(215, 215, 215);
    private GradientColor gradientColor;
    private List<GradientColor> gradientColors;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override public String[] getStackLabels() { return stackLabels; }
    public void setStackLabels(String[] labels) { stackLabels = labels; }
    @Override public int getBarBorderColor() { return barBorderColor; }
    public void setBarBorderColor(int color) { barBorderColor = color; }
    @Override public float getBarBorderWidth() { return barBorderWidth; }
    public void setBarBorderWidth(float width) { barBorderWidth = width; }
    @Override public int getBarShadowColor() { return barShadowColor; }
    public void setBarShadowColor(int color) { barShadowColor = color; }
    @Override public GradientColor getGradientColor() { return gradientColor; }
    public void setGradientColor(int startColor, int endColor) { gradientColor = new GradientColor(startColor, endColor); }
    @Override public List<GradientColor> getGradientColors() { return gradientColors; }
    public void setGradientColors(List<GradientColor> colors) { gradientColors = colors; }
}
