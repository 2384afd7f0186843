/*
 * Receives LiveData updates for the schedule list fragment and applies each one to its views.
 * mSource, fixed at construction, says which stream is observed and so how the value is cast: a
 * Boolean for the add button or loader, a list of schedules or menu items, or a map of date
 * strings to lists for the calendar. Lists are copied into the fragment's own collections before
 * the matching adapter redraws.
 */
package app.ui.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.CustomCalendarView;
import com.caltedor.android.view.schedules.fragmnet.ScheduleListFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters2.FabMenuAdapter;
import app.workflow.DateTimeUtils;

import t1.e_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ScheduleDataObserver implements androidx.lifecycle.Observer {
    public final int mSource;
    public final ScheduleListFragment mSchedulesFragment;

    public ScheduleDataObserver(@NonNull ScheduleListFragment mSchedulesFragment, int mSource) {
        this.mSource = mSource;
        this.mSchedulesFragment = mSchedulesFragment;
    }

    @Override
    public void onChanged(@Nullable Object obj) {
        switch (mSource) {
            case 0 -> {
                Boolean isMapReady = (Boolean) obj;
                // True shows the add button and false hides it, both animated by
                // FloatingActionButton.
                if (isMapReady) {
                    mSchedulesFragment.getView().<FloatingActionButton>findViewById(R.id.add).show();
                } else {
                    mSchedulesFragment.getView().<FloatingActionButton>findViewById(R.id.add).hide();
                }
            }
            case 2 -> {
                ArrayList response = (ArrayList) obj;
                boolean isEmpty;
                // Stops the pull-to-refresh spinner for any result, including null or empty.
                mSchedulesFragment.getView().<SwipeRefreshLayout>findViewById(R.id.swipeRefresh).setRefreshing(false);
                // Null and an empty list are both treated as no data and show the empty-state
                // layout.
                if (!(response != null && !response.isEmpty())) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    mSchedulesFragment.getView().<RecyclerView>findViewById(R.id.list).setVisibility(View.VISIBLE);
                    mSchedulesFragment.getView().<ScrollView>findViewById(R.id.noDataLayout).setVisibility(View.GONE);
                    // The fragment's list is replaced, not appended to, before its adapter
                    // redraws.
                    mSchedulesFragment.scheduleEvents.clear();
                    mSchedulesFragment.scheduleEvents.addAll((Collection) response);
                    RecyclerView.Adapter adapter = mSchedulesFragment.eventAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        e_2.t("adapter");
                        // A missing adapter ends the update with an exception instead of a redraw.
                        throw null;
                    }
                } else {
                    mSchedulesFragment.getView().<RecyclerView>findViewById(R.id.list).setVisibility(View.GONE);
                    mSchedulesFragment.getView().<ScrollView>findViewById(R.id.noDataLayout).setVisibility(View.VISIBLE);
                }
            }
            case 3 -> {
                Boolean isMapReady = (Boolean) obj;
                // True shows the loader layout; false sets it to GONE, removing it from the
                // layout.
                if (isMapReady) {
                    mSchedulesFragment.getView().<LinearLayout>findViewById(R.id.loaderView).setVisibility(View.VISIBLE);
                } else {
                    mSchedulesFragment.getView().<LinearLayout>findViewById(R.id.loaderView).setVisibility(View.GONE);
                }
            }
            case 1 -> {
                ArrayList list = (ArrayList) obj;
                // Null or empty menu lists are ignored, leaving the current menu items in place.
                if(!(list == null || list.isEmpty())) {
                    FabMenuAdapter fabMenuAdapter = mSchedulesFragment.fabOptionAdapter;
                    if (fabMenuAdapter == null) {
                        e_2.t("fabOptionAdapter");
                        throw null;
                    } else {
                        e_2.i(list, "list");
                        // Items are replaced inside the adapter's own list, then redrawn.
                        fabMenuAdapter.getItems().clear();
                        fabMenuAdapter.getItems().addAll(list);
                        fabMenuAdapter.notifyDataSetChanged();
                    }
                }
            }
            default -> {

                // Handles every other source and expects a map whose keys are date strings in dd
                // MMM yyyy form and whose values are lists.
                HashMap mapData = (HashMap) obj;
                ArrayList list = new ArrayList();
                Iterator iterator = mapData.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry item = (Map.Entry) iterator.next();
                    Date date = DateTimeUtils.parseDateWithFormat((String) item.getKey(), "dd MMM yyyy");
                    if (date == null) {
                        // keys that cannot be parsed fall back to the current date
                        date = new Date();
                    }
                    // Each entry becomes one calendar event carrying its list size as the count;
                    // for example, a key holding three items gives count 3, and a null list gives
                    // 0.
                    CustomCalendarView.Event event = new CustomCalendarView.Event(date, ((ArrayList) item.getValue()) == null ? 0 : ((ArrayList) item.getValue()).size());
                    list.add(event);
                }

                mSchedulesFragment.getView().<CustomCalendarView>findViewById(R.id.calendarView).setEventsData(list);
                // After the calendar gets its events, the schedule list is refiltered with a null
                // argument, the same call the search-clearing click actions make.
                mSchedulesFragment.filterSchedules(null);

            }
        }
    }

}
