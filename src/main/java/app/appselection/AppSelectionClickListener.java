/*
 * Routes a drawer click to one of four actions, chosen by the kind fixed at construction. It does
 * not run the action itself but passes it to the activity's closeDrawerAndRun.
 */
package app.appselection;

import android.view.View;

import com.caltedor.android.view.apploader.AppSelectionActivity;

public final class AppSelectionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0, 1 and 2 each map to their own action, and every
     * other value, negatives included, falls through to the company-info action.
     */
    public final int kind;
    public final AppSelectionActivity activity;

    public AppSelectionClickListener(AppSelectionActivity appSelectionActivity, int i) {
        this.kind = i;
        this.activity = appSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AppSelectionActivity appSelectionActivity = this.activity;
                // Each click builds a new action object, bound to the same activity that then
                // receives it.
                appSelectionActivity.closeDrawerAndRun(new OpenAppMarketPlaceAction(appSelectionActivity));
                return;
            case 1:
                AppSelectionActivity appSelectionActivity2 = this.activity;
                appSelectionActivity2.closeDrawerAndRun(new OpenNotificationAction(appSelectionActivity2));
                return;
            case 2:
                AppSelectionActivity appSelectionActivity3 = this.activity;
                appSelectionActivity3.closeDrawerAndRun(new OpenTestAction(appSelectionActivity3));
                return;
            default:
                AppSelectionActivity appSelectionActivity4 = this.activity;
                appSelectionActivity4.closeDrawerAndRun(new OpenEditCompanyInfoAction(appSelectionActivity4));
                return;
        }
    }
}
