/*
 * Runnable that taps the browse or action button inside one input field of an AutoSaveInputDialog
 * when it is run later. The mode given to the constructor picks which field subtype the target
 * view is cast to and which child button is looked up. Before clicking, it checks that the
 * fragment is still attached to an activity that is not finishing, so a run that arrives after the
 * dialog has closed does nothing.
 */
package autosave;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.CustomBarcodeEnabledView;
import com.caltedor.android.custom.customviews.CustomDateTime;
import com.caltedor.android.custom.customviews.CustomNFCView;
import com.caltedor.android.custom.customviews.CustomView;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedViewClick implements Runnable {
    // 0: date field, 1: barcode field, otherwise NFC field
    public final int mode;
    /**
     * Host fragment whose attached state decides whether the click happens; the constructor stores
     * it unchecked, so a null only surfaces in run through checkNotNullParameter.
     */
    public final AutoSaveInputDialog fragment;
    /**
     * Field whose child button is clicked; it must be the subtype that mode implies, or the cast
     * in run throws ClassCastException.
     */
    public final CustomView targetView;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Fragment fragment = this.fragment;
                CustomView customView = this.targetView;
                int i = AutoSaveInputDialog.defaultFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // isAdded is tested first, so requireActivity is reached only while the fragment
                // is attached and cannot throw for a detached fragment.
                if (fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
                    View clickTarget = ((CustomDateTime) customView).findViewById(R.id.dateBrowse);
                    // A date field without a dateBrowse child ends the run quietly.
                    if (clickTarget == null) return;
                    clickTarget.performClick();
                }
                break;
            }
            case 1: {
                Fragment fragment = this.fragment;
                CustomView customView = this.targetView;
                int i = AutoSaveInputDialog.defaultFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
                    View clickTarget = ((CustomBarcodeEnabledView) customView).findViewById(R.id.action);
                    if (clickTarget == null) return;
                    clickTarget.performClick();
                }
                break;
            }
            // Every mode other than 0 or 1, for example 2 or -1, lands here and treats the view as
            // an NFC field.
            default: {
                Fragment fragment = this.fragment;
                CustomView customView = this.targetView;
                int i = AutoSaveInputDialog.defaultFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
                    View clickTarget = ((CustomNFCView) customView).findViewById(R.id.action);
                    if (clickTarget == null) return;
                    clickTarget.performClick();
                }
            }
        }
    }

    public DelayedViewClick(AutoSaveInputDialog fragment, CustomView targetView, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.targetView = targetView;
    }
}
