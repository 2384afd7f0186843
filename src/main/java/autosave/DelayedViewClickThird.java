/*
 * Runnable that, when it runs, programmatically clicks the browse or action control inside one
 * field of a MandatoryFieldDialog. The mode fixed at construction decides the field type to cast
 * to and whether dateBrowse or action is looked up. The click is made only while the fragment is
 * added and its activity is not finishing, so a delayed run that comes after the dialog has closed
 * is a no-op.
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

public final class DelayedViewClickThird implements Runnable {
    // 0: date field, 1: barcode field, otherwise NFC field
    public final int mode;
    /**
     * Dialog used only for its lifecycle check; null is caught by checkNotNullParameter in run,
     * not by the constructor.
     */
    public final MandatoryFieldDialog fragment;
    /**
     * Its concrete type must agree with mode, otherwise the cast in run throws ClassCastException.
     */
    public final CustomView targetView;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Fragment fragment = this.fragment;
                CustomView customView = this.targetView;
                int i = MandatoryFieldDialog.defaultCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // isAdded is evaluated before requireActivity, so the latter never runs on a
                // detached fragment.
                if (fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
                    View clickTarget = ((CustomDateTime) customView).findViewById(R.id.dateBrowse);
                    // Without a dateBrowse child the run ends without clicking.
                    if (clickTarget == null) return;
                    clickTarget.performClick();
                }
                break;
            }
            case 1: {
                Fragment fragment = this.fragment;
                CustomView customView = this.targetView;
                int i = MandatoryFieldDialog.defaultCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
                    View clickTarget = ((CustomBarcodeEnabledView) customView).findViewById(R.id.action);
                    if (clickTarget == null) return;
                    clickTarget.performClick();
                }
                break;
            }
            // Reached for every mode except 0 and 1, for example 3, and assumes an NFC field.
            default: {
                Fragment fragment = this.fragment;
                CustomView customView = this.targetView;
                int i = MandatoryFieldDialog.defaultCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
                    View clickTarget = ((CustomNFCView) customView).findViewById(R.id.action);
                    if (clickTarget == null) return;
                    clickTarget.performClick();
                }
            }
        }
    }

    public DelayedViewClickThird(MandatoryFieldDialog fragment, CustomView targetView, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.targetView = targetView;
    }
}
