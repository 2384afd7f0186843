// Stand-in for materialfilepicker's directory fragment: its file adapter and the file-selected callback.
package com.nbsp.materialfilepicker.ui;

import filepicker.FileAdapter;

import java.io.File;

public class b_2 {
    public FileAdapter r;
    public a_2 s;

    /** Told which file the user picked. */
    public interface a_2 {
        void w0(File file);
    }
}
