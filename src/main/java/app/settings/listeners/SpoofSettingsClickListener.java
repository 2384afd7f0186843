package app.settings.listeners;

import android.app.AlertDialog;
import android.widget.Toast;

import app.event.SingleEvent;
import app.session.AppDataCache;
import app.settings.CheckLatestVersionKt;
import app.settings.SettingsViewModel;
import kotlinx.coroutines.BuildersKt;
import app.ui.controls.DismissDialogListener;
import app.workflow.DialogClickListener;

import com.caltedor.android.R;
import com.caltedor.android.model.App;

import t1.e_2;

/**
 * Click listener for the controls of {@link SettingsFragment}.
 *
 * Actions: 0 check for the latest version, 1 ready mode, 2 spoof detection, 3 results,
 * 4 roll back, 5 ready mode time-out decrement, 6 ready mode time-out increment,
 * 7 spoof time-out decrement, any other action spoof time-out increment.
 * Time-outs stay between 1 and 10.
 */
public final class SpoofSettingsClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public SpoofSettingsClickListener(final SettingsFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final android.view.View view) {
        // Each button gets its own listener with a fixed action code; the branch order maps codes
        // to controls.
        switch (action) {
            case 0:
                SettingsFragment fragment = this.fragment;
                int REQUEST_CODE = SettingsFragment.REQUEST_CODE;
                e_2.j(fragment, "this$0");
                SettingsViewModel viewModel = fragment.viewModel;
                // A missing view model throws instead of acting, so every branch needs the
                // fragment to have set it first.
                if (viewModel == null) {
                    e_2.t("viewModel");
                    throw null;
                }
                final SettingsViewModel checkingViewModel = viewModel;
                BuildersKt.launch$default(checkingViewModel.getScope(), null, null, (scope, continuation) -> CheckLatestVersionKt.checkLatestVersion(checkingViewModel, continuation), 3, null);
                break;
            case 1:
                fragment = this.fragment;
                REQUEST_CODE = SettingsFragment.REQUEST_CODE;
                e_2.j(fragment, "this$0");
                viewModel = fragment.viewModel;
                if (viewModel == null) {
                    e_2.t("viewModel");
                    throw null;
                }
                // Wrapped in SingleEvent so observers handle the request once, not again on
                // re-subscription.
                viewModel.getSelsaRioEvents().setValue(new SingleEvent<Boolean>(true));
                break;
            case 2:
                fragment = this.fragment;
                REQUEST_CODE = SettingsFragment.REQUEST_CODE;
                e_2.j(fragment, "this$0");
                viewModel = fragment.viewModel;
                if (viewModel == null) {
                    e_2.t("viewModel");
                    throw null;
                }
                viewModel.getSpoofEvents().setValue(new SingleEvent<Boolean>(true));
                break;
            case 3:
                fragment = this.fragment;
                REQUEST_CODE = SettingsFragment.REQUEST_CODE;
                e_2.j(fragment, "this$0");
                viewModel = fragment.viewModel;
                if (viewModel == null) {
                    e_2.t("viewModel");
                    throw null;
                }
                viewModel.getResultEvents().setValue(new SingleEvent<Boolean>(true));
                break;
            case 4:
                fragment = this.fragment;
                REQUEST_CODE = SettingsFragment.REQUEST_CODE;
                e_2.j(fragment, "this$0");
                final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                viewModel = fragment.viewModel;
                if (viewModel == null) {
                    e_2.t("viewModel");
                    throw null;
                }
                // The message shows the previous version; confirming is handled by
                // DialogClickListener, declining only dismisses.
                AlertDialog.Builder listener = builder.setMessage(fragment.getString(R.string.rollback_confirm, viewModel.getPreviousVersion()))
                        .setPositiveButton(R.string.str_yes, new DialogClickListener(fragment));
                listener.setNegativeButton(R.string.str_no, DismissDialogListener.noOpListener);
                listener.create().show();
                break;
            case 5:
                fragment = this.fragment;
                REQUEST_CODE = SettingsFragment.REQUEST_CODE;
                e_2.j(fragment, "this$0");
                viewModel = fragment.viewModel;
                if (viewModel == null) {
                    e_2.t("viewModel");
                    throw null;
                }
                final Integer timeout = viewModel.getSelsaRioTimeOut().getValue();
                // A null value counts as 3, so the first decrement proposes 2.
                Integer inc = (timeout != null ? timeout : 3) - 1;
                // Values below 1 show the 1 to 10 limit message and change nothing.
                if (inc < 1) {
                    android.widget.Toast.makeText(fragment.requireContext(), fragment.getString(R.string.time_out_limit, 1, 10), Toast.LENGTH_SHORT).show();
                } else {
                    viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        e_2.t("viewModel");
                        throw null;
                    }
                    // The new value is stored by a coroutine, so selsaRioTimeOut updates after
                    // this click returns.
                    viewModel.updateSelsaRioTimeOut(inc);
                }
                break;
            case 6:
                fragment = this.fragment;
                REQUEST_CODE = SettingsFragment.REQUEST_CODE;
                e_2.j(fragment, "this$0");
                viewModel = fragment.viewModel;
                if (viewModel == null) {
                    e_2.t("viewModel");
                    throw null;
                }
                final Integer timeout2 = viewModel.getSelsaRioTimeOut().getValue();
                // A null value counts as 3, so the first increment proposes 4; 10 plus one is
                // rejected.
                inc = (timeout2 != null ? timeout2 : 3) + 1;
                if (inc > 10) {
                    android.widget.Toast.makeText(fragment.requireContext(), fragment.getString(R.string.time_out_limit, 1, 10), Toast.LENGTH_SHORT).show();
                } else {
                    viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        e_2.t("viewModel");
                        throw null;
                    }
                    viewModel.updateSelsaRioTimeOut(inc);
                }

                break;
            case 7:
                fragment = this.fragment;
                REQUEST_CODE = SettingsFragment.REQUEST_CODE;
                e_2.j(fragment, "this$0");
                viewModel = fragment.viewModel;
                if (viewModel == null) {
                    e_2.t("viewModel");
                    throw null;
                }
                final Integer enabledTimeOut = viewModel.getSpoofTimeOut().getValue();
                // Falls back to the current app's setting, then to 5
                final Integer spoofTimeout;
                if (enabledTimeOut == null) {
                    AppDataCache appDataCache = AppDataCache.INSTANCE;
                    App currentApp = AppDataCache.INSTANCE.getCurrentApp();
                    if (currentApp != null) {
                        // A null timeout from the app would throw when unboxed in the subtraction
                        // below.
                        spoofTimeout = currentApp.getSpoofDetectionTimeout();
                    } else {
                        spoofTimeout = 5;
                    }
                } else {
                    spoofTimeout = enabledTimeOut;
                }
                // For example, a fallback of 5 proposes 4; a current value of 1 proposes 0, which
                // is rejected.
                inc = spoofTimeout - 1;
                if (inc < 1) {
                    android.widget.Toast.makeText(fragment.requireContext(), fragment.getString(R.string.time_out_limit, 1, 10), Toast.LENGTH_SHORT).show();
                } else {
                    viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        e_2.t("viewModel");
                        throw null;
                    }
                    viewModel.updateSpoofTimeOut(inc);
                }
                break;
            default:
                fragment = this.fragment;
                REQUEST_CODE = SettingsFragment.REQUEST_CODE;
                e_2.j(fragment, "this$0");
                viewModel = fragment.viewModel;
                if (viewModel == null) {
                    e_2.t("viewModel");
                    throw null;
                }
                final Integer enabledTimeOut1 = viewModel.getSpoofTimeOut().getValue();
                final Integer spoofTimeout2;
                // Same fallback as the decrement: view model value, then the current app's
                // setting, then 5.
                if (enabledTimeOut1 == null) {
                    AppDataCache appDataCache = AppDataCache.INSTANCE;
                    App currentApp = AppDataCache.INSTANCE.getCurrentApp();
                    if (currentApp != null) {
                        spoofTimeout2 = currentApp.getSpoofDetectionTimeout();
                    } else {
                        spoofTimeout2 = 5;
                    }
                } else {
                    spoofTimeout2 = enabledTimeOut1;
                }
                // For example, 5 proposes 6; 10 proposes 11 and only shows the limit message.
                inc = spoofTimeout2 + 1;
                if (inc > 10) {
                    android.widget.Toast.makeText(fragment.requireContext(), fragment.getString(R.string.time_out_limit, 1, 10), Toast.LENGTH_SHORT).show();
                } else {
                    viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        e_2.t("viewModel");
                        throw null;
                    }
                    viewModel.updateSpoofTimeOut(inc);
                }
                break;
        }
    }
}
