/*
 * Handles button clicks for the base activity's dialogs, with the fixed action code picking what
 * happens. The clicked button index is never read, so every button of a dialog given this listener
 * behaves alike. Codes 0 and 1 act through the activity's base view model, 2 logs out, 3 opens the
 * store page for this app, and every other code updates the app config.
 */
package app.base;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.caltedor.android.R;
import com.caltedor.android.base.AppBaseActivity;

import app.util.ActivityWindowHelper;
import app.workflow.AppUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set at construction; any value other than 0 to 3 takes the same path as 4.
     */
    public final int action;
    /**
     * The activity every branch acts on; it also holds appUpdateDialog, which code 3 dismisses.
     */
    public final AppBaseActivity activity;

    public DialogClickListener(AppBaseActivity appBaseActivity, int action) {
        this.action = action;
        this.activity = appBaseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                AppBaseActivity activity = this.activity;
                int zero = AppBaseActivity.ZERO;
                t1.e_2.j(activity, "this$0");
                // A null view model skips checkSubscription and goes to the else branch.
                AppBaseViewModel appBaseViewModel = activity.getBaseViewModel();
                if (appBaseViewModel != null) {
                    appBaseViewModel.checkSubscription();
                    return;
                } else {
                    t1.e_2.t("viewModel");
                    throw null;
                }
            }
            case 1: {
                AppBaseActivity activity = this.activity;
                int zero = AppBaseActivity.ZERO;
                t1.e_2.j(activity, "this$0");
                AppBaseViewModel appBaseViewModel = activity.getBaseViewModel();
                if (appBaseViewModel != null) {
                    // Passes the view model's scope and a new UpdateNotificationQueueJob built
                    // from the view model and 106, then restarts the app from this activity.
                    kotlinx.coroutines.a_2.i(appBaseViewModel.getScope(), null, 0, new UpdateNotificationQueueJob(appBaseViewModel, 106, null), 3, null);
                    ActivityWindowHelper.restartApp(activity);
                    throw null;
                }
                t1.e_2.t("viewModel");
                throw null;
            }
            case 2: {
                AppBaseActivity activity = this.activity;
                int zero = AppBaseActivity.ZERO;
                t1.e_2.j(activity, "this$0");
                activity.logout();
                return;
            }
            case 3: {
                AppBaseActivity activity = this.activity;
                int zero = AppBaseActivity.ZERO;
                t1.e_2.j(activity, "this$0");
                // The store is tried only when Play services are reported available; otherwise a
                // long toast is shown and the dialog is dismissed without opening anything.
                if (AppUtils.isPlayServicesAvailable(activity)) {
                    try {
                        // Tries the market: URI for this package first; if no activity handles it,
                        // falls back to the web details page, and if that also fails shows the
                        // same long toast.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(t1.e_2.r("market://details?id=", activity.getPackageName()))));
                    } catch (ActivityNotFoundException e) {
                        try {
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(t1.e_2.r("https://play.google.com/store/apps/details?id=", activity.getPackageName()))));
                        } catch (ActivityNotFoundException e1) {
                            // The flag 1 is Toast.LENGTH_LONG.
                            Toast.makeText(activity, R.string.play_service_not_available, 1).show();
                        }
                    }
                    // Reached whether or not a store page opened, so the update dialog is
                    // dismissed after each attempt.
                    AlertDialog alertDialog = activity.appUpdateDialog;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                        return;
                    } else {
                        t1.e_2.t("appUpdateDialog");
                        throw null;
                    }
                }
                Toast.makeText(activity, R.string.play_service_not_available, 1).show();
                AlertDialog alertDialog = activity.appUpdateDialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    return;
                } else {
                    t1.e_2.t("appUpdateDialog");
                    throw null;
                }
            }
            case 4: {
                AppBaseActivity activity = this.activity;
                int zero = AppBaseActivity.ZERO;
                t1.e_2.j(activity, "this$0");
                activity.updateAppConfig();
                return;
            }
            default: {
                AppBaseActivity activity = this.activity;
                int zero = AppBaseActivity.ZERO;
                t1.e_2.j(activity, "this$0");
                activity.updateAppConfig();
                return;
            }
        }
    }
}
