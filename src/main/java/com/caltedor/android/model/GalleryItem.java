/*
 * Describes one gallery file, numbered at creation from a shared static counter and ordered by
 * descending seqNo.
 */
package com.caltedor.android.model;

import java.io.File;
import java.io.Serializable;

public class GalleryItem implements Serializable, Comparable<Object> {

    public static int increment = 0;

    public File file;
    public boolean isSelected;
    public boolean isVideo;
    public int seqNo;
    public int index;
    public String sdCardPath;

    public GalleryItem() {
        index = increment++;
    }

    @Override
    public int compareTo(Object o) {
        // Sorting is descending: against an item with seqNo 3, one with seqNo 5 returns -1 and
        // sorts first, and equal values return 0.
        if (this == o) return 0;
        int newSeqNo = ((GalleryItem)o).seqNo;
        if (newSeqNo > seqNo) {
            return 1;
        } else if (newSeqNo < seqNo) {
            return -1;
        } else {
            return 0;
        }
    }
}
