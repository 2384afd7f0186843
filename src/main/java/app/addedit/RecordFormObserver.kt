package app.addedit

import telsania.LocationUpdateResult
import telsania.SelectedParentData
import android.Manifest
import android.content.IntentSender
import androidx.lifecycle.Observer
import autosave.RecordDataListDialog
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.Location
import com.caltedor.android.model.LocationNotInRadiusException
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.Records
import com.caltedor.android.model.UISchema
import com.google.android.gms.common.api.ResolvableApiException
import app.event.ErrorResult
import app.event.SuccessResult
import app.event.UiState
import app.ui.util.getLocationField as getLocation
import matching.AppMatchingUtil
import app.resource.Resource
import session.GlobalCache
import app.ui.util.buildDisplayName
import app.ui.util.getConstrainedMapResult
import app.ui.util.getEntityProfilePicture
import app.ui.util.getFirstListString
import app.ui.util.getLocationField
import app.ui.util.getRecordId
import app.workflow.Logger

/**
 * Observer whose handling depends on kind. 0 expects a Resource holding a Location, 1 a
 * LocationUpdateResult, and any other value an ApiResponse from the identify request. A mismatched
 * payload fails the cast with ClassCastException.
 */
class RecordFormObserver(val fragment: AutoSaveFragment, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // A null Resource gets past the nullable cast but then throws at the non-null
                // assertion on the next line.
                val it = o as Resource<*>?
                when (it!!.status) {
                    Resource.Status.Failure -> {
                        val exception = it.exception
                        // IllegalAccessException is treated as missing location permission, so
                        // fine location is requested with request code 10000.
                        if (exception is IllegalAccessException) {
                            fragment.requestPermissions(
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                10000
                            )
                        } else if (exception is ResolvableApiException) {
                            // A ResolvableApiException carries a resolution the user can accept,
                            // such as turning location on. The result comes back under request
                            // code 12333. Launch failures are only logged.
                            try {
                                fragment.startIntentSenderForResult(
                                    exception.resolution.intentSender,
                                    12333,
                                    null,
                                    0,
                                    0,
                                    0,
                                    null
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                Logger.error(
                                    fragment.tag,
                                    "PendingIntent unable to execute request. $e"
                                )
                            } catch (e: Exception) {
                                Logger.error(fragment.tag, e.toString())
                            }
                        }
                    }

                    // Loading needs no UI work here. The branch exists so the when stays
                    // exhaustive over Status.
                    Resource.Status.Loading -> {}
                    Resource.Status.Success -> if (it.data != null) {
                        val location = it.data as Location
                        // Auto-fill only if some mapped field has no coordinates yet
                        var shouldAutoFill = false
                        // Each mapped field stores its coordinates under its key plus "LatLng", so
                        // field "site" is looked up as "siteLatLng". A single missing or empty
                        // entry is enough to auto-fill.
                        for ((key) in fragment.mapFieldsMap) {
                            if (!(fragment.viewModel.fieldValues[key + "LatLng"]
                                    ?.isNotEmpty()
                                    ?: false)
                            ) {
                                shouldAutoFill = true
                            }
                        }

                        if (shouldAutoFill) {
                            fragment.viewModel.autoFillLocation(
                                location,
                                fragment.mapFieldsMap
                            )
                        } else {
                            // Once every mapped field has coordinates, further location updates
                            // are not needed. Observers tied to the view lifecycle are detached so
                            // later fixes do not overwrite them.
                            fragment.viewModel.locationLiveData.removeObservers(
                                fragment.viewLifecycleOwner
                            )
                        }
                    }
                }
            }

            1 -> {
                val result = o as LocationUpdateResult?
                val field = fragment.mapFieldsMap[result!!.viewId]
                if (result.result is SuccessResult<*>) {
                    if (field != null) {
                        val addressHash = getLocationField(
                            fragment.viewModel.fieldValues,
                            field.name
                        )
                        // Constrained fields take their location from a nearby record, not from
                        // the device. An existing address completes the field right away.
                        if (field.constraintFieldEnabled) {
                            if (addressHash != null) {
                                fragment.completeField(field)
                            } else {
                                val constrainedMapResult = getConstrainedMapResult(
                                    fragment.viewModel.fieldValues, field
                                )
                                if (constrainedMapResult != null) {
                                    when (constrainedMapResult.result) {
                                        is UiState.Success<*> -> {
                                            // Unchecked cast: the Success payload is assumed to be
                                            // a list of PagingItem.
                                            val data =
                                                (constrainedMapResult.result as UiState.Success<ArrayList<PagingItem>>).data
                                            if (data.isNotEmpty()) {
                                                // Exactly one nearby record lets the field be
                                                // completed from it. Several records are handed to
                                                // the field action so one can be chosen.
                                                if (data.size == 1) {
                                                    // Proceed for location fillup
                                                    val constraintData = data[0]
                                                    val l =
                                                        getLocation(
                                                            constraintData,
                                                            field.constraintFieldName!!
                                                        )
                                                    // A coordinate of exactly 0.0 in either axis counts
                                                    // as unset. That means a record lying on the equator
                                                    // or the prime meridian is rejected too.
                                                    if (l != null && (l.latitude != 0.0 && l.longitude != 0.0)) {
                                                        fragment.completeField(field)
                                                    } else {
                                                        //no location column not added
                                                        val error =
                                                            fragment.getString(R.string.location_field_not_configured_properly)
                                                        fragment.showErrorMessage(error, true)
                                                    }
                                                } else {
                                                    // several nearby records: hand over to the field action
                                                    val flag = when (constrainedMapResult.result) {
                                                        is UiState.Error -> {
                                                            30
                                                        }

                                                        is UiState.Loading -> {
                                                            -1
                                                        }

                                                        else -> {
                                                            if (data.isNotEmpty()) {
                                                                31
                                                            } else {
                                                                30
                                                            }
                                                        }
                                                    }
                                                    fragment.onFieldAction(flag, field)
                                                }
                                            } else {
                                                //no records found
                                                val error = fragment.getString(
                                                    R.string.no_place_nearby, field.label
                                                )
                                                fragment.showErrorMessage(error, true)
                                            }
                                        }

                                        is UiState.Error -> {
                                            //loading nearby records failed
                                            val error = fragment.getString(
                                                R.string.loading_nearby_failed, field.label
                                            )
                                            fragment.showErrorMessage(error, true)
                                        }
                                    }
                                } else {
                                    //no records found
                                    val error = fragment.getString(
                                        R.string.no_place_nearby, field.label
                                    )
                                    fragment.showErrorMessage(error, true)
                                }
                            }
                        } else {
                            // Unconstrained fields complete only when auto-fill of the current
                            // location is on and an address was resolved. Otherwise the update is
                            // silently ignored.
                            if (field.autoFillCurrentLocation) {
                                if (addressHash != null) {
                                    fragment.completeField(field)
                                }
                            }
                        }
                    }
                } else if (result.result is ErrorResult) {
                    val error: String
                    // Out-of-radius errors show the "no place nearby" text, and every other error
                    // shows the generic loading failure.
                    if ((result.result as ErrorResult).exception is LocationNotInRadiusException) {
                        error = fragment.getString(
                            R.string.no_place_nearby, field?.label ?: ""
                        )
                    } else {
                        error = fragment.getString(
                            R.string.loading_nearby_failed,
                            field?.label ?: ""
                        )
                    }
                    fragment.showErrorMessage(error, true)
                }
            }

            else -> {
                val apiResponse = o as ApiResponse<*>?
                if (apiResponse != null) {
                    // The wait dialog is dismissed on any non-null response, success or failure,
                    // before results are shown.
                    if (fragment.identifyWaitDialog != null) {
                        fragment.identifyWaitDialog!!.dismiss()
                    }
                    val map: HashMap<GlobalCache.AppIdentification, HashMap<String, UISchema>> =
                        GlobalCache.getUiSchemaMap()
                    // The schema lookup prefers the app identification from the current entity
                    // args. Otherwise it builds one from client id and app id, using 0L and ""
                    // when the args are null. It then picks the entry for parentTypeId.
                    val schema: UISchema? =
                        map[fragment.viewModel.currentEntityArgs.value?.appIdentification
                            ?: GlobalCache.AppIdentification(
                                fragment.viewModel.currentEntityArgs.value
                                    ?.let { AppMatchingUtil.getAppClientId(it) } ?: 0L,
                                fragment.viewModel.currentEntityArgs.value
                                    ?.let { AppMatchingUtil.getAppId(it) } ?: ""
                            )]?.get(fragment.parentTypeId)
                    if (apiResponse.success) {
                        val records: Records? = apiResponse.result as Records?
                        if (records?.items != null && records.items.isNotEmpty()) {
                            // A single matching record is selected directly as the parent. Several
                            // matches open a list dialog, and selection finishes in
                            // RecordSelectionCallback.
                            if (records.items.size == 1) {
                                val item = records.items[0]
                                // When no schema is found the type defaults to 1 and the id to "".
                                // The image comes from the profile picture first, then from the
                                // schema's display image field.
                                val recordViewItem = RecordViewItem(
                                    getRecordId(item),
                                    schema?.type ?: 1,
                                    schema?.id ?: "",
                                    buildDisplayName(item, fragment.requireContext()),
                                    getEntityProfilePicture(item) ?: getFirstListString(
                                        item, schema?.displayImageFieldName ?: ""
                                    ),
                                    item
                                )
                                fragment.setParentRecord(recordViewItem)
                                // postValue is used so the event is delivered on the main thread
                                // even if this runs elsewhere.
                                fragment.viewModel.uiEvent.postValue(
                                    SelectedParentData(
                                        true, recordViewItem.recordID, fragment.parentTypeId
                                    )
                                )
                            } else {
                                // Both ids are force-unwrapped, so this throws if
                                // currentEntityArgs has no value at this point.
                                RecordDataListDialog.showRecords(fragment.viewModel.currentEntityArgs.value
                                    ?.let { AppMatchingUtil.getAppClientId(it) }!!,
                                    fragment.viewModel.currentEntityArgs.value
                                        ?.let { AppMatchingUtil.getAppId(it) }!!,
                                    schema?.title,
                                    records.items, RecordSelectionCallback(fragment),
                                    fragment.requireActivity().supportFragmentManager
                                )
                            }
                        } else {
                            fragment.showMessage(
                                fragment.getString(
                                    R.string.sorry_no_data_found
                                )
                            )
                        }
                    } else {
                        // failure codes of the identify request
                        when (apiResponse.responseCode) {
                            -5 -> {
                                // Licence, engine, access and biometric-setting failures go
                                // through onToggle with false. The remaining codes only show a
                                // message.
                                fragment.onToggle(
                                    fragment.getString(R.string.licence_expired),
                                    false
                                )
                            }
                            -6 -> {
                                fragment.onToggle(
                                    fragment.getString(R.string.engine_exception),
                                    false
                                )
                            }

                            -8 -> {
                                fragment.onToggle(
                                    fragment.getString(R.string.invalid_access),
                                    false
                                )
                            }

                            -10 -> {
                                fragment.onToggle(
                                    fragment.getString(R.string.biometric_setting_missing_warning),
                                    false
                                )
                            }

                            -13 -> {
                                val noRecordFound =
                                    if (GlobalCache.BIO_MODULE == "FACE") {
                                        fragment.getString(
                                            R.string.no_biometric_found_face,
                                            schema?.title
                                        )
                                    } else {
                                        fragment.getString(
                                            R.string.no_biometric_found_finger,
                                            schema?.title
                                        )
                                    }
                                fragment.showMessage(noRecordFound)
                            }

                            -14 -> {
                                val multiBioMatch = fragment.getString(
                                    R.string.multiple_bio_record_found_but_no_record,
                                    schema?.title
                                )
                                fragment.showMessage(multiBioMatch)
                            }

                            -15 -> {
                                val hasBio = fragment.getString(
                                    R.string.biometric_found_but_no_entry_but_no_record,
                                    schema?.title
                                )
                                fragment.showMessage(hasBio)
                            }

                            -9 -> {
                                fragment.showMessage(
                                    fragment.getString(R.string.server_side_error_warning)
                                )
                            }

                            -16 -> {
                                fragment.showMessage(
                                    fragment.getString(R.string.poor_image_quality)
                                )
                            }

                            -1 -> {
                                fragment.showMessage(
                                    fragment.getString(R.string.network_error_warning)
                                )
                            }

                            -2 -> {
                                fragment.showMessage(
                                    fragment.getString(R.string.server_side_error_warning)
                                )
                            }

                            -7 -> {
                                fragment.showMessage(
                                    fragment.getString(R.string.abis_server_returned_error)
                                )
                            }

                            -12 -> {
                                fragment.showMessage(
                                    fragment.getString(R.string.failed_to_generate_access_token)
                                )
                            }

                            else -> {
                                // Any response code not listed above falls back to the local error
                                // text.
                                fragment.showMessage(fragment.getString(R.string.local_error_warning))
                            }
                        }
                    }
                }
            }
        }
    }
}
