/*
 * Handles the buttons of PhotoListPreviewActivity, choosing the behaviour by the action code fixed
 * at construction. Action 0 finishes the activity. Action 1 passes the photo URL at the activity's
 * currentPosition in photoUrls to FileDownloader. Any other code opens a popup share menu, and its
 * item clicks go to a ShareMenuItemListener bound to the same activity. The photoUrls list and
 * currentPosition are read from the activity at click time, so they match the photo shown when the
 * button is pressed.
 */
package app.capture.listeners;

import android.app.Activity;
import android.widget.PopupMenu;

import app.workflow.FileDownloader;

import com.caltedor.android.R;
import com.caltedor.android.view.capture.PhotoListPreviewActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import t1.e_2;

/**
 * Click listener for {@link PhotoListPreviewActivity}.
 * Action 0 closes, 1 downloads the current photo, any other action shows the share menu.
 */
public final class PhotoListClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final PhotoListPreviewActivity activity;

    public PhotoListClickListener(final PhotoListPreviewActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View v) {
        switch (action) {
            case 0:
                Activity active = (Activity) this.activity;
                int defaultPosition = PhotoListPreviewActivity.defaultPosition;
                e_2.j(active, "this$0");
                active.finish();
                break;
            case 1:
                active = (Activity) this.activity;
                defaultPosition = PhotoListPreviewActivity.defaultPosition;
                e_2.j(active, "this$0");
                ArrayList<String> photoUrls = ((PhotoListPreviewActivity) active).photoUrls;
                e_2.h(photoUrls);
                // currentPosition indexes photoUrls directly. With five URLs and position 2, the
                // third URL is downloaded; a position outside the list makes get throw
                // IndexOutOfBoundsException.
                String photoUrl = photoUrls.get(((PhotoListPreviewActivity) active).currentPosition);
                e_2.i(photoUrl, "urlList!![position]");
                FileDownloader.INSTANCE.downloadFile(active, photoUrl);
                break;
            default:
                active = (Activity) this.activity;
                defaultPosition = PhotoListPreviewActivity.defaultPosition;
                e_2.j(active, "this$0");
                // The popup is anchored to the clicked view and uses that view's context.
                android.widget.PopupMenu popup = new android.widget.PopupMenu(v.getContext(), v);
                popup.setOnMenuItemClickListener(new ShareMenuItemListener((PhotoListPreviewActivity) active));
                popup.inflate(R.menu.menu_share);
                // Forces the popup to show the menu icons through the hidden helper
                try {
                    Field prop = PopupMenu.class.getDeclaredField("mPopup");
                    prop.setAccessible(true);
                    Object menu = prop.get(popup);
                    menu.getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(menu, true);
                } catch (Exception e) {
                    app.workflow.Logger.error("BaseActivity", e_2.r("Error showing menu icons ", e));
                } finally {
                    // Because show sits in finally, the menu still opens when the reflective
                    // lookup fails. The failure is only logged, and the icons are left at the
                    // default.
                    popup.show();
                }
                break;
        }
    }
}
