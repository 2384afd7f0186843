/*
 * Scales the PinView text on each animation frame: the animated Float fraction sets the text size
 * and alpha of view.y, then postInvalidate requests a redraw; a fraction of 0.5 gives half the
 * size and alpha 127.
 */
package app.pinview;

import android.animation.ValueAnimator;

import com.chaos.view.PinView;

public class PinViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final PinView view;

    public PinViewAnimationListener(PinView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
       float fraction = (Float) animation.getAnimatedValue();
       view.y.setTextSize(view.getTextSize() * fraction);
       view.y.setAlpha((int) (255.0F * fraction));
       view.postInvalidate();
    }
}
