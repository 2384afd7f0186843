/*
 * Handles clicks on the global schedule list screen, with one class serving two buttons. Kind 0
 * opens the schedule filter dialog for the activity's current client and app. Any other kind
 * performs a back navigation through the activity's back-press dispatcher.
 */
package app.schedule.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.caltedor.android.view.schedules.GlobalScheduleListActivity;

import app.fielddesc.dialog.FilterScheduleDialogFragment;
import kotlin.UninitializedPropertyAccessException;

public final class GlobalScheduleClickListener implements View.OnClickListener {
    // Selects which button of the global schedule list this listener serves
    public final int kind;
    public final GlobalScheduleListActivity activity;

    public GlobalScheduleClickListener(GlobalScheduleListActivity globalScheduleListActivity, int i) {
        this.kind = i;
        this.activity = globalScheduleListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        GlobalScheduleListActivity globalScheduleListActivity = this.activity;
        switch (i) {
            case 0:
                long clientId = globalScheduleListActivity.clientId;
                String appId = globalScheduleListActivity.appId;
                // appId must already be set; otherwise UninitializedPropertyAccessException is
                // thrown and no dialog appears. The dialog receives ClientId and AppId as
                // arguments and is added under the tag FilterScheduleDialog.
                if (appId != null) {
                    FilterScheduleDialogFragment filterScheduleDialogFragment = new FilterScheduleDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("ClientId", clientId);
                    bundle.putString("AppId", appId);
                    filterScheduleDialogFragment.setArguments(bundle);
                    filterScheduleDialogFragment.show(globalScheduleListActivity.getSupportFragmentManager(), "FilterScheduleDialog");
                    return;
                }
                throw new UninitializedPropertyAccessException("appId");
            
            default:
                ComponentActivity componentActivity = globalScheduleListActivity;
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the activity's default behaviour.
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            
        }
    }
}
