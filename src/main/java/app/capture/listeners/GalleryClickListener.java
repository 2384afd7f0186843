/*
 * Handles the two buttons of GalleryActivity. Each instance is created with a fixed action code,
 * and onClick switches on it. Action 0 only triggers the activity's back dispatcher. Every other
 * code first calls returnSelectedPaths and then triggers the same back dispatcher.
 */
package app.capture.listeners;

import com.caltedor.android.view.capture.GalleryActivity;

import t1.e_2;

/**
 * Click listener for {@link GalleryActivity}.
 * Action 0 goes back; any other action returns the selected paths and then goes back.
 */
public final class GalleryClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final GalleryActivity activity;

    public GalleryClickListener(final GalleryActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0:
                GalleryActivity activity = (GalleryActivity) this.activity;
                GalleryActivity.Companion companion = GalleryActivity.Companion;
                e_2.j(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                activity = (GalleryActivity) this.activity;
                companion = GalleryActivity.Companion;
                e_2.j(activity, "this$0");
                // This runs before the back press, so the selected paths are returned before the
                // back handling starts.
                activity.returnSelectedPaths();
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
