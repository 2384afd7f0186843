/*
 * Handles LiveData changes for a GroupFragment according to the kind fixed at construction. Kind 0
 * treats the value as a UISchema and rebuilds the group views; kind 1 treats it as a
 * LocationUpdateResult; any other kind treats it as a Resource carrying a Location. Each value is
 * cast without a check, so an instance must observe a source of the matching type or a
 * ClassCastException follows. A new location goes to the view model and a map constraint check.
 * Location errors lead to a permission request or a resolution dialog, each blocked while a
 * fragment flag is true.
 */
package app.addedit

import android.content.IntentSender
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.event.ErrorResult
import app.event.SuccessResult
import app.resource.Resource
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomMapView
import com.caltedor.android.custom.customviews.CustomView
import com.caltedor.android.model.Group
import com.caltedor.android.model.Location
import com.caltedor.android.model.UISchema
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.launch
import telsania.CheckMapConstrainedInnerCoroutine
import telsania.LocationUpdateResult
import app.ui.util.getLocationField

class GroupObserver(private val fragment: GroupFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val host = fragment
                val schema = value as UISchema
                // The container is cleared first, so a repeated schema emission does not add a
                // second copy of every group view.
                host.requireView().findViewById<LinearLayout>(R.id.container).removeAllViews()
                val groupList = host.viewModel.groupLists.get(host.groupName)
                if (groupList != null) {
                    // The list is copied before the loop, and the copy is stored back under the
                    // same key below. The map ends up holding this new list instance.
                    val specificGroupLists = ArrayList<Group>(groupList)
                    for (group in specificGroupLists) {
                        // putAll means a field name that appears in a later group replaces the
                        // earlier group's entry.
                        host.allFieldsByName.putAll(group.allFields)
                        // Each group's view is added 150 ms later on mainHandler2, not within this
                        // callback.
                        host.mainHandler2.postDelayed(GroupAddRunnable(host, group, true), 150L)
                    }
                    host.viewModel.groupLists[host.groupName] = specificGroupLists
                }
                // isSaving takes isBiometricPending's value through postValue, so it is applied on
                // the main thread later. This runs even when the group name has no list.
                host.viewModel.isSaving.postValue(host.viewModel.isBiometricPending)
            }
            1 -> {
                val host = fragment
                val update = value as LocationUpdateResult

                // Only a CustomMapView at this viewID is refreshed from the current field values;
                // a missing or other view is skipped.
                val customView = host.childViews.value[update.viewID]
                if (customView != null && customView is CustomMapView) {
                    customView.onFieldValueChanged(customView.uiField, host.viewModel.fieldValues)
                }

                when (update.result) {
                    is SuccessResult -> {
                        // The record is published only when the field values hold a location field
                        // for this view.
                        if (getLocationField(host.viewModel.fieldValues, update.viewID) != null) {
                            host.publishRecordData()
                        }
                    }
                    is ErrorResult -> {
                        Logger.debug("GroupFragment","result $update")
                    }
                    // A null result is ignored.
                    null -> {}
                }
            }
            else -> {
                val host = fragment
                val resource = value as Resource<*>
                // location received, or location request failed
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val location = resource.data as Location?
                        if (location != null) {
                            val viewModel = host.viewModel

                            val mapFields = host.lookupFieldsByName
                            viewModel.currentLocation = location
                            viewModel.scope.launch {
                                CheckMapConstrainedInnerCoroutine(mapFields, viewModel, location)()
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        // Only two exceptions are handled: IllegalAccessException and
                        // ResolvableApiException. Other errors and other statuses do nothing, and
                        // so does a null location on success.
                        when (val error = resource.error) {
                            is IllegalAccessException -> {
                                // dataLoaded is set before the request with code 10000, so later
                                // errors of this kind skip it while the flag stays true.
                                if (!host.dataLoaded) {
                                    host.dataLoaded = true
                                    host.requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), 10000)
                                }
                            }
                            is ResolvableApiException -> {
                                // busy is set before the dialog starts and is not reset here, even
                                // if starting it throws. Later resolvable errors are ignored while
                                // it stays true.
                                if (!host.busy) {
                                    host.busy = true
                                    try {
                                        // The resolution's intent sender is started with request
                                        // code 12333, no fill-in intent, zero flag values and no
                                        // options, so its result returns to this fragment.
                                        host.startIntentSenderForResult(error.resolution.intentSender,
                                            12333,
                                            null,
                                            0,
                                            0,
                                            0,
                                            null)
                                    } catch (e: IntentSender.SendIntentException) {
                                        Logger.error("GroupFragment",
                                            "PendingIntent unable to execute request. $e")
                                    } catch (etc: Exception) {
                                        Logger.error("GroupFragment",
                                            etc.toString())
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
