/*
 * Handles the two buttons of a dialog on the layout map screen. Action 0 dismisses the fragment
 * held in activity.tabListener. When both a pin and a selected field exist, it also asks the view
 * model to load details for the record in additionalData. Any other action stops the selected pin
 * bouncing and drops the selection. Both branches clear additionalData at the end.
 */
package app.layoutmap;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.layoutmap2.LayoutMapViewModel;
import app.ui.util.AppExtensionsKt;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView;
import com.caltedor.android.custom.paging.PagingItem;
import com.caltedor.android.view.layoutmap.LayoutMapActivity;

public final class LayoutMapDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final LayoutMapActivity activity;

    public LayoutMapDialogClickListener(@NonNull final LayoutMapActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0 -> {
                DialogFragment dialogFragment = activity.tabListener;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }

                if (activity.selectedPin != null && activity.getViewModel().selectedField != null) {
                    LayoutMapViewModel viewModel = activity.getViewModel();
                    PagingItem item = activity.additionalData;

                    // The record id must be read here, before additionalData is set to null just
                    // below.
                    String recordId = AppExtensionsKt.getRecordId(item);
                    viewModel.loadRecordDetails(4, recordId);
                }

                activity.additionalData = null;
            }
            default -> {
                ((LayoutMapView)activity.findViewById(R.id.layoutMapView))
                    .setPinBouncing(activity.selectedPin, false);
                activity.selectedPin = null;
                activity.additionalData = null;
            }
        }
    }
}
