/*
 * Handles the Vimeo player's buttons: action 0 closes the activity, and any other value shows a QR
 * code dialog built from the page URI's string form.
 */
package app.viewer;

import app.dialog.QrCodeDialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.caltedor.android.view.browser.VimeoPlayerActivity;

public final class VimeoActionListener implements View.OnClickListener {

    public final int action;
    public final VimeoPlayerActivity activity;

    public VimeoActionListener(@NonNull final VimeoPlayerActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (action) {
            case 0 -> activity.finish();
            default -> new QrCodeDialog(activity, activity.pageUri.toString()).show();
        }
    }
}
