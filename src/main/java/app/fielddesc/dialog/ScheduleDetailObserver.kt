/*
 * Routes each live-data update for ScheduleDetailDialog by the type code fixed at construction,
 * and casts the payload to whatever that branch expects. Type 0 turns a record-detail response
 * into a TelsaNiaActivity launch. Type 3 turns a record search into a parent-data load, a chooser
 * dialog or an error toast. Type 2 toggles the loader, and type 1 binds or re-fetches the
 * schedule. Any other type adds or removes a loading row in the participants list. Every branch
 * works through the owner dialog, so branches that touch views need the owner's view to exist.
 */
package app.fielddesc.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.UserGroupsAdapter
import app.schedule.listeners.searchSchedule
import app.session.AppDataCache
import app.ui.util.getEntityProfilePicture
import app.ui.util.getRecordId
import autosave.RecordDataListDialog
import com.caltedor.android.R
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.RecordDetail
import com.caltedor.android.model.Records
import com.caltedor.android.model.ScheduleEventDataModel
import com.caltedor.android.model.UserGroupData
import com.caltedor.android.view.telsaNia.TelsaNiaActivity
import kotlinx.coroutines.launch

/** Shared observer for the dialog's live data; [type] selects which data it handles. */
class ScheduleDetailObserver(private val owner: ScheduleDetailDialog, private val type: Int) : Observer<Any?> {
    /**
     * The unchecked casts mean the type code must match the live data this instance observes, or
     * the cast throws.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // Non-null cast, so a null payload throws here, whereas type 3 tolerates null.
                val result = t as ApiResponse<*>
                if (result.success == true) {
                    if (result.result != null) {
                        // map carries the schedule's additionalData and stays empty when the
                        // schedule or its additionalData is null.
                        val map: HashMap<String, Any> = HashMap()
                        owner.schedule?.additionalData?.forEach { (key, value) -> map.put(key, value) }
                        val map2: HashMap<String, Any?> = HashMap()
                        // map2 merges the detail's item map and then its user map, so a key
                        // present in both ends up with the user value.
                        if ((result.result as RecordDetail?)?.item != null) map2.putAll((result.result as RecordDetail?)?.item!!)
                        if ((result.result as RecordDetail?)?.user != null) map2.putAll((result.result as RecordDetail?)?.user!!)
                        // The !! on recordTypeId, recordParentId and recordParentTypeId require a
                        // loaded schedule with all three set, while recordParentDisplayName may be
                        // null; the profile picture is derived from the merged map2.
                        TelsaNiaActivity.launchForResult(
                            owner, owner.viewModel.userId, owner.viewModel.appId,
                            owner.schedule?.recordTypeId!!, owner.schedule?.recordParentId!!,
                            owner.schedule?.recordParentTypeId!!, owner.schedule?.recordParentDisplayName,
                            getEntityProfilePicture(map2),
                            map2 as HashMap<String, Any>, map
                        )
                    } else {
                        // A successful response with a null result is treated as a generic
                        // failure.
                        Toast.makeText(
                            owner.requireContext(),
                            R.string.something_went_wrong_try_again,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // The failure message is chosen from responseCode: -17 gives the
                    // authentication text, -2 the server-side text, -1 the network text, and any
                    // other value the local error text.
                    Toast.makeText(
                        owner.requireContext(),
                        if (result.responseCode == -17)
                            owner.getString(R.string.authentication_warning)
                        else if (result.responseCode == -2)
                            owner.getString(R.string.server_side_error_warning)
                        else if (result.responseCode == -1)
                            owner.getString(R.string.network_error_warning)
                        else
                            owner.getString(R.string.local_error_warning),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // A null payload is ignored entirely, which leaves the wait dialog showing.
            3 -> {
                val additionalData = t as ApiResponse<*>?
                if (additionalData != null) {
                    // Dismissed before any branching, so every non-null outcome, success or error,
                    // closes the wait dialog.
                    owner.waitDialog?.dismiss()
                    // Looked up by app identification and then parentTypeId; it is null when
                    // either lookup misses, and its title fills the messages below.
                    val parentSchema = AppDataCache.uiSchemaMap[owner.viewModel.appIdentification]?.get(owner.parentTypeId)
                    if (additionalData.success == true) {
                        // Success has three outcomes: exactly one item, several items, or no items
                        // at all.
                        if ((additionalData.result as Records?)?.items?.isNotEmpty() == true) {
                            if ((additionalData.result as Records?)?.items?.size == 1) {
                                // A single hit proceeds only if its record ID equals extraId; for
                                // example, extraId "A" with hit "B" shows the
                                // same_person_not_found toast instead.
                                if (owner.extraId == (additionalData.result as Records?)?.items?.firstOrNull()?.let { getRecordId(it) }) {
                                    owner.viewModel.loadParentData(owner.extraId!!, owner.parentTypeId!!)
                                } else {
                                    Toast.makeText(
                                        owner.requireContext(),
                                        owner.getString(R.string.same_person_not_found, owner.extraTitle ?: "", parentSchema?.title ?: ""),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                // With several hits the list goes to a RecordDataListDialog for
                                // picking, and RecordSelectionHandler then applies the same
                                // extraId check to the chosen record.
                                val clientId = owner.viewModel.userId
                                val appId = owner.viewModel.appId
                                val title = parentSchema?.title
                                val list = (additionalData.result as Records?)?.items
                                // parentSchema is passed so the handler's mismatch toast can name
                                // the parent title.
                                val recordSelectListener = RecordSelectionHandler(owner, parentSchema)
                                val dialog = RecordDataListDialog()
                                val bundle = Bundle()
                                bundle.putLong("ClientId", clientId)
                                bundle.putString("AppId", appId)
                                bundle.putString("Title", title)
                                bundle.putLong("ClientId", clientId)
                                bundle.putString("AppId", appId)
                                bundle.putSerializable("RecordDataList", list)
                                dialog.arguments = bundle
                                dialog.listener = recordSelectListener
                                dialog.isCancelable = true
                                // Added through the activity's fragment manager, so the chooser
                                // belongs to the activity rather than to this dialog.
                                owner.requireActivity().supportFragmentManager.beginTransaction()
                                    .add(dialog, "RecordDataListDialog").commit()
                            }
                        } else {
                            // Reached when items is empty or null.
                            Toast.makeText(
                                owner.requireContext(),
                                R.string.sorry_no_data_found,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        // Each error code maps to a fixed message. -2 and -9 share the server-side
                        // text, -15, -14 and -13 embed the parent title, and unlisted codes fall
                        // back to the local error text.
                        when (additionalData.responseCode) {
                            -15 -> Toast.makeText(
                                owner.requireContext(),
                                owner.getString(R.string.biometric_found_but_no_entry_but_no_record, parentSchema?.title),
                                Toast.LENGTH_LONG
                            ).show()
                            -14 -> Toast.makeText(
                                owner.requireContext(),
                                owner.getString(R.string.multiple_bio_record_found_but_no_record, parentSchema?.title),
                                Toast.LENGTH_LONG
                            ).show()
                            -13 -> {
                                // The no-biometric message depends on biometricModuleName: "FACE" gets the
                                // face text, and every other value gets the finger text.
                                val str = if (AppDataCache.biometricModuleName == "FACE")
                                    owner.getString(R.string.no_biometric_found_face, parentSchema?.title)
                                else
                                    owner.getString(R.string.no_biometric_found_finger, parentSchema?.title)
                                Toast.makeText(owner.requireContext(), str, Toast.LENGTH_LONG).show()
                            }
                            -6 -> Toast.makeText(
                                owner.requireContext(),
                                R.string.engine_exception,
                                Toast.LENGTH_LONG
                            ).show()
                            -9 -> Toast.makeText(
                                owner.requireContext(),
                                R.string.server_side_error_warning,
                                Toast.LENGTH_LONG
                            ).show()
                            -2 -> Toast.makeText(
                                owner.requireContext(),
                                R.string.server_side_error_warning,
                                Toast.LENGTH_LONG
                            ).show()
                            -1 -> Toast.makeText(
                                owner.requireContext(),
                                R.string.network_error_warning,
                                Toast.LENGTH_LONG
                            ).show()
                            -8 -> Toast.makeText(
                                owner.requireContext(),
                                R.string.invalid_access,
                                Toast.LENGTH_LONG
                            ).show()
                            -16 -> Toast.makeText(
                                owner.requireContext(),
                                R.string.poor_image_quality,
                                Toast.LENGTH_LONG
                            ).show()
                            -5 -> Toast.makeText(
                                owner.requireContext(),
                                R.string.licence_expired,
                                Toast.LENGTH_LONG
                            ).show()
                            -10 -> Toast.makeText(
                                owner.requireContext(),
                                R.string.biometric_setting_missing_warning,
                                Toast.LENGTH_LONG
                            ).show()
                            -12 -> Toast.makeText(
                                owner.requireContext(),
                                R.string.failed_to_generate_access_token,
                                Toast.LENGTH_LONG
                            ).show()
                            -7 -> Toast.makeText(
                                owner.requireContext(),
                                R.string.abis_server_returned_error,
                                Toast.LENGTH_LONG
                            ).show()
                            else -> Toast.makeText(
                                owner.requireContext(),
                                R.string.local_error_warning,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
            // The cast needs a non-null Boolean, and the !! needs the view and its loaderView to
            // exist, so this branch must only fire while the dialog's view is alive.
            2 -> {
                val isLoading = t as Boolean
                if (isLoading) {
                    owner.view?.findViewById<LinearLayout>(R.id.loaderView)!!.visibility = View.VISIBLE
                } else {
                    owner.view?.findViewById<LinearLayout>(R.id.loaderView)!!.visibility = View.GONE
                }
            }
            // A non-null schedule is bound; null launches searchSchedule for scheduleID in the
            // view model's scope instead.
            1 -> {
                val schedule = t as ScheduleEventDataModel?
                if (schedule != null) {
                    owner.bindSchedule(schedule)
                } else {
                    // Read into locals before launch, so the coroutine uses the values current at
                    // this moment.
                    val viewModel = owner.viewModel
                    val scheduleID = owner.scheduleID
                    viewModel.scope.launch {
                        viewModel.searchSchedule(scheduleID)
                    }
                }
            }
            else -> {
                // The Boolean adds or clears LoadingData placeholder rows in participants.
                val isDelta = t as Boolean
                if (isDelta) {
                    // Each true appends another LoadingData, so two true updates stack two
                    // placeholders; a false removes them all together.
                    owner.participants.add(UserGroupData.LoadingData)
                    (owner.view?.findViewById<RecyclerView>(R.id.userRecyclerView)!!.adapter as UserGroupsAdapter).notifyDataSetChanged()
                } else {
                    val loadingItems = owner.participants.filterIsInstance<UserGroupData.LoadingData>()
                    // The adapter is refreshed only when at least one placeholder was actually
                    // removed.
                    if (loadingItems.isNotEmpty()) {
                        owner.participants.removeAll(loadingItems)
                        (owner.view?.findViewById<RecyclerView>(R.id.userRecyclerView)!!.adapter as UserGroupsAdapter).notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
