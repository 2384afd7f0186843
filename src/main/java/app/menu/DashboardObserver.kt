/*
 * Reacts to LiveData changes for a QuickBookDashboardFragment, and the mode fixed at construction
 * decides how each untyped value is cast and handled. Mode 0 takes a location Resource: success
 * stores the location and refreshes, while errors request the fine location permission (111) or
 * launch the settings resolution (445). Mode 1 starts location observing when given true. Mode 2
 * hands a chart list to the adapter and toggles the empty-data layout, and any other mode cancels
 * the fragment's dataSource. Each cast throws if the LiveData carries another type.
 */
package app.menu

import android.Manifest
import android.content.IntentSender
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.resource.Resource
import app.event.SingleEvent
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.model.Location
import com.caltedor.android.model.dashboard.ChartViewData
import com.google.android.gms.common.api.ResolvableApiException

class DashboardObserver(private val fragment: QuickBookDashboardFragment, private val mode: Int) : Observer<Any?> {

    companion object {
        private const val INITIAL_MODE = 0
    }

    override fun onChanged(t: Any?) {
        when (mode) {
            INITIAL_MODE -> {
                // Only SUCCESS and ERROR act; any other status does nothing.
                val result = t as Resource<*>
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        // A location was received: stop observing and reload with it.
                        val location = result.data as Location?
                        location?.let {
                            fragment.viewModel.run {
                                // Observers are removed before refreshData(true), so later
                                // location updates do not trigger more reloads. A null location
                                // changes nothing.
                                locationLiveData.removeObservers(fragment.viewLifecycleOwner)
                                this.location = location
                                refreshData(true)
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        // An IllegalAccessException is treated as a missing permission; errors of
                        // any other type are ignored.
                        if (result.error is IllegalAccessException) {
                            fragment.requestPermissions(
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                111
                            )
                        } else if (result.error is ResolvableApiException) {
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            try {
                                // Show the dialog and check the result in onActivityResult().
                                val resolveException: ResolvableApiException =
                                    result.error as ResolvableApiException
                                // The zeros are the fill-in mask, flag values and extra flags, and
                                // no fill-in intent or options bundle is given.
                                fragment.startIntentSenderForResult(
                                    resolveException.resolution.intentSender,
                                    445,
                                    null,
                                    0,
                                    0,
                                    0,
                                    null
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                Logger.error(
                                    fragment.tag.orEmpty(),
                                    "PendingIntent unable to execute request. $e"
                                )
                            } catch (e: Exception) {
                                Logger.error(fragment.tag.orEmpty(), e.toString())
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                // Only true attaches the fragment's shared locationObserver; false does nothing.
                val status = t as Boolean

                if (status) {
                    fragment.viewModel.locationLiveData.filterSameLocation(true).observe(fragment.viewLifecycleOwner, fragment.locationObserver)
                }
            }
            2 -> {
                // The list goes to the adapter's differ unchanged, and the empty-data layout is
                // shown only when the list is empty.
                val data = t as ArrayList<Any>
                fragment.chartAdapter.differ.submitList(data as List<ChartViewData>)
                if (!data.isNullOrEmpty()) {
                    fragment.requireView().findViewById<LinearLayout>(R.id.noChartDataLayout).visibility = View.GONE
                } else {
                    fragment.requireView().findViewById<LinearLayout>(R.id.noChartDataLayout).visibility = View.VISIBLE
                }
            }
            else -> {
                // The cast only checks the type and the event's content is never read; the cancel
                // is skipped when dataSource is null.
                t as SingleEvent<*>
                fragment.dataSource?.onCancel()
            }
        }
    }
}
