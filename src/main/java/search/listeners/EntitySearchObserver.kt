package search.listeners

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentSender
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.WaitLoaderDialog
import app.form.FieldUtils
import app.kanban.menu.KanbanMenu
import androidx.paging.PagedList as PagedResult
import app.paging.ListPagination
import app.paging.RecordPagedResponse
import app.paging.RecordResponseMeta
import app.resource.Resource
import app.session.AppDataCache
import app.ui.util.getRecordId
import app.ui.util.hasAppPrivilege
import app.ui.view.showView
import app.workflow.AppExecutors
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomCalendarView
import com.caltedor.android.custom.customviews.kanbanMenuView.KanbanMenuView
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.FieldTitle
import com.caltedor.android.model.Location
import com.caltedor.android.model.Records
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.dashboard.getColorHexForChart
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewCreationType
import com.caltedor.android.model.formview.FormViewType
import com.caltedor.android.view.search.fragment.EntitySearchFragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.launch

/**
 * One observer class serves every LiveData the fragment watches; kind selects the branch, so each
 * observe call must pass the kind matching that LiveData's value type, or the unchecked casts in
 * onChanged throw ClassCastException.
 */
class EntitySearchObserver(private val fragment: EntitySearchFragment, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    value as Resource<*>
                    // Status ordinal 1 carries the location, ordinal 2 the error
                    when (value.status.ordinal) {
                        1 -> {
                            val location = value.data as Location?
                            location?.let {
                                // Observers are removed as soon as one non-null location arrives,
                                // so later location updates never start another search; a null
                                // location leaves the observer attached and waiting.
                                viewModel.locationLiveData.removeObservers(viewLifecycleOwner)
                                currentLocation = it
                                performSearch()
                            }
                        }
                        2 -> {
                            when (val th = value.error) {
                                is IllegalAccessException -> {
                                    // An IllegalAccessException is taken to mean the location
                                    // permission is missing; 1100 is the request code the
                                    // permission result must be matched against.
                                    requestPermissions(
                                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                        1100
                                    )
                                }
                                is ResolvableApiException -> {
                                    try {
                                        // 42345 is the request code that must be matched in the
                                        // activity-result handler to resume after the settings
                                        // resolution.
                                        startIntentSenderForResult(
                                            th.resolution.intentSender,
                                            42345, null,
                                            0, 0, 0, null
                                        )
                                    } catch (sendEx: IntentSender.SendIntentException) {
                                        Logger.error(
                                            tag,
                                            "PendingIntent unable to execute request. $sendEx"
                                        )
                                    } catch (e: java.lang.Exception) {
                                        Logger.error(tag, e.toString())
                                    }
                                }
                                else -> {

                                }
                            }
                        }
                    }
                }
                1 -> {
                    value as ApiResponse<*>?
                    value?.let {
                        schemaAdapter.stopLoading()
                        identifyDialog?.dismiss()
                        if (it.success) {
                            val records = it.result as Records?
                            if (!records?.items.isNullOrEmpty()) {
                                // Copied into a new ArrayList so the slicer pages over a list this
                                // code owns; the !! cannot fail because the check above excludes
                                // null and empty.
                                val items = ArrayList((it.result as Records?)?.items!!)
                                Logger.debug("++PageData++", "List: " + items.size)

                                // Populate paging...
                                val initialLoadSize = 20

                                // Page size 20, prefetch distance 10, placeholders off, first load
                                // 20, no upper bound on total size. Example: 45 items load as 20,
                                // then 20, then 5.
                                val config = PagedResult.Config(20, 10, false, initialLoadSize, Int.MAX_VALUE)
                                val slicer = ListPagination.ListSlicer(items)
                                val pagingSource = ListPagination.ListPositionalSource(slicer)
                                val resultPaging = PagedResult.Builder(pagingSource, config)
                                    .setFetchExecutor(AppExecutors.serialExecutor)
                                    .setNotifyExecutor(AppExecutors.networkExecutor)
                                    .build()
                                schemaAdapter.setPagedResult(resultPaging)
                                // With exactly one item a delayed notify is scheduled; the other
                                // sizes rely on the paged result alone.
                                if ((it.result as Records?)?.items?.size == 1) {
                                    schemaAdapter.scheduleDelayedNotify()
                                }
                            } else {
                                view?.findViewById<RecyclerView>(R.id.list)?.visibility = View.GONE
                                view?.findViewById<AppCompatTextView>(R.id.errorMessageTv)
                                    ?.setText(R.string.sorry_no_data_found)
                                view?.findViewById<ScrollView>(R.id.noDataLayout)?.visibility =
                                    View.VISIBLE
                            }
                        } else {
                            // Starts from the fragment's biometricMandatory flag; the -15, -14 and
                            // -13 branches may clear this local copy, which suppresses both the
                            // progress dialog and the reload button below without touching the
                            // fragment field.
                            var biometricMandatoryIssue = biometricMandatory
                            when (it.responseCode) {
                                -16 -> {
                                    view?.findViewById<RecyclerView>(R.id.list)?.visibility =
                                        View.GONE
                                    view?.findViewById<AppCompatTextView>(R.id.errorMessageTv)
                                        ?.setText(R.string.poor_image_quality)
                                    view?.findViewById<ScrollView>(R.id.noDataLayout)?.visibility =
                                        View.VISIBLE
                                }
                                -15 -> {
                                    view?.findViewById<RecyclerView>(R.id.list)?.visibility =
                                        View.GONE
                                    view?.findViewById<AppCompatTextView>(R.id.errorMessageTv)
                                        ?.setText(R.string.sorry_no_data_found)
                                    view?.findViewById<ScrollView>(R.id.noDataLayout)?.visibility =
                                        View.VISIBLE
                                    // The create-new prompt appears only when hasData is exactly
                                    // true; a null or false value leaves just the no-data message.
                                    if (viewModel.hasData.value == true) {
                                        // Outside ready mode the prompt replaces the reload path,
                                        // so the mandatory-biometric follow-up is skipped.
                                        if (!selsaRio) {
                                            biometricMandatoryIssue = false
                                        }
                                        AlertDialog.Builder(getLifecycleActivity())
                                            .setTitle(R.string.match_result)
                                            .setIcon(AppDataCache.biometricIconRes)
                                            .setMessage(
                                                getString(
                                                    R.string.biometric_found_but_no_entry_create_new,
                                                    viewModel.title.value,
                                                    viewModel.title.value
                                                )
                                            )
                                            .setPositiveButton(R.string.yes, EntitySearchDialogListener(this, 0))
                                            .setNegativeButton(R.string.str_no, EntitySearchDialogListener(this, 1))
                                            .show()
                                    }
                                }
                                -14 -> {
                                    view?.findViewById<RecyclerView>(R.id.list)?.visibility =
                                        View.GONE
                                    view?.findViewById<AppCompatTextView>(R.id.errorMessageTv)
                                        ?.setText(R.string.no_match_found)
                                    view?.findViewById<ScrollView>(R.id.noDataLayout)?.visibility =
                                        View.VISIBLE
                                    if (viewModel.hasData.value == true) {
                                        if (!selsaRio) {
                                            biometricMandatoryIssue = false
                                        }
                                        AlertDialog.Builder(getLifecycleActivity())
                                            .setTitle(R.string.match_result)
                                            .setIcon(AppDataCache.biometricIconRes)
                                            .setMessage(
                                                getString(
                                                    R.string.multiple_bio_record_found_but_no_record_create_new,
                                                    viewModel.title.value,
                                                    viewModel.title.value
                                                )
                                            )
                                            .setPositiveButton(R.string.yes, EntitySearchDialogListener(this, 2))
                                            .setNegativeButton(R.string.str_no, EntitySearchDialogListener(this, 3))
                                            .show()
                                    }
                                }
                                -13 -> {
                                    view?.findViewById<RecyclerView>(R.id.list)?.visibility =
                                        View.GONE
                                    view?.findViewById<AppCompatTextView>(R.id.errorMessageTv)
                                        ?.setText(R.string.no_match_found)
                                    view?.findViewById<ScrollView>(R.id.noDataLayout)?.visibility =
                                        View.VISIBLE
                                    if (viewModel.hasData.value == true) {
                                        if (!selsaRio) {
                                            biometricMandatoryIssue = false
                                        }
                                        AlertDialog.Builder(getLifecycleActivity())
                                            .setTitle(R.string.match_result)
                                            .setIcon(AppDataCache.biometricIconRes)
                                            .setMessage(
                                                getString(
                                                    R.string.no_biometric_found_create_new,
                                                    viewModel.title.value
                                                )
                                            )
                                            .setPositiveButton(R.string.yes, EntitySearchDialogListener(this, 4))
                                            .setNegativeButton(R.string.str_no, EntitySearchDialogListener(this, 5))
                                            .show()
                                    }
                                }
                                -12 -> {
                                    view?.findViewById<RecyclerView>(R.id.list)?.visibility =
                                        View.GONE
                                    view?.findViewById<AppCompatTextView>(R.id.errorMessageTv)
                                        ?.setText(R.string.failed_to_generate_access_token)
                                    view?.findViewById<ScrollView>(R.id.noDataLayout)?.visibility =
                                        View.VISIBLE
                                }
                                -10 -> {
                                    view?.findViewById<RecyclerView>(R.id.list)?.visibility =
                                        View.GONE
                                    view?.findViewById<AppCompatTextView>(R.id.errorMessageTv)
                                        ?.setText(R.string.biometric_setting_missing_warning)
                                    view?.findViewById<ScrollView>(R.id.noDataLayout)?.visibility =
                                        View.VISIBLE
                                }
                                -9,
                                -2 -> {
                                    view?.findViewById<RecyclerView>(R.id.list)?.visibility =
                                        View.GONE
                                    view?.findViewById<AppCompatTextView>(R.id.errorMessageTv)
                                        ?.setText(R.string.server_side_error_warning)
                                    view?.findViewById<ScrollView>(R.id.noDataLayout)?.visibility =
                                        View.VISIBLE
                                }
                                -8 -> {
                                    view?.findViewById<RecyclerView>(R.id.list)?.visibility =
                                        View.GONE
                                    view?.findViewById<AppCompatTextView>(R.id.errorMessageTv)
                                        ?.setText(R.string.invalid_access)
                                    view?.findViewById<ScrollView>(R.id.noDataLayout)?.visibility =
                                        View.VISIBLE
                                }
                                -7 -> {
                                    view?.findViewById<RecyclerView>(R.id.list)?.visibility =
                                        View.GONE
                                    view?.findViewById<AppCompatTextView>(R.id.errorMessageTv)
                                        ?.setText(R.string.abis_server_returned_error)
                                    view?.findViewById<ScrollView>(R.id.noDataLayout)?.visibility =
                                        View.VISIBLE
                                }
                                -6 -> {
                                    view?.findViewById<RecyclerView>(R.id.list)?.visibility =
                                        View.GONE
                                    view?.findViewById<AppCompatTextView>(R.id.errorMessageTv)
                                        ?.setText(R.string.engine_exception)
                                    view?.findViewById<ScrollView>(R.id.noDataLayout)?.visibility =
                                        View.VISIBLE
                                }
                                -5 -> {
                                    view?.findViewById<RecyclerView>(R.id.list)?.visibility =
                                        View.GONE
                                    view?.findViewById<AppCompatTextView>(R.id.errorMessageTv)
                                        ?.setText(R.string.licence_expired)
                                    view?.findViewById<ScrollView>(R.id.noDataLayout)?.visibility =
                                        View.VISIBLE
                                }
                                -1 -> {
                                    view?.findViewById<RecyclerView>(R.id.list)?.visibility =
                                        View.GONE
                                    view?.findViewById<AppCompatTextView>(R.id.errorMessageTv)
                                        ?.setText(R.string.network_error_warning)
                                    view?.findViewById<ScrollView>(R.id.noDataLayout)?.visibility =
                                        View.VISIBLE
                                }
                                else -> {
                                    view?.findViewById<RecyclerView>(R.id.list)?.visibility =
                                        View.GONE
                                    view?.findViewById<AppCompatTextView>(R.id.errorMessageTv)
                                        ?.setText(R.string.local_error_warning)
                                    view?.findViewById<ScrollView>(R.id.noDataLayout)?.visibility =
                                        View.VISIBLE
                                }
                            }
                            // Only reached on a failed response. In ready mode for a "ToSelect"
                            // purpose the capture is restarted through the progress dialog,
                            // otherwise the user gets the reload button.
                            if (biometricMandatoryIssue) {
                                if (selsaRio && purpose == "ToSelect") {
                                    scope.launch { showProgressiveDialog() }
                                } else {
                                    view?.findViewById<LinearLayout>(R.id.btnReload)?.visibility =
                                        View.VISIBLE
                                }
                            }
                        }
                    }
                }
                2 -> {
                    if (value == viewModel.typeId) {
                        performSearch()
                    }
                }
                3 -> {
                    value as ArrayList<*>
                    if (viewModel.isCalendarView()) {
                        view?.findViewById<CustomCalendarView>(R.id.calendarView)
                            ?.setEventsData(value)
                    }
                }
                4 -> {
                    value as Map<*, *>
                    // Throws if the kanban menu view is not in the layout; only sent once the
                    // kanban view type has been set up.
                    view?.findViewById<KanbanMenuView>(R.id.kanbanMenuView)!!.let { menuView ->
                        menuView.menuAdapter.currentMenus().map { menu ->
                            val count = value[menu.id] as Int?
                            menu.copy(count = count ?: 0)
                        }.let { menus ->
                            menuView.menuAdapter.updateMenus(menus, menuView.styleSettings)
                        }
                    }
                }
                5 -> {
                    value as String?
                    Logger.debug("EntitySearchFragment", "Form Title: $value")
                    view?.findViewById<TextView>(R.id.titleTextView)?.text = value
                }
                6 -> {
                    value as FormView?
                    if (value != null) {
                        val viewDefinition = value.viewDefinition
                        val columns = viewDefinition.fields
                        if (!columns.isNullOrEmpty()) {
                            // fields to show
                            val fields = arrayListOf<UIField>()
                            // Keeps the column order of the view definition; column names with no
                            // matching schema field are dropped silently.
                            for (colName in columns) {
                                viewModel.uiSchema.value?.fields?.firstOrNull { it.name == colName }
                                    ?.let {
                                        fields.add(it)
                                    }
                            }
                            schemaAdapter.fields = fields
                        } else {
                            // A null field list, not an empty one, is how the adapter is told that
                            // no column set is defined.
                            schemaAdapter.fields = null
                        }
                        // View type 2 is kanban, 3 is calendar
                        when (viewDefinition.viewType.value) {
                            2 -> {
                                view?.findViewById<CustomCalendarView>(R.id.calendarView)?.visibility =
                                    View.GONE
                                // The cast holds because viewType value 2 is matched only for
                                // Kanban view types.
                                val pivotField = (viewDefinition.viewType as FormViewType.Kanban).pivotField
                                val simpleField = viewModel.uiFields[pivotField]
                                val mandatory = simpleField?.mandatory ?: false
                                val options = simpleField?.let {
                                    FieldUtils.parseDefaultItems(it)
                                } ?: linkedMapOf()
                                val menus = arrayListOf<KanbanMenu>()
                                // The first option becomes the default menu only when the pivot
                                // field is mandatory; otherwise the unassigned entry inserted
                                // below is the default.
                                options.entries.forEachIndexed { index, (key, value) ->
                                    menus.add(
                                        KanbanMenu(
                                            id = key,
                                            name = FieldTitle.Provided(value),
                                            count = 0,
                                            default = index == 0 && mandatory,
                                            color = getColorHexForChart(index + 1),
                                            setAsUnassignedMenu = false
                                        )
                                    )
                                }
                                // An optional pivot field can have records without a value, so an
                                // unassigned menu with an empty id is put at position 0 to collect
                                // them.
                                if (!mandatory) {
                                    val unassignedString = getString(R.string.unassigned)
                                    menus.add(
                                        0,
                                        KanbanMenu(
                                            id = "",
                                            name = FieldTitle.Provided(unassignedString),
                                            count = 0,
                                            default = true,
                                            color = getColorHexForChart(0),
                                            setAsUnassignedMenu = true
                                        )
                                    )
                                }
                                view?.findViewById<KanbanMenuView>(R.id.kanbanMenuView)
                                    ?.setPivotField(pivotField)
                                val kanbanMenuView = view?.findViewById<KanbanMenuView>(R.id.kanbanMenuView)!!
                                val styleSettings = simpleField?.styleSettings
                                // At most four menu columns per row
                                kanbanMenuView.layoutManager = GridLayoutManager(
                                    kanbanMenuView.context,
                                    if (menus.size < 4) menus.size else 4
                                )
                                kanbanMenuView.styleSettings = styleSettings
                                kanbanMenuView.menuAdapter.updateMenus(menus, styleSettings)
                                view?.findViewById<CardView>(R.id.kanbanViewContainer)?.visibility =
                                    View.VISIBLE
                                view?.findViewById<AppCompatImageView>(R.id.btnBioSearch)?.visibility =
                                    View.GONE
                                // Calendar data is cleared before reloading so entries from a
                                // previous view are not shown again.
                                viewModel.calendarData.clear()
                                reloadResults()

                            }
                            3 -> {
                                view?.findViewById<CustomCalendarView>(R.id.calendarView)?.visibility =
                                    View.VISIBLE
                                view?.findViewById<CardView>(R.id.kanbanViewContainer)?.visibility =
                                    View.GONE
                                view?.findViewById<AppCompatImageView>(R.id.btnBioSearch)?.visibility =
                                    View.GONE
                                viewModel.calendarData.clear()
                                reloadResults()
                            }
                            else -> {
                                view?.findViewById<CustomCalendarView>(R.id.calendarView)?.visibility =
                                    View.GONE
                                view?.findViewById<CardView>(R.id.kanbanViewContainer)?.visibility =
                                    View.GONE
                                if (viewModel.uiSchema.value?.isBiometricEnabled() == true) {
                                    showView(view?.findViewById<View>(R.id.btnBioSearch)!!)

                                } else {
                                    view?.findViewById<AppCompatImageView>(R.id.btnBioSearch)?.visibility =
                                        View.GONE
                                }
                            }
                        }
                        // Runs for every view type, after the visibility changes, so results match
                        // the newly selected view.
                        performSearch()
                        view?.findViewById<View>(R.id.enableFilter)?.visibility =
                            if (value.creationType is FormViewCreationType.AutoCreated) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                    }
                }
                7 -> {
                    value as RecordPagedResponse
                    // The previous meta and paging LiveData are detached first; without this each
                    // new response would add two more observers and stale sources would keep
                    // feeding the adapter and result count.
                    metaLiveData?.removeObservers(this)
                    pagingLiveData?.removeObservers(this)
                    metaLiveData = value.meta
                    pagingLiveData = value.response
                    // Kinds 13 and 14 are only ever registered here, on the LiveData pair carried
                    // by a RecordPagedResponse, so handleLoadState and the final else branch only
                    // see RecordResponseMeta and PagedResult values.
                    metaLiveData!!.observe(
                        viewLifecycleOwner,
                        EntitySearchObserver(this, 13)
                    )
                    pagingLiveData!!.observe(
                        viewLifecycleOwner,
                        EntitySearchObserver(this, 14)
                    )
                }
                8 -> {
                    value as Boolean
                    if (value) {
                        // One dialog instance is reused across true/false toggles.
                        if (loaderDialog == null) {
                            loaderDialog = WaitLoaderDialog().apply {
                                isCancelable = false
                            }
                        }
                        // An added and visible dialog returns early, since calling show again on
                        // an added fragment would throw.
                        if (loaderDialog!!.isAdded) {
                            if (loaderDialog?.dialog?.isShowing == true) {
                                return@with
                            }
                        }
                        loaderDialog?.show(childFragmentManager, "EntitySearchFragment")
                    } else {
                        loaderDialog?.dismiss()
                    }
                }
                9 -> {
                    updateSchemaViews(value)
                }
                10 -> {
                    value as Boolean
                    if (value) {
                        view?.findViewById<FloatingActionButton>(R.id.add)?.show()
                    } else {
                        view?.findViewById<FloatingActionButton>(R.id.add)?.hide()
                    }
                }
                11 -> {
                    Logger.debug("EntitySearchFragment", "draggable : $value")
                    schemaAdapter.selectionEnabled = value as Boolean
                }
                12 -> {
                    // Both branches assert the search field exists; the icon switches between
                    // cancel while scanning and refresh otherwise.
                    if (value as Boolean) {
                        (view?.findViewById<AppCompatEditText>(R.id.edtSearch))!!.hint =
                            context?.getString(R.string.scanning_tag)
                        view?.findViewById<AppCompatImageView>(R.id.btnCancel)
                            ?.setImageResource(R.drawable.ic_cancel)
                    } else {
                        (view?.findViewById<AppCompatEditText>(R.id.edtSearch))!!.hint =
                            context?.getString(R.string.type_here_to_search)

                        view?.findViewById<AppCompatImageView>(R.id.btnCancel)
                            ?.setImageResource(R.drawable.ic_refresh_black_24dp)
                    }
                }
                13 -> {
                    handleLoadState(value)
                }
                else -> {
                    // Kind 14 lands here; a null paged result is passed through to the adapter,
                    // and the swipe spinner is stopped either way.
                    value as PagedResult<PagingItem>?
                    schemaAdapter.setPagedResult(value)
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
                }
            }
        }
    }

    private fun updateSchemaViews(it: Any?) {
        val schema = it as UISchema?
        with(fragment) {
            // A null schema counts as biometrics disabled, which also clears the mandatory
            // biometric flag.
            val biometricEnabled = schema?.isBiometricEnabled() == true
            if (biometricEnabled) {
                showView(view?.findViewById<View>(R.id.btnBioSearch)!!)
            } else {
                biometricMandatory = false
            }
            schema?.fields?.let {
                // scannerEnabled and nfcEnabled are only ever set to true here, never reset, so a
                // later schema without such fields keeps the earlier value.
                for (field in it) {
                    // Control type 35 is a barcode field, 43 an NFC field
                    when (field.controlType) {
                        35 -> {
                            scannerEnabled = true
                        }
                        43 -> {
                            nfcEnabled = true
                        }
                        else -> {

                        }
                    }
                }
            }
            if (scannerEnabled) {
                view?.findViewById<AppCompatImageView>(R.id.btnScannerSearch)?.visibility =
                    View.VISIBLE
            } else {
                // A mandatory barcode search cannot apply without a barcode field, so the flag is
                // cleared before the mandatory checks below.
                barcodeMandatory = false
                view?.findViewById<AppCompatImageView>(R.id.btnScannerSearch)?.visibility =
                    View.GONE
            }
            if (nfcEnabled) {
                view?.findViewById<AppCompatImageView>(R.id.btnNfcSearch)?.visibility =
                    View.VISIBLE
            } else {
                nfcMandatory = false
                view?.findViewById<AppCompatImageView>(R.id.btnNfcSearch)?.visibility =
                    View.GONE
            }
            // Mandatory modes are checked in priority order biometric, barcode, NFC; only the
            // first one set auto-clicks its capture button, and the search bar is hidden.
            if (biometricMandatory) {
                // Hide the search controls
                view?.findViewById<AppCompatTextView>(R.id.btnReloadText)
                    ?.setText(getString(R.string.re_capture))
                view?.findViewById<LinearLayout>(R.id.searchBar)?.visibility =
                    View.GONE
                view?.findViewById<AppCompatTextView>(R.id.tvAddEntity)?.visibility =
                    View.GONE
                view?.findViewById<AppCompatTextView>(R.id.tvScanning)?.visibility =
                    View.VISIBLE
                view?.findViewById<AppCompatImageView>(R.id.btnBioSearch)?.performClick()
            } else if (barcodeMandatory) {
                // Hide the search controls
                view?.findViewById<AppCompatTextView>(R.id.btnReloadText)
                    ?.setText(getString(R.string.reload))
                view?.findViewById<LinearLayout>(R.id.searchBar)?.visibility =
                    View.GONE
                view?.findViewById<AppCompatTextView>(R.id.tvAddEntity)?.visibility =
                    View.GONE
                view?.findViewById<AppCompatTextView>(R.id.tvScanning)?.visibility =
                    View.VISIBLE
                view?.findViewById<AppCompatImageView>(R.id.btnScannerSearch)?.performClick()
            } else if (nfcMandatory) {
                // Hide the search controls
                view?.findViewById<AppCompatTextView>(R.id.btnReloadText)
                    ?.setText(getString(R.string.reload))
                view?.findViewById<LinearLayout>(R.id.searchBar)?.visibility =
                    View.GONE
                view?.findViewById<AppCompatTextView>(R.id.tvAddEntity)?.visibility =
                    View.GONE
                view?.findViewById<AppCompatTextView>(R.id.tvScanning)?.visibility =
                    View.VISIBLE
                view?.findViewById<AppCompatImageView>(R.id.btnNfcSearch)?.performClick()
            } else {
                view?.findViewById<AppCompatTextView>(R.id.btnReloadText)
                    ?.setText(getString(R.string.reload))
                view?.findViewById<LinearLayout>(R.id.searchBar)?.visibility =
                    View.VISIBLE
                // Privilege code 1 is checked for the add action against this client and app.
                val hasAddAccess = hasAppPrivilege(
                    typeId,
                    1,
                    AppDataCache.AppIdentification(clientId, appId)
                )
                val canAddEntity =
                    hasAddAccess && placeMarkerData.isNullOrEmpty()
                view?.findViewById<TextView>(R.id.tvAddEntity)
                    ?.setVisibility(if (canAddEntity) View.VISIBLE else View.GONE)
                view?.findViewById<AppCompatTextView>(R.id.tvScanning)?.visibility =
                    View.GONE
                if (viewModel.isCalendarView()) {
                    viewModel.calendarData.clear()
                }
                reloadResults()
                // Results are reset before the new search so old items are not merged with the new
                // ones.
                performSearch()
            }
        }
    }

    private fun handleLoadState(value: Any?) {
        with(fragment) {
            value as RecordResponseMeta
            // Status 0 is success, 4 loading, 2 a network failure and 1 a server failure; any
            // other status shows a generic error.
            when (value.status) {
                0 -> {
                    // Despite its name this holds the item count of the page just loaded.
                    val hasNoItems = value.count
                    val fetchFromStart = value.first
                    schemaAdapter.stopLoading()
                    // first marks a load from the start of the list, so the list is scrolled back
                    // to the top.
                    if (fetchFromStart) {
                        getLayoutManager().scrollToPosition(0)
                    }
                    // An empty first page means there is no data at all and shows the error; an
                    // empty later page only refreshes the adapter.
                    if (hasNoItems == 0) {
                        if (fetchFromStart) {
                            val formName = viewModel.title.value
                            val message = getString(R.string.sorry_no_form_data_found, formName ?: "")
                            showError(message)
                            restartForSelsaRio()
                        } else {
                            schemaAdapter.refresh()
                        }
                    }
                    // A first page resets the total and later pages add to it. Example: pages of
                    // 20 and then 7 show 27 results.
                    if (fetchFromStart) {
                        resultCount = hasNoItems
                    } else {
                        resultCount += hasNoItems
                    }
                    view?.findViewById<AppCompatTextView>(R.id.tvEntityResult)?.text =
                        if (resultCount > 1) {
                            getString(R.string.entity_results, resultCount)
                        } else {
                            getString(R.string.entity_result, resultCount)
                        }
                    if (purpose == "ToSelect" && hasPendingSelection) {
                        // A pending selection is only resolved on the first page, but the flag is
                        // cleared after any page, so the check runs once.
                        if (value.first) {
                            // The pending record is returned only if it appears in the filtered
                            // results; otherwise the user is told it does not fit the filter and
                            // stays on the screen.
                            val recordItem = value.recordList?.firstOrNull {
                                val recordId = it.getRecordId()
                                recordId == pendingItem?.recordID
                            }
                            if (recordItem != null) {
                                val result = Intent()
                                result.putExtra("SchemaType", pendingItem?.schemaType)
                                result.putExtra("SchemaTypeId", pendingItem?.schemaTypeId)
                                result.putExtra("RecordId", pendingItem?.recordID)
                                result.putExtra("DisplayName", pendingItem?.displayName)
                                result.putExtra("Additional", pendingItem?.additionalData)
                                requireActivity().setResult(Activity.RESULT_OK, result)
                                closeScreen()
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    getString(
                                        R.string.data_not_fit_filter_criteria,
                                        pendingItem?.displayName,
                                        viewModel.title.value ?: ""
                                    ),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                        hasPendingSelection = false
                    }
                }
                4 -> schemaAdapter.startLoading()
                2 -> {
                    showError(getString(R.string.network_error_warning))
                    schemaAdapter.stopLoading()
                    restartForSelsaRio()
                }
                1 -> {
                    showError(getString(R.string.server_side_error_warning))
                    schemaAdapter.stopLoading()
                    restartForSelsaRio()
                }
                else -> {
                    showError(getString(R.string.something_went_wrong_try_again))
                    schemaAdapter.stopLoading()
                    restartForSelsaRio()
                }
            }
        }
    }
}
