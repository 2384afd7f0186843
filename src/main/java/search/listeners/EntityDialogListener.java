/*
 * Handles button presses on dialogs shown by EntitySearchFragment, with the switchId fixed at
 * construction choosing the action. Some cases only dismiss the dialog. Others open
 * TelsaNiaActivity through its Launcher with the fragment's client, app and type ids. The last two
 * open a web page through an ACTION_VIEW intent and fall back to a toast when no app can handle
 * it. Fragment fields are read when the button is pressed, not when the listener is created.
 */
package search.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.caltedor.android.R;
import com.caltedor.android.view.telsaNia.TelsaNiaActivity;
import com.caltedor.android.view.search.fragment.EntitySearchFragment;

import kotlin.jvm.internal.Intrinsics;

import search.viewmodel.SearchEntityViewModel;

/**
 * Holds the fragment whose state the actions read and the switchId that picks the action; both
 * stay fixed for the listener's lifetime.
 */
public final class EntityDialogListener implements DialogInterface.OnClickListener {
    public final int switchId;
    public final EntitySearchFragment fragment;

    public EntityDialogListener(EntitySearchFragment entitySearchFragment, int switchId) {
        this.switchId = switchId;
        this.fragment = entitySearchFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is not read; only switchId decides the action.
        switch (this.switchId) {
            case 0: {
                EntitySearchFragment fragment = this.fragment;
                EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TelsaNiaActivity.Launcher launcher = TelsaNiaActivity.Launcher;
                // clientId is a primitive long, so unlike the string ids it needs no
                // initialization check.
                long clientId = fragment.clientId;
                String appId = fragment.appId;
                // The nested checks follow Kotlin lateinit rules: an unset appId, typeId or
                // viewModel throws UninitializedPropertyAccessException naming that property.
                // Because dismiss comes after launch, the dialog is left open in that case.
                if (appId != null) {
                    String typeId = fragment.typeId;
                    if (typeId != null) {
                        SearchEntityViewModel searchEntityViewModel = fragment.viewModel;
                        if (searchEntityViewModel != null) {
                            // Passes the view model's biometricId alongside the three ids; case 4
                            // uses the same two trailing false flags.
                            launcher.launch(fragment, clientId, appId, typeId, searchEntityViewModel.biometricId, false, false);
                            dialogInterface.dismiss();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("typeId");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("appId");
                throw null;
            }
            // Cases 1, 3 and 5 only close the dialog; the fragment is null-checked but not
            // otherwise used.
            case 1: {
                EntitySearchFragment fragment = this.fragment;
                EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialogInterface.dismiss();
                return;
            }
            // This is the same launch as case 0, including its lateinit checks and dismiss order.
            case 2: {
                EntitySearchFragment fragment = this.fragment;
                EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TelsaNiaActivity.Launcher launcher = TelsaNiaActivity.Launcher;
                long clientId = fragment.clientId;
                String appId = fragment.appId;
                if (appId != null) {
                    String typeId = fragment.typeId;
                    if (typeId != null) {
                        SearchEntityViewModel searchEntityViewModel = fragment.viewModel;
                        if (searchEntityViewModel != null) {
                            launcher.launch(fragment, clientId, appId, typeId, searchEntityViewModel.biometricId, false, false);
                            dialogInterface.dismiss();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("typeId");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("appId");
                throw null;
            }
            case 3: {
                EntitySearchFragment fragment = this.fragment;
                EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                EntitySearchFragment fragment = this.fragment;
                EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Here dismiss runs first, so the dialog closes even when a later lateinit check
                // throws.
                dialogInterface.dismiss();
                TelsaNiaActivity.Launcher launcher = TelsaNiaActivity.Launcher;
                long clientId = fragment.clientId;
                String appId = fragment.appId;
                if (appId != null) {
                    String typeId = fragment.typeId;
                    if (typeId != null) {
                        // Launches with an empty string where cases 0 and 2 pass the view model's
                        // biometricId, so no viewModel is required here. It then shows a short
                        // toast (0 is Toast.LENGTH_SHORT) from the fragment's activity.
                        launcher.launch(fragment, clientId, appId, typeId, "", false, false);
                        Toast.makeText(fragment.getLifecycleActivity(), R.string.enroll_biometric_warning, 0).show();
                        dialogInterface.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("typeId");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("appId");
                throw null;
            }
            case 5: {
                EntitySearchFragment fragment = this.fragment;
                EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                EntitySearchFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // setPackage restricts resolution to the named package. If that app is not
                // installed, startActivity throws ActivityNotFoundException instead of offering
                // another handler.
                Intent storeIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer&hl=en")).setPackage("com.android.vending");
                Intrinsics.checkNotNullExpressionValue(storeIntent, "Intent(\n                                            Intent.ACTION_VIEW,\n                                            Uri.parse(ServerConstants.CALTEDOR_PLAY_STORE_URL)\n                                        ).setPackage(\"com.android.vending\")");
                try {
                    fragment.startActivity(storeIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // The exception is swallowed after a long toast (1 is Toast.LENGTH_LONG).
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.no_app_found_to_view), 1).show();
                    return;
                }
            }
            default: {
                EntitySearchFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // No package is set, so any installed app that handles ACTION_VIEW for this URI
                // may open it. The same long-toast fallback covers the case where none does.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://drive.google.com/open?id=YOUR_DRIVE_FILE_ID"));
                try {
                    fragment.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.no_app_found_to_view), 1).show();
                    return;
                }
            }
        }
    }
}
