/*
 * Forwards a click on one option of the repository file dialog to the listener returned by the
 * dialog's getListener, as one of three singleton results, and then dismisses the dialog. The kind
 * given at construction fixes which result is sent. Every branch dismisses even when getListener
 * returns null, so the dialog closes whether or not anyone hears the choice.
 */
package app.placemarker;

import android.view.View;

import app.filepicker.FileOptionListener;
import app.filepicker.RepoFileOptionDialog;

/**
 * Kinds 0, 1, 2 and any other value report options SeeRelated, SeeFile, Cancel and Cancel in turn.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final RepoFileOptionDialog dialog;
    public final int kind;

    public OptionClickListener(RepoFileOptionDialog dialogShowListener, int i) {
        this.kind = i;
        this.dialog = dialogShowListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 2 and the default branch are identical, so any kind outside 0 and 1 behaves as
        // cancel; for example kind 7 sends CancelOption and then dismisses.
        switch (this.kind) {
            case 0:
                int i = RepoFileOptionDialog.DEFAULT_CODE;
                t1.e_2.j(this.dialog, "this$0");
                // The listener is fetched on each click rather than cached, so one set on the
                // dialog after this object is built is still reached.
                FileOptionListener biometricRepo = this.dialog.getListener();
                if (biometricRepo != null) {
                    biometricRepo.onFileOptionSelected(RepoFileOptionDialog.FileOptionResult.SeeRelatedOption.INSTANCE);
                }
                this.dialog.dismiss();
                return;
            case 1:
                int i2 = RepoFileOptionDialog.DEFAULT_CODE;
                t1.e_2.j(this.dialog, "this$0");
                FileOptionListener biometricRepo2 = this.dialog.getListener();
                if (biometricRepo2 != null) {
                    biometricRepo2.onFileOptionSelected(RepoFileOptionDialog.FileOptionResult.SeeFileOption.INSTANCE);
                }
                this.dialog.dismiss();
                return;
            case 2:
                int i3 = RepoFileOptionDialog.DEFAULT_CODE;
                t1.e_2.j(this.dialog, "this$0");
                FileOptionListener biometricRepo3 = this.dialog.getListener();
                if (biometricRepo3 != null) {
                    biometricRepo3.onFileOptionSelected(RepoFileOptionDialog.FileOptionResult.CancelOption.INSTANCE);
                }
                this.dialog.dismiss();
                return;
            default:
                int i4 = RepoFileOptionDialog.DEFAULT_CODE;
                t1.e_2.j(this.dialog, "this$0");
                FileOptionListener biometricRepo4 = this.dialog.getListener();
                if (biometricRepo4 != null) {
                    biometricRepo4.onFileOptionSelected(RepoFileOptionDialog.FileOptionResult.CancelOption.INSTANCE);
                }
                this.dialog.dismiss();
                return;
        }
    }
}
