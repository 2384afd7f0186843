package widget;

import android.widget.ViewFlipper;

/** Nested menu shown one level per page of flipper; back steps one level up. */
public class MenuTreeWork {
    public ViewFlipper flipper;
}
