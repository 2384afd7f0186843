/*
 * Routes clicks on dashboard controls to a DashboardActivity, using an action code fixed when the
 * listener is built. Code 0 finds the fragment tagged "DashboardFragment" in the activity's
 * support fragment manager and asks it to toggle its layout type. Any other code finishes the
 * activity.
 */
package app.dashboard;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.caltedor.android.view.dashboard.DashboardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardClickListener implements View.OnClickListener {
    // 0 toggles the dashboard layout, anything else closes the activity.
    public final int action;
    public final DashboardActivity activity;

    public DashboardClickListener(DashboardActivity dashboardActivity, int i) {
        action = i;
        this.activity = dashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment;
        switch (action) {
            case 0:
                DashboardActivity dashboardActivity = this.activity;
                int i = DashboardActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // The fragment is found only by this tag, so a fragment that is not yet added, or
                // was added under another tag, makes the click do nothing.
                fragment = dashboardActivity.getSupportFragmentManager().findFragmentByTag("DashboardFragment");
                if (fragment != null) {
                    ((DashboardFragment) fragment).toggleLayoutType();
                    return;
                }
                return;
            default:
                DashboardActivity dashboardActivity2 = this.activity;
                int i2 = DashboardActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dashboardActivity2, "this$0");
                dashboardActivity2.finish();
                return;
        }
    }
}
