/*
 * Runnable, posted for later, that clicks the date-browse or action button of a field shown in an
 * AutoSaveInputDialog2. The stored mode chooses between the date, barcode and NFC field types and
 * the child id to search for. The click happens only if the fragment is still added and its
 * activity is not finishing, so a run after the dialog has gone has no effect.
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

public final class DelayedViewClickSecond implements Runnable {
    // 0: date field, 1: barcode field, otherwise NFC field
    public final int mode;
    /**
     * Dialog whose lifecycle gates the click; it is not null-checked when stored, only when run
     * starts.
     */
    public final AutoSaveInputDialog2 fragment;
    /**
     * Must match mode: a CustomDateTime for 0, a CustomBarcodeEnabledView for 1, a CustomNFCView
     * otherwise, or the cast throws ClassCastException.
     */
    public final CustomView targetView;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Fragment fragment = this.fragment;
                CustomView customView = this.targetView;
                int i = AutoSaveInputDialog2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Short-circuit order matters: requireActivity is only called once isAdded has
                // confirmed there is an activity.
                if (fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
                    View clickTarget = ((CustomDateTime) customView).findViewById(R.id.dateBrowse);
                    // A missing dateBrowse child skips the click instead of throwing.
                    if (clickTarget == null) return;
                    clickTarget.performClick();
                }
                break;
            }
            case 1: {
                Fragment fragment = this.fragment;
                CustomView customView = this.targetView;
                int i = AutoSaveInputDialog2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
                    View clickTarget = ((CustomBarcodeEnabledView) customView).findViewById(R.id.action);
                    if (clickTarget == null) return;
                    clickTarget.performClick();
                }
                break;
            }
            // Any mode that is not 0 or 1, for example 7, takes this NFC branch.
            default: {
                Fragment fragment = this.fragment;
                CustomView customView = this.targetView;
                int i = AutoSaveInputDialog2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
                    View clickTarget = ((CustomNFCView) customView).findViewById(R.id.action);
                    if (clickTarget == null) return;
                    clickTarget.performClick();
                }
            }
        }
    }

    public DelayedViewClickSecond(AutoSaveInputDialog2 fragment, CustomView targetView, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.targetView = targetView;
    }
}
