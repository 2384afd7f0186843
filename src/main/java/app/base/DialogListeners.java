/*
 * A single shared dismiss listener, INSTANCE, whose onDismiss only reads AppBaseActivity.ZERO into
 * a local, so dismissal triggers nothing.
 */
package app.base;

import android.content.DialogInterface;

import com.caltedor.android.base.AppBaseActivity;

public final class DialogListeners implements DialogInterface.OnDismissListener {
    public static final DialogListeners INSTANCE = new DialogListeners();

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int zero = AppBaseActivity.ZERO;
    }
}
