/*
 * Runs the screen that creates or edits a schedule entry. onCreate reads the extras that
 * startForResult packs, fills fixed option lists (weekdays, months, repeat types, colors),
 * attaches adapters and numbered click and toggle listeners that receive the activity itself, and
 * seeds default times and repeat counters. A non-empty schedule id switches it to edit mode. The
 * view model is asked for that schedule, and when it arrives its fields overwrite the form,
 * including an RFC 5545 recurrence rule decoded into the repeat controls. Form state lives in
 * public fields and LiveData counters on the activity, while the view model holds user and role
 * groups, schema data and the save result. On a successful save the activity returns RESULT_OK and
 * finishes.
 */
package com.caltedor.android.view.schedules

import app.adapters2.DescriptionAdapter
import app.adapters2.ReminderAdapter
import app.adapters2.ColorAdapter
import app.adapters2.UserGroupsAdapter
import app.adapters2.WeekAdapter
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import autosave.AutoSaveSearchDialog
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.FieldDescData
import com.caltedor.android.model.MonthData
import com.caltedor.android.model.Reminder
import com.caltedor.android.model.ReminderType
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.ScheduleActionData
import com.caltedor.android.model.ScheduleColor
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.UpdateScheduledata
import com.caltedor.android.model.UserGroupData
import com.caltedor.android.model.WeekData
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.caltedor.android.view.common.custom.views.WrapContentGridLayoutManager
import com.caltedor.android.view.common.custom.views.WrapContentLinearLayoutManager
import app.base.ItemClickListener
import app.base.ObserverAdapter
import app.fielddesc.dialog.AddFieldDescriptionDialog
import app.form.FieldUtils
import kotlinx.android.synthetic.main.activity_add_schedule.*
import org.dmfs.rfc5545.Instance
import org.dmfs.rfc5545.Weekday
import org.dmfs.rfc5545.recur.Freq
import org.dmfs.rfc5545.recur.RecurrenceRule
import app.event.ErrorResult
import app.event.SuccessResult
import app.schedule.listeners.AddScheduleClickListener
import app.schedule.listeners.AddScheduleToggleListener
import app.schedule.listeners.DescriptionListener
import app.schedule.listeners.NoOpItemSelectedListener
import app.schedule.listeners.RepeatTypeSelectedListener
import app.schedule.listeners.ScheduleActivityObserver
import app.schedule.listeners.ScheduleFormCallbacks
import app.schedule.listeners.ScheduleSettingsViewModel
import app.schedule.listeners.getSchedule
import kotlinx.coroutines.launch
import app.session.AppDataCache
import app.workflow.Logger
import app.workflow.KeyboardUtils.hideKeyboard
import app.workflow.DateTimeUtils.utcToLocal
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Implements ItemClickListener so the adapters given `this` (UserGroupsAdapter,
 * DescriptionAdapter) send row clicks into onItemClick, where a numeric type code picks the
 * action.
 */
class AddScheduleActivity : ThemeActivity(), ItemClickListener {

    /**
     * Assigned in onCreate before any view reads them. Edit mode later swaps in new Calendar
     * objects instead of mutating these, so anything holding the old instance keeps the old time.
     */
    lateinit var startDate: Calendar
    lateinit var endDate: Calendar
    /**
     * Stays null until an UNTIL part of a loaded recurrence rule is restored into it.
     */
    @JvmField var repeatEndDate: Calendar? = null
    /**
     * Resolved once in onCreate and used by every observer and handler below.
     */
    lateinit var viewModel: ScheduleSettingsViewModel

    /**
     * In edit mode this holds the loaded schedule and is set inside the scheduleLiveData observer.
     * It stays null for a new schedule.
     */
    @JvmField var schedule: Schedule? = null
    /**
     * Set to true only when a schedule id was passed in the launch intent.
     */
    @JvmField var editMode: Boolean = false

    /**
     * Backing list of the DescriptionAdapter. That adapter exists only when the action data
     * carries a non-empty record id.
     */
    @JvmField val fieldDescriptions: ArrayList<FieldDescData> = ArrayList()
    /**
     * List handed to ReminderAdapter, so changes here need a notify call to show. A new schedule
     * starts with one default entry, and edit mode appends the saved reminders instead.
     */
    @JvmField val reminders: ArrayList<Reminder> = ArrayList()
    /**
     * Type codes 0 daily, 1 weekly, 2 monthly, 3 yearly. The spinner adapter is built from this
     * list in the same order, so a list index is a spinner position; edit mode relies on this when
     * it turns a type into a position with indexOf.
     */
    @JvmField val reminderTypes: ArrayList<ReminderType> = ArrayList()
    /**
     * Month values run 0–11, the same numbering as Calendar.MONTH, and list order matches the
     * month spinner positions.
     */
    @JvmField val months: ArrayList<MonthData> = ArrayList()
    /**
     * Day values 1–7 equal Calendar.SUNDAY through Calendar.SATURDAY, which lets edit mode find a
     * weekday by its Calendar constant.
     */
    @JvmField val weekDays: ArrayList<WeekData> = ArrayList()
    /**
     * One entry per value of R.array.schedule_color. The isSelected flag on each entry marks the
     * chosen color.
     */
    @JvmField val colors: ArrayList<ScheduleColor> = ArrayList()

    /**
     * Repeat counters bound to the four +/- steppers. The editor and watcher paths below keep
     * "every" at least 1, "month" within 1–31, "year" at least 1 and "after" at least 2.
     */
    @JvmField val repeatEveryCount: MutableLiveData<Int> = MutableLiveData<Int>()
    @JvmField val repeatMonthCount: MutableLiveData<Int> = MutableLiveData<Int>()
    @JvmField val repeatYearCount: MutableLiveData<Int> = MutableLiveData<Int>()
    @JvmField val repeatAfterCount: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Filled by onItemClick type 51. The newest field goes to the front, and a field already
     * present is not added again.
     */
    @JvmField val selectedFields: ArrayList<UIField> = ArrayList()

    /**
     * List shown by UserGroupsAdapter. It is separate from viewModel.userGroupData; a preselected
     * current user is the same object in both, but restored roles are copies.
     */
    @JvmField val selectedUserGroups: ArrayList<UserGroupData> = ArrayList()

    companion object {

        // Packs every argument into intent extras under the keys onCreate reads back and starts
        // the activity from the fragment. The result comes back to that fragment with the given
        // requestCode. A non-empty `schedule` id opens the screen in edit mode.
        fun startForResult(
            fragment: Fragment,
            selectedSchemaId: Long,
            productIdentification: String?,
            scheduleActionData: ScheduleActionData? = null,
            typeID: String? = null,
            schedule: String? = null,
            startDate: Date? = null,
            fromGlobalSchedule: Boolean = false,
            parentRecordTypeId: String? = null,
            requestCode: Int
        ) {

            val intent = Intent(fragment.requireContext(), AddScheduleActivity::class.java)
            intent.putExtra("ClientId", selectedSchemaId)
            intent.putExtra("AppId", productIdentification)
            intent.putExtra("TypeID", typeID)
            intent.putExtra("ScheduleActionData", scheduleActionData)
            intent.putExtra("Schedule", schedule)
            // Date is Serializable, so it travels as a serializable extra and onCreate casts it
            // back.
            intent.putExtra("ScheduleStartDate", startDate)
            intent.putExtra("FromGlobalSchedule", fromGlobalSchedule)
            intent.putExtra("ParentRecordTypeId", parentRecordTypeId)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Order matters here: the view model is initialized before anything reads its identification
     * or action data, the option lists are filled before their adapters are built, and the
     * edit-mode observer is attached before the fetch is launched at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_schedule)

        // Keep the soft keyboard hidden when the screen opens
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        viewModel = viewModels<ScheduleSettingsViewModel> { viewModelFactory }.value
        // A missing ClientId becomes 0 and a missing AppId becomes "".
        val sharedId = intent.getLongExtra("ClientId", 0)
        val appId = intent.getStringExtra("AppId") ?: ""
        val schedulerRequiredLevel = intent.getParcelableExtra<ScheduleActionData>("ScheduleActionData")
        val typeId = intent.getStringExtra("TypeID")
        val scheduleId = intent.getStringExtra("Schedule")
        // The nullable cast turns a missing start date extra into null, which the time and
        // month-day defaults below check for.
        val sStartDate = intent.getSerializableExtra("ScheduleStartDate") as Date?
        val fromGlobalSchedule = intent.getBooleanExtra("FromGlobalSchedule", false)
        val parentRecordTypeId = intent.getStringExtra("ParentRecordTypeId")

        // Must run before `appIdentification`, `getAppColor()` and `scheduleActionData` are
        // read further down.
        viewModel.initialize(sharedId, appId, schedulerRequiredLevel)

        // When the screen is opened from the global schedule with a parent record type, a
        // single-select search dialog for that type opens over the form. Creating records is not
        // allowed in it, and the selection is reported to ScheduleFormCallbacks.
        if (fromGlobalSchedule && !parentRecordTypeId.isNullOrEmpty()) {
            val autosaveSearchDialog = AutoSaveSearchDialog.create(
                parentRecordTypeId = parentRecordTypeId,
                mode = 1,
                productIdentification = viewModel.appIdentification,
                color = viewModel.getAppColor(),
                multiSelect = false,
                allowCreate = false,
                readOnly = false,
                selectedId = null,
                autosaveAlias = "ToSelect",
                dialogListener = ScheduleFormCallbacks(this, parentRecordTypeId),
                dynamicMode = true,
            )
            autosaveSearchDialog.isCancelable = true
            val ft = supportFragmentManager.beginTransaction()
            // Container id 0 adds the dialog as a fragment without placing it in a layout view. It
            // is found again by the "AutoSaveSearchDialog" tag.
            ft.add(0, autosaveSearchDialog, "AutoSaveSearchDialog").commit()

        }

        // Values 1–7 follow Calendar's day numbering, starting with Sunday = 1.
        weekDays.add(WeekData(getString(R.string.str_sun), 1))
        weekDays.add(WeekData(getString(R.string.str_mon), 2))
        weekDays.add(WeekData(getString(R.string.str_tue), 3))
        weekDays.add(WeekData(getString(R.string.str_wed), 4))
        weekDays.add(WeekData(getString(R.string.str_thurs), 5))
        weekDays.add(WeekData(getString(R.string.str_fri), 6))
        weekDays.add(WeekData(getString(R.string.str_sat), 7))
        weekView.layoutManager = WrapContentLinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL, false
        )

        weekView.adapter = WeekAdapter(weekDays)

        // Values 0–11 follow Calendar.MONTH, starting with January = 0.
        months.add(MonthData(getString(R.string.january), 0))
        months.add(MonthData(getString(R.string.february), 1))
        months.add(MonthData(getString(R.string.march), 2))
        months.add(MonthData(getString(R.string.april), 3))
        months.add(MonthData(getString(R.string.may), 4))
        months.add(MonthData(getString(R.string.june), 5))
        months.add(MonthData(getString(R.string.july), 6))
        months.add(MonthData(getString(R.string.august), 7))
        months.add(MonthData(getString(R.string.september), 8))
        months.add(MonthData(getString(R.string.october), 9))
        months.add(MonthData(getString(R.string.november), 10))
        months.add(MonthData(getString(R.string.december), 11))
        // Built from month texts in list order, so spinner position i shows months[i].
        val monthsAdapter = ArrayAdapter<Any?>(
            this,
            R.layout.layout_add_form_view_spinner_item,
            months.map { it.text })
        monthsAdapter.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)
        monthSpinner.adapter = monthsAdapter
        monthSpinner.setOnItemSelectedEvenIfUnchangedListener(NoOpItemSelectedListener())

        // List order and type codes line up (position 0 is type 0 and so on). The edit-mode
        // lookups still search by type and then take indexOf.
        reminderTypes.add(ReminderType(getString(R.string.daily), 0))
        reminderTypes.add(ReminderType(getString(R.string.weekly), 1))
        reminderTypes.add(ReminderType(getString(R.string.monthly), 2))
        reminderTypes.add(ReminderType(getString(R.string.yearly), 3))

        val reminderTypeAdapter = ArrayAdapter<Any?>(
            this,
            R.layout.layout_add_form_view_spinner_item, reminderTypes.map { it.text })
        reminderTypeAdapter.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)
        repeatTypeSpinner.adapter = reminderTypeAdapter
        repeatTypeSpinner.setOnItemSelectedEvenIfUnchangedListener(
            RepeatTypeSelectedListener(
                this
            )
        )

        // An empty or missing schedule id means a new schedule.
        val isEditState = !scheduleId.isNullOrEmpty()
        // Role groups are requested in both modes. Edit mode requests them again before matching
        // saved role ids.
        viewModel.loadRoleGroups()

        // For a new schedule the current user starts selected. Missing user fields become "" and a
        // null picture. The same object goes into both lists, so its isSelected flag is shared.
        if (!isEditState) {

            val currentUser = AppDataCache.currentUser
            val userGroupData: UserGroupData = UserGroupData.UserData(
                name = currentUser?.name ?: "",
                userId = currentUser?.id ?: "",
                email = currentUser?.email ?: "",
                pic = currentUser?.pictureData
            )
            userGroupData.isSelected = true
            viewModel.userGroupData.add(userGroupData)
            selectedUserGroups.add(userGroupData)
        }

        addUser.setOnClickListener(
            AddScheduleClickListener(
                this@AddScheduleActivity, 15
            )
        )
        userRecyclerView.layoutManager =
            WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)

        userRecyclerView.adapter = UserGroupsAdapter(
            selectedUserGroups, false, false, true, this
        )

        // Only a new schedule gets the default reminder. In edit mode the list stays empty until
        // the saved reminders are appended.
        if (!isEditState) {
            reminders.add(Reminder(0, 1, 0, 1))
        }
        addReminder.setOnClickListener(
            AddScheduleClickListener(
                this@AddScheduleActivity, 14
            )
        )
        reminderRecyclerView.layoutManager =
            WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)

        reminderRecyclerView.adapter = ReminderAdapter(reminders, showCancel = true)


        // The field-description section appears only when the action data has a non-empty record
        // id. Without one, its button gets no listener and inspectionRecyclerView gets no adapter.
        val parentSchema = viewModel.scheduleActionData
        val inspectionId = parentSchema?.recordId
        if (inspectionId.isNullOrEmpty()) {
            addInspectionDesc.visibility = View.GONE

        } else {
            addInspectionDesc.visibility = View.VISIBLE
            addInspectionDesc.setOnClickListener(
                AddScheduleClickListener(
                    this@AddScheduleActivity, 16
                )
            )
            inspectionRecyclerView.layoutManager =
                WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)

            inspectionRecyclerView.adapter = DescriptionAdapter(fieldDescriptions, this)

        }

        // The date comes from the passed start date if there is one, otherwise today.
        startDate = Calendar.getInstance()
        if (sStartDate != null) {
            startDate.time = sStartDate
        }
        // The hour is taken from the current clock, not from the passed date, and is rounded to
        // the next full hour: at 14:37 the start becomes 15:00. Calendar is lenient by default, so
        // at 23:10 hour 24 rolls over to 00:00 of the following day.
        startDate.set(Calendar.HOUR_OF_DAY, Calendar.getInstance()[Calendar.HOUR_OF_DAY] + 1)
        startDate.set(Calendar.MINUTE, 0)
        startDate.set(Calendar.SECOND, 0)
        startDate.set(Calendar.MILLISECOND, 0)

        // The end time is a copy of the start plus 30 minutes, e.g. 15:00 → 15:30.
        endDate = Calendar.getInstance()
        endDate.time = startDate.time
        endDate.add(Calendar.MINUTE, 30)


        // Shows a 12-hour time with an AM/PM marker, formatted in the configuration's current
        // locale.
        startTime.text =
            FieldUtils.formatDateWithLocale(startDate.time, "dd MMM yyyy hh:mm aa", currentLocale())

        endTime.text = FieldUtils.formatDateWithLocale(endDate.time, "dd MMM yyyy hh:mm aa", currentLocale())
        // A color starts selected at the index of typeId in the action data's childSchemas.
        // Example: typeId third in childSchemas → index 2 → the third color is selected.
        val placeholders = resources.getIntArray(R.array.schedule_color)
        // Preselect the color at the type's position among the child schemas, else the first one
        placeholders.indices.forEach {
            colors.add(
                ScheduleColor(
                    placeholders[it], if (viewModel.scheduleActionData == null || typeId.isNullOrEmpty()) it == 0 else {
                        // A null childSchemas gives 0, so the first color is picked. If typeId is
                        // not in the list, indexOf gives -1, which matches no index, and no color
                        // starts selected.
                        var actualSelectedPosition = viewModel.scheduleActionData?.childSchemas?.indexOf(typeId) ?: 0
                        // A position beyond the available colors falls back to the first color.
                        if (actualSelectedPosition < placeholders.size)
                            it == actualSelectedPosition
                        else {
                            it == 0
                        }
                    }
                )
            )
        }

        // The grid uses 12 columns in landscape and 6 otherwise. This is read once here, at
        // creation.
        val columns = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 12 else 6
        reminderColorRecyclerView.layoutManager = WrapContentGridLayoutManager(this, columns)
        reminderColorRecyclerView.adapter = ColorAdapter(colors)

        // With action data from the intent, the header shows the parent record's display name and
        // the title of its type's schema. That schema is looked up in the cached map for this
        // app's identification. A missing map or entry leaves the title null.
        schedulerRequiredLevel?.let {
            val uiSchemaMap =
                (AppDataCache.uiSchemaMap[viewModel.appIdentification] as HashMap<String, UISchema>?)
            val uiSchema = uiSchemaMap?.get(it.parentRecordTypeId)

            parentTypeTv.text = uiSchema?.title

            parentTextTv.text = it.parentRecordDisplayName ?: ""
        }


        viewModel.uiSchemaLiveData.observe(this, ScheduleActivityObserver(this, 0))
        // On success the activity shows the saved title, returns RESULT_OK with an empty intent
        // and closes. On an error it logs the error, shows the exception's localized message and
        // stays open so the user can retry.
        viewModel.updateScheduleResultLiveData.observe(this, ObserverAdapter<UpdateScheduledata> { result ->
            result.response.let {
                when (it) {
                    is SuccessResult -> {
                        Toast.makeText(
                            this,
                            getString(R.string.saved_successfully, titleEdt.text.toString()),
                            Toast.LENGTH_LONG
                        ).show()

                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }

                    is ErrorResult -> {
                        Logger.debug("AddScheduleActivity", it.toString())
                        Toast.makeText(
                            this,
                            it.exception.getLocalizedMessage(this),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
        viewModel.isBusy.observe(this, ScheduleActivityObserver(this, 2))

        // The form-description layout appears only when a type id was passed. In that case that
        // type's UI schema is loaded and delivered to the uiSchemaLiveData observer.
        if (!typeId.isNullOrEmpty()) {
            formDescLayout.visibility = View.VISIBLE
            viewModel.loadUiSchema(typeId)
        } else {
            formDescLayout.visibility = View.GONE
        }

        // Each counter follows the same steps: observe with its numbered ScheduleActivityObserver,
        // seed a default, attach the +/- buttons, then handle editor actions.
        repeatEveryCount.observe(this, ScheduleActivityObserver(this, 3))
        repeatEveryCount.value = 1
        repeatEveryAdd.setOnClickListener(AddScheduleClickListener(this, 9))
        repeatEveryMinus.setOnClickListener(
            AddScheduleClickListener(
                this,
                10
            )
        )
        // On Next or Done, the typed value is kept to at least 1: empty or "0" gives 1, "7" gives
        // 7. Text that does not parse, such as "abc", throws inside toInt, and the catch leaves
        // the previous value. Returning true consumes the action.
        repeatEveryCountTv.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                if (repeatEveryCountTv.text.isNullOrEmpty()) {
                    repeatEveryCount.value = 1
                } else {
                    try {
                        if (repeatEveryCountTv.text.toString().toInt() <= 0) {
                            repeatEveryCount.value = 1
                        } else {
                            repeatEveryCount.value = repeatEveryCountTv.text.toString().toInt()
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
                hideKeyboard(this, v)
                // Puts the cursor after the last character of whatever the field now shows.
                repeatEveryCountTv.setSelection(repeatEveryCountTv.text.toString().length)
                true
            } else {
                false
            }
        }
        repeatMonthCount.observe(this, ScheduleActivityObserver(this, 4))

        // The default day of month comes from the passed start date, or from today: a start on the
        // 17th gives 17. The initial startDate can roll to the next day at 23:xx, but this value
        // does not follow it.
        repeatMonthCount.value = if (sStartDate != null) {
            val cal = Calendar.getInstance()
            cal.time = sStartDate
            cal.get(Calendar.DAY_OF_MONTH)
        } else {
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        }
        repeatMonthAdd.setOnClickListener(
            AddScheduleClickListener(
                this,
                11
            )
        )
        repeatMonthMinus.setOnClickListener(
            AddScheduleClickListener(
                this,
                12
            )
        )
        // The monthly day is clamped to 1–31 on Next or Done: "45" gives 31, "-3" and "0" give 1,
        // and empty gives 1.
        repeatMonthCountTv.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                if (repeatMonthCountTv.text.isNullOrEmpty()) {
                    repeatMonthCount.value = 1
                } else {
                    try {
                        if (repeatMonthCountTv.text.toString().toInt() <= 0) {
                            repeatMonthCount.value = 1
                        } else if (repeatMonthCountTv.text.toString().toInt() >= 31) {
                            repeatMonthCount.value = 31
                        } else {
                            repeatMonthCount.value = repeatMonthCountTv.text.toString().toInt()
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
                hideKeyboard(this, v)
                repeatMonthCountTv.setSelection(repeatMonthCountTv.text.toString().length)

                true
            } else {
                false
            }
        }

        // The yearly counter defaults to 1 and, on Next or Done, is kept to at least 1, the same
        // way as the repeat-every counter.
        repeatYearCount.observe(this, ScheduleActivityObserver(this, 5))
        repeatYearCount.value = 1
        repeatYearAdd.setOnClickListener(
            AddScheduleClickListener(
                this,
                13
            )
        )
        repeatYearMinus.setOnClickListener(
            AddScheduleClickListener(
                this,
                0
            )
        )
        repeatYearCountTv.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                if (repeatYearCountTv.text.isNullOrEmpty()) {
                    repeatYearCount.value = 1
                } else {
                    try {
                        if (repeatYearCountTv.text.toString().toInt() <= 0) {
                            repeatYearCount.value = 1
                        } else {
                            repeatYearCount.value = repeatYearCountTv.text.toString().toInt()
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }

                hideKeyboard(this, v)
                repeatYearCountTv.setSelection(repeatYearCountTv.text.toString().length)
                true
            } else {
                false
            }
        }
        // The "end after" count defaults to 2. Empty input or any value below 2 resets it to 2:
        // "1" gives 2, "5" gives 5.
        repeatAfterCount.observe(this, ScheduleActivityObserver(this, 1))
        repeatAfterCount.value = 2
        repeatAfterAdd.setOnClickListener(
            AddScheduleClickListener(
                this,
                1
            )
        )
        repeatAfterMinus.setOnClickListener(
            AddScheduleClickListener(
                this,
                2
            )
        )
        repeatAfterCountTv.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                if (repeatAfterCountTv.text.isNullOrEmpty()) {
                    repeatAfterCount.value = 2
                } else {
                    try {
                        if (repeatAfterCountTv.text.toString().toInt() < 2) {
                            repeatAfterCount.value = 2
                        } else {
                            repeatAfterCount.value = repeatAfterCountTv.text.toString().toInt()
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
                hideKeyboard(this, v)
                repeatAfterCountTv.setSelection(repeatAfterCountTv.text.toString().length)
                true
            } else {
                false
            }
        }

        // Each toggle gets its own code. Setting isChecked in code later fires these same
        // listeners whenever the checked state actually changes.
        repeatSwitch.setOnCheckedChangeListener(AddScheduleToggleListener(this, 0))
        allDaySwitch.setOnCheckedChangeListener(
            AddScheduleToggleListener(
                this,
                1
            )
        )
        endTime.setOnClickListener(AddScheduleClickListener(this, 3))
        startTime.setOnClickListener(AddScheduleClickListener(this, 4))
        repeatEndDateTv.setOnClickListener(
            AddScheduleClickListener(
                this,
                5
            )
        )
        repeatEndNever.setOnCheckedChangeListener(
            AddScheduleToggleListener(
                this,
                2
            )
        )
        repeatEndOn.setOnCheckedChangeListener(AddScheduleToggleListener(this, 3))
        repeatEndAfter.setOnCheckedChangeListener(
            AddScheduleToggleListener(
                this,
                4
            )
        )
        cancelBtn.setOnClickListener(AddScheduleClickListener(this, 6))
        saveButton.setOnClickListener(AddScheduleClickListener(this, 7))
        clearComment.setOnClickListener(
            AddScheduleClickListener(
                this,
                8
            )
        )
        // Shows the clear button only while the comment has non-blank text; whitespace-only text
        // hides it. Visibility is changed only when it differs, so repeated edits leave an
        // already-correct state alone.
        commentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val comment = s?.toString() ?: ""
                if (!comment.isBlank()) {
                    if (clearComment.visibility == View.GONE) {
                        clearComment.visibility = View.VISIBLE
                    }
                } else {
                    if (clearComment.visibility == View.VISIBLE) {
                        clearComment.visibility = View.GONE
                    }
                }
            }
        })

        // Edit mode attaches the schedule observer first and launches the fetch last, so the
        // loaded schedule always has an observer to reach.
        if (isEditState) {
            editMode = true
            viewModel.scheduleLiveData.observe(this, ObserverAdapter<Schedule?> {
                // A null schedule falls through to the error branch, which shows a toast and
                // closes the screen without setting a result.
                if (it != null) {
                    schedule = it
                    if (it.recordTypeId.isNullOrEmpty()) {
                        formDescLayout.visibility = View.GONE

                    } else {
                        formDescLayout.visibility = View.VISIBLE

                        // The action data is rebuilt from the loaded schedule's parent fields,
                        // with childSchemas holding only the schedule's own record type. The
                        // parent id and parent type id are asserted non-null here.
                        val recordParentId = arrayListOf(it.recordTypeId!!)
                        val parentData = ScheduleActionData(
                            it.recordParentId!!,
                            it.recordParentTypeId!!,
                            it.recordParentDisplayName,
                            recordParentId,

                            )

                        // Replaces any action data from the intent, so later reads of
                        // scheduleActionData see the loaded schedule's parent.
                        viewModel.scheduleActionData = parentData
                        val uiSchemaMap =
                            (AppDataCache.uiSchemaMap[viewModel.appIdentification] as HashMap<String, UISchema>?)
                        val uiSchema = uiSchemaMap?.get(parentData.parentRecordTypeId)

                        parentTypeTv.text = uiSchema?.title

                        parentTextTv.text = parentData.parentRecordDisplayName ?: ""

                        // Loads the schema of the schedule's own record type. The result reaches
                        // the uiSchemaLiveData observer attached earlier.
                        viewModel.loadUiSchema(it.recordTypeId!!)
                    }

                    // Fills in the title and puts the cursor at its end; a null title becomes "".
                    titleEdt.apply {
                        setText(it.title ?: "")
                        setSelection(text?.length ?: 0)
                    }
                    // The repeat switch is on exactly when the saved rule is non-empty. This fires
                    // toggle listener code 0 if the state changes.
                    repeatSwitch.isChecked = !it.recurrentRule.isNullOrEmpty()

                    // Stored times are converted from UTC with utcToLocal. A missing start or end
                    // time becomes the current moment.
                    startDate = Calendar.getInstance()
                    startDate.time = utcToLocal(it.startDateTime ?: Date())

                    endDate = Calendar.getInstance()
                    endDate.time = utcToLocal(it.endDateTime ?: Date())

                    startTime.text =
                        FieldUtils.formatDateWithLocale(startDate.time, "dd MMM yyyy hh:mm aa", currentLocale())

                    endTime.text =
                        FieldUtils.formatDateWithLocale(endDate.time, "dd MMM yyyy hh:mm aa", currentLocale())

                    allDaySwitch.isChecked = it.allDay

                    // Parses the saved color string with Color.parseColor and compares it with
                    // each entry's color int. Every entry is updated, so only exact matches end up
                    // selected; with no match, none is.
                    it.colorCode?.let { color ->
                        if (color.isNotEmpty()) {
                            colors.forEach { item ->
                                item.isSelected =
                                    Color.parseColor(it.colorCode) == item.color
                            }
                            (reminderColorRecyclerView.adapter as ColorAdapter).notifyDataSetChanged()
                        }
                    }

                    // Saved reminders are appended to the list that is empty in edit mode, and the
                    // adapter is told to redraw.
                    if (!it.reminders.isNullOrEmpty()) {
                        reminders.addAll(it.reminders!!)
                        (reminderRecyclerView.adapter as ReminderAdapter).notifyDataSetChanged()
                    }

                    // Each saved role id marks the matching role in viewModel.userGroupData as
                    // selected. A separate selected RoleData copy with the same name, id and type
                    // is added to selectedUserGroups.
                    if (!it.roleIds.isNullOrEmpty()) {

                        viewModel.loadRoleGroups()
                        it.roleIds?.forEach {

                            // Saved role ids are matched against roles already in
                            // `viewModel.userGroupData`. Ids with no matching role are skipped.
                            val role = viewModel.userGroupData
                                .firstOrNull { item -> item is UserGroupData.RoleData && item.roleId == it }
                            role?.let {
                                if (role is UserGroupData.RoleData) {
                                    role.isSelected = true
                                    val userGroupData: UserGroupData = UserGroupData.RoleData(
                                        name = role.name,
                                        roleId = role.roleId,
                                        roleType = role.roleType
                                    )
                                    userGroupData.isSelected = true
                                    selectedUserGroups.add(userGroupData)
                                }
                            }
                        }

                        (userRecyclerView.adapter as UserGroupsAdapter).notifyDataSetChanged()

                    }

                    // Saved user ids are restored asynchronously. Loading state and the fetched
                    // user list get observers, and UserResultsHandler receives the saved ids to
                    // match against the results.
                    if (!it.userIds.isNullOrEmpty()) {

                        viewModel.isLoadingUsers.observe(this, ScheduleActivityObserver(this, 6))

                        viewModel.usersLiveData.observe(
                            this,
                            ObserverAdapter(UserResultsHandler(this, it.userIds!!))
                        )

                        // The current user is added to the view model's groups before the fetch,
                        // with the user id asserted non-null.
                        val currentUser = AppDataCache.currentUser
                        val userGroupData = UserGroupData.UserData(
                            name = currentUser?.name ?: "",
                            userId = currentUser?.id!!,
                            email = currentUser?.email ?: "",
                            pic = currentUser?.pictureData
                        )
                        viewModel.userGroupData.add(userGroupData)

                        viewModel.fetchUsers()

                    }

                    // Setting the description also runs the comment watcher, which shows or hides
                    // the clear button to match.
                    commentText.setText(it.description ?: "")
                    it.recurrentRule?.let { recurrentRule ->
                        if (recurrentRule.isNotEmpty()) {
                            schedule?.let { eventSchedule ->
                                eventSchedule.recurrentRule?.let { recurrentRuleStr ->
                                    val recur = RecurrenceRule(recurrentRuleStr)

                                    repeatEveryCount.value = recur.interval
                                    val frequency = recur.freq

                                    // The rule's frequency selects one of the four repeat types.
                                    // Each branch first finds the spinner position of its type
                                    // code.
                                    when (frequency) {
                                        Freq.DAILY -> {
                                            reminderTypes.find { element -> element.type == 0 }
                                                ?.let { reminderPosition ->
                                                    repeatTypeSpinner.setSelection(
                                                        reminderTypes.indexOf(
                                                            reminderPosition
                                                        )
                                                    )
                                                }
                                        }

                                        Freq.WEEKLY -> {
                                            reminderTypes.find { element -> element.type == 1 }
                                                ?.let { reminderPosition ->
                                                    repeatTypeSpinner.setSelection(
                                                        reminderTypes.indexOf(
                                                            reminderPosition
                                                        )
                                                    )
                                                }

                                            // Only the weekday of each BYDAY entry is used; an
                                            // ordinal prefix such as the 2 in 2MO is dropped.
                                            recur.byDayPart?.let { dayList ->

                                                if (dayList.isNotEmpty()) {
                                                    val selectedDays = dayList.map { item -> item.weekday }

                                                    selectedDays.forEach { day ->

                                                        val dayOfWeek = when (day) {
                                                            Weekday.SU -> Calendar.SUNDAY
                                                            Weekday.MO -> Calendar.MONDAY
                                                            Weekday.TU -> Calendar.TUESDAY
                                                            Weekday.WE -> Calendar.WEDNESDAY
                                                            Weekday.TH -> Calendar.THURSDAY
                                                            Weekday.FR -> Calendar.FRIDAY
                                                            else -> Calendar.SATURDAY
                                                        }
                                                        weekDays.find { item -> item.day == dayOfWeek }
                                                            ?.isSelected = true
                                                    }
                                                }
                                            }
                                        }

                                        Freq.MONTHLY -> {
                                            reminderTypes.find { element -> element.type == 2 }
                                                ?.let { reminderPosition ->
                                                    repeatTypeSpinner.setSelection(
                                                        reminderTypes.indexOf(
                                                            reminderPosition
                                                        )
                                                    )
                                                    // The first BYMONTHDAY value becomes the monthly
                                                    // day, e.g. "BYMONTHDAY=15" gives 15. Without that
                                                    // part the counter's value becomes null.
                                                    val daysOfMonth = recur.getByPart(RecurrenceRule.Part.BYMONTHDAY)
                                                    repeatMonthCount.value = daysOfMonth?.firstOrNull()
                                                }
                                        }

                                        else -> {
                                            reminderTypes.find { element -> element.type == 3 }
                                                ?.let { reminderPosition ->
                                                    repeatTypeSpinner.setSelection(
                                                        reminderTypes.indexOf(
                                                            reminderPosition
                                                        )
                                                    )

                                                    // The first BYMONTH value is compared with each
                                                    // MonthData month value as is, and a match moves the
                                                    // month spinner to it.
                                                    recur.getByPart(RecurrenceRule.Part.BYMONTH)
                                                        ?.firstOrNull()?.let { monthNumber ->
                                                            months.find { element -> element.month == monthNumber }
                                                                ?.let { month ->
                                                                    monthSpinner.setSelection(
                                                                        months.indexOf(month)
                                                                    )
                                                                }
                                                        }

                                                    // The first BYMONTHDAY value is stored in
                                                    // repeatYearCount, and is null when the part is
                                                    // absent.
                                                    val daysOfMonth = recur.getByPart(RecurrenceRule.Part.BYMONTHDAY)
                                                    repeatYearCount.value = daysOfMonth?.firstOrNull()
                                                }
                                        }
                                    }

                                    // An end date applies only when no positive repeat count is set
                                    recur.until?.let { endDate ->
                                        if (recur.count == null || recur.count == 0) {
                                            // A Calendar is built field by field from the UNTIL
                                            // instance's year, month, day, hour, minute and
                                            // second. Fields not set, such as milliseconds, keep
                                            // their current-time values. The result is then
                                            // converted with FieldUtils.toLocalTime.
                                            val calendar = Calendar.getInstance()
                                            calendar.set(Calendar.YEAR, Instance.year(endDate.instance))
                                            calendar.set(Calendar.MONTH, Instance.month(endDate.instance))
                                            calendar.set(
                                                Calendar.DAY_OF_MONTH,
                                                Instance.dayOfMonth(endDate.instance)
                                            )
                                            calendar.set(
                                                Calendar.HOUR_OF_DAY,
                                                Instance.hour(endDate.instance)
                                            )
                                            calendar.set(Calendar.MINUTE, Instance.minute(endDate.instance))
                                            calendar.set(Calendar.SECOND, Instance.second(endDate.instance))

                                            repeatEndDate = Calendar.getInstance()
                                            repeatEndDate?.time = FieldUtils.toLocalTime(calendar.time)
                                            // The repeat end date is shown as a date only, without
                                            // a time of day.
                                            repeatEndDateTv.text =
                                                repeatEndDate?.time?.let { time ->
                                                    FieldUtils.formatDateWithLocale(time, "dd MMM yyyy", currentLocale())
                                                }

                                            // Checking "end on" fires toggle listener code 3.
                                            repeatEndOn.isChecked = true

                                            // Ends this observer call, so a restored end date
                                            // skips the COUNT handling below.
                                            return@ObserverAdapter
                                        }
                                    }

                                    // "COUNT=5" sets the after-count to 5 and checks "end after".
                                    // A COUNT of 0 or no COUNT at all checks "never".
                                    recur.count?.let { after ->
                                        if (after.toInt() > 0) {
                                            repeatAfterCount.value = after.toInt()
                                            repeatEndAfter.isChecked = true
                                        } else {
                                            repeatEndNever.isChecked = true
                                        }
                                    } ?: run { repeatEndNever.isChecked = true }
                                }
                            }

                        }
                    }

                } else {
                    Toast.makeText(
                        this@AddScheduleActivity,
                        getString(R.string.something_went_wrong_try_again),
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                }
            }
            )
            // scheduleId is non-empty here because isEditState required it. The fetch runs in the
            // view model's scope, and its result arrives through scheduleLiveData.
            viewModel.scope.launch { viewModel.getSchedule(scheduleId!!) }
        }
    }


    /**
     * Applies the same minimum-of-1 rule as the editor action, but on every text change. The check
     * reads `s`, while the stored value is read from repeatEveryCountTv's text. Unparseable text
     * is caught and leaves the value unchanged.
     */
    val repeatEveryWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s.toString().isEmpty()) {
                repeatEveryCount.value = 1
            } else {
                try {
                    if (s.toString().toInt() <= 0) {
                        repeatEveryCount.value = 1
                    } else {
                        repeatEveryCount.value = repeatEveryCountTv.text.toString().toInt()
                    }
                } catch (e: java.lang.Exception) {
                }

            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    /**
     * Clamps to 1–31 on every text change, like the monthly editor action: "0" gives 1 and "99"
     * gives 31. In-range values are read from repeatMonthCountTv's text.
     */
    val repeatMonthWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s.toString().isEmpty()) {
                repeatMonthCount.value = 1
            } else {
                try {
                    if (s.toString().toInt() <= 0) {
                        repeatMonthCount.value = 1
                    } else if (s.toString().toInt() >= 31) {
                        repeatMonthCount.value = 31
                    } else {
                        repeatMonthCount.value = repeatMonthCountTv.text.toString().toInt()
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    /**
     * Keeps the yearly counter at least 1 on every text change. In-range values are read from
     * repeatYearCountTv's text.
     */
    val repeatYearWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s.toString().isEmpty()) {
                repeatYearCount.value = 1
            } else {
                try {
                    if (s.toString().toInt() <= 0) {
                        repeatYearCount.value = 1
                    } else {
                        repeatYearCount.value = repeatYearCountTv.text.toString().toInt()
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Keeps the "end after" count at least 2 on every text change, so empty text or "1" gives 2.
     * Larger values are read from repeatAfterCountTv's text.
     */
    val repeatAfterWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s.toString().isEmpty()) {
                repeatAfterCount.value = 2
            } else {
                try {
                    if (s.toString().toInt() < 2) {
                        repeatAfterCount.value = 2
                    } else {
                        repeatAfterCount.value = repeatAfterCountTv.text.toString().toInt()
                    }
                } catch (e: java.lang.Exception) {
                }
            }

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    /**
     * Tells ThemeActivity to theme this screen in view mode.
     */
    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_VIEW
    }

    /**
     * API 24 and later keep a locale list, and the first entry is used. Older versions use the
     * single deprecated locale field.
     */
    private fun currentLocale(): Locale {
        val config = resources.configuration
        return if (Build.VERSION.SDK_INT >= 24) config.locales[0] else config.locale
    }

    /**
     * Only the type codes 1, 51 and 36 are handled; any other code does nothing.
     */
    override fun onItemClick(
        view: View, index: Int, colIndex: Int, type: Int, data: Any?, position: Int
    ) {
        when (type) {
            // Opens the description dialog for the clicked field description. The dialog title
            // comes from the currently loaded UI schema, if there is one, and edits go back
            // through DescriptionListener.
            1 -> {
                val schedule = data as FieldDescData
                AddFieldDescriptionDialog.newInstance(
                    viewModel.uiSchemaLiveData.value?.title,
                    schedule,
                    DescriptionListener(
                        this,
                        schedule,
                    ),
                    true
                ).show(supportFragmentManager, "AddFieldDescriptionDialog")


            }

            51 -> {
                val schedule = data as FieldDescData
                // Duplicates are detected with contains, which compares by equals. A field already
                // chosen keeps its place, and a new one is put at index 0.
                if (!selectedFields.contains(schedule.uifield)) {
                    selectedFields.add(0, schedule.uifield)
                }
            }

            // Deselects the matching role or user in `viewModel.userGroupData`, matched by role id or
            // user id.
            36 -> {
                // The `as` cast lets the when below branch on the UserGroupData subtype of `data`.
                data as UserGroupData
                when (data) {
                    is UserGroupData.RoleData -> {
                        viewModel.userGroupData
                            .firstOrNull { item -> item is UserGroupData.RoleData && item.roleId == data.roleId }
                            ?.isSelected = false
                    }

                    is UserGroupData.UserData -> {
                        viewModel.userGroupData
                            .firstOrNull { item -> item is UserGroupData.UserData && item.userId == data.userId }
                            ?.isSelected = false
                    }
                    else -> { }
                }
            }

        }
    }

}
