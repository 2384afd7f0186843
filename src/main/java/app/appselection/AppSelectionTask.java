package app.appselection;

import com.caltedor.android.view.apploader.AppSelectionActivity;

import kotlinx.coroutines.BuildersKt;

import app.selection.AppSelectionViewModel;
import app.selection.LoadUserViewModelContinuationKt;

/**
 * One Runnable class serves several posted tasks; kind picks which one runs. Any unlisted kind
 * loads the user through a coroutine on the view model's handler.
 */
public final class AppSelectionTask implements Runnable {
    public final int kind;
    public final AppSelectionActivity activity;

    public AppSelectionTask(AppSelectionActivity appSelectionActivity, int i) {
        this.kind = i;
        this.activity = appSelectionActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AppSelectionActivity appSelectionActivity = this.activity;
                // Clears the press-back-again flag, so the next back press has to be repeated
                // again before it counts.
                appSelectionActivity.backPressedOnce = false;
                return;
            case 1:
                AppSelectionActivity appSelectionActivity2 = this.activity;
                appSelectionActivity2.getViewModel().loadNotifications();
                return;
            case 2:
                AppSelectionActivity appSelectionActivity3 = this.activity;
                appSelectionActivity3.getViewModel().loadApps();
                return;
            default:
                AppSelectionActivity appSelectionActivity4 = this.activity;
                AppSelectionViewModel viewModel = appSelectionActivity4.getViewModel();
                BuildersKt.launch$default(viewModel.getScope(), null, null, (scope, continuation) -> LoadUserViewModelContinuationKt.loadUserViewModel(viewModel, continuation), 3, null);
                return;
        }
    }
}
