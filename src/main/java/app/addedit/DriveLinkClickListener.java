/*
 * Dialog button listener for AutoSaveFragment that opens one of two fixed pages. Kind 0 opens a
 * developer page in the Play Store app, and any other kind opens a Drive link in whatever app
 * handles it. Both branches ignore the dialog and button index, and they drop the launch failure
 * without telling the user.
 */
package app.addedit;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class DriveLinkClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AutoSaveFragment owner;

    public DriveLinkClickListener(AutoSaveFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                Fragment owner = this.owner;
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio&hl=en"))
                        .setPackage("com.android.vending");
                try {
                    owner.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open the link; nothing to do
                }
                return;
            }
            default: {
                Fragment owner = this.owner;
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://drive.google.com/open?id=EXAMPLE_FILE_ID"));
                try {
                    owner.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open the link; nothing to do
                }
                return;
            }
        }
    }
}
