package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * The property animation of one view. It keeps the view weakly, so a view that is gone is simply
 * not animated; each step applies to the view's own ViewPropertyAnimator.
 */
public final class ViewAnimatorHolder {

    public final WeakReference<View> viewRef;

    public ViewAnimatorHolder(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public ViewAnimatorHolder alpha(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }
        return this;
    }

    public ViewAnimatorHolder setDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
        return this;
    }

    public ViewAnimatorHolder duration(long duration) {
        return setDuration(duration);
    }

    /** Stops an animation still running on the view, so the new one starts from where it is. */
    public ViewAnimatorHolder prepare() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
        return this;
    }

    /** Runs the animation on a hardware layer. */
    public ViewAnimatorHolder withLayer() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().withLayer();
        }
        return this;
    }

    /** Tells listener, with the view, when the animation starts, ends or is cancelled. */
    public ViewAnimatorHolder setListener(final View view, final AnimationListener listener) {
        view.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
                listener.onAnimationStart(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                listener.onAnimationCancel(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    listener.onAnimationEnd(view);
                }
            }
        });
        return this;
    }

    public ViewAnimatorHolder listener(View view, AnimationListener listener) {
        return setListener(view, listener);
    }

    public void start() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().start();
        }
    }
}
