package nf;

import jf.ChartEntry;

/**
 * The entries a bar renderer draws, by index.
 */
public interface ChartData {
    int getEntryCount();

    ChartEntry getEntryForIndex(int index);
}
