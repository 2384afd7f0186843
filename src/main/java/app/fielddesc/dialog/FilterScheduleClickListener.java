/*
 * Drives the schedule filter dialog: variants 0 to 4 each pick one filter type, and any other
 * variant applies the choice. A picking variant walks the fragment's filterSchedules list and
 * marks selected only the entries of one FilterSchedule subclass. It then sets the five tick views
 * so only the matching one is ticked and shows at most one extra panel: the user data layout, the
 * role list or the action list. The applying variant reads back the first selected entry, swaps in
 * an all-schedules filter when a role, user or schema filter has no selected entry, passes the
 * result to the listener and dismisses. The selection flags on filterSchedules are the state the
 * two steps share.
 */
package app.fielddesc.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.TikSelector;
import com.caltedor.android.model.FilterRoleData;
import com.caltedor.android.model.FilterSchedule;
import com.caltedor.android.model.FilterSchemaData;
import com.caltedor.android.model.FilterUserData;

import kotlin.jvm.internal.Intrinsics;

public final class FilterScheduleClickListener implements View.OnClickListener {
    /**
     * 0 my schedules, 1 user, 2 role, 3 schema (shown through the action tick and action list), 4
     * all; any other value applies the current choice.
     */
    public final int variant;
    public final FilterScheduleDialogFragment fragment;

    public FilterScheduleClickListener(FilterScheduleDialogFragment filterScheduleDialogFragment, int variant) {
        this.variant = variant;
        this.fragment = filterScheduleDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterScheduleDialogFragment.ScheduleListener scheduleListener;
        switch (this.variant) {
            case 0: {
                FilterScheduleDialogFragment dialogFragment = this.fragment;
                int defaultFlag = 0;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // Only MyScheduleFilter entries are marked selected and every other entry is
                // cleared, so the apply step later finds this filter first; for example a list of
                // My, User and Role entries ends up with only My selected.
                for (FilterSchedule schedule : dialogFragment.filterSchedules) {
                    schedule.setSelected(schedule instanceof FilterSchedule.MyScheduleFilter);
                }
                // Each view is looked up again through getView(), and the five ticks mirror the
                // flags just set: only the my-schedules tick is on.
                View myTickRoot = dialogFragment.getView();
                ((TikSelector) (myTickRoot == null ? null : myTickRoot.findViewById(R.id.myScheduleTick))).setSelectedView(true);
                View userTickRoot = dialogFragment.getView();
                ((TikSelector) (userTickRoot == null ? null : userTickRoot.findViewById(R.id.userScheduleTick))).setSelectedView(false);
                View roleTickRoot = dialogFragment.getView();
                ((TikSelector) (roleTickRoot == null ? null : roleTickRoot.findViewById(R.id.roleScheduleTick))).setSelectedView(false);
                View actionTickRoot = dialogFragment.getView();
                ((TikSelector) (actionTickRoot == null ? null : actionTickRoot.findViewById(R.id.actionScheduleTick))).setSelectedView(false);
                View allTickRoot = dialogFragment.getView();
                ((TikSelector) (allTickRoot == null ? null : allTickRoot.findViewById(R.id.allScheduleTick))).setSelectedView(false);
                // 8 is View.GONE and 0 is View.VISIBLE; the my-schedules filter has no extra
                // panel, so all three panels are hidden.
                View userLayoutRoot = dialogFragment.getView();
                ((FrameLayout) (userLayoutRoot == null ? null : userLayoutRoot.findViewById(R.id.userDataLayout))).setVisibility(8);
                View roleListRoot = dialogFragment.getView();
                ((RecyclerView) (roleListRoot == null ? null : roleListRoot.findViewById(R.id.roleRv))).setVisibility(8);
                View actionListRoot = dialogFragment.getView();
                ((RecyclerView) (actionListRoot != null ? actionListRoot.findViewById(R.id.actionRv) : null)).setVisibility(8);
                return;
            }
            case 1: {
                FilterScheduleDialogFragment dialogFragment = this.fragment;
                int defaultFlag = 0;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                for (FilterSchedule schedule : dialogFragment.filterSchedules) {
                    // Only UserScheduleFilter entries stay selected; all others are cleared.
                    schedule.setSelected(schedule instanceof FilterSchedule.UserScheduleFilter);
                }
                // Only the user tick is turned on in this branch.
                View myTickRoot = dialogFragment.getView();
                ((TikSelector) (myTickRoot == null ? null : myTickRoot.findViewById(R.id.myScheduleTick))).setSelectedView(false);
                View userTickRoot = dialogFragment.getView();
                ((TikSelector) (userTickRoot == null ? null : userTickRoot.findViewById(R.id.userScheduleTick))).setSelectedView(true);
                View roleTickRoot = dialogFragment.getView();
                ((TikSelector) (roleTickRoot == null ? null : roleTickRoot.findViewById(R.id.roleScheduleTick))).setSelectedView(false);
                View actionTickRoot = dialogFragment.getView();
                ((TikSelector) (actionTickRoot == null ? null : actionTickRoot.findViewById(R.id.actionScheduleTick))).setSelectedView(false);
                View allTickRoot = dialogFragment.getView();
                ((TikSelector) (allTickRoot == null ? null : allTickRoot.findViewById(R.id.allScheduleTick))).setSelectedView(false);
                // The user data layout is the one panel shown for the user filter; the role and
                // action lists are hidden.
                View userLayoutRoot = dialogFragment.getView();
                ((FrameLayout) (userLayoutRoot == null ? null : userLayoutRoot.findViewById(R.id.userDataLayout))).setVisibility(0);
                View roleListRoot = dialogFragment.getView();
                ((RecyclerView) (roleListRoot == null ? null : roleListRoot.findViewById(R.id.roleRv))).setVisibility(8);
                View actionListRoot = dialogFragment.getView();
                ((RecyclerView) (actionListRoot != null ? actionListRoot.findViewById(R.id.actionRv) : null)).setVisibility(8);
                return;
            }
            case 2: {
                FilterScheduleDialogFragment dialogFragment = this.fragment;
                int defaultFlag = 0;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                for (FilterSchedule schedule : dialogFragment.filterSchedules) {
                    // Only RoleScheduleFilter entries stay selected; all others are cleared.
                    schedule.setSelected(schedule instanceof FilterSchedule.RoleScheduleFilter);
                }
                View myTickRoot = dialogFragment.getView();
                ((TikSelector) (myTickRoot == null ? null : myTickRoot.findViewById(R.id.myScheduleTick))).setSelectedView(false);
                View userTickRoot = dialogFragment.getView();
                ((TikSelector) (userTickRoot == null ? null : userTickRoot.findViewById(R.id.userScheduleTick))).setSelectedView(false);
                View roleTickRoot = dialogFragment.getView();
                ((TikSelector) (roleTickRoot == null ? null : roleTickRoot.findViewById(R.id.roleScheduleTick))).setSelectedView(true);
                View actionTickRoot = dialogFragment.getView();
                ((TikSelector) (actionTickRoot == null ? null : actionTickRoot.findViewById(R.id.actionScheduleTick))).setSelectedView(false);
                View allTickRoot = dialogFragment.getView();
                ((TikSelector) (allTickRoot == null ? null : allTickRoot.findViewById(R.id.allScheduleTick))).setSelectedView(false);
                View userLayoutRoot = dialogFragment.getView();
                ((FrameLayout) (userLayoutRoot == null ? null : userLayoutRoot.findViewById(R.id.userDataLayout))).setVisibility(8);
                // The role list is the one panel shown for the role filter.
                View roleListRoot = dialogFragment.getView();
                ((RecyclerView) (roleListRoot == null ? null : roleListRoot.findViewById(R.id.roleRv))).setVisibility(0);
                View actionListRoot = dialogFragment.getView();
                ((RecyclerView) (actionListRoot != null ? actionListRoot.findViewById(R.id.actionRv) : null)).setVisibility(8);
                return;
            }
            case 3: {
                FilterScheduleDialogFragment dialogFragment = this.fragment;
                int defaultFlag = 0;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                for (FilterSchedule schedule : dialogFragment.filterSchedules) {
                    // Only SchemaScheduleFilter entries stay selected; this filter is tied to the
                    // action tick and action list below rather than to a schema-named view.
                    schedule.setSelected(schedule instanceof FilterSchedule.SchemaScheduleFilter);
                }
                View myTickRoot = dialogFragment.getView();
                ((TikSelector) (myTickRoot == null ? null : myTickRoot.findViewById(R.id.myScheduleTick))).setSelectedView(false);
                View userTickRoot = dialogFragment.getView();
                ((TikSelector) (userTickRoot == null ? null : userTickRoot.findViewById(R.id.userScheduleTick))).setSelectedView(false);
                View roleTickRoot = dialogFragment.getView();
                ((TikSelector) (roleTickRoot == null ? null : roleTickRoot.findViewById(R.id.roleScheduleTick))).setSelectedView(false);
                View actionTickRoot = dialogFragment.getView();
                ((TikSelector) (actionTickRoot == null ? null : actionTickRoot.findViewById(R.id.actionScheduleTick))).setSelectedView(true);
                View allTickRoot = dialogFragment.getView();
                ((TikSelector) (allTickRoot == null ? null : allTickRoot.findViewById(R.id.allScheduleTick))).setSelectedView(false);
                View userLayoutRoot = dialogFragment.getView();
                ((FrameLayout) (userLayoutRoot == null ? null : userLayoutRoot.findViewById(R.id.userDataLayout))).setVisibility(8);
                View roleListRoot = dialogFragment.getView();
                ((RecyclerView) (roleListRoot == null ? null : roleListRoot.findViewById(R.id.roleRv))).setVisibility(8);
                // The action list is the one panel shown for the schema filter.
                View actionListRoot = dialogFragment.getView();
                ((RecyclerView) (actionListRoot != null ? actionListRoot.findViewById(R.id.actionRv) : null)).setVisibility(0);
                return;
            }
            case 4: {
                FilterScheduleDialogFragment dialogFragment = this.fragment;
                int defaultFlag = 0;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                for (FilterSchedule schedule : dialogFragment.filterSchedules) {
                    // Only AllScheduleFilter entries stay selected; all others are cleared.
                    schedule.setSelected(schedule instanceof FilterSchedule.AllScheduleFilter);
                }
                View myTickRoot = dialogFragment.getView();
                ((TikSelector) (myTickRoot == null ? null : myTickRoot.findViewById(R.id.myScheduleTick))).setSelectedView(false);
                View userTickRoot = dialogFragment.getView();
                ((TikSelector) (userTickRoot == null ? null : userTickRoot.findViewById(R.id.userScheduleTick))).setSelectedView(false);
                View roleTickRoot = dialogFragment.getView();
                ((TikSelector) (roleTickRoot == null ? null : roleTickRoot.findViewById(R.id.roleScheduleTick))).setSelectedView(false);
                View actionTickRoot = dialogFragment.getView();
                ((TikSelector) (actionTickRoot == null ? null : actionTickRoot.findViewById(R.id.actionScheduleTick))).setSelectedView(false);
                View allTickRoot = dialogFragment.getView();
                ((TikSelector) (allTickRoot == null ? null : allTickRoot.findViewById(R.id.allScheduleTick))).setSelectedView(true);
                // The all-schedules filter has no extra panel, so all three panels are hidden.
                View userLayoutRoot = dialogFragment.getView();
                ((FrameLayout) (userLayoutRoot == null ? null : userLayoutRoot.findViewById(R.id.userDataLayout))).setVisibility(8);
                View roleListRoot = dialogFragment.getView();
                ((RecyclerView) (roleListRoot == null ? null : roleListRoot.findViewById(R.id.roleRv))).setVisibility(8);
                View actionListRoot = dialogFragment.getView();
                ((RecyclerView) (actionListRoot != null ? actionListRoot.findViewById(R.id.actionRv) : null)).setVisibility(8);
                return;
            }
            default: {
                FilterScheduleDialogFragment dialogFragment = this.fragment;
                int defaultFlag = 0;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // Stays null unless some entry is selected; the loop stops at the first selected
                // entry in list order.
                FilterSchedule selectedSchedule = null;
                for (FilterSchedule schedule : dialogFragment.filterSchedules) {
                    if (schedule.isSelected()) {
                        selectedSchedule = schedule;
                        break;
                    }
                }
                // Stored before the fallback check below, which may replace it.
                dialogFragment.selectedSchedule = selectedSchedule;
                // When no entry is selected the listener is not called and the dialog stays open.
                if (selectedSchedule != null) {
                    // A role, user or schema filter without any selected entry falls back to showing all schedules
                    if (selectedSchedule instanceof FilterSchedule.RoleScheduleFilter) {
                        boolean hasSelectedRole = false;
                        // The search stops at the first role entry whose getSelected() is true;
                        // one is enough to keep the role filter.
                        for (FilterRoleData roleData : ((FilterSchedule.RoleScheduleFilter) selectedSchedule).getRoleDataList()) {
                            if (roleData.getSelected()) {
                                hasSelectedRole = true;
                                break;
                            }
                        }
                        // Example: a RoleScheduleFilter whose role entries all report false
                        // reaches onScheduleChanged as the new AllScheduleFilter instead.
                        if (!hasSelectedRole) {
                            // The replacement is a new object, not an entry of filterSchedules, so
                            // the flags in that list are left as they were.
                            FilterSchedule allScheduleFilter = new FilterSchedule.AllScheduleFilter();
                            allScheduleFilter.setSelected(true);
                            dialogFragment.selectedSchedule = allScheduleFilter;
                        }
                    } else if (selectedSchedule instanceof FilterSchedule.UserScheduleFilter) {
                        boolean hasSelectedUser = false;
                        // Same rule for users: one selected user entry keeps the user filter.
                        for (FilterUserData userData : ((FilterSchedule.UserScheduleFilter) selectedSchedule).getUserDataList()) {
                            if (userData.getSelected()) {
                                hasSelectedUser = true;
                                break;
                            }
                        }
                        if (!hasSelectedUser) {
                            FilterSchedule allScheduleFilter = new FilterSchedule.AllScheduleFilter();
                            allScheduleFilter.setSelected(true);
                            dialogFragment.selectedSchedule = allScheduleFilter;
                        }
                    } else if (selectedSchedule instanceof FilterSchedule.SchemaScheduleFilter) {
                        boolean hasSelectedSchema = false;
                        // Same rule for schema entries: one selected entry keeps the schema
                        // filter.
                        for (FilterSchemaData schemaData : ((FilterSchedule.SchemaScheduleFilter) selectedSchedule).getSchemaDataList()) {
                            if (schemaData.getSelected()) {
                                hasSelectedSchema = true;
                                break;
                            }
                        }
                        if (!hasSelectedSchema) {
                            FilterSchedule allScheduleFilter = new FilterSchedule.AllScheduleFilter();
                            allScheduleFilter.setSelected(true);
                            dialogFragment.selectedSchedule = allScheduleFilter;
                        }
                    }
                    // My and all filters skip the fallback and are passed on as they are; a
                    // missing listener only skips the callback, and the dialog is dismissed either
                    // way.
                    scheduleListener = dialogFragment.listener;
                    if (scheduleListener != null) {
                        FilterSchedule schedule = dialogFragment.selectedSchedule;
                        // Not null here: it holds either the selected entry found above or the
                        // fallback filter.
                        Intrinsics.checkNotNull(schedule);
                        scheduleListener.onScheduleChanged(schedule);
                    }
                    dialogFragment.dismiss();
                }
                return;
            }
        }
    }
}
