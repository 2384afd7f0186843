/*
 * Closes the hosting deep-link activity when a dialog button is pressed: the click handler
 * dismisses the dialog, then finishes the activity it was built with.
 */
package app.deeplink2;

import android.app.Activity;
import android.content.DialogInterface;

import com.caltedor.android.view.launch.deeplinkentry.DeepLinkHandlerActivity;

import t1.e_2;

public final class DeepLinkDismissListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DeepLinkHandlerActivity activity;

    public DeepLinkDismissListener(DeepLinkHandlerActivity activity, int kind) {
        this.kind = kind;
        // The activity stored here is the one finished on any click, whatever the kind, so it must
        // be non-null when the dialog is shown.
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every kind dismisses the dialog and closes the activity.
        Activity activity = this.activity;
        e_2.j(activity, "this$0");
        dialog.dismiss();
        activity.finish();
    }
}
