package app.placemarker;

import android.view.View;

/**
 * Kinds 0, 1, 2 and any other value report options First, Second, Third and Fourth in turn.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final DialogShowListener dialog;
    public final int kind;

    public OptionClickListener(DialogShowListener dialogShowListener, int i) {
        this.kind = i;
        this.dialog = dialogShowListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = DialogShowListener.CLASS_INIT;
                t1.e_2.j(this.dialog, "this$0");
                // The listener may be null; the choice is then dropped but the dialog is still
                // dismissed.
                BiometricRepo biometricRepo = this.dialog.listener;
                if (biometricRepo != null) {
                    biometricRepo.onOptionSelected(DialogShowListener.Option.First.INSTANCE);
                }
                // Dismissal runs after the callback, so the listener sees the option while the
                // dialog is still shown.
                this.dialog.dismiss();
                return;
            case 1:
                int i2 = DialogShowListener.CLASS_INIT;
                t1.e_2.j(this.dialog, "this$0");
                BiometricRepo biometricRepo2 = this.dialog.listener;
                if (biometricRepo2 != null) {
                    biometricRepo2.onOptionSelected(DialogShowListener.Option.Second.INSTANCE);
                }
                this.dialog.dismiss();
                return;
            case 2:
                int i3 = DialogShowListener.CLASS_INIT;
                t1.e_2.j(this.dialog, "this$0");
                BiometricRepo biometricRepo3 = this.dialog.listener;
                if (biometricRepo3 != null) {
                    biometricRepo3.onOptionSelected(DialogShowListener.Option.Third.INSTANCE);
                }
                this.dialog.dismiss();
                return;
            default:
                int i4 = DialogShowListener.CLASS_INIT;
                t1.e_2.j(this.dialog, "this$0");
                BiometricRepo biometricRepo4 = this.dialog.listener;
                if (biometricRepo4 != null) {
                    biometricRepo4.onOptionSelected(DialogShowListener.Option.Fourth.INSTANCE);
                }
                this.dialog.dismiss();
                return;
        }
    }
}
