/*
 * Presents a searchable, paged list of records of one schema type, either to view them or to pick
 * one and hand it back to the host activity as a result. Arguments written by newInstance are read
 * into fields in onCreate and passed once to SearchEntityViewModel.initialize; onViewCreated then
 * wires the views, builds the EntityAdapter and subscribes to the view model's live data. Searches
 * go through triggerSearch or performSearch, which read the search box plus the current calendar
 * or kanban selection and call viewModel.search, while reloadResults refreshes the per-view
 * counts. Child screens are started with numeric request codes, and onActivityResult uses those
 * codes to refresh counts and rerun the search or return a selection. A broadcast receiver is
 * registered in onCreate and unregistered in onDestroy to keep the parent record's display data
 * current.
 */
package com.caltedor.android.view.search.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.custom.customviews.CustomCalendarView
import com.caltedor.android.custom.customviews.kanbanMenuView.KanbanMenuView
import com.caltedor.android.custom.paging.RecordData
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.FaceData
import com.caltedor.android.model.Location
import com.caltedor.android.model.LocationNotFoundException
import com.caltedor.android.model.NetworkException
import com.caltedor.android.model.ParentDataNotFoundException
import com.caltedor.android.model.RecordIdNotFoundException
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.Records
import com.caltedor.android.model.SearchRequiredFieldDataNotFoundException
import com.caltedor.android.model.exceptions.ServerException
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.caltedor.android.model.formview.FormViewType
import com.caltedor.android.model.formview.FormViewTypeValue
import com.caltedor.android.view.telsaNia.TelsaNiaActivity
import com.caltedor.android.view.common.custom.views.SwippeableRelativeLayout
import com.caltedor.android.view.common.custom.views.WrapContentGridLayoutManager
import com.caltedor.android.view.details.DetailsOverviewActivity
import com.caltedor.android.view.details.ViewDetailsActivity
import com.caltedor.android.view.update.UpdateBiometricActivity
import com.caltedor.android.view.update.UpdatePictureActivity
import com.caltedor.datamodel.FingerData
import com.caltedor.facelibraryv2.views.FaceCaptureActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.alderen.oauth2.helper.AuthenticationException
import telsania.TelsaNiaViewModel
import app.entity.EntityAdapter
import app.base.AppDispatchers
import app.base.BaseFragment
import app.base.ItemClickListener
import app.base.ObserverAdapter
import app.base.SingleTapClickListener
import app.base.buildScheduleActionData
import app.filter.FilterRepository
import callback.MapCallback
import options.CaptureOptions
import decoration.ItemSpacingDecoration
import app.details.viewmodel.DetailsViewModel
import app.dialog.WaitDialog
import app.dialog.WaitLoaderDialog
import app.event.ErrorResult
import app.event.SuccessResult
import app.ui.util.getBiometricId
import app.ui.util.getEntityProfilePicture
import app.ui.util.getFirstListString
import app.ui.util.getRecordId
import app.ui.util.hasAppPrivilege
import app.ui.util.hasCreatePrivilege
import app.formview.DialogButtonClickListener
import gestures.SwipeGestureListener
import app.input.SearchEditorActionListener
import app.kanban.menu.KanbanMenu
import app.kanban.menu.KanbanMenuListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.DeletedStateListener
import search.listeners.EntityDialogListener
import search.listeners.EntitySearchObserver
import search.listeners.ItemSelectionListener
import search.listeners.RecordsDialogListener
import search.listeners.SearchActionListener
import matching.AppMatchingUtil
import app.paging.ListPagination
import app.paging.RecordResponseMeta
import androidx.paging.PagedList as PagedResult
import refresh.SearchRefreshListener
import app.resource.Resource
import app.ui.scroll.ScrollCallback as ScrollActionListener
import app.ui.scroll.ScrollDirectionListener
import search.LinkedItemInfo
import search.ParentRecordInfo
import search.SearchInitializationInfo
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import app.storage.AppDirectories
import androidx.lifecycle.lifecycleScope
import app.util.ActivityWindowHelper
import app.ui.schedule.GestureTouchListener
import app.workflow.AppExecutors
import app.workflow.KeyboardUtils
import app.workflow.Logger
import app.workflow.MessageParcel
import app.workflow.AppUtils as UtilCommon
import search.viewmodel.SearchEntityViewModel
import api.requests.ViewUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Besides serving as the adapter's click target, the fragment receives the callback overrides
 * onStarted, onResultWithCode, onNamedValue and onMap, plus the kanban menu's click and drop
 * events, and turns each into a view model call or a child screen launch.
 */
class EntitySearchFragment : BaseFragment(), ItemClickListener,
    MapCallback, KanbanMenuListener {

    /**
     * Set from the "SchemaTypeId" argument in onCreate, or "" when absent. It is passed to every
     * child screen launched from here and to onItemsChanged after edits.
     */
    lateinit var typeId: String
    lateinit var linkedItemId: String
    lateinit var linkedItemTypeId: String
    lateinit var linkedItemDisplayName: String
    /**
     * Extra data of the linked item, read from the "Additional" argument and forwarded unchanged
     * inside LinkedItemInfo.
     */
    @JvmField var linkedAdditional: HashMap<String, Any>? = null
    /**
     * onCreate turns a missing "FilterQuery" into "", so after onCreate this is null only if never
     * set. In request 2012 a non-empty value stores the chosen item in pendingItem instead of
     * returning it at once.
     */
    var filterQuery: String? = null
    var sortQuery: String? = null
    /**
     * Either "ToView" (the default in onCreate) or "ToSelect". It decides toolbar and option
     * button visibility, whether the adapter shows a header, and whether tapping a record opens
     * details or finishes with that record as the result.
     */
    lateinit var purpose: String
    /**
     * Taken from the parent fragment or else the host context in onAttach and cleared in onDetach.
     * It gets onItemsChanged(typeId) after picture, biometric or check-out changes and after a
     * successful delete.
     */
    var listener: ItemSelectionListener? = null
    @JvmField var clientId: Long = 0L
    lateinit var appId: String

    /**
     * Set together with pendingItem only in request 2012, when a record was created in select mode
     * while a filter query is active; nothing here returns that item immediately.
     */
    var hasPendingSelection = false
    var pendingItem: RecordViewItem? = null
    var mapConstraintData: TelsaNiaViewModel.MapConstraintData? = null
    var placeMarkerData: String? = null

    /**
     * Copied from the arguments and forwarded into SearchInitializationInfo in onCreate without
     * being read elsewhere in this class.
     */
    var dataMap: HashMap<String, Any>? = null
    var browsedFromTypeId: String? = null
    /**
     * Starts as the "CurrentLocation" argument and is then set to the location held by the
     * initialization info; every performSearch sends it to viewModel.search.
     */
    var currentLocation: Location? = null
    /**
     * After onCreate at most one of the three mandatory flags is true, with biometric taking
     * precedence over barcode and barcode over NFC. When the matching capture is cancelled or
     * fails, the screen is closed.
     */
    @JvmField var biometricMandatory = false
    var barcodeMandatory = false
    var nfcMandatory = false
    /**
     * When true and a request 2012 result comes back outside parent mode, the add button is
     * clicked again whether the result was OK or cancelled. restartForSelsaRio also checks it.
     */
    @JvmField var selsaRio = false
    /**
     * Sent to the view model as given, except in parent mode where 1 is sent instead.
     */
    var schemaType: Int = 0
    /**
     * Created by showIdentifyDialog for each fingerprint or face identification request and
     * replaced on the next one.
     */
    var identifyDialog: WaitDialog? = null
    /**
     * Has to be assigned before onCreate runs, because onCreate registers the receiver with it;
     * onDestroy unregisters the same receiver.
     */
    lateinit var broadcastManager: FilterRepository
    /**
     * Used for both the fragment-scoped SearchEntityViewModel and the activity-scoped
     * DetailsViewModel, so it must also be set before onCreate.
     */
    lateinit var factory: ViewModelProvider.Factory
    lateinit var viewModel: SearchEntityViewModel
    lateinit var detailsViewModel: DetailsViewModel
    var loaderDialog: WaitLoaderDialog? = null
    lateinit var schemaAdapter: EntityAdapter
    /**
     * Filled in onCreate from AppDirectories.getInstance with the host activity.
     */
    lateinit var fileManager: AppDirectories

    /** Coroutines of the fragment's UI work; they end with the fragment. */
    val uiScope get() = lifecycleScope

    /**
     * When true, the scanner or NFC button reappears each time the search box becomes empty and is
     * hidden while it holds text.
     */
    var scannerEnabled: Boolean = false
    var nfcEnabled: Boolean = false
    var metaLiveData: LiveData<RecordResponseMeta>? = null
    var pagingLiveData: LiveData<PagedResult<RecordData>>? = null
    /**
     * Replaced by setupGridLayout on every call, including configuration changes; getLayoutManager
     * fails with a NullPointerException if that has not run yet.
     */
    private var layoutManager: GridLayoutManager? = null
    var receiver: EntitySearchReceiver? = null
    var resultCount = 0
    /**
     * Remembers the record most recently sent for check-out through item action 20.
     */
    var selectedRecord: RecordData? = null
    var disableFormViewOption: Boolean = false
    /**
     * Parent mode: the adapter is built with two true flags, the option button is hidden, the
     * shared DetailsViewModel is observed, and edits or deletes mark its dataChanged instead of
     * returning a selection.
     */
    @JvmField var searchFromParent: Boolean = false
    /**
     * "" when the "ParentRecordId" argument is missing; it reaches the view model only when
     * searchFromParent is true.
     */
    lateinit var parentRecordId: String
    lateinit var parentRecordTypeId: String
    @JvmField var parentDisplayName: String? = null
    @JvmField var parentDisplayImage: String? = null
    @JvmField var parentAdditional: HashMap<String, Any>? = null
    /**
     * barcodeSearched is set after a barcode result and searchedByText after an NFC result. Both
     * are sent with every search, and searchedByText also lets triggerSearch run with an empty
     * box.
     */
    @JvmField var barcodeSearched = false
    @JvmField var searchedByText = false
    /**
     * Set to true after an NFC result; observer variant 12 reacts to it.
     */
    val resultPending = MutableLiveData<Boolean>()
    /**
     * 1 gives one column in portrait and two in landscape; any other value gives two and four. It
     * is also passed to the adapter as layoutMode.
     */
    var listViewType = 1

    /**
     * Observer variant 0, attached to the location live data only when a search reports
     * LocationNotFoundException.
     */
    val locationObserver: Observer<Any?> = EntitySearchObserver(this, 0)

    /**
     * Observer variant 1, reattached to the finger or face identification live data just before
     * each identify call.
     */
    val bioRequestObserver: Observer<Any?> = EntitySearchObserver(this, 1)

    /**
     * Only kanban and calendar views have counts to refresh; list, chart and unknown views do
     * nothing, and the method returns early while no form view has loaded. Kanban counts use the
     * current search text, calendar counts use the visible date range plus that text.
     */
    fun reloadResults() {
        val type = viewModel.formView.value?.viewDefinition?.viewType ?: return
        when (type) {
            FormViewType.List -> {
            }

            is FormViewType.Kanban -> {
                viewModel.loadKanbanCount(
                    requireView().findViewById<AppCompatEditText>(R.id.edtSearch).text.toString()
                )
            }

            is FormViewType.Calender -> {
                viewModel.loadCalendarCount(
                    Pair(
                        requireView().findViewById<CustomCalendarView>(R.id.calendarView).startDate,
                        requireView().findViewById<CustomCalendarView>(R.id.calendarView).endDate
                    ),
                    requireView().findViewById<AppCompatEditText>(R.id.edtSearch).text.toString()
                )
            }

            FormViewType.Chart -> {
            }

            is FormViewType.Unknown -> {
            }
        }
    }

    /**
     * Validates that there is something to search for, then refreshes counts and searches. A blank
     * box shows a hint and stops, unless an NFC result has set searchedByText, in which case the
     * empty text is searched with the NFC options.
     */
    fun triggerSearch() {
        val empty = requireView().findViewById<AppCompatEditText>(R.id.edtSearch).text

        if ((empty == null || empty.isBlank()) && !searchedByText) {
            Toast.makeText(activity, R.string.search_instruction, Toast.LENGTH_SHORT).show()
            return
        }

        // In calendar view the accumulated calendar pages are cleared first, so results from the
        // previous query do not mix with the new one.
        if (viewModel.isCalendarView()) {
            viewModel.calendarPagedRecords.clear()
        }

        reloadResults()
        performSearch()
    }

    /**
     * Resolves the exception's localized text against this fragment's context; requireContext
     * means it must only be called while attached.
     */
    fun getErrorMessage(e: Exception): String {
        return e.getLocalizedMessage(requireContext())
    }

    /**
     * Opens TelsaNiaActivity for the tapped record with request code 6870; a record without an id
     * is sent as "". An OK result reloads counts and reruns the search.
     */
    override fun onStarted(entityRecordsMap: HashMap<String, Any?>) {
        TelsaNiaActivity.launchWithParent(
            this,
            clientId,
            appId,
            typeId,
            entityRecordsMap.getRecordId() ?: "",
            null,
            true,
            6870,
            false,
            null
        )
    }

    /**
     * Builds the pivot value sent with a search. Calendar view yields the pivot field and the
     * selected day; kanban view yields the pivot field and the selected menu id; every other view
     * yields null.
     */
    fun buildFormViewValue(): FormViewTypeValue? {
        val type = viewModel.formView.value?.viewDefinition?.viewType
        return when (type) {
            is FormViewType.Calender -> {
                val pivotField = type.pivotField
                val customCalendarView =
                    requireView().findViewById<CustomCalendarView>(R.id.calendarView)
                // Holds the current moment; only its time-of-day fields are copied into the
                // selected day.
                val zero = Calendar.getInstance()
                // Selected day combined with the current time of day
                val day = Calendar.getInstance().apply {
                    // The LocalDate is turned into midnight in the system default zone before the
                    // current time fields overwrite it.
                    customCalendarView.selectedDate?.let { time = java.util.Date.from(it.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant()) }
                    set(Calendar.HOUR_OF_DAY, zero.get(Calendar.HOUR_OF_DAY))
                    set(Calendar.MINUTE, zero.get(Calendar.MINUTE))
                    set(Calendar.SECOND, zero.get(Calendar.SECOND))
                    set(Calendar.MILLISECOND, zero.get(Calendar.MILLISECOND))
                }
                FormViewTypeValue.CalenderViewTypeValue(pivotField, day.time)
            }

            is FormViewType.Kanban -> {
                val selectedMenu =
                    requireView().findViewById<KanbanMenuView>(R.id.kanbanMenuView).selectedMenu
                // With no kanban menu selected, or a menu without an id, the whole method returns
                // null and the search carries no pivot value.
                selectedMenu?.id?.let {
                    FormViewTypeValue.KanbanViewTypeValue(type.pivotField, it)
                }
            }

            else -> null
        }
    }

    /**
     * Not null only after setupGridLayout has assigned a manager.
     */
    fun getLayoutManager(): GridLayoutManager {
        return layoutManager!!
    }

    /**
     * The JVM name is changed because the lateinit property schemaAdapter already produces a
     * getSchemaAdapter() accessor, and both would otherwise have the same signature.
     */
    @JvmName("requireSchemaAdapter")
    fun getSchemaAdapter(): EntityAdapter {
        return schemaAdapter
    }

    /**
     * The isAdded check keeps late callbacks, such as coroutine completions or dialog results,
     * from calling requireActivity after the fragment has been detached.
     */
    fun closeScreen() {
        if (isAdded) {
            requireActivity().finish()
        }
    }

    /**
     * Returns the list to its loading-ready state: the adapter is reset, and the error text and
     * reload button that showError revealed are hidden again.
     */
    fun prepareSearch() {
        getSchemaAdapter().reset()
        requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.btnReload).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
    }

    /**
     * Unlike triggerSearch, this does not check the search text, so callbacks such as calendar
     * date selection and kanban menu clicks can search with an empty box. The keyboard is hidden
     * before the adapter starts loading.
     */
    fun performSearch() {
        KeyboardUtils.hideKeyboard(requireContext(), requireView().findViewById<View>(R.id.edtSearch))
        prepareSearch()
        getSchemaAdapter().startLoading()
        viewModel.search(
            requireView().findViewById<AppCompatEditText>(R.id.edtSearch).text.toString(),
            currentLocation,
            barcodeSearched,
            searchedByText,
            buildFormViewValue()
        )
    }

    /**
     * Only in select mode with selsaRio set: RestartForSelsaRioCoroutine runs on the main
     * dispatcher and the screen then closes. The coroutine belongs to lifecycleScope, so
     * destroying the fragment first cancels both steps.
     */
    fun restartForSelsaRio() {
        if (selsaRio && purpose == "ToSelect") {
            uiScope.launch {
                withContext(AppDispatchers.mainDispatcher, RestartForSelsaRioCoroutine(this@EntitySearchFragment))
                closeScreen()
            }
        }
    }

    /**
     * Each request code stands for one child screen. When the host activity reports an
     * authentication error, the whole result, including the call to super, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((activity as? AppBaseActivity)?.hasAuthError() == true) {
            return
        }
        when (requestCode) {
            // Request 6870 comes from onStarted.
            6870 -> {
                if (resultCode == Activity.RESULT_OK) {
                    reloadResults()
                    performSearch()
                }
            }

            // Request 42345 handles location settings: agreement resumes location updates, refusal
            // shows a GPS hint and closes the screen, and any other result code does nothing.
            42345 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Logger.info(
                            "LocationSettings", "User agreed to make required location settings changes.")

                        viewModel.locationLiveData.startListening()
                    }

                    Activity.RESULT_CANCELED -> {
                        Logger.error( "LocationSettings", "User chose not to make required location settings changes.")
                        Toast.makeText(requireContext(), R.string.str_gps_enable, Toast.LENGTH_SHORT).show()
                        closeScreen()
                    }
                }
            }

            // On OK, pages are cleared and counts and results reloaded. Outside parent mode,
            // selsaRio restarts the add flow; otherwise a "SHOW_DETAILS" action carries the new
            // record, which is either opened or returned depending on purpose.
            2012 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (viewModel.isCalendarView()) {
                        viewModel.calendarPagedRecords.clear()
                    }
                    reloadResults()
                    performSearch()
                    if (!searchFromParent) {
                        if (selsaRio) {
                            requireView().findViewById<FloatingActionButton>(R.id.add).performClick()
                        } else if (data?.action != null && data.action == "SHOW_DETAILS") {
                            val item = data.getParcelableExtra<RecordViewItem>("SHOW_DETAILS_PARAM")
                            if (item != null) {
                                if (purpose == "ToView") {
                                    // Passing true skips the overview screen in openRecordDetails
                                    // and goes straight to record details; the host is also given
                                    // an OK result.
                                    openRecordDetails(item, true)
                                    requireActivity().setResult(Activity.RESULT_OK, Intent())
                                } else if (purpose == "ToSelect") {
                                    // With an active filter query the new item is kept in
                                    // pendingItem instead of being returned, and the screen stays
                                    // open.
                                    if (!filterQuery.isNullOrEmpty()) {
                                        hasPendingSelection = true
                                        pendingItem = item
                                    } else {
                                        // Same result extras as item action 19, so the caller
                                        // reads one format whichever path produced the selection.
                                        val result = Intent().apply {
                                            putExtra("SchemaType", item.schemaType)
                                            putExtra("SchemaTypeId", item.schemaTypeId)
                                            putExtra("RecordId", item.recordID)
                                            putExtra("DisplayName", item.displayName)
                                            putExtra("DisplayImage", item.displayPicture)
                                            putExtra("Additional", item.additionalData)
                                        }
                                        requireActivity().setResult(Activity.RESULT_OK, result)
                                        closeScreen()
                                    }
                                }
                            }
                        }
                    } else {
                        // In parent mode nothing is returned; the activity-scoped DetailsViewModel
                        // is told its data changed.
                        detailsViewModel.dataChanged.value = true
                    }
                } else if (!searchFromParent && selsaRio) {
                    requireView().findViewById<FloatingActionButton>(R.id.add).performClick()
                }
            }

            // On OK the search reruns; in parent mode the shared details data is marked changed
            // only for the "ACTION_DELETE" and "ACTION_CHECK_OUT" actions.
            6867 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (viewModel.isCalendarView()) {
                        viewModel.calendarPagedRecords.clear()
                    }
                    reloadResults()
                    performSearch()
                    if (searchFromParent) {
                        if (data?.action == "ACTION_DELETE" || data?.action == "ACTION_CHECK_OUT") {
                            detailsViewModel.dataChanged.value = true
                        }
                    }
                }
            }

            // 6868 is the picture update from onNamedValue, 6869 the biometric update from onMap
            // and 6871 the check-out screen. On OK the listener is notified and the search reruns
            // without reloading counts.
            6868, 6869, 6871 -> {
                if (resultCode == Activity.RESULT_OK) {
                    listener?.onItemsChanged(typeId)

                    if (viewModel.isCalendarView()) {
                        viewModel.calendarPagedRecords.clear()
                    }
                    performSearch()
                }
            }

            // Request 123 is the fingerprint capture. The scanning label is hidden first whatever
            // the outcome.
            123 -> {
                if (biometricMandatory) {
                    requireView().findViewById<AppCompatTextView>(R.id.tvScanning).visibility =
                        View.GONE
                }
                // Only a successful result with a "FINGER_DATA" list starts identification;
                // anything else closes the screen when biometrics are mandatory.
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("FINGER_DATA")) {
                    prepareSearch()
                    val messageBody =
                        getString(R.string.biometric_identify_message, viewModel.title.value)

                    showIdentifyDialog(messageBody, false)

                    getSchemaAdapter().startLoading()

                    // A missing list becomes an empty one, which is still handed to
                    // identifyFingers.
                    val list: ArrayList<FingerData> =
                        data.getParcelableArrayListExtra<FingerData>("FINGER_DATA") ?: ArrayList()
                    Logger.debug("EntitySearchFragment", "File received : " + list.size)
                    // The Binder calling identity is cleared around the launch call and restored
                    // in finally, even if launch throws.
                    val identityToken = Binder.clearCallingIdentity()
                    try {
                        uiScope.launch {
                            // FilePathSaver runs on the IO dispatcher before identification
                            // begins. The response live data is then cleared and reobserved, so
                            // bioRequestObserver is attached once and sees null instead of a
                            // result left from an earlier identification.
                            withContext(
                                AppDispatchers.ioDispatcher,
                                FilePathSaver(list, this@EntitySearchFragment)
                            )
                            viewModel.fingerSearchResponse.removeObservers(viewLifecycleOwner)
                            viewModel.fingerSearchResponse.value = null
                            viewModel.fingerSearchResponse.observe(
                                viewLifecycleOwner, bioRequestObserver)
                            viewModel.identifyFingers(list)
                        }
                    } finally {
                        Binder.restoreCallingIdentity(identityToken)
                    }
                } else {
                    if (biometricMandatory) {
                        closeScreen()
                    }
                }
            }

            // Request 124 is the face capture. A successful result has to carry a
            // "_data_path_list" map whose entry at integer key 1 is the captured image path.
            124 -> {
                if (biometricMandatory) {
                    requireView().findViewById<AppCompatTextView>(R.id.tvScanning).visibility =
                        View.GONE
                }

                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("_data_path_list")) {
                    val pathMap = data.getSerializableExtra("_data_path_list") as HashMap<*, *>?

                    if (!pathMap.isNullOrEmpty()) {
                        // A missing entry becomes "", which the next check treats as empty and
                        // answers with a request to capture again.
                        val path = pathMap[1] as String? ?: ""
                        if (UtilCommon.isEmpty(path)) {
                            Toast.makeText(
                                activity,
                                getString(R.string.please_capture_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            prepareSearch()

                            val identifyInfo = getString(
                                R.string.biometric_identify_message,
                                viewModel.title.value
                            )

                            showIdentifyDialog(identifyInfo, true)

                            getSchemaAdapter().startLoading()

                            // As with fingerprints, the face result live data is cleared and the
                            // single bioRequestObserver is reattached before identification
                            // starts.
                            viewModel.lvFaceIdentify.removeObservers(viewLifecycleOwner)
                            viewModel.lvFaceIdentify.value = null
                            viewModel.lvFaceIdentify.observe(
                                viewLifecycleOwner, bioRequestObserver)

                            // StringConversionCoroutine turns the file at path into the string
                            // that FaceData carries, on the IO dispatcher, before identifyFaces is
                            // called with one "FRONT" entry.
                            uiScope.launch {
                                viewModel.identifyFaces(ArrayList<FaceData>().apply {
                                    add(
                                        FaceData(
                                            "FRONT",
                                            withContext(AppDispatchers.ioDispatcher, StringConversionCoroutine(path)),
                                            ""
                                        )
                                    )
                                })
                            }
                        }
                    } else {
                        Toast.makeText(activity, getString(R.string.please_capture_again), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // A failed capture shows a spoof or timeout message when the action names one,
                    // and closes the screen when biometrics are mandatory, whatever the action.
                    if (data?.action == "_spoof_detected_action") {
                        Toast.makeText(activity, getString(R.string.spoof_detected), Toast.LENGTH_SHORT).show()
                    } else if (data?.action == "_spoof_timeout_action") {
                        Toast.makeText(activity, getString(R.string.timeout_detected), Toast.LENGTH_SHORT).show()
                    }
                    if (biometricMandatory) {
                        closeScreen()
                    }
                }
            }

            // Request 1245 is the barcode scan. The scanned text is put into the search box and
            // searched through triggerSearch with barcodeSearched set; an OK result without "Data"
            // changes nothing.
            1245 -> {
                if (barcodeMandatory) {
                    requireView().findViewById<AppCompatTextView>(R.id.tvScanning).visibility =
                        View.GONE
                }

                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("Data")) {
                        val scannedText = data.getStringExtra("Data") ?: ""
                        requireView().findViewById<AppCompatEditText>(R.id.edtSearch).setText(scannedText)
                        barcodeSearched = true
                        triggerSearch()
                    }
                } else {
                    if (barcodeMandatory) {
                        closeScreen()
                    }
                }
            }

            // Request 41146 returns a form view choice; only a non-blank "data" string is passed
            // to onFormViewSelected.
            41146 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val extra = data?.getStringExtra("data")
                    if (!extra.isNullOrBlank()) {
                        viewModel.onFormViewSelected(extra)
                    }
                }
            }

            // Request 55545 is the NFC read. The parcel becomes the view model's searchOptions,
            // and searchedByText is set so that triggerSearch accepts the empty search box.
            55545 -> {
                if (nfcMandatory) {
                    requireView().findViewById<AppCompatTextView>(R.id.tvScanning).visibility =
                        View.GONE
                }

                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("Data")) {
                        val baseMessage = data.getParcelableExtra<MessageParcel>("Data")
                        viewModel.searchOptions = baseMessage
                        resultPending.value = true
                        searchedByText = true
                        triggerSearch()
                    }
                } else {
                    if (nfcMandatory) {
                        closeScreen()
                    }
                }
            }
        }
        // Reached for every request code, known or not, as long as the earlier authentication
        // check did not return.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The parent fragment is preferred as listener. A null parent casts to null without an
     * exception, a parent of another type throws ClassCastException, which is ignored, and in both
     * cases the host context is used if it implements the interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = parentFragment as ItemSelectionListener?
        } catch (e: ClassCastException) {
        }

        if (listener == null && context is ItemSelectionListener) {
            listener = context
        }
    }

    /**
     * Orientation changes the column count, so the grid layout manager is rebuilt.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupGridLayout()
    }

    /**
     * Reads every argument into its field, applies the mandatory-flag precedence, initializes the
     * view model once and registers the parent update receiver. factory and broadcastManager must
     * already be set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory)
            .get(SearchEntityViewModel::class.java)
        fileManager = AppDirectories.getInstance(requireActivity())

        disableFormViewOption = arguments?.getBoolean("DisableFormViewOption") ?: false
        searchFromParent = arguments?.getBoolean("SearchFromParent") ?: false
        parentRecordId = arguments?.getString("ParentRecordId") ?: ""
        parentRecordTypeId = arguments?.getString("ParentRecordTypeId") ?: ""
        // Missing parent display fields become "", so after onCreate they are never null unless
        // changed later by the receiver.
        parentDisplayName = arguments?.getString("ParentDisplayName") ?: ""
        parentDisplayImage = arguments?.getString("ParentDisplayImage") ?: ""
        parentAdditional = arguments?.getSerializable("ParentAdditional") as HashMap<String, Any>?
        clientId = arguments?.getLong("ClientId", 0L) ?: 0L
        appId = arguments?.getString("AppId") ?: ""
        typeId = arguments?.getString("SchemaTypeId") ?: ""
        // Bundle.getInt returns 0 for a missing key, so the ?: fallback applies only when there
        // are no arguments at all.
        schemaType = arguments?.getInt("SchemaType") ?: 0
        linkedItemId = arguments?.getString("LinkedItemId") ?: ""
        linkedItemTypeId = arguments?.getString("LinkedItemTypeId") ?: ""
        linkedItemDisplayName = arguments?.getString("LinkedItemValue") ?: ""
        linkedAdditional = arguments?.getSerializable("Additional") as HashMap<String, Any>?
        filterQuery = arguments?.getString("FilterQuery") ?: ""
        sortQuery = arguments?.getString("SortQuery") ?: ""

        dataMap = arguments?.getSerializable("DataMap") as HashMap<String, Any>?
        browsedFromTypeId = arguments?.getString("BrowsedFromTypeId")
        currentLocation = arguments?.getParcelable("CurrentLocation")
        biometricMandatory = arguments?.getBoolean("ParentBiometricMandatory", false) ?: false
        barcodeMandatory = arguments?.getBoolean("ParentBarcodeMandatory", false) ?: false
        nfcMandatory = arguments?.getBoolean("ParentNfcMandatory", false) ?: false
        // Example: biometric and barcode both true leaves only biometric; barcode and NFC both
        // true leaves only barcode.
        if (biometricMandatory) {
            nfcMandatory = false
            // nfcMandatory was just set to false, so this also sets barcodeMandatory to false.
            barcodeMandatory = nfcMandatory
        } else if (barcodeMandatory) {
            nfcMandatory = false
        }
        selsaRio = arguments?.getBoolean("isSelsaRio", false) ?: false
        purpose = arguments?.getString("Purpose") ?: "ToView"
        mapConstraintData = arguments?.getSerializable("MapConstraintData") as TelsaNiaViewModel.MapConstraintData?
        listViewType = arguments?.getInt("ListViewType") ?: 1
        placeMarkerData = arguments?.getString("PlaceMarkerData")
        val searchTitle = arguments?.getString("Title")

        // In parent mode the view model gets schema type 1 and the real parent id; otherwise the
        // parent id is sent as "" while the other parent fields are still passed.
        viewModel.initialize(
            SearchInitializationInfo(
                AppIdentification(clientId, appId),
                if (searchFromParent) 1 else schemaType,
                typeId,
                purpose,
                disableFormViewOption,
                searchFromParent,
                ParentRecordInfo(
                    if (searchFromParent) parentRecordId else "",
                    parentRecordTypeId,
                    parentDisplayName,
                    parentDisplayImage,
                    parentAdditional
                ),
                LinkedItemInfo(
                    linkedItemId,
                    linkedItemTypeId,
                    linkedItemDisplayName,
                    linkedAdditional
                ),
                filterQuery,
                sortQuery,
                dataMap,
                currentLocation,
                browsedFromTypeId,
                biometricMandatory,
                barcodeMandatory,
                nfcMandatory,
                selsaRio,
                mapConstraintData,
                placeMarkerData,
                listViewType,
                searchTitle
            ).also {
                // Keeps the fragment's location equal to the one stored in the initialization
                // info, since later searches send this field.
                this@EntitySearchFragment.currentLocation = it.currentLocation
            }
        )

        // Reacts to a "ParentRecordUpdated" broadcast. It does nothing without parent info or when
        // the ids differ; on a match it keeps the id and type, takes the new display name, image
        // and data, and mirrors them into the fragment's parent fields.
        receiver = EntitySearchReceiver { data ->
            if (viewModel.getSearchInitializationInfo().parentRecordInfo == null) {
                return@EntitySearchReceiver
            }
            if (viewModel.getSearchInitializationInfo().parentRecordInfo?.recordID == data.recordID) {

                val parentRecordInfo = viewModel.getSearchInitializationInfo().parentRecordInfo?.let {
                    ParentRecordInfo(
                        it.recordID,
                        it.typeID,
                        data.displayName,
                        data.displayImage,
                        data.data
                    )
                }

                viewModel.getSearchInitializationInfo().parentRecordInfo = parentRecordInfo
                parentDisplayName = data.displayName
                parentDisplayImage = data.displayImage
                parentAdditional = data.data
            }
        }

        // The filter admits only "ParentRecordUpdated"; the receiver checks the action again
        // before reading the extra.
        broadcastManager.register(receiver!!, IntentFilter("ParentRecordUpdated"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_entity_search, container, false)
    }

    /**
     * Mirrors the registration done in onCreate, so the receiver does not outlive the fragment.
     */
    override fun onDestroy() {
        val registeredReceiver = this.receiver
        if (registeredReceiver != null) {
            broadcastManager.unregister(registeredReceiver)
        }
        super.onDestroy()
    }

    /**
     * Cleared so that results arriving after detach do not reach the former parent or activity.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * Request 1100 is the location permission. An empty result array, as when the request is
     * interrupted, counts as denied, shows a hint and closes the screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            1100 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.locationLiveData.startListening()
            } else {
                Toast.makeText(context, R.string.perm_location_for_search, Toast.LENGTH_SHORT).show()
                closeScreen()
            }
        }
    }

    /**
     * Asks for confirmation before a delete. Yes passes the record map, flag and code to
     * RecordsDialogListener; No uses the SEARCH_CLOSE listener.
     */
    override fun onResultWithCode(records: HashMap<String, Any?>, withDetail: Boolean, code: Int) {
        AlertDialog.Builder(requireContext()).setTitle(R.string.dialog_confirm)
            .setIcon(R.drawable.ic_delete_outline)
            .setMessage(getString(R.string.dialog_delete_confirm))
            .setPositiveButton(R.string.yes, RecordsDialogListener(this, records, withDetail, code))
            .setNegativeButton(R.string.str_no, DialogButtonClickListener.SEARCH_CLOSE).show()
    }

    /**
     * Builds the UI after the view exists. setupGridLayout runs before schemaAdapter is assigned;
     * this works because the span lookup reads the adapter only when the list lays out items.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<KanbanMenuView>(R.id.kanbanMenuView).setListener(this)
        setupGridLayout()
        // The form view option button appears only for viewing from a non-parent screen whose
        // options are not disabled.
        requireView().findViewById<FrameLayout>(R.id.optionButton).visibility =
            if (disableFormViewOption || searchFromParent) View.GONE else if (purpose == "ToSelect") View.GONE else View.VISIBLE
        // Parent mode uses two positional true flags; otherwise a header is shown only in "ToView"
        // mode, there is no footer, and listViewType selects the item layout.
        schemaAdapter = if (searchFromParent) {
            EntityAdapter(
                requireActivity(),
                this,
                clientId,
                appId,
                this,
                true,
                true
            )
        } else {
            EntityAdapter(
                requireActivity(),
                this,
                clientId,
                appId,
                this,
                showHeader = purpose == "ToView",
                showFooter = false,
                layoutMode = listViewType
            )
        }

        // The DetailsViewModel is scoped to the activity, so its state is shared with other
        // fragments of that activity. It is assigned only in parent mode, and every other use of
        // it here is also limited to parent mode.
        if (searchFromParent) {
            detailsViewModel = ViewModelProvider(requireActivity(), factory)
                .get(DetailsViewModel::class.java)
            detailsViewModel.recordIdLive.observe(viewLifecycleOwner, EntitySearchObserver(this, 2))
        }

        requireView().findViewById<ImageView>(R.id.btnback)
            .setOnClickListener(SearchActionListener(this, 2))

        // The toolbar and the result header are shown only when selecting a record.
        requireView().findViewById<FrameLayout>(R.id.toolbarLayout).visibility =
            if (purpose == "ToSelect") View.VISIBLE else View.GONE
        requireView().findViewById<FrameLayout>(R.id.entityResultLayout).visibility =
            if (purpose == "ToSelect") {
                // The add-entity text needs app privilege 1 for this type and no place marker
                // data; in every other case it stays hidden.
                requireView().findViewById<AppCompatTextView>(R.id.tvAddEntity).visibility =
                    if (hasAppPrivilege(
                            typeId, 1, AppIdentification(
                                clientId,
                                appId
                            )
                        )
                    ) {
                        if (placeMarkerData.isNullOrEmpty()) View.VISIBLE else View.GONE
                    } else View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tvAddEntity)
                    .setOnClickListener(SearchActionListener(this, 3))

                View.VISIBLE
            } else View.GONE

        requireView().findViewById<RecyclerView>(R.id.list).adapter = getSchemaAdapter()
        // Scrolling up shows the add button, when there is data, and hides the keyboard; scrolling
        // down hides the add button when there is data.
        requireView().findViewById<RecyclerView>(R.id.list).addOnScrollListener(
            ScrollDirectionListener(
                object : ScrollActionListener {
                    override fun scrollUp() {
                        if (viewModel.hasData.value == true) {
                            requireView().findViewById<FloatingActionButton>(R.id.add).show()
                        }
                        KeyboardUtils.hideKeyboard(requireActivity())
                    }

                    override fun scrollDown() {
                        if (viewModel.hasData.value == true) {
                            requireView().findViewById<FloatingActionButton>(R.id.add).hide()
                        }
                    }
                }
            )
        )

        requireView().findViewById<RecyclerView>(R.id.list)
            .addItemDecoration(ItemSpacingDecoration())

        // The clear button starts as a refresh icon tinted with the primary color; the biometric
        // button stays hidden until the text watcher finds biometrics enabled in the UI schema.
        requireView().findViewById<AppCompatImageView>(R.id.btnCancel).setColorFilter(
            ActivityWindowHelper.getPrimaryColor(
                requireContext()
            )
        )
        requireView().findViewById<AppCompatImageView>(R.id.btnCancel)
            .setImageResource(R.drawable.ic_refresh_black_24dp)
        requireView().findViewById<AppCompatImageView>(R.id.btnBioSearch).visibility = View.GONE

        // Switches the controls by whether the box has text. Empty text shows the refresh icon and
        // the available capture buttons; any text shows the cancel icon and hides those capture
        // buttons.
        requireView().findViewById<TextView>(R.id.edtSearch)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (UtilCommon.isEmpty(s.toString())) {
                        requireView().findViewById<AppCompatImageView>(R.id.btnCancel)
                            .setImageResource(R.drawable.ic_refresh_black_24dp)
                        requireView().findViewById<AppCompatImageView>(R.id.btnCancel).setColorFilter(
                            ActivityWindowHelper.getPrimaryColor(
                                requireContext()
                            )
                        )
                        val uiSchema = viewModel.uiSchemaLv.value
                        if (uiSchema != null && uiSchema.isBiometricEnabled) {
                            ViewUtils.show(requireView().findViewById(R.id.btnBioSearch))
                        }
                        if (scannerEnabled) {
                            ViewUtils.show(requireView().findViewById(R.id.btnScannerSearch))
                        }
                        if (nfcEnabled) {
                            ViewUtils.show(requireView().findViewById(R.id.btnNfcSearch))
                        }
                    } else {
                        requireView().findViewById<AppCompatImageView>(R.id.btnCancel)
                            .setImageResource(R.drawable.ic_cancel)
                        requireView().findViewById<AppCompatImageView>(R.id.btnCancel).setColorFilter(
                            ActivityWindowHelper.getPrimaryColor(
                                requireContext()
                            )
                        )
                        val uiSchema2 = viewModel.uiSchemaLv.value
                        if (uiSchema2 != null && uiSchema2.isBiometricEnabled) {
                            ViewUtils.hide(requireView().findViewById(R.id.btnBioSearch))
                        }
                        if (scannerEnabled) {
                            requireView().findViewById<AppCompatImageView>(R.id.btnScannerSearch).visibility =
                                View.GONE
                        }
                        if (nfcEnabled) {
                            requireView().findViewById<AppCompatImageView>(R.id.btnNfcSearch).visibility =
                                View.GONE
                        }
                        ViewUtils.show(requireView().findViewById(R.id.btnCancel))
                    }
                }
            })

        // The SearchActionListener codes map one per control: 0 scanner, 1 NFC, 2 back, 3
        // add-entity text, 4 add button, 5 form view option, 6 clear or refresh, 7 reload.
        requireView().findViewById<AppCompatEditText>(R.id.edtSearch)
            .setOnEditorActionListener(SearchEditorActionListener(this))
        requireView().findViewById<FloatingActionButton>(R.id.add)
            .setOnClickListener(SearchActionListener(this, 4))
        requireView().findViewById<FrameLayout>(R.id.optionButton)
            .setOnClickListener(SearchActionListener(this, 5))
        requireView().findViewById<AppCompatImageView>(R.id.btnCancel)
            .setOnClickListener(SearchActionListener(this, 6))
        requireView().findViewById<LinearLayout>(R.id.btnReload)
            .setOnClickListener(SearchActionListener(this, 7))

        // Horizontal swipes move the calendar one day back (right) or forward (left), and only in
        // calendar view; vertical swipes do nothing.
        val gestureDetector = GestureDetector(
            context,
            object : SwipeGestureListener() {
                override fun onSwipeRight() {
                    if (viewModel.isCalendarView()) {
                        requireView().findViewById<CustomCalendarView>(R.id.calendarView)
                            .selectPreviousDay()
                    }
                }

                override fun onSwipeLeft() {
                    if (viewModel.isCalendarView()) {
                        requireView().findViewById<CustomCalendarView>(R.id.calendarView)
                            .selectNextDay()
                    }
                }

                override fun onSwipeUp() {}

                override fun onSwipeDown() {}
            }
        )
        // The same detector is set as the touch listener and handed to the swipe layout itself.
        requireView().findViewById<SwippeableRelativeLayout>(R.id.swipeLayout).setOnTouchListener(
            GestureTouchListener(gestureDetector, 1)
        )

        requireView().findViewById<SwippeableRelativeLayout>(R.id.swipeLayout)
            .setGestureDetector(gestureDetector)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setColorSchemeColors(ActivityWindowHelper.getPrimaryColor(requireContext()))
        // A pull to refresh goes to SearchRefreshListener; showError ends the refresh indicator.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener(SearchRefreshListener(this))

        requireView().findViewById<AppCompatImageView>(R.id.btnScannerSearch)
            .setOnClickListener(SearchActionListener(this, 0))
        requireView().findViewById<AppCompatImageView>(R.id.btnNfcSearch)
            .setOnClickListener(SearchActionListener(this, 1))
        requireView().findViewById<AppCompatImageView>(R.id.btnBioSearch)
            .setImageResource(AppDataCache.biometricIconRes)
        requireView().findViewById<AppCompatImageView>(R.id.btnBioSearch)
            .setOnClickListener(object : SingleTapClickListener() {
                // Picks the capture flow from the cached biometric module name. An unavailable
                // app, or a module other than "FINGERPRINT" or "FACE", shows a warning and closes
                // the screen when biometrics are mandatory.
                override fun onTap(v: View) {
                    if (!AppMatchingUtil.isAppAvailable(AppDataCache.currentApp)) {
                        Toast.makeText(
                            context,
                            R.string.biometric_setting_missing_warning,
                            Toast.LENGTH_SHORT
                        ).show()
                        if (biometricMandatory) {
                            closeScreen()
                        }
                        return
                    }
                    if (AppDataCache.biometricModuleName == "FINGERPRINT") {
                        val intent = viewModel.buildFingerIntent()
                        try {
                            // The fingerprint result comes back as request 123.
                            startActivityForResult(intent, 123)
                        } catch (e: ActivityNotFoundException) {
                            // When no activity handles the capture intent, the dialog offers a
                            // download from the Play Store if Play services are available and from
                            // Google Drive otherwise, with dialog listener codes 6 and 7.
                            if (UtilCommon.isPlayServicesAvailable(requireActivity())) {
                                AlertDialog.Builder(activity)
                                    .setTitle(getString(R.string.message))
                                    .setMessage(getString(R.string.no_supported_scanner_found_download))
                                    .setPositiveButton(
                                        getString(R.string.open_play_store),
                                        EntityDialogListener(this@EntitySearchFragment, 6)
                                    )
                                    .show()
                            } else {
                                AlertDialog.Builder(activity)
                                    .setTitle(getString(R.string.message))
                                    .setMessage(getString(R.string.no_supported_scanner_found_download_drive))
                                    .setPositiveButton(
                                        getString(R.string.open_google_drive),
                                        EntityDialogListener(this@EntitySearchFragment, 7)
                                    )
                                    .show()
                            }
                        } catch (e: Exception) {
                            Logger.error("EntitySearchFragment", "Message: " + e.message)
                        }
                    } else if (AppDataCache.biometricModuleName == "FACE") {
                        // Captures a single image; liveness is checked only when biometrics are
                        // mandatory and spoof detection is enabled. The result comes back as
                        // request 124.
                        val options = CaptureOptions(
                            hasEyeVisibilityDetection = false,
                            capturedImages = 1,
                            performLiveness = biometricMandatory && AppDataCache.isSpoofDetectionEnabled
                        )
                        FaceCaptureActivity.startFromFragment(
                            this@EntitySearchFragment,
                            options,
                            124
                        )
                    } else {
                        Toast.makeText(
                            context,
                            R.string.biometric_setting_missing_warning,
                            Toast.LENGTH_SHORT
                        ).show()
                        if (biometricMandatory) {
                            closeScreen()
                        }
                    }
                }
            })

        // A changed visible range clears the calendar pages and reloads counts only; selecting a
        // date runs the search, which reads the new day through buildFormViewValue.
        requireView().findViewById<CustomCalendarView>(R.id.calendarView).initialize(
            true,
            object : CustomCalendarView.CalendarListener {
                override fun onRangeChanged(start: Date, end: Date) {
                    if (viewModel.isCalendarView()) {
                        viewModel.calendarPagedRecords.clear()
                        reloadResults()
                    }
                }

                override fun onDateSelected(date: Date) {
                    if (viewModel.isCalendarView()) {
                        performSearch()
                    }
                }
            }
        )

        // Counts are reloaded whether deactivation succeeded or failed, and a toast then reports
        // the outcome.
        viewModel.deactivateResult.observe(viewLifecycleOwner, ObserverAdapter { result ->
            reloadResults()
            when (result) {
                is SuccessResult -> Toast.makeText(context, R.string.update_successful, Toast.LENGTH_SHORT).show()
                is ErrorResult -> Toast.makeText(context, result.exception.getLocalizedMessage(requireContext()), Toast.LENGTH_SHORT).show()
            }
        })

        // The numbered EntitySearchObserver variants each handle one stream of view model data for
        // this fragment.
        viewModel.calendarEvents.observe(viewLifecycleOwner, EntitySearchObserver(this, 3))
        viewModel.kanbanCounts.observe(viewLifecycleOwner, EntitySearchObserver(this, 4))
        viewModel.title.observe(viewLifecycleOwner, EntitySearchObserver(this, 5))
        viewModel.formView.observe(viewLifecycleOwner, EntitySearchObserver(this, 6))
        viewModel.pagedRecords.observe(viewLifecycleOwner, EntitySearchObserver(this, 7))
        viewModel.isLoading.observe(viewLifecycleOwner, EntitySearchObserver(this, 8))

        // A successful check-out opens TelsaNiaActivity for the record with request 6871, passing
        // the record map itself.
        viewModel.checkOutResult.observe(viewLifecycleOwner, ObserverAdapter { data ->
            val appIdentification = data.appIdentification
            TelsaNiaActivity.launchWithParent(
                this,
                appIdentification.clientId,
                appIdentification.appId,
                data.typeID,
                data.record.getRecordId(),
                null,
                true,
                6871,
                true,
                data.record as HashMap<String, Any>
            )
        })

        viewModel.uiSchemaLv.observe(viewLifecycleOwner, EntitySearchObserver(this, 9))

        // Each known error type gets its own message. A missing location is handled by listening
        // for location updates instead of showing an error.
        viewModel.errorEvent.observe(viewLifecycleOwner, ObserverAdapter { exception: Exception ->
            when (exception) {
                is LocationNotFoundException -> {
                    // The location observer stays attached to the filtered location live data; the
                    // loader is not stopped in this case.
                    viewModel.locationLiveData.filterSameLocation(true).observe(viewLifecycleOwner, locationObserver)
                }

                is ParentDataNotFoundException -> {
                    getSchemaAdapter().stopLoading()
                    showError(
                        getString(R.string.form_not_configurred, viewModel.uiSchemaLv.value?.title)
                    )
                }

                is RecordIdNotFoundException -> {
                    // The adapter's loading state is left running in this case.
                    showError(getString(R.string.local_error_warning))
                }

                is SearchRequiredFieldDataNotFoundException -> {
                    // Explains which field the search needs. The form title and field label come
                    // from the cached schema of browsedFromTypeId; if that field is not found, the
                    // raw field name is shown with the query error text.
                    getSchemaAdapter().stopLoading()
                    val allSchemas = AppDataCache.uiSchemaMap[AppIdentification(clientId, appId)]
                    val relatedSchema = browsedFromTypeId?.let { allSchemas?.get(it) }
                    val formTitle = relatedSchema?.title ?: ""
                    val field = relatedSchema?.fields?.find { it.name == exception.fieldName }
                    val message = if (field != null) {
                        getString(R.string.field_value_required_for_search, field.label ?: "", formTitle)
                    } else {
                        getString(R.string.query_error, exception.fieldName, formTitle)
                    }
                    showError(message)
                }

                else -> {
                    getSchemaAdapter().stopLoading()
                    showError(getString(R.string.local_error_warning))
                }
            }
        })

        viewModel.hasData.observe(viewLifecycleOwner, EntitySearchObserver(this, 10))
        viewModel.searchStatus.observe(viewLifecycleOwner, EntitySearchObserver(this, 11))

        // A successful delete notifies the listener and shows success state 1 with
        // DeletedStateListener. A failure shows the failure title, and a ServerException prefers
        // its own message.
        viewModel.deleteResult.observe(viewLifecycleOwner, ObserverAdapter { result ->
            if (result is SuccessResult) {
                listener?.onItemsChanged(typeId)
                requireView().findViewById<CompositeAnimationView>(R.id.statusView).showState(
                    1,
                    getString(R.string.successfully_deleted),
                    DeletedStateListener(this),
                    null
                )
            } else if (result is ErrorResult) {
                val exception = result.exception
                when (exception) {
                    is ServerException -> {
                        val message = exception.message ?: exception.getLocalizedMessage(requireContext())
                        showStatus(getString(R.string.failed_to_delete), message)
                    }

                    is NetworkException -> {
                        showStatus(getString(R.string.failed_to_delete), getErrorMessage(exception))
                    }

                    is AuthenticationException -> {
                        showStatus(getString(R.string.failed_to_delete), getErrorMessage(exception))
                    }

                    else -> {
                        showStatus(getString(R.string.failed_to_delete), getErrorMessage(exception))
                    }
                }
            }
        })

        resultPending.observe(viewLifecycleOwner, EntitySearchObserver(this, 12))
    }

    /**
     * Example: landscape with listViewType 2 gives four columns, portrait with listViewType 1
     * gives one.
     */
    fun setupGridLayout() {
        val orientation = resources.configuration.orientation
        val gridSpan = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (listViewType != 1) 4 else 2
        } else {
            if (listViewType != 1) 2 else 1
        }

        layoutManager = WrapContentGridLayoutManager(activity, gridSpan)
        // The view may not exist yet when this runs, so assignment to the list is skipped then;
        // onViewCreated calls this again once the view is there.
        view?.findViewById<RecyclerView>(R.id.list)?.layoutManager = getLayoutManager()

        getLayoutManager().spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items of view type 0 span the whole row.
                if (getSchemaAdapter().getItemViewType(position) == 0) {
                    return gridSpan
                }
                val lastPosition = getSchemaAdapter().itemCount - 1 == position + 1
                return if (lastPosition && getSchemaAdapter().itemCount - 1 % getLayoutManager().spanCount == 1) {
                    gridSpan
                } else {
                    1
                }
            }
        }
    }

    /**
     * A kanban column change reruns the search with the new menu id and refreshes the counts.
     */
    override fun onMenuClicked(menu: KanbanMenu) {
        performSearch()
        reloadResults()
    }

    /**
     * The record is updated through the view model, and the dropped record is removed from the
     * list shown now by matching unique ids. Then a new paged list built from the remaining items
     * is submitted without waiting for a reload.
     */
    override fun onMenuDropped(param: KanbanMenuView.ParamAddRecord) {
        viewModel.updateRecord(param)
        val mutableList = getSchemaAdapter().currentList

        // Current page data without the dropped record
        val exists: List<RecordData>? = mutableList?.filter { item ->
            item.getUniqueID() != param.record.getUniqueID()
        }
        if (exists != null) {
            Logger.debug("++PageData++", "List: " + exists.size)
            // Page size 20, prefetch distance 10, no placeholders, initial load 20, no size limit.
            val config = androidx.paging.Config(20, 10, false, 20, Int.MAX_VALUE)
            val build = PagedResult.Builder(
                ListPagination.ListPositionalSource(ListPagination.ListSlicer(exists)),
                config
            ).also {
                // Pages are fetched on the serial executor and loads are reported on the network
                // executor.
                it.setFetchExecutor(AppExecutors.serialExecutor)
                it.setNotifyExecutor(AppExecutors.networkExecutor)
            }.build()
            getSchemaAdapter().submitList(build)
        }
    }

    /**
     * Shows failure state -1 with the title and message; choosing any option hides the status
     * view.
     */
    fun showStatus(respCode: String, msg: String) {
        requireView().findViewById<CompositeAnimationView>(R.id.statusView)
            .showState(-1, respCode, object : CompositeAnimationView.OnStateSelectedListener {
                override fun onStateSelected(type: Int) {
                    requireView().findViewById<CompositeAnimationView>(R.id.statusView)
                        .cancelAndHide()
                }
            }, msg)
    }

    /**
     * Shows a wait dialog while identification runs; OnCanceledCallback gets the face flag so it
     * can tell the two flows apart. The dialog is added to the activity's fragment manager, and
     * commit applies the transaction later, not immediately.
     */
    fun showIdentifyDialog(message: String, isFace: Boolean) {
        val updateRecordListener = OnCanceledCallback(isFace, this)
        identifyDialog = WaitDialog().apply {
            arguments = Bundle().apply {
                putString("Message", message)
                putBoolean("Cancelable", true)
            }
            listener = updateRecordListener
        }
        identifyDialog!!.isCancelable = false
        requireActivity().supportFragmentManager.beginTransaction()
            .add(identifyDialog!!, "IdentifyWaitDialog")
            .commit()
    }

    /**
     * Replaces the list with the message and reload button and stops the refresh indicator;
     * prepareSearch reverses this.
     */
    fun showError(errorMessage: String) {
        requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).text = errorMessage
        requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.btnReload).visibility = View.VISIBLE
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }

    /**
     * Opens the picture update with request 6868. The current picture is the profile picture or,
     * failing that, the first string listed under key; a null key is looked up as "".
     */
    override fun onNamedValue(
        entityRecordsMap: HashMap<String, Any?>,
        key: String?,
        uploadRequired: Boolean,
    ) {
        val original = entityRecordsMap.getEntityProfilePicture() ?: entityRecordsMap.getFirstListString(
            key ?: "")
        val recordId = entityRecordsMap.getRecordId() ?: ""
        UpdatePictureActivity.launch(
            this,
            recordId,
            typeId,
            key,
            original,
            uploadRequired,
            6868
        )
    }

    /**
     * Opens biometric enrolment for the record with request 6869; a missing record id or biometric
     * id is sent as "" and a title not yet loaded as "".
     */
    override fun onMap(entityRecordsMap: HashMap<String, Any?>) {
        val recordId = entityRecordsMap.getRecordId() ?: ""
        val biometricId = entityRecordsMap.getBiometricId()
        val schemaName = viewModel.title.value ?: ""

        UpdateBiometricActivity.startUpdateBiometric(
            this,
            recordId,
            biometricId ?: "",
            schemaName,
            typeId,
            clientId,
            appId,
            6869
        )
    }

    /**
     * Forwards the "data" extra of a "ParentRecordUpdated" broadcast to the callback given by
     * onCreate; other actions are ignored.
     */
    class EntitySearchReceiver(
        private val onParentUpdated: (ParentRecordInfo) -> Unit
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "ParentRecordUpdated") {
                val data = intent.getParcelableExtra<ParentRecordInfo>("data")!!
                onParentUpdated(data)
            }
        }
    }

    /**
     * Position -1 is ignored. Action 20 checks the record out, 22 deactivates the pivot record
     * given by its id string and shows that id, and 19 opens or returns the record; other actions
     * do nothing.
     */
    override fun onItemClick(
        v: View,
        position: Int,
        session: Int,
        action: Int,
        data: Any?,
        extra: Int
    ) {
        if (position == -1) {
            return
        }
        when (action) {
            20 -> {
                val record = data as RecordData
                this.selectedRecord = record
                viewModel.checkOutRecord(record)
            }
            22 -> {
                val item = data as String
                Toast.makeText(context, item, Toast.LENGTH_SHORT).show()
                viewModel.deactivatePivotRecord(item)
            }
            19 -> {
                val detail = data as RecordViewItem
                if (purpose == "ToView") {
                    openRecordDetails(detail, false)
                } else {
                    // In select mode the tapped record becomes the activity result and the screen
                    // closes.
                    val result = Intent().apply {
                        putExtra("SchemaType", detail.schemaType)
                        putExtra("SchemaTypeId", detail.schemaTypeId)
                        putExtra("RecordId", detail.recordID)
                        putExtra("DisplayName", detail.displayName)
                        putExtra("DisplayImage", detail.displayPicture)
                        putExtra("Additional", detail.additionalData)
                    }
                    requireActivity().setResult(Activity.RESULT_OK, result)
                    closeScreen()
                }
            }
        }
    }

    /**
     * Needs create privilege on the record's schema, otherwise a toast is shown. Unless coming
     * from a create result, a UI schema with an overview configuration opens the overview screen;
     * every other case opens record details.
     */
    fun openRecordDetails(item: RecordViewItem, isFromPost: Boolean) {
        val identification = AppIdentification(clientId, appId)
        hasCreatePrivilege(item.schemaTypeId, identification).let {
            if (it) {
                if (!isFromPost) {
                    val uiSchema = viewModel.uiSchemaLv.value
                    val havOverview = uiSchema != null && uiSchema.overviewConfiguration != null
                    if (havOverview) {
                        val overviewIntent = Intent(requireContext(), DetailsOverviewActivity::class.java).apply {
                            putExtra("AppIdentification", identification as Parcelable)
                            putExtra("Data", item as Parcelable)
                        }
                        startActivity(overviewIntent)
                        return
                    }
                }

                ViewDetailsActivity.startFromFragment(this@EntitySearchFragment, clientId, appId, item.schemaType, item.schemaTypeId, item.recordID,
                    item.displayName, item.displayPicture,
                    item.additionalData, buildScheduleActionData(item, AppIdentification(clientId, appId))
                )

            } else
                Toast.makeText(
                    requireContext(),
                    R.string.record_details_permission_not_found,
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    companion object {
        /**
         * Packs the arguments that onCreate reads back. Parent keys are written only when
         * parentRecordInfo is not null, and neither "ParentNfcMandatory" nor "Title" is written,
         * so fragments built here start with nfcMandatory false and no title.
         */
        fun newInstance(
            typedID: String,
            schemaType: Int,
            clientId: Long,
            appId: String,
            linkedItemId: String?,
            linkedItemTypeId: String?,
            linkedItemValue: String?,
            additional: HashMap<String, Any>?,
            filterQuery: String?,
            sortQuery: String?,
            dataMap: HashMap<String, Any>?,
            browsedFromTypeId: String?,
            currentLocation: Location?,
            biometricMandatory: Boolean,
            barcodeMandatory: Boolean,
            selsaRio: Boolean,
            mapConstraintData: TelsaNiaViewModel.MapConstraintData?,
            placeMarkerData: String?,
            purpose: String,
            listViewType: Int,
            disableFormViewOption: Boolean,
            searchFromParent: Boolean,
            parentRecordInfo: ParentRecordInfo?
        ): EntitySearchFragment {
            val fragment = EntitySearchFragment()
            val bundle = Bundle()
            bundle.putString("SchemaTypeId", typedID)
            bundle.putInt("SchemaType", schemaType)
            bundle.putString("LinkedItemId", linkedItemId)
            bundle.putString("LinkedItemTypeId", linkedItemTypeId)
            bundle.putString("LinkedItemValue", linkedItemValue)
            bundle.putSerializable("Additional", additional)
            bundle.putString("FilterQuery", filterQuery)
            bundle.putString("SortQuery", sortQuery)
            bundle.putSerializable("DataMap", dataMap)
            bundle.putString("BrowsedFromTypeId", browsedFromTypeId)
            bundle.putParcelable("CurrentLocation", currentLocation)
            bundle.putBoolean("ParentBiometricMandatory", biometricMandatory)
            bundle.putBoolean("ParentBarcodeMandatory", barcodeMandatory)
            bundle.putBoolean("isSelsaRio", selsaRio)
            bundle.putString("Purpose", purpose)
            bundle.putInt("ListViewType", listViewType)
            bundle.putLong("ClientId", clientId)
            bundle.putString("AppId", appId)
            bundle.putSerializable("MapConstraintData", mapConstraintData)
            bundle.putString("PlaceMarkerData", placeMarkerData)
            bundle.putBoolean("DisableFormViewOption", disableFormViewOption)
            bundle.putBoolean("SearchFromParent", searchFromParent)
            if (parentRecordInfo != null) {
                bundle.putString("ParentRecordId", parentRecordInfo.recordID)
                bundle.putString("ParentRecordTypeId", parentRecordInfo.typeID)
                bundle.putString("ParentDisplayName", parentRecordInfo.displayName)
                bundle.putString("ParentDisplayImage", parentRecordInfo.displayImage)
                bundle.putSerializable("ParentAdditional", parentRecordInfo.data)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
