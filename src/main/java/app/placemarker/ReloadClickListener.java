/*
 * Handles the two buttons of the icon list dialog: kind 0 just dismisses it, and any other kind
 * switches the screen from its empty state back to the list and asks the dialog to reload.
 */
package app.placemarker;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltedor.android.R;

public final class ReloadClickListener implements View.OnClickListener {
    public final IconListDialog fragment;
    public final int kind;

    public ReloadClickListener(IconListDialog iconListDialog, int i) {
        this.kind = i;
        this.fragment = iconListDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = IconListDialog.CLASS_INIT;
                t1.e_2.j(this.fragment, "this$0");
                this.fragment.dismiss();
                return;
            default:
                IconListDialog dialog = this.fragment;
                int i2 = IconListDialog.CLASS_INIT;
                t1.e_2.j(dialog, "this$0");
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the no-data layout and
                // reload button are hidden and the list shown before reload starts; if the
                // fragment has no view, the null result is dereferenced and a NullPointerException
                // follows.
                View view2 = dialog.getView();
                ((LinearLayout) (view2 == null ? null : view2.findViewById(R.id.noDataLayout))).setVisibility(8);
                View view3 = dialog.getView();
                ((LinearLayout) (view3 == null ? null : view3.findViewById(R.id.btnReload))).setVisibility(8);
                View view4 = dialog.getView();
                ((RecyclerView) (view4 == null ? null : view4.findViewById(R.id.listView))).setVisibility(0);
                dialog.reload();
                return;
        }
    }
}
