// Stand-in for materialfilepicker's file click listener of the directory fragment b_2.
package com.nbsp.materialfilepicker.ui;

import filepicker.FileClickListener;

public final class a_2 extends FileClickListener {
    public final b_2 b;

    public a_2(b_2 fragment) {
        this.b = fragment;
    }
}
