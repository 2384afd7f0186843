/*
 * Handles the two buttons of the add-field dialog. Kind 0 only dismisses; any other kind copies
 * the column list from the dialog's custom view into the view model, starts the column update
 * there and then dismisses.
 */
package sydalio;

import android.view.View;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.columnchooserview.CustomSydaLioView;

import java.util.ArrayList;
import java.util.Objects;

import app.formview.ColumnDataUpdate;
import app.formview.FormViewModifierViewModel;

public final class SydaLioClickListener implements View.OnClickListener {
    public final AddFieldDialogFragment dialog;
    public final int kind;

    public SydaLioClickListener(AddFieldDialogFragment addFieldDialogFragment, int i) {
        this.kind = i;
        this.dialog = addFieldDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = AddFieldDialogFragment.DEFAULT_FLAG;
                t1.e_2.j(this.dialog, "this$0");
                this.dialog.dismiss();
                return;
            default:
                int i2 = AddFieldDialogFragment.DEFAULT_FLAG;
                t1.e_2.j(this.dialog, "this$0");
                FormViewModifierViewModel viewModel = this.dialog.getViewModel();
                View view2 = this.dialog.getView();
                // The selection is read before dismissing, while the dialog's view still exists; a
                // null view here ends in a NullPointerException.
                ArrayList<ColumnData> selected = ((CustomSydaLioView) (view2 == null ? null : view2.findViewById(R.id.dialogSydaLioView))).getData();
                Objects.requireNonNull(viewModel);
                t1.e_2.j(selected, "data");
                // The form items LiveData gets the same list the launched work receives, so its
                // observers see the new columns right away; setValue runs synchronously here, on
                // the main thread where click callbacks are delivered.
                viewModel.getFormItemsData().setValue(selected);
                // Launches the column update in the view model's scope
                kotlinx.coroutines.a_2.i(viewModel.getScope(), null, 0, new ColumnDataUpdate(viewModel, selected, null), 3, null);
                this.dialog.dismiss();
                return;
        }
    }
}
