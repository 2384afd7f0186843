/*
 * Dialog click listener whose behavior is fixed by an integer type: type 0 dismisses the clicked
 * dialog, and any other type leaves it open. The two shared instances cover both cases, so callers
 * rarely need to build their own.
 */
package app.ui.controls;

import android.content.DialogInterface;

import app.settings.listeners.SettingsFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener dismissListener=new DismissDialogListener(0);
    public static final DismissDialogListener noOpListener=new DismissDialogListener(1);
    public final int type;
    public DismissDialogListener(int typeOfListener){
        type=typeOfListener;
    }
    @Override public final void onClick(DialogInterface dialog, int which) {
        switch(type){
            case 0:{
                dialog.dismiss();
                break;
            }
            default:
                int i= SettingsFragment.REQUEST_CODE;
        }
    }
}
