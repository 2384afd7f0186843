/*
 * Handles two clicks on the multi-selector item details screen: kind 0 goes back through the
 * activity's back dispatcher, and any other kind hides its bottom sheet.
 */
package app.ui.controls;

import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import com.caltedor.android.view.details.MultiSelectorItemDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetClickListener implements View.OnClickListener {

    public final int  kind;
    public final MultiSelectorItemDetailsActivity  activity;

    /**
     * The caller chooses kind, where 0 means go back and every other value means hide the sheet.
     */
    public SheetClickListener(MultiSelectorItemDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch(this.kind) {
            case 0: {
                ComponentActivity activity = this.activity;
                int defaultFlag = MultiSelectorItemDetailsActivity.DEFAULT_FLAG;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                MultiSelectorItemDetailsActivity activity = this.activity;
                int defaultFlag = MultiSelectorItemDetailsActivity.DEFAULT_FLAG;
                BottomSheetBehavior<LinearLayout> behavior = activity.bottomSheetBehavior;
                // State 5 is BottomSheetBehavior.STATE_HIDDEN, so the sheet leaves the screen
                // fully rather than collapsing to its peek height.
                behavior.setState(5);
                return;
            }
        }
    }
}
