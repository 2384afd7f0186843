package app.dialog;

import android.view.View;

/**
 * an event listener class which will be triggered if user clicked on cancel button in WaitDialog
 *
 */
public final class CancelClickListener implements View.OnClickListener {
    /**
     * tells either or not user can cancel this dialog
     */
    public final boolean isCancelable;

    /**
     * fragment object to perform actual operation of its position
     */
    public final WaitDialog fragment;

    //Constructor
    public CancelClickListener(boolean isCancelable, WaitDialog fragment){
        this.isCancelable=isCancelable;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
            // When the dialog is not cancelable the click does nothing at all, and the listener is
            // not told.
            if (isCancelable) {
                // The dialog is dismissed before the listener runs, so onCanceled sees it already
                // closing; a null listener is allowed.
                fragment.dismiss();
                if (fragment.listener != null)
                    fragment.listener.onCanceled();
            }
    }
}
