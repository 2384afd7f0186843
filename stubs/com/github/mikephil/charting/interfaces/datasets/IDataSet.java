// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.List;

/** A labelled list of entries with the colours they are drawn in. */
public interface IDataSet<T extends Entry> {
    String getLabel();
    int getEntryCount();
    T getEntryForIndex(int index);
    List<T> getEntries();
    int getColor(int index);
    List<Integer> getColors();
    boolean isDrawValuesEnabled();
    void setValueFormatter(ValueFormatter formatter);
    ValueFormatter getValueFormatter();
    float getValueTextSize();
    int getValueTextColor(int index);
}
