/*
 * Implements one LiveData observer that drives the AutoSaveSearchDialog that owns it. The integer
 * `type` picks the branch that runs on each emission, and that branch casts the value to the type
 * it expects. Branches 0 to 3 show or hide the wait loader, apply the form schema, show or hide
 * the add button and set the title. Branch 4 swaps in a new paged response and registers type-7
 * and type-8 observers on its meta and response parts. Branches 5 to 7 handle a location fix, an
 * ApiResponse search result and paging status, all by writing to fields of the owner and its
 * views.
 */
package autosave

import android.Manifest
import android.app.AlertDialog
import android.content.IntentSender
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.dialog.WaitLoaderDialog
import app.paging.ListPagination
import app.paging.RecordPagedResponse
import app.paging.RecordResponseMeta
import app.session.AppDataCache
import app.workflow.AppExecutors
import app.workflow.Logger
import ui.show
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.Location
import com.caltedor.android.model.Records
import com.caltedor.android.model.UISchema
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.paging.PagedList as PagedResult
import app.resource.Resource

/**
 * Observes Any? so one class can serve LiveData of different element types; each branch casts
 * without a check, so a type paired with the wrong LiveData throws ClassCastException on its first
 * emission. Any type above 7 falls to the last branch, which handles paged lists.
 */
class FragmentObserver(val owner: AutoSaveSearchDialog, val type: Int) : Observer<Any?> {
    /**
     * Almost every branch calls owner.requireView(), which throws IllegalStateException if an
     * emission arrives while the owner has no view.
     */
    override fun onChanged(value: Any?) {

        when (type) {

            0 -> {

                // A non-null cast, so a null emission throws instead of being read as false.
                val value = value as Boolean
                if (value) {
                    // The loader is created once and kept on the owner, so later emissions reuse
                    // the same instance. Being non-cancelable, it can't be dismissed by the back
                    // key or an outside touch.
                    if (owner.identifyCallback == null) {
                        owner.identifyCallback = WaitLoaderDialog()
                        owner.identifyCallback?.isCancelable = false
                    }
                    // Skips show() while the fragment is already added and its dialog is on
                    // screen, so the same DialogFragment is not added a second time.
                    if (owner.identifyCallback?.isAdded == true && owner.identifyCallback?.dialog?.isShowing == true) {
                        // Do nothing as already showing.
                    } else {
                        // Uses the owner's child fragment manager, so the loader is tied to the
                        // owner's own fragment lifecycle.
                        owner.identifyCallback?.show(owner.childFragmentManager, "EntitySearchFragment")
                    }

                } else {
                    // On false the loader is dismissed. If true was never emitted,
                    // identifyCallback is still null and the safe call does nothing.
                    owner.identifyCallback?.dismiss()
                }
            }

            1 -> {

                // A nullable cast: a null schema skips the biometric button and the field scan,
                // but the code below still runs using whatever flag values the owner already
                // holds.
                val uiSchema = value as UISchema?
                if (uiSchema?.isBiometricEnabled == true) {

                    // The biometric search button is only ever shown here. Nothing in this branch
                    // hides it when a schema turns biometrics off.
                    owner.requireView().findViewById<View>(R.id.btnBioSearch).show()
                }

                // A field with controlType 35 turns the scanner flag on and 43 turns the NFC flag
                // on. This loop only sets them to true and never clears them, so flags set by an
                // earlier schema stay set.
                uiSchema?.fields?.forEach { formField ->

                    when (formField.controlType) {

                        // Any number of type-35 fields has the same effect as one.
                        35 -> owner.isScannerEnabled = true

                        43 -> owner.isNfcEnabled = true

                        else -> {
                            // do nothing
                        }
                    }
                }

                // Each button's visibility follows its flag, and turning a feature off also drops
                // its mandatory mode.
                if (owner.isScannerEnabled) {

                    owner.requireView().findViewById<AppCompatImageView>(R.id.btnScannerSearch).visibility = View.VISIBLE
                } else {

                    if (owner.parentBarcodeMandatory) {
                        // Clearing this keeps the mandatory-barcode branch below from clicking a
                        // scanner button that is gone.
                        owner.parentBarcodeMandatory = false
                    }
                    // GONE rather than INVISIBLE, so the hidden button takes no space in the
                    // layout.
                    owner.requireView().findViewById<AppCompatImageView>(R.id.btnScannerSearch).visibility = View.GONE
                }

                if (owner.isNfcEnabled) {

                    owner.requireView().findViewById<AppCompatImageView>(R.id.btnNfcSearch).visibility = View.VISIBLE
                } else {

                    if (owner.parentNfcMandatory) {
                        // Clearing this keeps the mandatory-NFC branch below from clicking an NFC
                        // button that is gone.
                        owner.parentNfcMandatory = false
                    }
                    // GONE rather than INVISIBLE, so the hidden button takes no space in the
                    // layout.
                    owner.requireView().findViewById<AppCompatImageView>(R.id.btnNfcSearch).visibility = View.GONE
                }

                when {

                    // The first match wins: barcode comes before NFC, and only when neither is
                    // mandatory does a manual search run. For example, with both flags enabled and
                    // both mandatory, only the scanner is started.
                    owner.parentBarcodeMandatory -> {

                        owner.requireView().findViewById<AppCompatTextView>(R.id.btnReloadText).text = owner.getString(R.string.reload)
                        // In a mandatory mode the search bar and add-entity text are hidden and
                        // the scanning text is shown instead.
                        owner.requireView().findViewById<LinearLayout>(R.id.searchBar).visibility = View.GONE
                        owner.requireView().findViewById<AppCompatTextView>(R.id.tvAddEntity).visibility = View.GONE
                        owner.requireView().findViewById<AppCompatTextView>(R.id.tvScanning).visibility = View.VISIBLE
                        // performClick runs the scanner button's own click listener, as if the
                        // user had tapped it.
                        owner.requireView().findViewById<AppCompatImageView>(R.id.btnScannerSearch).performClick()
                    }

                    owner.parentNfcMandatory -> {
                        owner.requireView().findViewById<AppCompatTextView>(R.id.btnReloadText).text = owner.getString(R.string.reload)
                        owner.requireView().findViewById<LinearLayout>(R.id.searchBar).visibility = View.GONE
                        owner.requireView().findViewById<AppCompatTextView>(R.id.tvAddEntity).visibility = View.GONE
                        owner.requireView().findViewById<AppCompatTextView>(R.id.tvScanning).visibility = View.VISIBLE
                        // Starts NFC through the button's own click listener, as if the user had
                        // tapped it.
                        owner.requireView().findViewById<AppCompatImageView>(R.id.btnNfcSearch).performClick()
                    }

                    else -> {

                        owner.requireView().findViewById<AppCompatTextView>(R.id.btnReloadText).text = owner.getString(R.string.reload)
                        // With no mandatory mode, the search bar stays usable and a search is
                        // started right away.
                        owner.requireView().findViewById<LinearLayout>(R.id.searchBar).visibility = View.VISIBLE
                        owner.requireView().findViewById<AppCompatTextView>(R.id.tvAddEntity).visibility = View.GONE
                        owner.requireView().findViewById<AppCompatTextView>(R.id.tvScanning).visibility = View.GONE
                        // performSearch is also called from the location branch, so a search can
                        // run here and again when a location fix arrives.
                        owner.performSearch()
                    }
                }
            }

            2 -> {

                val value = value as Boolean
                // FloatingActionButton.show and hide animate the change. The error branches below
                // read this button's visibility to decide whether to offer creating a record.
                if (value) owner.requireView().findViewById<FloatingActionButton>(R.id.add).show()
                else owner.requireView().findViewById<FloatingActionButton>(R.id.add).hide()
            }

            3 -> {

                // A non-null String cast, so a null title throws.
                val toolbarTitle = value as String
                owner.requireView().findViewById<TextView>(R.id.titleTv).text = toolbarTitle
            }

            4 -> {

                // An unchecked generic cast, because the element type of RecordPagedResponse is
                // erased at runtime.
                val newResult = value as RecordPagedResponse<PagingItem>
                owner.searchResultState?.removeObservers(owner)
                owner.pagingLiveData?.removeObservers(owner)
                // Stores the new meta and response LiveData on the owner, replacing the previous
                // ones, so other owner code refers to the current search.
                owner.searchResultState = newResult.meta
                owner.pagingLiveData = newResult.response
                // The new observers are tied to the view lifecycle, so LiveData drops them when
                // the owner's view is destroyed. The meta goes to the type-7 branch and the paged
                // list goes to the last branch.
                owner.searchResultState?.observe(owner.viewLifecycleOwner, FragmentObserver(owner, 7))
                owner.pagingLiveData?.observe(owner.viewLifecycleOwner, FragmentObserver(owner, 8))
            }

            5 -> {

                // Only SUCCESS and ERROR are acted on; any other status, such as loading, is
                // ignored.
                val result = value as Resource<Location>
                when (result.status) {

                    Resource.Status.SUCCESS -> {

                        // A SUCCESS carrying null data does nothing and leaves the location
                        // observers in place.
                        result.data?.let { location ->

                            owner.viewModel.locationLiveData.removeObservers(owner.viewLifecycleOwner)
                            // The observers on locationLiveData were removed just above, before
                            // the fix is stored and a search runs. That makes it a single fix
                            // rather than a search per location update, as long as this observer
                            // was registered with viewLifecycleOwner.
                            owner.currentLocation = location
                            owner.performSearch()
                        }
                    }

                    Resource.Status.ERROR -> {

                        // The error's class picks the recovery: IllegalAccessException leads to a
                        // permission request and ResolvableApiException to the settings resolution
                        // dialog. Any other error is dropped with no message to the user.
                        when (result.error) {

                            is IllegalAccessException -> {

                                // Asks for fine location with request code 1100. The answer
                                // reaches the owner's onRequestPermissionsResult, not this
                                // observer, so a retry has to start there.
                                owner.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1100)
                            }
                            is ResolvableApiException -> {
                                // Location settings are not satisfied, but this can be fixed
                                // by showing the user a dialog.
                                try {
                                    // Show the resolution dialog.
                                    owner.startIntentSenderForResult(
                                        (result.error as ResolvableApiException).resolution.intentSender,
                                        12333,
                                        null,
                                        0,
                                        0,
                                        0,
                                        null
                                    )
                                } catch (sendEx: IntentSender.SendIntentException) {
                                    // The failure is only logged under the owner's tag, or an
                                    // empty tag when it has none. No search runs, so the dialog
                                    // waits for the next location emission.
                                    Logger.error(owner.tag.orEmpty(), "PendingIntent unable to execute request. $sendEx")
                                    // Ignore the error.
                                } catch (sendEx: Exception) {
                                    // Any other exception from starting the resolution is also
                                    // logged and swallowed, so onChanged returns normally.
                                    Logger.error(owner.tag.orEmpty(), sendEx.toString())
                                    // Ignore the error.
                                }
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }

            6 -> {

                // A nullable cast. A null response is ignored completely, so the list progress and
                // the wait dialog stay as they are.
                val responseBody = value as ApiResponse<Records>?
                if (responseBody != null) {

                    // Both loading indicators are cleared before either the success or the error
                    // path runs, so neither path has to do it.
                    owner.listAdapter.hideProgress()
                    owner.identifyWaitDialog?.dismiss()
                    if (responseBody.success) {

                        // isNullOrEmpty covers a null result, null items and an empty list, and
                        // all three show the no-data view.
                        if (responseBody.result?.items.isNullOrEmpty()) {

                            // Show no data view.
                            owner.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                            owner.requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).setText(R.string.sorry_no_data_found)
                            owner.requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE
                        } else {

                            // The !! cannot fail here because the check above proved items
                            // non-null and non-empty. The copy goes into an ArrayList for the list
                            // slicer.
                            val items = ArrayList(responseBody.result?.items!!)
                            Logger.debug("++PageData++", "List: ${items.size}")
                            // Config(pageSize 20, prefetchDistance 10, placeholders off, initial
                            // load 20, no maximum size). For example, 45 items are served as pages
                            // of 20, 20 and 5, and the next page loads when the user scrolls
                            // within 10 items of the loaded end.
                            val config = androidx.paging.Config(20, 10, false, 20, Int.MAX_VALUE)
                            // The whole result is already in memory; the positional source only
                            // slices it into pages on request.
                            val builder = PagedResult.Builder(ListPagination.ListPositionalSource(ListPagination.ListSlicer(items)), config)
                            // Page slicing runs on the background executor and list updates are
                            // delivered on the main executor.
                            builder.setNotifyExecutor(AppExecutors.mainExecutor)
                            builder.setFetchExecutor(AppExecutors.backgroundExecutor)
                            owner.listAdapter.submitResult(builder.build())

                            // A result with exactly one item also gets an adapter refresh after
                            // the list is submitted.
                            if (responseBody.result?.items?.size == 1) {

                                owner.listAdapter.refresh()
                            }
                        }
                    } else {
                        // Handle the error here; the response code tells the kind of failure.
                        when (responseBody.responseCode) {

                            -1 -> {

                                // Every error code follows the same pattern: hide the list, set a
                                // message, show the no-data layout. Only the message differs, and
                                // -13, -14 and -15 can also offer to create a record.
                                owner.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                                owner.requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).setText(R.string.network_error_warning)
                                owner.requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE
                            }
                            -12 -> {

                                owner.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                                owner.requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).setText(R.string.failed_to_generate_access_token)
                                owner.requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE
                            }
                            -6 -> {

                                owner.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                                owner.requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).setText(R.string.engine_exception)
                                owner.requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE
                            }
                            -9, -2 -> {

                                // -9 and -2 share the server-side error message.
                                owner.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                                owner.requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).setText(R.string.server_side_error_warning)
                                owner.requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE
                            }
                            -8 -> {

                                owner.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                                owner.requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).setText(R.string.invalid_access)
                                owner.requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE
                            }
                            -5 -> {

                                owner.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                                owner.requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).setText(R.string.licence_expired)
                                owner.requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE
                            }
                            -13 -> {

                                owner.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                                owner.requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).setText(R.string.no_match_found)
                                owner.requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE

                                // The create prompt appears only while the add button is visible,
                                // which the type-2 branch controls. Each code passes its own pair
                                // of click codes to EntityDialogClickListener: -13 uses 4 and 5,
                                // -14 uses 2 and 3, and -15 uses 0 and 1.
                                if (owner.requireView().findViewById<FloatingActionButton>(R.id.add).visibility == View.VISIBLE) {
                                    AlertDialog.Builder(owner.lifecycleActivity)
                                        .setTitle(R.string.match_result)
                                        .setIcon(AppDataCache.biometricIconRes)
                                        .setMessage(owner.getString(R.string.no_biometric_found_create_new, owner.viewModel.title.value))
                                        .setPositiveButton(R.string.yes, EntityDialogClickListener(owner, 4))
                                        .setNegativeButton(R.string.str_no, EntityDialogClickListener(owner, 5))
                                        .show()
                                }
                            }
                            -14 -> {

                                owner.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                                owner.requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).setText(R.string.no_match_found)
                                owner.requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE

                                if (owner.requireView().findViewById<FloatingActionButton>(R.id.add).visibility == View.VISIBLE) {
                                    // The message format takes two arguments, and the current
                                    // title value is passed for both.
                                    AlertDialog.Builder(owner.lifecycleActivity)
                                        .setTitle(R.string.match_result)
                                        .setIcon(AppDataCache.biometricIconRes)
                                        .setMessage(
                                            owner.getString(
                                                R.string.multiple_bio_record_found_but_no_record_create_new,
                                                owner.viewModel.title.value,
                                                owner.viewModel.title.value
                                            )
                                        )
                                        .setPositiveButton(R.string.yes, EntityDialogClickListener(owner, 2))
                                        .setNegativeButton(R.string.str_no, EntityDialogClickListener(owner, 3))
                                        .show()
                                }
                            }
                            -15 -> {

                                owner.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                                owner.requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).setText(R.string.sorry_no_data_found)
                                owner.requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE

                                if (owner.requireView().findViewById<FloatingActionButton>(R.id.add).visibility == View.VISIBLE) {
                                    // Same prompt as the -13 and -14 codes, with its own message
                                    // and click codes 0 and 1.
                                    AlertDialog.Builder(owner.lifecycleActivity)
                                        .setTitle(R.string.match_result)
                                        .setIcon(AppDataCache.biometricIconRes)
                                        .setMessage(
                                            owner.getString(
                                                R.string.biometric_found_but_no_entry_create_new,
                                                owner.viewModel.title.value,
                                                owner.viewModel.title.value
                                            )
                                        )
                                        .setPositiveButton(R.string.yes, EntityDialogClickListener(owner, 0))
                                        .setNegativeButton(R.string.str_no, EntityDialogClickListener(owner, 1))
                                        .show()
                                }
                            }
                            -16 -> {

                                owner.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                                owner.requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).setText(R.string.poor_image_quality)
                                owner.requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE
                            }
                            -7 -> {

                                owner.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                                owner.requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).setText(R.string.abis_server_returned_error)
                                owner.requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE
                            }
                            -10 -> {

                                owner.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                                owner.requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).setText(R.string.biometric_setting_missing_warning)
                                owner.requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE
                            }
                            else -> {

                                // Any code not listed above, including positive codes, shows the
                                // generic local error message.
                                owner.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
                                owner.requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).setText(R.string.local_error_warning)
                                owner.requireView().findViewById<ScrollView>(R.id.noDataLayout).visibility = View.VISIBLE
                            }
                        }

                        // The reload button is shown after every failed response, but not on the
                        // empty-success path above.
                        owner.requireView().findViewById<LinearLayout>(R.id.btnReload).visibility = View.VISIBLE
                    }
                }
            }

            7 -> {

                val result = value as RecordResponseMeta
                // 0: page loaded, 1: server error, 2: no network, 4: retry, anything else: unknown failure.
                when (result.status) {

                    0 -> {

                        // `first` marks the first page of a search and `count` is the number of
                        // rows that page returned.
                        val firstPageLoad = result.first
                        val pageSize = result.count
                        owner.listAdapter.hideProgress()
                        if (firstPageLoad) {

                            // A new search jumps back to the top, so its results aren't shown from
                            // the old scroll position.
                            owner.layoutManager.scrollToPosition(0)
                        }

                        if (pageSize == 0) {

                            if (firstPageLoad) {

                                // An empty first page reports no data, then closes the dialog with
                                // the same message sent back as the result. An empty later page
                                // only shows the adapter's empty state at the end of the list.
                                owner.showError(owner.getString(R.string.sorry_no_form_data_found, owner.viewModel.title.value ?: ""))
                                owner.sendResultAndDismiss(owner.getString(R.string.sorry_no_form_data_found, owner.viewModel.title.value ?: ""))
                            } else {

                                owner.listAdapter.showEmpty()
                            }
                        }

                        // pageIndex is the running total of loaded rows: the first page resets it
                        // and each later page adds to it. For example, pages of 20, 20 and 7 give
                        // 20, 40 and 47.
                        if (firstPageLoad) owner.pageIndex = pageSize
                        else owner.pageIndex += pageSize

                        // The plural string is used when the total is above 1. A total of 0 or 1
                        // uses the singular string with that number.
                        owner.requireView().findViewById<AppCompatTextView>(R.id.tvEntityResult).text =
                            if (owner.pageIndex > 1) owner.getString(R.string.entity_results, owner.pageIndex) else owner.getString(R.string.entity_result, owner.pageIndex)
                    }
                    1 -> {

                        // Server, network and unknown failures all show the error, hide the
                        // progress and close the dialog, sending back the same text as the result.
                        owner.showError(owner.getString(R.string.server_side_error_warning))
                        owner.listAdapter.hideProgress()
                        owner.sendResultAndDismiss(owner.getString(R.string.server_side_error_warning))
                    }
                    2 -> {

                        owner.showError(owner.getString(R.string.network_error_warning))
                        owner.listAdapter.hideProgress()
                        owner.sendResultAndDismiss(owner.getString(R.string.network_error_warning))
                    }
                    4 -> {

                        // A retry status only asks the adapter to load again and does not change
                        // progress or the row count.
                        owner.listAdapter.retryLoad()
                    }
                    else -> {

                        // Any status not handled above, 3 included, counts as an unknown failure
                        // and closes the dialog.
                        owner.showError(owner.getString(R.string.something_went_wrong_try_again))
                        owner.listAdapter.hideProgress()
                        owner.sendResultAndDismiss(owner.getString(R.string.something_went_wrong_try_again))
                    }
                }
            }

            else -> {

                // Reached by the type-8 observers registered in branch 4 and by any other unlisted
                // type. The value must be a paged list, which replaces the adapter's current list.
                val pagedList = value as PagedResult<PagingItem>
                owner.listAdapter.submitResult(pagedList)
            }
        }
    }
}
