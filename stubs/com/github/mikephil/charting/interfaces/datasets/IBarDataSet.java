// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;
import java.util.List;

/** A data set of bars. */
public interface IBarDataSet extends IDataSet<BarEntry> {
    String[] getStackLabels();
    YAxis.AxisDependency getAxisDependency();
    int getColor();
    int getBarBorderColor();
    /** In dp; no border is drawn at 0. */
    float getBarBorderWidth();
    int getBarShadowColor();
    /** The gradient the bars are filled with, or null. */
    GradientColor getGradientColor();
    /** One gradient per bar, or null. */
    List<GradientColor> getGradientColors();
}
