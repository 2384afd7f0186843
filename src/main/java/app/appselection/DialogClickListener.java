/*
 * Handles the two buttons of AppOptionChooserDialog. Kind 0 reports the delete option and every
 * other kind reports the cancel option, each to the dialog's listener, and the dialog is then
 * dismissed.
 */
package app.appselection;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Only 0 means delete, and any other value, negatives included, means
     * cancel.
     */
    public final int kind;
    public final AppOptionChooserDialog dialog;

    public DialogClickListener(AppOptionChooserDialog appOptionChooserDialog, int i) {
        this.kind = i;
        this.dialog = appOptionChooserDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AppOptionChooserDialog appOptionChooserDialog = this.dialog;
                AppOptionListener appOptionListener = appOptionChooserDialog.getListener();
                // The listener is optional. Without one the callback is skipped, but the dialog is
                // still dismissed.
                if (appOptionListener != null) {
                    appOptionListener.onOptionSelected(AppOptionChooserDialog.AppOption.DeleteOption.INSTANCE);
                }
                // The listener is notified before dismissal, so its callback runs while the dialog
                // is still showing.
                appOptionChooserDialog.dismiss();
                return;
            default:
                AppOptionChooserDialog appOptionChooserDialog2 = this.dialog;
                AppOptionListener appOptionListener2 = appOptionChooserDialog2.getListener();
                if (appOptionListener2 != null) {
                    appOptionListener2.onOptionSelected(AppOptionChooserDialog.AppOption.CancelOption.INSTANCE);
                }
                appOptionChooserDialog2.dismiss();
                return;
        }
    }
}
