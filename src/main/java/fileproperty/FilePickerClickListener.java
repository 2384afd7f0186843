/*
 * Dialog button listener bound to a FilePickerActivity. Kind 0 opens the picker again through
 * launchPicker. Any other kind finishes the activity, so a dialog can offer a retry action and a
 * close action through two instances of this class.
 */
package fileproperty;

import android.app.Activity;
import android.content.DialogInterface;

import com.caltedor.android.view.upload.FilePickerActivity;

public final class FilePickerClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FilePickerActivity picker;

    public FilePickerClickListener(FilePickerActivity filePickerActivity, int i) {
        this.kind = i;
        this.picker = filePickerActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                FilePickerActivity filePickerActivity = this.picker;
                // The Companion object is read but not used; only launchPicker has an effect.
                FilePickerActivity.Companion companion = FilePickerActivity.Companion;
                filePickerActivity.launchPicker();
                return;
            // Every kind except 0 ends here and closes the activity.
            default:
                Activity activity = this.picker;
                FilePickerActivity.Companion companion2 = FilePickerActivity.Companion;
                activity.finish();
                return;
        }
    }
}
