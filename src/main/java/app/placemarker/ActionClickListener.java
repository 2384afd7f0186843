package app.placemarker;

import android.view.View;

/**
 * Kinds 0, 1, 2 and any other value report actions First, Second, Third and Fourth in turn.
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
                // A null listener skips the callback, but the dialog is still dismissed.
                DialogClickListener dialogClickListener = this.dialog.listener;
                if (dialogClickListener != null) {
                    dialogClickListener.onAction(DetailsAction.First.INSTANCE);
                }
                this.dialog.dismiss();
                return;
            case 1:
                int i2 = PlaceMarkerDetailsDialog.DEFAULT_FLAG;
                t1.e_2.j(this.dialog, "this$0");
                DialogClickListener dialogClickListener2 = this.dialog.listener;
                if (dialogClickListener2 != null) {
                    dialogClickListener2.onAction(DetailsAction.Second.INSTANCE);
                }
                this.dialog.dismiss();
                return;
            // Unlike the other actions, Third leaves the dialog open, so the listener can act on
            // it while it is still shown; a null listener makes this click do nothing.
            case 2:
                int i3 = PlaceMarkerDetailsDialog.DEFAULT_FLAG;
                t1.e_2.j(this.dialog, "this$0");
                DialogClickListener dialogClickListener3 = this.dialog.listener;
                if (dialogClickListener3 != null) {
                    dialogClickListener3.onAction(DetailsAction.Third.INSTANCE);
                    return;
                }
                return;
            default:
                int i4 = PlaceMarkerDetailsDialog.DEFAULT_FLAG;
                t1.e_2.j(this.dialog, "this$0");
                DialogClickListener dialogClickListener4 = this.dialog.listener;
                if (dialogClickListener4 != null) {
                    dialogClickListener4.onAction(DetailsAction.Fourth.INSTANCE);
                }
                this.dialog.dismiss();
                return;
        }
    }
}
