/*
 * Shows one schedule occurrence in a sheet and drives its actions through
 * ScheduleSettingsViewModel. The companion puts the occurrence into the fragment's arguments, and
 * onCreate reads them back and starts the view model. onViewCreated attaches observers to the view
 * model's live data and then asks it for the occurrence. bindSchedule and showSchedule fill the
 * views and wire the buttons from the loaded model, keeping schedule, scheduleEvent and
 * participants as state for the listeners. Capture screens come back through onActivityResult,
 * which shows a wait dialog, starts an identification on the view model and routes its result to
 * faceObserver.
 */
package app.fielddesc.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.UserGroupsAdapter
import app.base.AppDispatchers
import app.base.BaseSettingsDialogFragment
import app.base.ItemClickListener
import app.di.ViewModelFactory
import app.dialog.WaitDialog
import app.event.SuccessResult
import app.schedule.listeners.ScheduleSettingsViewModel
import app.schedule.listeners.identifyFaces
import app.schedule.listeners.identifyFingers
import app.storage.AppDirectories
import app.ui.controls.ClickDispatcher
import app.workflow.DateTimeUtils
import com.caltedor.android.R
import com.caltedor.android.model.FaceData
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.ScheduleEvent
import com.caltedor.android.model.ScheduleEventDataModel
import com.caltedor.android.model.UserGroupData
import com.caltedor.android.view.search.fragment.StringConversionCoroutine
import com.caltedor.datamodel.FingerData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import javax.inject.Inject

/**
 * Bottom sheet showing one occurrence of a schedule (its title, time, linked records and
 * participants) with actions to mark it complete or incomplete, open the linked record or check
 * in to the parent record, edit the schedule and, when allowed, delete it.
 */
class ScheduleDetailDialog : BaseSettingsDialogFragment(), ItemClickListener {

    /** How callers build the dialog for a schedule occurrence. */
    interface Factory {
        /**
         * Callers that leave out allowDelete get a sheet with the delete button hidden.
         */
        fun createInstance(scheduleId: String, scheduleDate: Date, clientId: Long, appId: String, allowDelete: Boolean = false): ScheduleDetailDialog
    }

    companion object : Factory {
        /**
         * An override cannot restate the default, so calls that leave out allowDelete still get
         * the interface's false.
         */
        override fun createInstance(scheduleId: String, scheduleDate: Date, clientId: Long, appId: String, allowDelete: Boolean): ScheduleDetailDialog =
            ScheduleDetailDialog().apply {
                // These keys are the ones onCreate reads back, so the two must change together.
                arguments = Bundle().apply {
                    putString("ScheduleId", scheduleId)
                    putSerializable("ScheduleDate", scheduleDate)
                    putLong("ClientId", clientId)
                    putString("AppId", appId)
                    putBoolean("AllowDelete", allowDelete)
                }
            }
    }

    /**
     * Must be injected before onCreate builds the view model, because reading the lateinit while
     * it is unset throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var appDirectories: AppDirectories

    /**
     * Set in onCreate together with scheduleID and scheduleDate, and every later method relies on
     * all three.
     */
    lateinit var viewModel: ScheduleSettingsViewModel
    lateinit var scheduleID: String
    lateinit var scheduleDate: Date

    /**
     * Public Java fields holding the last schedule and event passed to showSchedule, which sets
     * them even when there is no view.
     */
    @JvmField var schedule: Schedule? = null
    @JvmField var scheduleEvent: ScheduleEvent? = null
    @JvmField var parentTypeId: String? = null
    /**
     * Goes into the wait dialog's message, and a null title becomes an empty string there.
     */
    @JvmField var extraId: String? = null
    @JvmField var extraTitle: String? = null

    var waitDialog: WaitDialog? = null
    /**
     * The same list object is handed to the participant adapter in onViewCreated, so it is changed
     * in place and never replaced.
     */
    val participants = ArrayList<UserGroupData>()
    /**
     * One observer instance takes both the finger and the face identification results.
     */
    val faceObserver = ScheduleDetailObserver(this, 3)
    val fileManager: AppDirectories get() = appDirectories
    private var allowDelete = false

    override val layoutId: Int
        get() = R.layout.dialog_schedule_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        scheduleID = args.getString("ScheduleId") ?: ""
        // A missing date falls back to the current time.
        scheduleDate = args.getSerializable("ScheduleDate") as Date? ?: Date()
        allowDelete = args.getBoolean("AllowDelete", false)
        // Scoped to this fragment, so the view model outlives a recreated view.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ScheduleSettingsViewModel::class.java)
        viewModel.initialize(args.getLong("ClientId"), args.getString("AppId") ?: "", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.userRecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = UserGroupsAdapter(participants, false, false, false, this@ScheduleDetailDialog)
        }
        // Observers tied to the view's lifecycle are removed with the view and added afresh when
        // it is recreated, so they never pile up.
        viewModel.recordDetailLiveData.observe(viewLifecycleOwner, ScheduleDetailObserver(this, 0))
        viewModel.scheduleEventLiveData.observe(viewLifecycleOwner, ScheduleDetailObserver(this, 1))
        viewModel.isBusy.observe(viewLifecycleOwner, ScheduleDetailObserver(this, 2))
        viewModel.isLoadingUsers.observe(viewLifecycleOwner, ScheduleDetailObserver(this, 4))
        // Any finished change to the schedule or its event reloads the shown occurrence; a
        // deleted schedule closes the dialog.
        val reload = Observer<Any?> { if (it != null) viewModel.getScheduleEventDataModel(scheduleID, scheduleDate) }
        viewModel.createResultLiveData.observe(viewLifecycleOwner, reload)
        viewModel.saveResultLiveData.observe(viewLifecycleOwner, reload)
        viewModel.updateScheduleResultLiveData.observe(viewLifecycleOwner, reload)
        viewModel.deleteResultLiveData.observe(viewLifecycleOwner) {
            // Only a SuccessResult closes the sheet; any other result shows a toast and leaves it
            // open.
            if (it.value is SuccessResult) dismiss()
            else Toast.makeText(requireContext(), R.string.failed_to_delete, Toast.LENGTH_SHORT).show()
        }
        // Requested only after every observer is attached, so the loaded model reaches them.
        viewModel.getScheduleEventDataModel(scheduleID, scheduleDate)
    }

    /** Shows the occurrence and wires its actions. */
    fun bindSchedule(model: ScheduleEventDataModel) {
        // A model can arrive after the view is gone, and then nothing is bound.
        val view = view ?: return
        showSchedule(model.schedule, model.scheduleEvent)
        view.findViewById<Button>(R.id.scheduleActionBtn).setOnClickListener(ScheduleActionClickListener(this, model, 1))
        view.findViewById<Button>(R.id.scheduleEditBtn).setOnClickListener(ScheduleActionClickListener(this, model, 0))
        view.findViewById<Button>(R.id.scheduleDeleteBtn).apply {
            // The click listener is set either way, but a hidden button takes no taps.
            visibility = if (allowDelete) View.VISIBLE else View.GONE
            setOnClickListener { confirmDelete(model) }
        }
        // Rebuilt on each bind in roleIds order: an id with no matching RoleData is skipped, and
        // an id listed twice adds its entry twice.
        participants.clear()
        // The roles are matched against userGroupData as it stands right after this call.
        viewModel.loadRoleGroups()
        model.schedule.roleIds?.forEach { roleId ->
            viewModel.userGroupData.firstOrNull { it is UserGroupData.RoleData && it.roleId == roleId }?.let { participants.add(it) }
        }
        // The adapter holds participants itself, so it has to be told that the list changed.
        view.findViewById<RecyclerView>(R.id.userRecyclerView).adapter?.notifyDataSetChanged()
    }

    /** Fills the views from the schedule and the occurrence's event (null when none is logged). */
    fun showSchedule(schedule: Schedule?, event: ScheduleEvent?) {
        // Stored before the view check, so the state is kept even when there is no view to fill.
        this.schedule = schedule
        this.scheduleEvent = event
        val view = view ?: return
        view.findViewById<TextView>(R.id.scheduleTitle).text = schedule?.title ?: ""
        // The time shown is the occurrence date from the arguments, not a value read from the
        // schedule.
        view.findViewById<TextView>(R.id.scheduleDate).text = DateTimeUtils.formatDate(scheduleDate, "dd MMM yyyy HH:mm") ?: ""
        view.findViewById<TextView>(R.id.scheduleDescription).text = schedule?.description ?: ""
        view.findViewById<TextView>(R.id.scheduleRecord).apply {
            text = schedule?.recordDisplayName ?: ""
            if (schedule != null) setOnClickListener(ScheduleDetailsClickListener(schedule, this@ScheduleDetailDialog, 0))
        }
        view.findViewById<TextView>(R.id.scheduleParentRecord).apply {
            text = schedule?.recordParentDisplayName ?: ""
            if (schedule != null) setOnClickListener(ScheduleDetailsClickListener(schedule, this@ScheduleDetailDialog, 1))
        }
        view.findViewById<Button>(R.id.scheduleStatusBtn).apply {
            // Only status 0 offers marking incomplete; a logged event with status 1, or no event
            // at all, shows the mark-complete label.
            setText(if (event?.status == 0) R.string.schedule_mark_incomplete else R.string.schedule_mark_complete)
            setOnClickListener(ClickDispatcher(this@ScheduleDetailDialog))
        }
    }

    private fun confirmDelete(model: ScheduleEventDataModel) {
        val builder = AlertDialog.Builder(requireContext()).setMessage(R.string.dialog_delete_confirm)
        // A schedule with no recurrence rule gets a plain yes-or-cancel question, and a recurring
        // one offers three scopes.
        if (model.schedule.recurrentRule.isNullOrEmpty()) {
            builder.setPositiveButton(R.string.yes, RecurrenceDialogClickListener(this, model))
                .setNegativeButton(R.string.cancel, null)
        } else {
            // Each scope reaches the listener as a code that matches its button label: 1 for this
            // event, 2 for the following ones, 0 for all.
            builder.setPositiveButton(R.string.schedule_delete_this_event, RecurrenceDialogClickListener(model, this, 1))
                .setNeutralButton(R.string.schedule_delete_following, RecurrenceDialogClickListener(model, this, 2))
                .setNegativeButton(R.string.schedule_delete_all, RecurrenceDialogClickListener(model, this, 0))
        }
        builder.show()
    }

    /**
     * isDelta is true for the face capture and false for the finger capture.
     */
    private fun showWaitDialog(isDelta: Boolean) {
        waitDialog = WaitDialog().apply {
            arguments = Bundle().apply {
                putString("Message", getString(R.string.biometric_identify_message, extraTitle ?: ""))
                putBoolean("Cancelable", true)
            }
            listener = CancelObserverRemover(isDelta, this@ScheduleDetailDialog)
            isCancelable = false
        }
        // Added through the activity's fragment manager and kept in waitDialog, so other code can
        // reach it to close it.
        requireActivity().supportFragmentManager.beginTransaction().add(waitDialog!!, "IdentifyWaitDialog").commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed capture or edit changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The schedule was edited: show it again.
            3435 -> viewModel.getScheduleEventDataModel(scheduleID, scheduleDate)
            // Fingerprint capture for the check-in: identify the parent record by the fingers.
            123 -> {
                // Without finger data nothing starts and no wait dialog is shown.
                val list: ArrayList<FingerData> = data?.getParcelableArrayListExtra("FINGER_DATA") ?: return
                showWaitDialog(false)
                // LiveData hands its current value to a new observer at once, so clearing it first
                // keeps an earlier result from reaching faceObserver as if it were this one.
                viewModel.searchResultLiveData.value = null
                viewModel.searchResultLiveData.observe(viewLifecycleOwner, faceObserver)
                lifecycleScope.launch {
                    // The file paths are set on the IO dispatcher, and identifyFingers runs only
                    // after that has finished.
                    withContext(AppDispatchers.ioDispatcher) { SetFilePathsCoroutine(list, this@ScheduleDetailDialog).invoke() }
                    viewModel.identifyFingers(list)
                }
            }
            // Face capture for the check-in: identify the parent record by the face.
            124 -> {
                // The image path is the string under key 1 of the returned map, and anything else
                // counts as no capture.
                val path = (data?.getSerializableExtra("_data_path_list") as HashMap<*, *>?)?.get(1) as String?
                if (path.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), R.string.please_capture_again, Toast.LENGTH_SHORT).show()
                    return
                }
                showWaitDialog(true)
                // Cleared for the same reason as the finger result, before faceObserver starts
                // following it.
                viewModel.deltaResultLiveData.value = null
                viewModel.deltaResultLiveData.observe(viewLifecycleOwner, faceObserver)
                lifecycleScope.launch {
                    // The path is converted on the IO dispatcher, and the resulting string is sent
                    // as a single FRONT face.
                    val base64 = withContext(AppDispatchers.ioDispatcher, StringConversionCoroutine(path))
                    viewModel.identifyFaces(arrayListOf(FaceData("FRONT", base64, "")))
                }
            }
        }
    }

    /** The participant rows are shown only; a tap on one does nothing. */
    override fun onItemClick(view: View, position: Int, subPosition: Int, type: Int, data: Any?, extra: Int) {
    }
}
