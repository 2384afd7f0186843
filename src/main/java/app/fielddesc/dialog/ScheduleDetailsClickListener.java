/*
 * Opens the record details screen from ScheduleDetailDialog for one Schedule: kind 0 opens the
 * schedule's own record, and any other kind opens its parent record. Both paths first check the
 * create privilege on the matching record type for the view model's app. Without that privilege a
 * short toast is shown instead.
 */
package app.fielddesc.dialog;

import android.view.View;
import android.widget.Toast;

import app.schedule.listeners.ScheduleSettingsViewModel;
import app.ui.util.AppExtensionsKt;

import com.caltedor.android.R;
import com.caltedor.android.model.Schedule;
import com.caltedor.android.view.details.ViewDetailsActivity;

/**
 * A listener for schedule details buttons in [ScheduleDetailDialog].
 * It replaces an anonymous [View.OnClickListener] implementation.
 */
public final class ScheduleDetailsClickListener implements View.OnClickListener {
    /**
     * 0 targets the schedule's own record; every other value targets its parent.
     */
    public final int kind;
    public final Schedule schedule;
    public final ScheduleDetailDialog fragment;

    public ScheduleDetailsClickListener(Schedule schedule, ScheduleDetailDialog fragment, int kind) {
        this.kind = kind;
        this.schedule = schedule;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                String recordTypeId = schedule.getRecordTypeId();
                ScheduleSettingsViewModel viewModel = fragment.viewModel;
                if (AppExtensionsKt.hasCreatePrivilege(recordTypeId, viewModel.getAppIdentification())) {
                    ViewDetailsActivity.Companion companion = ViewDetailsActivity.Companion;
                    ScheduleSettingsViewModel viewModel2 = fragment.viewModel;
                    // Unlike the action-button path, this passes the display name along with the
                    // type and id; the fourth argument is 1, as in every details launch in these
                    // listeners.
                    companion.startFromFragment(
                            fragment,
                            viewModel2.userId,
                            viewModel2.getAppId(),
                            1,
                            schedule.getRecordTypeId(),
                            schedule.getRecordId(),
                            schedule.getRecordDisplayName(),
                            null,
                            null,
                            null);
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.record_details_permission_not_found, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                String recordParentTypeId = schedule.getRecordParentTypeId();
                ScheduleSettingsViewModel viewModel = fragment.viewModel;
                // The privilege check uses the parent's type id, not the schedule's, so access to
                // the parent record is judged on its own type.
                if (AppExtensionsKt.hasCreatePrivilege(recordParentTypeId, viewModel.getAppIdentification())) {
                    ViewDetailsActivity.Companion companion = ViewDetailsActivity.Companion;
                    ScheduleSettingsViewModel viewModel2 = fragment.viewModel;
                    // Type, id and display name all come from the schedule's parent fields; the
                    // last three arguments stay null.
                    companion.startFromFragment(
                            fragment,
                            viewModel2.userId,
                            viewModel2.getAppId(),
                            1,
                            schedule.getRecordParentTypeId(),
                            schedule.getRecordParentId(),
                            schedule.getRecordParentDisplayName(),
                            null,
                            null,
                            null);
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.record_details_permission_not_found, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
