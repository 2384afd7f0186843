/*
 * Handles the web viewer's toolbar and menu buttons, chosen by the int given at construction.
 * Action 1 reveals the offline options layout with a 150 ms scale-and-fade animation whose end
 * listener shows the option container. Actions 2, 3 and 4 copy the current URI, reload the page or
 * download the URI, each then calling animateHide to close the menu. Action 0 closes the screen,
 * and any other value shows a QR code for the current URI.
 */
package app.viewer;

import animation.ViewAnimationHelper;
import animation.ViewAnimatorHolder;

import app.dialog.QrCodeDialog;
import app.workflow.FileDownloader;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.caltedor.android.view.browser.WebViewerActivity;
import com.caltedor.android.R;

public final class WebViewerActionListener implements View.OnClickListener {

    public final int action;
    public final WebViewerActivity activity;

    public WebViewerActionListener(@NonNull final WebViewerActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (action) {
            case 0 -> activity.finish();
            case 1 -> {
                // Measuring first gives a measured width, so the pivot can be placed on the right
                // edge before the layout has been drawn.
                activity.binding.offlineLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.binding.offlineLayout.setPivotX(activity.binding.offlineLayout.getMeasuredWidth());
                activity.binding.offlineLayout.setPivotY(0f);
                // Scale and alpha start at zero so the animation grows the menu out of nothing.
                activity.binding.offlineLayout.setScaleX(0.0f);
                activity.binding.offlineLayout.setScaleY(0.0f);
                activity.binding.offlineLayout.setAlpha(0.0f);
                // scale and fade the menu in from its top-right corner
                ViewAnimatorHolder menu = ViewAnimationHelper.animate(activity.binding.offlineLayout);
                // viewRef can return null, so each step that needs the view checks it before
                // animating.
                View scaleXTarget = menu.viewRef.get();
                if (scaleXTarget != null) {
                    scaleXTarget.animate().scaleX(1.0f);
                }
                View scaleYTarget = menu.viewRef.get();
                if (scaleYTarget != null) {
                    scaleYTarget.animate().scaleY(1.0f);
                }
                menu.alpha(1.0f);
                menu.withLayer();
                menu.setDuration(150L);
                WebViewerRevealListener listener = new WebViewerRevealListener(activity);
                View listenerTarget = menu.viewRef.get();
                if (listenerTarget != null) {
                    // The listener is attached only while the view is still reachable; without it
                    // the option container is never made visible.
                    menu.setListener(listenerTarget, listener);
                }
                menu.start();
            }
            case 2 -> {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled with the app name and holds the current URI as plain text.
                clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.app_name), activity.currentUri.toString()));
                Toast.makeText(activity, com.caltedor.android.R.string.str_copied_to_clipboard, Toast.LENGTH_SHORT).show();
                activity.animateHide();
            }
            case 3 -> {
                activity.binding.webView.reload();
                activity.animateHide();
            }
            case 4 -> {
                FileDownloader.INSTANCE.downloadFile(activity, activity.currentUri.toString());
                activity.animateHide();
            }
            default -> {
                AlertDialog dialog = QrCodeDialog.create(activity, activity.currentUri.toString());
                // The dialog is shown only if it is not already on screen.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }
}
