/*
 * Reacts to app bar scroll offsets for four screens, picked by the kind that the constructor sets.
 * For three of them, each offset is sorted into one of three states. Zero means fully expanded, a
 * magnitude that reaches the total scroll range means fully collapsed, and anything else is in
 * between. The screen's animator or mode switcher is told only when the state changes, and the new
 * state is then stored on the screen. On entering the expanded or collapsed state a view is also
 * raised to the front, while the fourth screen instead fades its toolbar by the collapsed
 * fraction.
 */
package app.ui.controls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.caltedor.android.R;
import com.caltedor.android.view.marketplace.TemplateDetailsActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.alderen.placepicker.ui.picker.PlacePickerActivity;

import details.DetailsOverviewFragment;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Set once by the constructor that received target, from 0 to 3, and matched by the case in
     * onOffsetChanged that casts target back to that constructor's type.
     */
    public final int  kind;
    public final Object  target;

    public AppBarOffsetListener(ChipTabDetailsFragment t) {
        this.kind = 0; 
        this.target = t;
    }
    public AppBarOffsetListener(DetailsOverviewFragment t) {
        this.kind = 1; 
        this.target = t;
    }
    public AppBarOffsetListener(TemplateDetailsActivity t) {
        this.kind = 2; 
        this.target = t;
    }
    public AppBarOffsetListener(PlacePickerActivity t) {
        this.kind = 3; 
        this.target = t;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int offset) {
        switch(this.kind) {
            case 0: {
                ChipTabDetailsFragment listener = (ChipTabDetailsFragment) this.target;
                // AppBarLayout reports 0 when fully expanded and a negative offset as it
                // collapses, which is why the magnitude is compared with the scroll range below.
                if (offset == 0) {
                    // The switcher is notified and the tabs raised only on a transition into this
                    // state; repeated offsets in the same state just rewrite the stored mode.
                    if (listener.getTabMode() != 2) {
                        listener.getModeSwitcher().onModeChanged(2);
                        ViewGroup tabs = listener.getTabs();
                        tabs.bringToFront();
                    }
                    listener.setTabMode(2);
                } else if (Math.abs(offset) >= layout.getTotalScrollRange()) {
                    // Reaching the full range, e.g. offset -240 with a scroll range of 240, counts
                    // as collapsed, and the toolbar is raised only if both the root view and the
                    // toolbar are found.
                    if (listener.getTabMode() != 1) {
                        listener.getModeSwitcher().onModeChanged(1);
                        View root = listener.getView();
                        ViewGroup toolbar = (Toolbar) (root != null ? root.findViewById(R.id.toolbar) : null);
                        if (toolbar != null) {
                            toolbar.bringToFront();
                        }
                    }
                    listener.setTabMode(1);
                } else {
                    // Any offset strictly between the ends, such as -100 with a range of 240,
                    // lands here and raises no view.
                    if (listener.getTabMode() != 0) {
                        listener.getModeSwitcher().onModeChanged(0);
                    }
                    listener.setTabMode(0);
                }
                return;
            }
            case 1: {
                DetailsOverviewFragment fragment = (DetailsOverviewFragment) this.target;
                int defaultCode = DetailsOverviewFragment.DEFAULT_CODE;
                // Same three-state rule as case 0, but the state lives in currentState and is
                // driven through topBarAnimator, raising topView when expanded and toolBar when
                // collapsed.
                if (offset == 0) {
                    if (fragment.currentState != 2) {
                        fragment.topBarAnimator.animateTo(2);
                        View root = fragment.getView();
                        ((LinearLayout) (root != null ? root.findViewById(R.id.topView) : null)).bringToFront();
                    }
                    fragment.currentState = 2;
                } else if (Math.abs(offset) >= layout.getTotalScrollRange()) {
                    if (fragment.currentState != 1) {
                        fragment.topBarAnimator.animateTo(1);
                        View root = fragment.getView();
                        ((Toolbar) (root != null ? root.findViewById(R.id.toolBar) : null)).bringToFront();
                    }
                    fragment.currentState = 1;
                } else {
                    if (fragment.currentState != 0) {
                        fragment.topBarAnimator.animateTo(0);
                    }
                    fragment.currentState = 0;
                }
                return;
            }
            case 2: {
                TemplateDetailsActivity activity = (TemplateDetailsActivity) this.target;
                int modeHidden = TemplateDetailsActivity.modeHidden;
                // Same rule again for the activity, with the views looked up on the activity
                // itself and the state kept in topBarMode.
                if (offset == 0) {
                    if (activity.topBarMode != 2) {
                        activity.topBarAnimator.setTopBarMode(2);
                        ((FrameLayout) activity.findViewById(R.id.topView)).bringToFront();
                    }
                    activity.topBarMode = 2;
                } else if (Math.abs(offset) >= layout.getTotalScrollRange()) {
                    if (activity.topBarMode != 1) {
                        activity.topBarAnimator.setTopBarMode(1);
                        ((Toolbar) activity.findViewById(R.id.toolBar)).bringToFront();
                    }
                    activity.topBarMode = 1;
                } else {
                    if (activity.topBarMode != 0) {
                        activity.topBarAnimator.setTopBarMode(0);
                    }
                    activity.topBarMode = 0;
                }
                return;
            }
            default: {
                // Example: offset -150 with a range of 300 gives alpha 0.5, a fully expanded bar
                // gives 0 and a fully collapsed one gives 1.
                AppCompatActivity activity = (PlacePickerActivity) this.target;
                PlacePickerActivity.Companion companion = PlacePickerActivity.Companion;
                // Fade the toolbar in proportion to how far the app bar has collapsed.
                ((Toolbar) activity.findViewById(R.id.toolbar))
                        .setAlpha(Math.abs((float) offset / layout.getTotalScrollRange()));
                return;
            }
        }
    }
}
