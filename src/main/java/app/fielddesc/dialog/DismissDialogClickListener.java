/*
 * Dismisses a dialog when one of its buttons is clicked, through two shared instances picked by
 * kind. Kind 0 only dismisses, while any other kind reads UrlSettingsListFragment.defaultFlag and
 * then dismisses.
 */
package app.fielddesc.dialog;

import android.content.DialogInterface;

import urlsettings.UrlSettingsListFragment;

/**
 * A listener to dismiss a dialog on button click.
 * It replaces an anonymous [DialogInterface.OnClickListener] implementation.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Both instances hold no per-dialog state, so one object can serve every dialog button; their
     * kinds are fixed here at 0 and 1.
     */
    public static final DismissDialogClickListener dismissOnly=new DismissDialogClickListener(0);
    public static final DismissDialogClickListener dismissWithUpdate=new DismissDialogClickListener(1);
    public final int kind;

    public DismissDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                int defaultFlag=UrlSettingsListFragment.defaultFlag;
                dialog.dismiss();
            }
        }
    }
}
