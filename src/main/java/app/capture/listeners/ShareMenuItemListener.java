/*
 * Handles the two share menu items for both photo preview screens. The constructor used sets kind,
 * which decides how the photo is found. On the list screen the photo is the entry of photoUrls at
 * currentPosition; on the single screen it is getFileOrUrl. "Share directly" loads that photo with
 * Glide as a bitmap into a target bound to the activity. "Share via QR code" creates a
 * QrCodeDialog for the same string. onMenuItemClick returns true only for these two item ids; any
 * other id leaves status false, so the click is reported as not handled.
 */
package app.capture.listeners;

import android.app.AlertDialog;
import android.graphics.Bitmap;

import app.dialog.QrCodeDialog;

import com.caltedor.android.R;
import com.caltedor.android.view.capture.PhotoListPreviewActivity;
import com.caltedor.android.view.capture.PhotoPreviewActivity;

import java.util.ArrayList;

import t1.e_2;

/**
 * Share menu handler for the photo previews.
 *
 * kind: 0 for PhotoListPreviewActivity; 1 for PhotoPreviewActivity
 */
public final class ShareMenuItemListener implements android.widget.PopupMenu.OnMenuItemClickListener {
    /**
     * Set only by the constructors, to 0 for the list screen or 1 for the single screen. The
     * default branch handles 1.
     */
    public final int kind;
    public final Object target;

    /**
     * Constructor of ShareMenuItemListener using PhotoListPreviewActivity.
     */
    public ShareMenuItemListener(PhotoListPreviewActivity activity) {
        kind = 0;
        target = activity;
    }

    /**
     * Constructor of ShareMenuItemListener using PhotoPreviewActivity.
     */
    public ShareMenuItemListener(PhotoPreviewActivity activity) {
        kind = 1;
        target = activity;
    }

    @Override
    public final boolean onMenuItemClick(final android.view.MenuItem menuItem) {
        boolean status = false;
        switch (kind) {
            case 0:
                PhotoListPreviewActivity activity = (PhotoListPreviewActivity) target;
                int defaultPosition = PhotoListPreviewActivity.defaultPosition;
                e_2.j(activity, "this$0");
                switch (menuItem.getItemId()) {
                    case R.id.menu_share_directly: {
                        final com.bumptech.glide.RequestBuilder<Bitmap> glide = com.bumptech.glide.Glide.with(activity)
                                .asBitmap();
                        ArrayList<String> photoUrls = activity.photoUrls;
                        e_2.h(photoUrls);
                        // The Glide request is built in steps: load sets the source, and into
                        // starts the load and delivers the bitmap to the target.
                        glide.load(photoUrls.get(activity.currentPosition));
                        glide.into(new PhotoListQrTarget(activity));
                        status = true;
                        break;
                    }
                    case R.id.menu_share_via_qr_code:
                        ArrayList<String> photoUrls = activity.photoUrls;
                        e_2.h(photoUrls);
                        // The same index rule as for downloads applies: currentPosition must lie
                        // inside photoUrls, or get throws.
                        String photoUrl = photoUrls.get(activity.currentPosition);
                        e_2.i(photoUrl, "urlList!![position]");
                        final AlertDialog qrDialog = QrCodeDialog.create(activity, photoUrl);
                        // The dialog is shown only when it is not already showing, so show is
                        // never called on a dialog that is already visible.
                        if (!qrDialog.isShowing())
                            qrDialog.show();
                        status = true;
                        break;
                }
                break;
            default:
                PhotoPreviewActivity activity2 = (PhotoPreviewActivity) target;
                PhotoPreviewActivity.Companion launcher = PhotoPreviewActivity.Companion;
                e_2.j(activity2, "this$0");
                switch (menuItem.getItemId()) {
                    case R.id.menu_share_directly:
                        final com.bumptech.glide.RequestBuilder<Bitmap> glide = com.bumptech.glide.Glide.with(activity2)
                                .asBitmap();
                        glide.load(activity2.getFileOrUrl());
                        glide.into(new PhotoPreviewQrTarget(activity2));
                        status = true;
                        break;
                    case R.id.menu_share_via_qr_code:
                        String uri = activity2.getFileOrUrl();
                        e_2.h(uri);
                        final AlertDialog qrDialog = QrCodeDialog.create(activity2, uri);
                        if (!qrDialog.isShowing())
                            qrDialog.show();
                        status = true;
                        break;
                }

                break;
        }
        return status;
    }
}
