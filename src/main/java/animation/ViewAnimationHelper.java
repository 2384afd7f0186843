package animation;

import android.view.View;

/** Starts a property animation of a view: animate(view).alpha(1f).setDuration(150).start(). */
public final class ViewAnimationHelper {

    private ViewAnimationHelper() {
    }

    public static ViewAnimatorHolder animate(View view) {
        return new ViewAnimatorHolder(view);
    }
}
