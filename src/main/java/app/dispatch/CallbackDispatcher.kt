/*
 * Routes unrelated Android callbacks through one class: activity results, pull-to-refresh, map
 * marker and info-window clicks, tab setup and app-update checks. Each instance holds an integer
 * kind and an untyped owner. Each callback method either switches on kind or assumes a single
 * owner type, then casts target back before acting. An instance must only be registered for
 * callbacks that its owner's branch handles, because any other owner throws ClassCastException at
 * the cast. Field-picker results follow one pattern: read a MessageParcel from the "Data" extra,
 * build a map for the pending field, hand it to the owner, and usually clear the pending field.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import aq.r_2
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomCalendarView
import com.caltedor.android.view.dashboard.MapDashBoardActivity
import com.caltedor.android.view.details.ViewDetailsActivity
import com.caltedor.android.view.main.MainActivity
import com.caltedor.android.view.main.fragments.AppSelectionFragment
import com.caltedor.android.view.marketplace.AppMarketPlaceActivity
import com.caltedor.android.view.schedules.fragmnet.ScheduleListFragment
import com.caltedor.android.view.search.fragment.EntitySearchFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.tasks.OnSuccessListener
import com.caltedor.android.model.FoursquareVenue
import com.alderen.placepicker.models.LocationModel
import com.alderen.placepicker.ui.picker.PlacePickerActivity
import app.input.InputViewNFCResult
import app.workflow.KeyboardUtils
import app.workflow.Logger
import app.workflow.MessageParcel
import app.addedit.AutoSaveFragment
import app.addedit.GroupFragment
import app.cloud.files.AuditLogTabFragment
import app.cloud.files.CloudFilesFragment
import app.cloud.files.DocumentTabFragment
import app.cloud.files.LinkedItemsFragment
import app.dashboard.DashboardFragment
import app.fielddesc.dialog.AddFieldDescriptionDialog
import app.formview.FormEditFragment
import app.menu.ChartsDashboardFragment
import app.menu.QuickBookDashboardFragment
import app.menu.QuickBookMenuFragment
import app.schedule.listeners.searchScheduleDeltaWorks
import app.session.AppDataCache
import app.ui.util.hasCreatePrivilege
import app.ui.place.PlaceConfirmDialogFragment
import autosave.MandatoryFieldDialog
import details.DetailsOverviewFragment
import details.refreshData
import facedetection.FaceDetectionFragment
import kotlinx.coroutines.launch
import app.dispatch.c_2
import app.main.menu.MenuTab
import com.caltedor.android.model.marketplace.TemplateTabViewerOptions
import java.io.Serializable
import java.util.HashMap

// kind tells which owner this callback was created for
class CallbackDispatcher private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : c_2.b_2,
    ActivityResultCallback<ActivityResult>,
    SwipeRefreshLayout.OnRefreshListener,
    GoogleMap.OnInfoWindowClickListener,
    vh.b_2,
    TabLayoutMediator.TabConfigurationStrategy,
    GoogleMap.OnMarkerClickListener,
    OnSuccessListener<AppUpdateInfo>,
    r_2.b_2 {

    /**
     * Overload resolution fixes the kind from the argument's static type at compile time. For
     * example, passing a GroupFragment gives kind 3, and onActivityResult's kind 3 branch later
     * casts target back to GroupFragment.
     */
    constructor(target: c_2) : this(0, target)
    constructor(target: MandatoryFieldDialog) : this(1, target)
    constructor(target: AutoSaveFragment) : this(2, target)
    constructor(target: GroupFragment) : this(3, target)
    constructor(target: DashboardFragment) : this(4, target)
    constructor(target: MapDashBoardActivity) : this(5, target)
    constructor(target: AuditLogTabFragment) : this(6, target)
    constructor(target: DocumentTabFragment) : this(7, target)
    constructor(target: LinkedItemsFragment) : this(8, target)
    constructor(target: CloudFilesFragment) : this(9, target)
    constructor(target: DetailsOverviewFragment) : this(10, target)
    constructor(target: FormEditFragment) : this(11, target)
    constructor(target: MainActivity) : this(12, target)
    constructor(target: AppSelectionFragment) : this(13, target)
    constructor(target: ChartsDashboardFragment) : this(14, target)
    constructor(target: QuickBookDashboardFragment) : this(15, target)
    constructor(target: QuickBookMenuFragment) : this(16, target)
    constructor(target: AppMarketPlaceActivity) : this(17, target)
    constructor(target: AddFieldDescriptionDialog) : this(18, target)
    constructor(target: ScheduleListFragment) : this(19, target)
    constructor(target: EntitySearchFragment) : this(20, target)
    constructor(target: FaceDetectionFragment) : this(21, target)
    constructor(target: PlacePickerActivity) : this(22, target)
    constructor(target: rn.w_2) : this(23, target)
    constructor(target: tn.a_2) : this(24, target)
    constructor(target: r_2) : this(25, target)

    /**
     * Only kinds 1, 2, 3, 10 and 11 have their own branches. Every other kind reaches the last
     * branch, which casts target to AddFieldDescriptionDialog, so it can only succeed for kind 18.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            1 -> {
                val dialog = target as MandatoryFieldDialog
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // Nothing is written unless all three hold: the result is OK, the intent
                    // carries a "Data" extra, and a field is pending. Even when nothing is
                    // written, selectedField is still cleared below.
                    if (data != null && data.hasExtra("Data") && dialog.selectedField != null) {
                        val picked = result.data?.getParcelableExtra<MessageParcel>("Data")
                        val map = HashMap<String, Any>()
                        // The field's own name maps to the empty_tag string, and the key built
                        // from the field plus "Identifier" maps to the picked uid. A null parcel
                        // stores an empty string as the uid.
                        map[dialog.selectedField!!.name] =
                            dialog.requireContext().getString(R.string.empty_tag)
                        map[FieldKeys.buildKey(dialog.selectedField!!, "Identifier")] = picked?.uid ?: ""
                        dialog.updateFieldData(dialog.selectedField!!, map)
                    }
                }
                // This runs on every result, OK or not, so a cancelled pick cannot leave a stale
                // field behind for the next launch.
                dialog.selectedField = null
            }
            // This is the same flow as kind 1, applied to AutoSaveFragment's selectedField.
            2 -> {
                val fragment = target as AutoSaveFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null && data.hasExtra("Data") && fragment.selectedField != null) {
                        val picked = result.data?.getParcelableExtra<MessageParcel>("Data")
                        val map = HashMap<String, Any>()
                        map[fragment.selectedField!!.name] =
                            fragment.requireContext().getString(R.string.empty_tag)
                        map[FieldKeys.buildKey(fragment.selectedField!!, "Identifier")] = picked?.uid ?: ""
                        fragment.updateFieldData(fragment.selectedField!!, map)
                    }
                }
                fragment.selectedField = null
            }
            // This is the same flow again, but it reads and clears nfcField and applies the map
            // through updateViewWithValue with true as the last argument.
            3 -> {
                val fragment = target as GroupFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null && data.hasExtra("Data") && fragment.nfcField != null) {
                        val picked = result.data?.getParcelableExtra<MessageParcel>("Data")
                        val map = HashMap<String, Any>()
                        map[fragment.nfcField!!.name] =
                            fragment.requireContext().getString(R.string.empty_tag)
                        map[FieldKeys.buildKey(fragment.nfcField!!, "Identifier")] = picked?.uid ?: ""
                        fragment.updateViewWithValue(fragment.nfcField!!, map, true)
                    }
                }
                fragment.nfcField = null
            }
            // On OK, the details reload inside the view model's scope without blocking this
            // callback. The hosting activity's own result is also set to OK, so the screen that
            // opened it receives RESULT_OK as well.
            10 -> {
                val fragment = target as DetailsOverviewFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = fragment.viewModel
                    viewModel.scope.launch { refreshData(viewModel) }
                    fragment.requireActivity().setResult(Activity.RESULT_OK)
                }
            }
            11 -> {
                val fragment = target as FormEditFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // nfcField is not cleared here, unlike the other field branches; the
                    // result is handed to the view model as an NFC result instead.
                    if (data != null && data.hasExtra("Data") && fragment.nfcField != null) {
                        val picked = result.data?.getParcelableExtra<MessageParcel>("Data")
                        // No map is built here. The field and the parcel, which may be null, are
                        // assigned together to formViewPermissionData.value.
                        fragment.viewModel.formViewPermissionData.value =
                            InputViewNFCResult(fragment.nfcField!!, picked)
                    }
                }
            }
            else -> {
                val dialog = target as AddFieldDescriptionDialog
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null && data.hasExtra("Data") && dialog.selectedField != null) {
                        val picked = result.data?.getParcelableExtra<MessageParcel>("Data")
                        // Unlike the other field branches, this map replaces fieldDescData.dataMap
                        // and the whole description is saved at once. selectedField is not cleared
                        // afterwards.
                        val map = HashMap<String, Any?>()
                        map[dialog.selectedField!!.name] =
                            dialog.requireContext().getString(R.string.empty_tag)
                        map[FieldKeys.buildKey(dialog.selectedField!!, "Identifier")] = picked?.uid ?: ""
                        dialog.fieldDescData.dataMap = map
                        dialog.saveFieldDescription(dialog.fieldDescData)
                    }
                }
            }
        }
    }

    /**
     * Every marker's tag is assumed to be a FoursquareVenue. The venue is wrapped as a
     * LocationModel with source "foursquare" under "arg_place", and the activity becomes the
     * confirm dialog's listener. Returning true consumes the click, so the map skips its default
     * behaviour of moving the camera and opening the info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val activity = target as PlacePickerActivity
        val venue = marker.tag as FoursquareVenue
        val bundle = Bundle()
        bundle.putParcelable("arg_place", LocationModel(venue, "foursquare"))
        val dialog = PlaceConfirmDialogFragment()
        dialog.arguments = bundle
        dialog.listener = activity
        dialog.show(activity.supportFragmentManager, "dialog_place_confirm")
        return true
    }

    /**
     * Opens the record behind the tapped info window. The record is found by matching the marker's
     * position against liOfMapData. If appId, the matching data or its referenceTypeId is missing,
     * nothing happens at all. Only a failed create-privilege check gives the user feedback, as a
     * toast.
     */
    override fun onInfoWindowClick(marker: Marker) {
        val activity = target as MapDashBoardActivity
        val permissionKey = activity.appId
        if (permissionKey != null) {
            // Privileges are checked against the activity's own client id and appId. The ids put
            // on the intent come from the session cache instead.
            val permissions = AppDataCache.AppIdentification(activity.clientId, permissionKey)
            val data = activity.findMapData(activity.liOfMapData, marker.position)
            if (data != null) {
                val referenceTypeId = data.referenceTypeId
                if (referenceTypeId != null) {
                    if (hasCreatePrivilege(referenceTypeId, permissions)) {
                        // Both ids come from the session cache, and the !! operators throw if no
                        // current client or app is set.
                        val clientId = AppDataCache.currentClient?.id!!
                        val appId = AppDataCache.currentApp?.id!!
                        val intent = Intent(activity, ViewDetailsActivity::class.java)
                        intent.putExtra("SchemaType", 1)
                        intent.putExtra("SchemaTypeId", data.referenceTypeId)
                        intent.putExtra("RecordId", data.referenceId)
                        intent.putExtra("DisplayName", data.title)
                        intent.putExtra("DisplayImage", null as String?)
                        intent.putExtra("Additional", null as Serializable?)
                        intent.putExtra("ClientId", clientId)
                        intent.putExtra("AppId", appId)
                        // Request code 6867 identifies this launch when the result returns to the
                        // activity's own onActivityResult.
                        activity.startActivityForResult(intent, 6867)
                    } else {
                        Toast.makeText(
                            activity,
                            R.string.record_details_permission_not_found,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
        }
    }

    override fun onSuccess(result: AppUpdateInfo) {
        val activity = target as MainActivity
        val updateInfo = result
        // Status 2 offers the update: when the priority is 5 it is always started with mode 1, otherwise
        // with mode 0 but only if the user was not prompted yet.
        if (updateInfo.updateAvailability() == 2) {
            // Any exception from starting the update flow is logged under the "BaseActivity" tag
            // rather than escaping the success listener.
            try {
                if (updateInfo.updatePriority() == 5) {
                    // Both modes use request code 1903, so the activity receives either flow's
                    // result under one code.
                    activity.contentHelper!!.startUpdateFlowForResult(updateInfo, 1, activity, 1903)
                } else if (!activity.viewModel.inAppUpdateInfo) {
                    activity.contentHelper!!.startUpdateFlowForResult(updateInfo, 0, activity, 1903)
                }
            } catch (e: Exception) {
                Logger.errorThrowable("BaseActivity", e)
            }
        } else if (updateInfo.installStatus() == 11) {
            activity.showUpdateSnackbar()
        } else {
            Logger.debug("BaseActivity", "update not available")
            // The flag that suppresses a repeat prompt is reset here. As a result, a later offer
            // whose priority is not 5 can prompt the user again.
            activity.viewModel.setInAppUpdateInfo(false)
        }
    }

    /**
     * Kind 16 labels the QuickBook menu tabs, any other kind the marketplace template tabs; each tab
     * starts with its unselected icon, and the page change callbacks swap icons from there.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            16 -> {
                // Only position 1 maps to the list tab. Position 0, and any position beyond 1,
                // gets the home tab.
                val menuTab: MenuTab = when (position) {
                    1 -> MenuTab.ListMenuTab
                    else -> MenuTab.HomeTab
                }
                tab.setText(menuTab.titleRes)
                tab.setIcon(menuTab.unselectedIconRes)
            }
            else -> {
                // The title and unselected icon come from the option looked up by position in
                // TemplateTabViewerOptions.
                val option = TemplateTabViewerOptions.getTabOptionByPosition(position)
                tab.setText(option.tabTitle)
                tab.setIcon(option.iconResUnselected)
            }
        }
    }

    /**
     * Kinds 4, 6 to 9, 13 to 15 and 19 have their own branches. Every other kind reaches the last
     * branch, which casts target to EntitySearchFragment, so only kind 20 fits there.
     */
    override fun onRefresh() {
        when (kind) {
            4 -> {
                val fragment = target as DashboardFragment
                // The dashboard reloads using the layout type the fragment currently shows.
                fragment.viewModel.refreshData(fragment.currentLayoutType)
            }
            6 -> {
                val fragment = target as AuditLogTabFragment
                // The reload runs only while the SwipeRefreshLayout with id sw still shows its
                // spinner. The cast assumes the fragment's view holds such a layout under that id.
                if ((fragment.view?.findViewById<View>(R.id.sw) as SwipeRefreshLayout).isRefreshing) {
                    fragment.refreshData()
                }
            }
            7 -> {
                val fragment = target as DocumentTabFragment
                // This uses the same spinner guard, reloading the document list.
                if ((fragment.view?.findViewById<View>(R.id.sw) as SwipeRefreshLayout).isRefreshing) {
                    fragment.viewModel.getDocuments()
                }
            }
            8 -> {
                val fragment = target as LinkedItemsFragment
                // This uses the same spinner guard, re-running the linked-items search.
                if ((fragment.view?.findViewById<View>(R.id.sw) as SwipeRefreshLayout).isRefreshing) {
                    fragment.viewModel.searchLinkedItems()
                }
            }
            9 -> {
                val fragment = target as CloudFilesFragment
                // This uses the same spinner guard, reloading photos.
                if ((fragment.view?.findViewById<View>(R.id.sw) as SwipeRefreshLayout).isRefreshing) {
                    fragment.viewModel.loadPhotos()
                }
            }
            13 -> {
                // Before reloading, the keyboard is hidden, the search text is emptied and
                // unfocused, and the cancel button shows the refresh icon again.
                val fragment = target as AppSelectionFragment
                KeyboardUtils.hideKeyboard(
                    fragment.requireContext(),
                    fragment.requireView().findViewById<View>(R.id.edtSearch),
                )
                (fragment.view?.findViewById<View>(R.id.edtSearch) as AppCompatEditText)
                    .setText("")
                (fragment.view?.findViewById<View>(R.id.edtSearch) as AppCompatEditText)
                    .clearFocus()
                (fragment.view?.findViewById<View>(R.id.btnCancel) as AppCompatImageView)
                    .setImageResource(R.drawable.ic_refresh_black_24dp)
                // The spinner is stopped right after loadApps is called, by this branch itself
                // rather than by the load.
                fragment.viewModel.loadApps()
                (fragment.view?.findViewById<View>(R.id.swipeRefreshLayout) as SwipeRefreshLayout)
                    .setRefreshing(false)
            }
            // The charts dashboard refreshes with false and the QuickBook dashboard with true.
            // Neither branch checks the spinner state first.
            14 -> (target as ChartsDashboardFragment).viewModel.refreshData(false)
            15 -> (target as QuickBookDashboardFragment).viewModel.refreshData(true)
            19 -> {
                val fragment = target as ScheduleListFragment
                (fragment.view?.findViewById<View>(R.id.searchEdt) as AppCompatEditText).setText("")
                val viewModel = fragment.viewModel
                // The delta search is launched in the view model's scope. The date-range query
                // below is issued without waiting for it.
                viewModel.scope.launch { viewModel.searchScheduleDeltaWorks() }
                // The range comes from the start and end dates currently selected in the calendar
                // view.
                fragment.viewModel.searchSchedulesByDateRange(
                    (fragment.view?.findViewById<View>(R.id.calendarView) as CustomCalendarView).startDate,
                    (fragment.view?.findViewById<View>(R.id.calendarView) as CustomCalendarView).endDate,
                )
            }
            else -> {
                // Clears the search text and resets the barcode flag, the text-search flag and the
                // pending-result flag. It then reloads results and starts a new search.
                val fragment = target as EntitySearchFragment
                (fragment.view?.findViewById<View>(R.id.edtSearch) as AppCompatEditText).setText("")
                fragment.barcodeSearched = false
                fragment.searchedByText = false
                fragment.resultPending.value = false
                // Calendar pages are cleared before results reset so old pages do not mix with
                // the reload.
                if (fragment.viewModel.isCalendarView()) {
                    fragment.viewModel.calendarPagedRecords.clear()
                }
                fragment.reloadResults()
                fragment.performSearch()
            }
        }
    }
}
