// Stand-in for andrognito pinlockview (com.andrognito.pinlockview.PinLockView): a plain view that
// collects the keyed PIN digits; n1() resets what was keyed.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PinLockView extends LinearLayout {

    private final StringBuilder pin = new StringBuilder();

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears the keyed PIN. */
    public void n1() {
        pin.setLength(0);
    }
}
