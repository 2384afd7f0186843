/*
 * Fills the two header texts of the place-marker details dialog from LiveData updates. Kind 0
 * treats each value as a String and writes it to the subtitle view; any other kind treats it as a
 * PagingItem, builds a display name from it with the dialog's context and writes that to the title
 * view.
 */
package app.placemarker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.caltedor.android.R;
import com.caltedor.android.custom.paging.PagingItem;

import app.ui.util.AppExtensionFormsKt;

public final class TitleObserver implements Observer {
    public final PlaceMarkerDetailsDialog fragment;
    public final int kind;

    public TitleObserver(PlaceMarkerDetailsDialog placeMarkerDetailsDialog, int i) {
        this.kind = i;
        this.fragment = placeMarkerDetailsDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i2 = this.kind;
        View noView = null;
        switch (i2) {
            case 0:
                Fragment dialog = this.fragment;
                String it = (String) obj;
                int i = PlaceMarkerDetailsDialog.DEFAULT_FLAG;
                t1.e_2.j(dialog, "this$0");
                // If the fragment has no view, the lookup yields null and setText throws
                // NullPointerException, so updates must arrive while the view exists.
                View view = dialog.getView();
                ((AppCompatTextView) (view != null ? view.findViewById(R.id.subTitleText) : noView)).setText(it);
                return;
            default:
                Fragment detailsDialog = this.fragment;
                PagingItem it2 = (PagingItem) obj;
                int i3 = PlaceMarkerDetailsDialog.DEFAULT_FLAG;
                t1.e_2.j(detailsDialog, "this$0");
                View view2 = detailsDialog.getView();
                TextView textView = (AppCompatTextView) (view2 != null ? view2.findViewById(R.id.titleText) : noView);
                t1.e_2.i(it2, "it");
                Context requireContext = detailsDialog.requireContext();
                t1.e_2.i(requireContext, "requireContext()");
                String buildDisplayName = AppExtensionFormsKt.buildDisplayName(it2, requireContext);
                // A null display name is replaced by an empty string before setText, so the title
                // is blank for such items.
                if (buildDisplayName == null) {
                    buildDisplayName = "";
                }
                textView.setText(buildDisplayName);
                return;
        }
    }
}
