package autosave;

import android.content.DialogInterface;
import android.widget.Toast;

import com.caltedor.android.R;
import com.caltedor.android.view.telsaNia.TelsaNiaActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler for the search dialog; the action code picks whether the button opens the
 * add or edit screen or just closes the dialog.
 */
public final class EntityDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AutoSaveSearchDialog fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                AutoSaveSearchDialog fragment = this.fragment;
                AutoSaveSearchDialog.Companion companion = AutoSaveSearchDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TelsaNiaActivity.Launcher launcher = TelsaNiaActivity.Launcher;
                long clientId = fragment.clientId;
                String appId = fragment.appId;
                // An unset appId or typeId throws rather than launching with missing values.
                if (appId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appId");
                    throw null;
                }
                String typeId = fragment.typeId;
                if (typeId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeId");
                    throw null;
                }
                // Opens the edit screen for the view model's current item; the final 64 is passed
                // on to the launcher unchanged.
                launcher.launch(fragment, clientId, appId, typeId, fragment.getViewModel().itemId, false, false);
                dialog.dismiss();
                break;
            }
            // Actions 1 and 3 and any unknown code only close the dialog.
            case 1: {
                AutoSaveSearchDialog fragment = this.fragment;
                AutoSaveSearchDialog.Companion companion = AutoSaveSearchDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialog.dismiss();
                break;
            }
            case 2: {
                AutoSaveSearchDialog fragment = this.fragment;
                AutoSaveSearchDialog.Companion companion = AutoSaveSearchDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TelsaNiaActivity.Launcher launcher = TelsaNiaActivity.Launcher;
                long clientId = fragment.clientId;
                String appId = fragment.appId;
                if (appId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appId");
                    throw null;
                }
                String typeId = fragment.typeId;
                if (typeId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeId");
                    throw null;
                }
                launcher.launch(fragment, clientId, appId, typeId, fragment.getViewModel().itemId, false, false);
                dialog.dismiss();
                break;
            }
            case 3: {
                AutoSaveSearchDialog fragment = this.fragment;
                AutoSaveSearchDialog.Companion companion = AutoSaveSearchDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialog.dismiss();
                break;
            }
            case 4: {
                AutoSaveSearchDialog fragment = this.fragment;
                AutoSaveSearchDialog.Companion companion = AutoSaveSearchDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Here the dialog is closed before launching, and closed again after the toast.
                dialog.dismiss();
                TelsaNiaActivity.Launcher launcher = TelsaNiaActivity.Launcher;
                long clientId = fragment.clientId;
                String appId = fragment.appId;
                if (appId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appId");
                    throw null;
                }
                String typeId = fragment.typeId;
                if (typeId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeId");
                    throw null;
                }
                // An empty item id is passed here, unlike actions 0 and 2, which pass the current
                // item.
                launcher.launch(fragment, clientId, appId, typeId, "", false, false);
                // The warning toast shows after the launch call, using the fragment's host
                // activity as context.
                Toast.makeText(fragment.getLifecycleActivity(), R.string.enroll_biometric_warning, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;
            }
            default: {
                AutoSaveSearchDialog fragment = this.fragment;
                AutoSaveSearchDialog.Companion companion = AutoSaveSearchDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialog.dismiss();
            }
        }
    }

    public EntityDialogClickListener(AutoSaveSearchDialog fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }
}
