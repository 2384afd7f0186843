/*
 * Dialog button listeners whose behaviour is fixed by an action code: codes 0 and 1 dismiss the
 * clicked dialog, while any other code, as in NOOP, leaves it open.
 */
package app.cloud.files;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener DISMISS = new DismissListener(1);
    public static final DismissListener DISMISS_AND_LOG = new DismissListener(0);
    public static final DismissListener NOOP = new DismissListener(2);
    public final int action;

    public DismissListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index is ignored; only the stored code picks the branch.
        switch (this.action) {
            case 0:
                DetailsFragment.Companion companion = DetailsFragment.Companion;
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                return;
        }
    }
}
