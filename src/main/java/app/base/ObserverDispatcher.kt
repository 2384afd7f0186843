/*
 * Routes LiveData changes for many screens and view models through one Observer implementation.
 * Each secondary constructor binds an owner type to a fixed integer code, and onChanged switches
 * on that code, casts both the owner and the emitted value to the types that branch expects, then
 * updates views, adapters, stored data or navigation. Instances share no state: each holds only
 * its code and owner, so every observed stream and owner pair needs its own dispatcher. A value of
 * the wrong type for a branch throws ClassCastException, and branches calling requireView need the
 * fragment's view to exist when the change arrives. Code 29 is the only code without its own case
 * and is served by the final else branch.
 */
package app.base

import android.content.Intent
import android.content.IntentSender
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity
import com.caltedor.android.custom.customviews.CustomCountryList
import com.caltedor.android.custom.customviews.CustomMapView
import com.caltedor.android.custom.customviews.NoDataLayout
import com.caltedor.android.custom.customviews.columnchooserview.CustomSydaLioView
import com.caltedor.android.custom.fielddescriptionview.DescriptionMapView
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ClientDetails
import com.caltedor.android.model.SearchMenuItem
import com.caltedor.android.model.FabOption
import com.caltedor.android.model.Location
import com.caltedor.android.model.Subscription
import com.caltedor.android.model.SubscriptionUpdate
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.UserGroupData
import com.caltedor.android.model.exceptions.NotFoundException
import com.caltedor.android.view.details.ViewDetailsActivity
import com.caltedor.android.view.main.MainActivity
import com.caltedor.android.view.main.OptionMenuActivity
import com.caltedor.android.view.notification.NotificationRouterActivity
import com.caltedor.android.view.photoeditor.SelectedImageListActivity
import com.caltedor.android.view.repository.RepositoryViewerActivity
import com.caltedor.android.view.search.SearchActivity
import com.caltedor.android.view.settings.SettingsActivity
import com.caltedor.android.view.sync.SyncPreviewActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.GoogleMap
import addentity.TelsaNiaBottomSheetFragment
import app.clientdetails.EditAddressDetailsFragment
import app.details.viewmodel.DocumentTabViewModel
import app.details.viewmodel.PhotoTabViewModel
import app.details.viewmodel.PhotoTabFabOptionDataCoroutine
import app.details.viewmodel.fabOptionsLoader
import app.event.ErrorResult
import app.event.Result
import app.event.SingleEvent
import app.event.SuccessResult
import app.fielddesc.dialog.FilterScheduleDialogFragment
import app.fielddesc.dialog.PeopleGroupDialog
import app.fielddesc.dialog.ReminderDialogFragment
import app.fielddesc.dialog.ScheduleDetailDialog
import app.filepicker.RepositoryViewerFragment2
import app.formview.FormViewListFragment
import app.menu.QuickBookMenuFragment
import app.menu.TabMenuFragment
import app.notification.router.NotificationRouterViewModel.RouteState
import app.paging.ListPagination
import app.formview3.FormViewListPageDataItem
import app.selsario.SelsaRioItem
import settings.style.StyleSelectionItem
import app.photoedit.PhotoEditFragment
import app.selsario.SelsaRioSelectionFragment
import app.repository.viewmodel.CloudFilePickerViewModel
import app.session.AppDataCache
import app.ui.click.ListDiffCallback
import app.ui.util.hasAppPrivilege
import app.workflow.AppExecutors
import app.workflow.Logger
import autosave.LayoutMapFragment
import barcode.scanner.BarCodeScannerFragment
import com.google.mlkit.vision.barcode.common.Barcode as BarcodeResult
import sydalio.AddFieldDialogFragment
import sydalio.ColumnData
import sydalio.ColumnDataSelectionItem
import kotlinx.coroutines.launch
import marketplace.viewmodel.TemplateDetailsViewModel
import marketplace.viewmodel.LoadTemplateDetailsCoroutine
import me.relex.circleindicator.CircleIndicator3
import app.resource.Resource
import search.viewmodel.SearchEntityViewModel
import settings.style.StyleSelectionFragment
import app.sync.ui.ItemContentComparator as ContentComparator
import app.sync.ui.ItemIdComparator as ItemComparator
import app.sync.ui.SyncPreviewAdapter as SyncDataAdapter
import app.sync.SyncData

/**
 * Observer that forwards each change to one of several owners; [mask] selects which handler runs.
 */
class ObserverDispatcher private constructor(
    val mask: Int,
    val owner: Any
) : Observer<Any?> {
    /**
     * Each secondary constructor fixes the branch code for its owner type. The primary constructor
     * is private, so callers pick an owner and never pass a code, which keeps every code paired
     * with the owner type its branch casts to.
     */
    constructor(owner: EditAddressDetailsFragment) : this(7, owner)
    constructor(owner: AppBaseActivity) : this(0, owner)
    constructor(owner: CustomMapView) : this(1, owner)
    constructor(owner: DescriptionMapView) : this(3, owner)
    constructor(owner: OptionMenuActivity) : this(11, owner)
    constructor(owner: NotificationRouterActivity) : this(15, owner)
    constructor(owner: SelectedImageListActivity) : this(17, owner)
    constructor(owner: RepositoryViewerActivity) : this(18, owner)
    constructor(owner: SearchActivity) : this(24, owner)
    constructor(owner: SettingsActivity) : this(26, owner)
    constructor(owner: SyncPreviewActivity) : this(29, owner)
    constructor(owner: TabMenuFragment) : this(12, owner)
    constructor(owner: QuickBookMenuFragment) : this(13, owner)
    constructor(owner: TelsaNiaBottomSheetFragment) : this(4, owner)
    constructor(owner: RepositoryViewerFragment2) : this(19, owner)
    constructor(owner: CloudFilePickerViewModel) : this(20, owner)
    constructor(owner: LayoutMapFragment) : this(5, owner)
    constructor(owner: ReminderDialogFragment) : this(21, owner)
    constructor(owner: PeopleGroupDialog) : this(22, owner)
    constructor(owner: FilterScheduleDialogFragment) : this(23, owner)
    constructor(owner: DocumentTabViewModel) : this(8, owner)
    constructor(owner: PhotoTabViewModel) : this(9, owner)
    constructor(owner: FormViewListFragment) : this(10, owner)
    constructor(owner: BarCodeScannerFragment) : this(6, owner)
    constructor(owner: TemplateDetailsViewModel) : this(14, owner)
    constructor(owner: SearchEntityViewModel) : this(25, owner)
    constructor(owner: AddFieldDialogFragment) : this(2, owner)
    constructor(owner: PhotoEditFragment) : this(16, owner)
    constructor(owner: SelsaRioSelectionFragment) : this(27, owner)
    constructor(owner: StyleSelectionFragment) : this(28, owner)
    /**
     * LiveData calls this on the main thread, so the view and adapter work below runs there. Every
     * branch casts owner and t without checks, so the observed stream's value type must match the
     * branch chosen by mask.
     */
    override fun onChanged(t: Any?) {
        when (mask) {
            0 -> {
            // Handles a subscription lookup result. Success stores the subscription for the
            // client, then either closes the update dialog and requests a sync, or raises
            // subscriptionUpdated. A not-found error stores a cleared subscription instead.
            val activity = owner as AppBaseActivity
            val subscriptionResult = t as SubscriptionResult
            val result = subscriptionResult.result
            when {
                result is SuccessResult<*> -> {
                    val clientId = subscriptionResult.clientId
                    val subscription = result.data as Subscription
                    val subs = SubscriptionUpdate(clientId, subscription)
                    // The subscription is written before its status is checked, so it is stored
                    // whether or not the status counts as active.
                    activity.baseViewModel.appDao.updateSubscriptions(
                        arrayListOf(subs)
                    )
                    // An active status dismisses the update dialog only if it is showing and then
                    // asks the base view model for a data sync. Any other status leaves the dialog
                    // alone and signals through subscriptionUpdated.
                    if(isActiveStatus((result.data as Subscription).status)) {
                        if (activity.subscriptionUpdateDialog.isShowing) {
                            activity.subscriptionUpdateDialog.dismiss()
                        }
                        activity.baseViewModel.launchDataSync(106)
                    } else {
                        activity.subscriptionUpdated.value = SingleEvent(true)
                    }
                }
                // Only a NotFoundException is handled. Any other ErrorResult matches neither
                // branch, so nothing is stored and no event is raised.
                result is ErrorResult && result.exception is NotFoundException -> {
                    //Update to clear
                    val clientId = subscriptionResult.clientId
                    // A null subscription in the update marks the client as having none.
                    val subs = SubscriptionUpdate(clientId, null)
                    activity.baseViewModel.appDao.updateSubscriptions(
                        arrayListOf(subs)
                    )
                    activity.subscriptionUpdated.value = SingleEvent(true)
                }
            }
        }
            1 -> {
            val mapView = owner as CustomMapView
            // The cast only checks that the value is a GoogleMap. The map itself is not used, and
            // each emission simply calls updateView.
            t as GoogleMap
            mapView.updateView()
        }
            2 -> {
            val fragment = owner as AddFieldDialogFragment
            // Rebuilds the full field list from the view model's formItems. A column is marked
            // selected when the emitted list holds a column with the same name, so names rather
            // than ids decide selection.
            val selectedColumnDataList = t as ArrayList<ColumnData>
            val fieldListAdapter = fragment.fieldListAdapter
            // Example: formItems A, B, C with [B] emitted gives three items flagged false, true,
            // false. A null formItems yields an empty list.
            val items = (fragment.viewModel.formItems ?: ArrayList<ColumnData>()).map { column ->
                val selected = selectedColumnDataList.firstOrNull { it.name == column.name } != null
                ColumnDataSelectionItem(column.id, column, selected)
            }
            fieldListAdapter.differ.submitList(items)
            // The chosen columns are also given to the dialog's column view, so the list and that
            // view show the same selection.
            fragment.requireView().findViewById<CustomSydaLioView>(R.id.dialogSydaLioView)
                .data = selectedColumnDataList
        }
            3 -> {
            val mapView = owner as DescriptionMapView
            // As with the other map owner, the GoogleMap value is only type-checked and the change
            // just triggers refreshView.
            t as GoogleMap
            mapView.refreshView()
        }
            4 -> {
            val fragment = owner as TelsaNiaBottomSheetFragment
            // Location lookup result. An error can trigger a permission request or a settings
            // resolution, and a success hands the location to the view model.
            val resource = t as Resource<*>
            when (resource.status) {
                Resource.Status.ERROR -> {
                    resource.error.let {
                        when {
                            it is IllegalAccessException -> {
                                // observersAttached works as a once-only guard here, so the
                                // location permission is requested at most once per fragment
                                // instance even if the error repeats.
                                if(!fragment.observersAttached) {
                                    fragment.observersAttached = true
                                    fragment.requestPermissions(
                                        arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                                        10009
                                    )
                                }
                            }

                            it is ResolvableApiException -> {
                                // formShown limits the resolution screen to one launch per
                                // fragment instance. Because the flag is set before the launch, a
                                // failed launch is not retried on later errors.
                                if(!fragment.formShown) {
                                    fragment.formShown = true
                                    try {
                                        fragment.startIntentSenderForResult(
                                            it.resolution.intentSender,
                                            12333,
                                            null, 0, 0, 0, null
                                        )
                                    } catch (e: IntentSender.SendIntentException) {
                                        // Both failure types are only logged, so the user sees no
                                        // feedback when the resolution cannot start.
                                        Logger.error(
                                            "TelsaNiaActivity",
                                            "PendingIntent unable to execute request. $e"
                                        )
                                    } catch (e: Exception) {
                                        Logger.error("TelsaNiaActivity", e.toString())
                                    }
                                }
                            }
                        }
                    }
                }
                Resource.Status.SUCCESS -> {
                    // A null location on success is ignored, and the fragment keeps observing for
                    // the next emission.
                    val location = resource.data as Location?
                    if (location != null) {
                        // Removing this fragment's observers before forwarding means later
                        // emissions of locationLiveData no longer reach it. The first non-null
                        // location is therefore the only one passed on.
                        fragment.viewModel.locationLiveData.removeObservers(fragment)
                        fragment.viewModel.locationResult(SuccessResult(location))
                    }
                }
            }
        }
            5 -> {
            val fragment = owner as LayoutMapFragment
            fragment.run {
                // true shows the loader and hides the pager, the empty-state view and the reload
                // button. false swaps the loader for the pager but leaves the empty-state and
                // reload views as they were.
                val load = t as Boolean
                if (load) {
                    requireView().findViewById<LinearLayout>(R.id.ivLoader).visibility = View.VISIBLE
                    requireView().findViewById<ViewPager2>(R.id.viewPager).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.btnReload).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ivLoader).visibility = View.GONE
                    requireView().findViewById<ViewPager2>(R.id.viewPager).visibility = View.VISIBLE
                }
            }
        }
            6 -> {
            val fragment = owner as BarCodeScannerFragment
            val result = t as Result<*>
            // A success passes the decoded barcode to the optional result listener, and with no
            // listener set the result is dropped. An error is logged at debug level and a toast
            // asks the user for a valid QR code.
            when (result) {
                is SuccessResult<*> -> {
                    fragment.resultListener?.onBarcodeScanned(result.data as BarcodeResult)
                }
                is ErrorResult -> {
                    val message = result.exception.toString()
                    Logger.debug("BarcodeViewModel", message)
                    Toast.makeText(fragment.context, R.string.scan_valid_qr, Toast.LENGTH_LONG).show()
                }
            }
        }
            7 -> {
                val fragment = owner as EditAddressDetailsFragment
                val details = t as ClientDetails?

                fragment.run {
                    // A null ClientDetails leaves the form as it is. Otherwise each address field
                    // and the country picker are filled from the client's address, overwriting
                    // whatever the user typed.
                    details?.let {
                        requireView().findViewById<EditText>(R.id.adressLine1Et).setText(it.address.addressLine1)
                        requireView().findViewById<EditText>(R.id.adressLineEt2).setText(it.address.addressLine2)
                        requireView().findViewById<EditText>(R.id.cityEt).setText(it.address.city)
                        requireView().findViewById<EditText>(R.id.stateEt).setText(it.address.state)
                        requireView().findViewById<EditText>(R.id.zipEt).setText(it.address.zipCode)
                        requireView().findViewById<CustomCountryList>(R.id.countrySpinner)
                            .setSelectedCountryName(it.address.country)
                    }
                }
            }
            8 -> {
            val viewModel = owner as DocumentTabViewModel
            // The emitted string is only type-checked. Every change reloads the documents and the
            // FAB options.
            t as String
            viewModel.apply {
                getDocuments()
                // The FAB options load in the view model's scope, so only getDocuments runs
                // before onChanged returns.
                scope.launch { fabOptionsLoader(viewModel) }
            }
        }
            9 -> {
            val viewModel = owner as PhotoTabViewModel
            t as String
            viewModel.apply {
                // Same pattern as the document tab: photos load synchronously, and the FAB option
                // data loads in a coroutine in the view model's scope.
                loadPhotos()
                scope.launch { PhotoTabFabOptionDataCoroutine(viewModel)() }
            }
        }
            10 -> {
            val fragment = owner as FormViewListFragment
            val list = t as ArrayList<FormViewListPageDataItem>?
            fragment.run {
                // The empty-state layout is shown for a null or empty list and hidden otherwise.
                // The list is submitted to the differ in both cases.
                when {
                    list.isNullOrEmpty() -> requireView().findViewById<NoDataLayout>(R.id.noDataLayout).visibility =
                        View.VISIBLE
                    else -> requireView().findViewById<NoDataLayout>(R.id.noDataLayout).visibility =
                        View.GONE
                }
                mAdapter.differ.submitList(list!!)
            }
        }
            11 -> {
            val activity = owner as OptionMenuActivity
            val list = t as ArrayList<SearchMenuItem>
            val rv = activity.findViewById<RecyclerView>(R.id.options)
            // A new adapter is built for each emission instead of updating the existing one.
            rv.adapter = activity.MenuAdapter(list)
        }
            12 -> {
            val fragment = owner as TabMenuFragment
            val count = t as Long?
            fragment.run {
                // The badge is hidden only for a count of exactly 0. Any other count is shown as
                // text, so 5 shows "5".
                if (count == null || count != 0L) {
                    requireView().findViewById<AppCompatTextView>(R.id.notificationView).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.notificationView).text =
                        count.toString()
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.notificationView).visibility =
                        View.GONE
                }
            }
        }
            13 -> {
            val fragment = owner as QuickBookMenuFragment
            val count = t as Long?
            fragment.run {
                // Same badge rule as the tab menu: it is visible with the count unless the count
                // is 0.
                if (count == null || count != 0L) {
                    requireView().findViewById<AppCompatTextView>(R.id.notificationView).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.notificationView).text =
                        count.toString()
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.notificationView).visibility =
                        View.GONE
                }
            }
        }
            14 -> {
            val viewModel = owner as TemplateDetailsViewModel
            // The string is only type-checked. Each emission launches a fresh template detail load
            // in the view model's scope.
            t as String
            viewModel.scope.launch { LoadTemplateDetailsCoroutine(viewModel)() }
        }
            15 -> {
            val activity = owner as NotificationRouterActivity
            // Routes a tapped notification. The progress dialog closes first, then the state type
            // decides whether a record opens, a schedule opens, or an error toast appears.
            val state = t as RouteState
            activity.run {
                progressDialog?.dismiss()
                when(state) {
                    is RouteState.DetailsRoute -> {
                        // When loading is false, or details is null, the user gets an error toast.
                        // Every DetailsRoute case ends by finishing this activity.
                        if (state.loading) {
                            when (state.details) {
                                null -> {
                                    Toast.makeText(
                                        activity,
                                        getString(R.string.something_went_wrong_try_again),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }

                                else -> {
                                    // The extras carry what the details screen needs to load the
                                    // record: schema type and id, record id, display name, client
                                    // id and app id.
                                    val intent = Intent(activity, ViewDetailsActivity::class.java).apply {
                                        putExtra("SchemaType", state.details.schemaType)
                                        putExtra("SchemaTypeId", state.details.schemaTypeId)
                                        putExtra("RecordId", state.details.recordID)
                                        putExtra("DisplayName", state.details.displayName)
                                        putExtra("ClientId", state.details.clientId)
                                        putExtra("AppId", state.details.appId)
                                    }
                                    // With finished set, MainActivity starts as the root of a
                                    // cleared new task and the details screen opens on top of it,
                                    // so leaving details returns to the main screen. Otherwise
                                    // only the details screen opens, in a new task.
                                    if(state.finished) {
                                        val main = Intent(activity, MainActivity::class.java).apply {
                                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        }
                                        startActivities(arrayOf(main, intent))
                                    } else {
                                        // setFlags replaces all flags on the intent rather than
                                        // adding to them.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        startActivity(intent)
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(
                                activity,
                                getString(R.string.something_went_wrong_try_again),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        finish()
                    }
                    is RouteState.ScheduleRoute -> {
                        // Unlike the details route, this branch finishes the activity only on the
                        // error paths and the finished path. The dialog path keeps the activity
                        // open so it can host ScheduleDetailDialog.
                        if (state.loading) {
                            when (state.notification) {
                                null -> {
                                    Toast.makeText(
                                        activity,
                                        getString(R.string.something_went_wrong_try_again),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    finish()
                                }

                                else -> {
                                    // finished restarts MainActivity in a cleared new task,
                                    // passing the schedule id and trigger date as extras so the
                                    // main screen can show that schedule.
                                    if(state.finished) {
                                        val intent =
                                            Intent(activity, MainActivity::class.java).apply {
                                                putExtra(
                                                    "Schedule",
                                                    state.notification.scheduleId
                                                )
                                                putExtra(
                                                    "ScheduleSelectedDate",
                                                    state.notification.triggerDate
                                                )
                                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            }
                                        startActivity(intent)
                                        finish()
                                    } else {
                                        // appId is asserted non-null here, so this path requires
                                        // the notification to carry an app id. The dialog is
                                        // created with deletion allowed.
                                        val dialogFragment =
                                            ScheduleDetailDialog.createInstance(
                                                state.notification.scheduleId,
                                                state.notification.triggerDate,
                                                state.notification.clientId,
                                                state.notification.appId!!,
                                                allowDelete = true,
                                            )
                                        dialogFragment.show(
                                            supportFragmentManager,
                                            "ScheduleDetailDialog"
                                        )
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(
                                activity,
                                getString(R.string.something_went_wrong_try_again),
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        }
                    }
                }
            }
        }
            16 -> {
            val fragment = owner as PhotoEditFragment
            val list = t as ArrayList<String>
            fragment.apply {
                // The new path list replaces the adapter's images, and the adapter is attached to
                // the pager again on each emission.
                adapter.images = list
                adapter.notifyDataSetChanged()
                requireView().findViewById<ViewPager2>(R.id.view_pager2).adapter = adapter
                requireView().findViewById<ViewPager2>(R.id.view_pager2)
                    .orientation = ViewPager2.ORIENTATION_HORIZONTAL

                // Exactly one image hides the page indicator. Any other size, including an empty
                // list, shows the indicator and binds it to the pager.
                if (list.size == 1) {
                    requireView().findViewById<CircleIndicator3>(R.id.indicator).visibility = View.GONE
                } else {
                    requireView().findViewById<CircleIndicator3>(R.id.indicator).visibility =
                        View.VISIBLE
                    requireView().findViewById<CircleIndicator3>(R.id.indicator)
                        .setViewPager(requireView().findViewById<ViewPager2>(R.id.view_pager2))
                }
            }

        }
            17 -> {
            val activity = owner as SelectedImageListActivity
            val list = t as ArrayList<*>

            activity.run {
                // Only an empty list has an effect: the activity finishes. Any other size does
                // nothing.
                when (list.size) {
                    0 -> finish()
                }
            }

        }
            18 -> {
            val activity = owner as RepositoryViewerActivity
            val list = t as ArrayList<FabOption>
            activity.run {
                // The FAB options are replaced wholesale with the emitted list.
                fabOptionAdapter.replaceItems(list)
            }
        }
            19 -> {
            val fragment = owner as RepositoryViewerFragment2
            val list = t as List<CloudFile>?
            if (!list.isNullOrEmpty()) {
                val repoAdapter = fragment.repoAdapter
                // Logs the size of the list being paged.
                Logger.debug("++PageData++", "List: ${list.size}")
                // Pages of 20 with a prefetch distance of 10 mean the next page is requested once
                // access comes within 10 items of the loaded end. Placeholders are off, so
                // unloaded positions are not counted in the list size.
                val config = PagedList.Config.Builder()
                    .setPageSize(20)
                    .setPrefetchDistance(10)
                    .setEnablePlaceholders(false)
                    .setInitialLoadSizeHint(20)
                    .build()
                // Wraps the whole list in an in-memory data source for the paged adapter
                val pagedList = PagedList.Builder(
                    ListPagination.ListPositionalSource(ListPagination.ListSlicer(list)),
                    config
                )
                    .setNotifyExecutor(AppExecutors.notifyExecutor)
                    .setFetchExecutor(AppExecutors.fetchExecutor)
                    .build()
                // The adapter's items are cleared and refilled from the PagedList's contents at
                // this moment, then the whole adapter is redrawn rather than diffed.
                repoAdapter.items.clear()
                repoAdapter.items.addAll(pagedList)
                repoAdapter.notifyDataSetChanged()
                fragment.setNoDataVisible(false)
            } else {
                fragment.setNoDataVisible(true)
            }
        }
            20 -> {
            val viewModel = owner as CloudFilePickerViewModel
            // The value is only type-checked. Any change reruns search with a null argument.
            t as Int?
            viewModel.search(null)
        }
            21 -> {
            val fragment = owner as ReminderDialogFragment
            val count = t as Int?
            fragment.run {
                // The watcher is detached while the text is set so the programmatic update does
                // not reach offsetWatcher. The cursor then moves to the end of the new text before
                // the watcher is reattached.
                requireView().findViewById<AppCompatEditText>(R.id.reminderOffsetCountTv)
                    .removeTextChangedListener(offsetWatcher)
                requireView().findViewById<AppCompatEditText>(R.id.reminderOffsetCountTv)
                    .setText(count.toString())
                requireView().findViewById<AppCompatEditText>(R.id.reminderOffsetCountTv)
                    .setSelection(requireView().findViewById<AppCompatEditText>(R.id.reminderOffsetCountTv).text.toString().length)
                requireView().findViewById<AppCompatEditText>(R.id.reminderOffsetCountTv)
                    .addTextChangedListener(offsetWatcher)
            }
        }
            22 -> {
            val dialog = owner as PeopleGroupDialog
            val loading = t as Boolean
            // true appends a LoadingData row to the user list. Two true emissions in a row
            // therefore add two rows.
            if (loading) {
                dialog.userList.add(UserGroupData.LoadingData)
                dialog.adapter.notifyDataSetChanged()
            } else {
                // false removes every LoadingData row, and the adapter refreshes only if at least
                // one row was removed.
                val list = dialog.userList.filterIsInstance<UserGroupData.LoadingData>()

                if (list.isNotEmpty()) {
                    dialog.userList.removeAll(list)
                    dialog.adapter.notifyDataSetChanged()
                }
            }
        }
            23 -> {
            val fragment = owner as FilterScheduleDialogFragment
            val load = t as Boolean
            // The flag only drives the loading views while userDataLayout is visible. Otherwise
            // the loading view is hidden whatever the flag is, and the loader animation keeps its
            // current visibility.
            when (fragment.requireView().findViewById<FrameLayout>(R.id.userDataLayout).visibility) {
                View.VISIBLE -> {
                    if (load) {
                        fragment.requireView()
                            .findViewById<LinearLayout>(R.id.loadingUserView).visibility = View.VISIBLE
                        fragment.requireView().findViewById<LottieAnimationView>(R.id.loader).visibility =
                            View.VISIBLE
                    } else {
                        fragment.requireView()
                            .findViewById<LinearLayout>(R.id.loadingUserView).visibility = View.GONE
                        fragment.requireView().findViewById<LottieAnimationView>(R.id.loader).visibility =
                            View.GONE
                    }
                }
                else -> {
                    fragment.requireView().findViewById<LinearLayout>(R.id.loadingUserView).visibility =
                        View.GONE
                }
            }
        }
            24 -> {
            val activity = owner as SearchActivity
            val title = t as String?
            activity.run {
                // A null title sets null text, which the TextView shows as empty.
                findViewById<AppCompatTextView>(R.id.titleText).text = title
            }
        }
            25 -> {
            val viewModel = owner as SearchEntityViewModel
            // The schema is only type-checked, and its arrival triggers the recomputation below.
            t as UISchema
            viewModel.run {
                // Both flags come from hasAppPrivilege for typeId in the company and app pair,
                // using privilege code 1 here and code 2 below. In any viewMode other than
                // "ToView", both flags are false.
                _hasData.value =  when(viewMode) {
                    "ToView" -> hasAppPrivilege(typeId, 1
                        , AppDataCache.AppIdentification(
                            companyId,
                            appId
                        )
                    )
                    else -> false
                }
                _isSearchReady.value = when(viewMode) {
                    "ToView" -> hasAppPrivilege(typeId, 2
                        , AppDataCache.AppIdentification(
                            companyId,
                            appId
                        )
                    )
                    else -> false
                }
            }
        }
            26 -> {
            val activity = owner as SettingsActivity
            val title = t as String?
            activity.run {
                // A null title sets null text, which the TextView shows as empty.
                findViewById<AppCompatTextView>(R.id.titleTextView).text = title
            }
        }
            27 -> {
            val fragment = owner as SelsaRioSelectionFragment
            val list = t as ArrayList<SelsaRioItem>
            fragment.mAdapter.apply {
                // The adapter's list is replaced and every row is redrawn.
                selsaRioItemList = list
                notifyDataSetChanged()
            }
        }
            28 -> {
            val fragment = owner as StyleSelectionFragment
            val list = t as ArrayList<StyleSelectionItem>
            fragment.mAdapter.apply {
                // Same full replace and redraw as the selection fragment, applied to the style
                // list.
                styleSelectionItemList = list
                notifyDataSetChanged()
            }
        }
            else -> {
            // Code 29: the sync preview list is diffed against the adapter's previous items so the
            // RecyclerView can animate individual changes.
            val activity = owner as SyncPreviewActivity
            val syncDataList = t as List<SyncData>
            val rv = activity.findViewById<RecyclerView>(R.id.recycler)
            // Nothing happens until the RecyclerView has a SyncDataAdapter attached, so emissions
            // that arrive before then are dropped.
            if(rv.adapter is SyncDataAdapter) {
                val adapter = activity.findViewById<RecyclerView>(R.id.recycler).adapter as SyncDataAdapter
                // An empty adapter first gets a blank SyncData, so the first diff compares the new
                // list against that one old item rather than an empty list.
                if(adapter.items.size == 0) {
                    adapter.items.add(0, SyncData())
                }
                // pendingItems holds a snapshot of the old items for the diff. items is already
                // overwritten with the new list before the diff runs, so the old contents are only
                // available through the snapshot.
                adapter.pendingItems.clear()
                adapter.pendingItems.addAll(adapter.items)
                adapter.items.clear()
                adapter.items.addAll(syncDataList)
                val tmpAdapter = adapter
                // calculateDiff compares the snapshot with the new list using the two comparators
                // given to ListDiffCallback, with move detection on. AdapterListUpdateCallback
                // turns the result into individual insert, remove, move and change notifications
                // on the adapter.
                DiffUtil
                    .calculateDiff(
                        ListDiffCallback(
                            { old, new -> ItemComparator(old as SyncData, new as SyncData) },
                            adapter.pendingItems,
                            syncDataList,
                            { old, new -> ContentComparator(old as SyncData, new as SyncData) }
                        ),
                        true
                    ).dispatchUpdatesTo(AdapterListUpdateCallback(tmpAdapter))
            }
        }
        }
    }
}
