/*
 * Dialog button listener for FingerprintLinkFragment that opens one of two fixed pages. Kind 0
 * opens a developer page in the Play Store app, and any other kind opens a Drive link. Unlike
 * DriveLinkClickListener, a failed launch here shows a short toast.
 */
package app.addedit;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.caltedor.android.R;

public final class StoreLinkClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FingerprintLinkFragment owner;

    public StoreLinkClickListener(FingerprintLinkFragment owner, int kind) {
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
                    // requireContext needs the fragment attached. Both kinds show the same
                    // no-scanner-app message.
                    Toast.makeText(owner.requireContext(), R.string.no_finger_print_scanner_app_found, Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(owner.requireContext(), R.string.no_finger_print_scanner_app_found, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
