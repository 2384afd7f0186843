// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import java.util.List;

/** The slices of a pie. */
public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public float getSliceSpace() { return sliceSpace; }
    public void setSliceSpace(float space) { sliceSpace = space; }
}
