/*
 * Turns a button click on the place-marker details dialog into a result for the dialog's listener.
 * The constructor stores the dialog and a kind number, and onClick picks the branch by that kind.
 * Update, Delete and Details are built from the dialog's param fields at click time, so they carry
 * whatever param holds at that moment. When no listener is set, the report is skipped, but
 * dismissal still follows where that branch dismisses.
 */
package app.placemarker;

import android.view.View;

import app.ui.controls.ParamViewDetails;

/**
 * Kinds 0, 1, 2 and any other value report Cancel, Update, Delete and Details in turn.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final PlaceMarkerDetailsDialog dialog;
    public final int kind;

    public ActionClickListener(PlaceMarkerDetailsDialog placeMarkerDetailsDialog, int i) {
        this.kind = i;
        this.dialog = placeMarkerDetailsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = PlaceMarkerDetailsDialog.DEFAULT_FLAG;
                t1.e_2.j(this.dialog, "this$0");
                // The listener is read from the dialog on each click rather than kept here, so a
                // listener set after this object is built is still reached.
                PlaceMarkerListener dialogClickListener = this.dialog.listener;
                if (dialogClickListener != null) {
                    dialogClickListener.onDialogClick(DialogClickListener.Cancel.INSTANCE);
                }
                this.dialog.dismiss();
                return;
            case 1:
                int i2 = PlaceMarkerDetailsDialog.DEFAULT_FLAG;
                t1.e_2.j(this.dialog, "this$0");
                PlaceMarkerListener dialogClickListener2 = this.dialog.listener;
                ParamViewDetails p = this.dialog.param;
                if (dialogClickListener2 != null) {
                    dialogClickListener2.onDialogClick(new DialogClickListener.Update(p.getFormId(), p.getRecordId(), p.getClientId(), p.getAppId()));
                }
                this.dialog.dismiss();
                return;
            // Delete returns without calling dismiss, so the dialog stays open after reporting;
            // the other three branches close it whether or not a listener exists.
            case 2:
                int i3 = PlaceMarkerDetailsDialog.DEFAULT_FLAG;
                t1.e_2.j(this.dialog, "this$0");
                PlaceMarkerListener dialogClickListener3 = this.dialog.listener;
                ParamViewDetails p3 = this.dialog.param;
                if (dialogClickListener3 != null) {
                    dialogClickListener3.onDialogClick(new DialogClickListener.Delete(p3.getFormId(), p3.getRecordId(), p3.getClientId(), p3.getAppId()));
                    return;
                }
                return;
            default:
                int i4 = PlaceMarkerDetailsDialog.DEFAULT_FLAG;
                t1.e_2.j(this.dialog, "this$0");
                PlaceMarkerListener dialogClickListener4 = this.dialog.listener;
                ParamViewDetails p4 = this.dialog.param;
                if (dialogClickListener4 != null) {
                    // Details carries six values: the four sent by Update and Delete plus display
                    // name and form type, in the argument order shown.
                    dialogClickListener4.onDialogClick(new DialogClickListener.Details(p4.getFormId(), p4.getRecordId(), p4.getDisplayName(), p4.getFormType(), p4.getClientId(), p4.getAppId()));
                }
                this.dialog.dismiss();
                return;
        }
    }
}
