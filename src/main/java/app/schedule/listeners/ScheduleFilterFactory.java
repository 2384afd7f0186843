/*
 * Builds an all-schedules filter entry already set to the given selection state.
 */
package app.schedule.listeners;

import com.caltedor.android.model.FilterSchedule;

public final class ScheduleFilterFactory {
    public static FilterSchedule.AllScheduleFilter createAllScheduleFilter(boolean selected) {
        FilterSchedule.AllScheduleFilter filter = new FilterSchedule.AllScheduleFilter();
        filter.setSelected(selected);
        return filter;
    }
}
