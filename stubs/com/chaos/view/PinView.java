// Stand-in for chaos PinView (com.chaos.view.PinView): a plain text field that holds the PIN and
// exposes the paint that draws its text, as the app's animation listener uses it.
package com.chaos.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {

    /** Paint of the animated PIN text. */
    public final Paint y = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        y.set(getPaint());
    }
}
