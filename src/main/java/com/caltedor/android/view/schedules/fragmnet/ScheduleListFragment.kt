/*
 * Shows an app's schedules on a calendar, lists the selected day's events, and offers the schedule
 * forms. newInstance stores the client id, app id and optional action data. onViewCreated reads
 * them back, sets up the view model, builds the event and form-option lists, registers the
 * observers, and wires the buttons, search box, pull-to-refresh and calendar. A range change on
 * the calendar queries the view model, and a day selection filters the by-date map into the event
 * list. Picking a form option opens AddScheduleActivity, and an OK result reloads the range shown.
 * The view model exists only once the view has been created.
 */
package com.caltedor.android.view.schedules.fragmnet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters2.FabMenuAdapter
import app.adapters2.ScheduleAdapter
import app.base.BaseFragment
import app.base.ItemClickListener
import app.input.SearchEditorActionListener
import app.schedule.listeners.ScheduleSettingsViewModel
import app.schedule.listeners.getFabOptionData
import app.session.AppDataCache
import app.ui.schedule.ScheduleActionListener
import app.ui.schedule.ScheduleDataObserver
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomCalendarView
import com.caltedor.android.model.FabScheduleOptionData
import com.caltedor.android.model.ScheduleActionData
import com.caltedor.android.model.ScheduleEventDataModel
import com.caltedor.android.view.schedules.AddScheduleActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Schedules of an app (or of one parent record) on a calendar: the month's days show which have
 * events, the list shows the selected day's events, and the add button offers the schedule forms.
 */
class ScheduleListFragment : BaseFragment(), ItemClickListener {

    /**
     * Nothing here assigns it, so it must be set before onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created in onViewCreated, not onCreate, so it is usable only after the view exists.
     */
    lateinit var viewModel: ScheduleSettingsViewModel

    /** The events the list shows. */
    @JvmField
    val scheduleEvents = ArrayList<ScheduleEventDataModel>()
    lateinit var eventAdapter: ScheduleAdapter
    lateinit var fabOptionAdapter: FabMenuAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_schedule_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing client id reads as 0, and a missing app id as an empty string.
        val clientId = args.getLong(ARG_CLIENT_ID)
        val appId = args.getString(ARG_APP_ID) ?: ""
        viewModel = ViewModelProvider(this, viewModelFactory)[ScheduleSettingsViewModel::class.java]
        // The action data may be null; it decides below whether form options are fetched.
        viewModel.initialize(clientId, appId, args.getParcelable(ARG_ACTION_DATA))

        // The adapter is handed this list instance itself, not a copy.
        eventAdapter = ScheduleAdapter(scheduleEvents, this, AppDataCache.AppIdentification(clientId, appId))
        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = eventAdapter
        }
        fabOptionAdapter = FabMenuAdapter(this)
        view.findViewById<RecyclerView>(R.id.addList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = fabOptionAdapter
        }

        // This derived value is true when at least one schedule form option exists.
        Transformations.map(viewModel.fabOptionsLiveData) { it.isNotEmpty() }
            .observe(viewLifecycleOwner, ScheduleDataObserver(this, 0))
        viewModel.fabOptionsLiveData.observe(viewLifecycleOwner, ScheduleDataObserver(this, 1))
        viewModel.scheduleEventListLiveData.observe(viewLifecycleOwner, ScheduleDataObserver(this, 2))
        viewModel.isSearching.observe(viewLifecycleOwner, ScheduleDataObserver(this, 3))
        viewModel.scheduleEventsByDateLiveData.observe(viewLifecycleOwner, ScheduleDataObserver(this, 4))

        view.findViewById<FloatingActionButton>(R.id.add).setOnClickListener(ScheduleActionListener(this, 0))
        view.findViewById<FrameLayout>(R.id.addContainer).setOnClickListener(ScheduleActionListener(this, 1))
        view.findViewById<View>(R.id.btnClearSearch).setOnClickListener(ScheduleActionListener(this, 2))
        view.findViewById<AppCompatEditText>(R.id.searchEdt).setOnEditorActionListener(SearchEditorActionListener(this))
        // Pull-to-refresh reloads the same range the calendar shows.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener { reload() }

        view.findViewById<CustomCalendarView>(R.id.calendarView).initialize(true, object : CustomCalendarView.CalendarListener {
            override fun onRangeChanged(start: Date, end: Date) {
                viewModel.searchSchedulesByDateRange(start, end)
            }

            override fun onDateSelected(date: Date) {
                // The current search text is applied again, so a search stays in force as the user
                // moves between days.
                filterSchedules(requireView().findViewById<AppCompatEditText>(R.id.searchEdt).text?.toString())
            }
        })

        // Form options are fetched only when action data was passed in.
        viewModel.scheduleActionData?.let { actionData ->
            viewModel.scope.launch { viewModel.getFabOptionData(actionData) }
        }
    }

    /** Reloads the events of the range the calendar shows. */
    private fun reload() {
        val calendar = requireView().findViewById<CustomCalendarView>(R.id.calendarView)
        // The range comes from the calendar's current start and end, so it follows whatever month
        // is on screen.
        viewModel.searchSchedulesByDateRange(calendar.startDate, calendar.endDate)
    }

    /** Shows the selected day's events whose title holds [query] (all of them without a query). */
    fun filterSchedules(query: String?) {
        // With no day selected, the list is left as it is.
        val selected = requireView().findViewById<CustomCalendarView>(R.id.calendarView).selectedDate ?: return
        // The key has a two-digit day, a short month name in the device locale and a four-digit
        // year. It matches only map keys written with the same pattern and locale.
        val key = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            .format(Date.from(selected.atStartOfDay(ZoneId.systemDefault()).toInstant()))
        // When there is no map yet, or the day has no entry, the list becomes empty.
        val dayEvents = viewModel.scheduleEventsByDateLiveData.value?.get(key) ?: ArrayList()
        // A blank query shows the whole day. Otherwise titles are matched case-insensitively, so
        // "team" matches "Team sync", and events with a null title are left out. A new list is set
        // each time.
        viewModel.scheduleEventListLiveData.value = if (query.isNullOrBlank()) ArrayList(dayEvents)
        else ArrayList(dayEvents.filter { it.schedule.title?.contains(query, ignoreCase = true) == true })
    }

    /**
     * A search filters only within the selected day.
     */
    fun searchSchedules(query: String) = filterSchedules(query)

    /** Closes the schedule form options. */
    fun hideAddOptions() {
        requireView().findViewById<FrameLayout>(R.id.addContainer).visibility = View.GONE
        // The button's icon goes back to the add icon along with hiding the options.
        requireView().findViewById<FloatingActionButton>(R.id.add).setImageResource(R.drawable.ic_add)
    }

    override fun onItemClick(view: View, position: Int, subPosition: Int, type: Int, data: Any?, extra: Int) {
        // Clicks on event rows carry other data and do nothing here.
        if (data is FabScheduleOptionData) {
            // The options are closed before the add screen opens, so they are shut on return.
            hideAddOptions()
            AddScheduleActivity.startForResult(
                this, viewModel.userId, viewModel.appId, viewModel.scheduleActionData,
                typeID = data.typeId, parentRecordTypeId = data.parentTypeId, requestCode = REQUEST_ADD_SCHEDULE
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request reloads; a cancelled add leaves the list unchanged.
        if (requestCode == REQUEST_ADD_SCHEDULE && resultCode == Activity.RESULT_OK) reload()
    }

    companion object {
        private const val ARG_CLIENT_ID = "ClientId"
        private const val ARG_APP_ID = "AppId"
        private const val ARG_ACTION_DATA = "ScheduleActionData"
        private const val REQUEST_ADD_SCHEDULE = 7201

        /**
         * The action data is nullable and stored as a parcelable, so onViewCreated may read back
         * null.
         */
        fun newInstance(clientId: Long, appId: String, scheduleActionData: ScheduleActionData?) =
            ScheduleListFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_CLIENT_ID, clientId)
                    putString(ARG_APP_ID, appId)
                    putParcelable(ARG_ACTION_DATA, scheduleActionData)
                }
            }
    }
}
