/*
 * Handles dialog button presses for ScheduleDetailDialog by opening an external link with an
 * ACTION_VIEW intent. Variant 0 opens a developer page with the intent pinned to the Play Store
 * app package, and any other variant opens a file link in whatever app can view it. When no app
 * can handle the intent, ActivityNotFoundException is caught and the press has no effect, so the
 * dialog does not crash on a device without a matching app.
 */
package app.fielddesc.dialog;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class StoreLinkClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final ScheduleDetailDialog dialog;

    public StoreLinkClickListener(ScheduleDetailDialog scheduleDetailDialog, int variant) {
        this.variant = variant;
        this.dialog = scheduleDetailDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int variant = this.variant;
        if (variant == 0) {
            ScheduleDetailDialog scheduleDetailDialog = this.dialog;
            ScheduleDetailDialog.Companion factory = ScheduleDetailDialog.Companion;
            Intrinsics.checkNotNullParameter(scheduleDetailDialog, "this$0");
            // setPackage limits resolution to the Play Store app, so a device without it lands in
            // the catch below instead of opening the page elsewhere.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer&hl=en")).setPackage("com.android.vending");
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(\n                                                        Intent.ACTION_VIEW,\n                                                        Uri.parse(ServerConstants.DEVELOPER_PLAY_STORE_URL)\n                                                    ).setPackage(\"com.android.vending\")");
            try {
                scheduleDetailDialog.startActivity(intent);
                return;
            } catch (ActivityNotFoundException ignored) {
                return;
            }
        }
        ScheduleDetailDialog scheduleDetailDialog = this.dialog;
        ScheduleDetailDialog.Companion factory = ScheduleDetailDialog.Companion;
        Intrinsics.checkNotNullParameter(scheduleDetailDialog, "this$0");
        try {
            // No package is set here, so any installed app that can view the link may handle it.
            scheduleDetailDialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://drive.google.com/open?id=EXAMPLE_FILE_ID")));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
