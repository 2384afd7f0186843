/*
 * Routes LiveData emissions for ChartsDashboardFragment through one Observer class, where the
 * delegate number chosen at construction decides how the untyped value is cast and handled. Code 0
 * takes a location Resource and either stores it and refreshes data or starts permission or
 * settings resolution, and 1 reacts to the permission result by observing location again. Code 2
 * shows chart items, 3 forwards a cancel, and any other code fills the add-menu strip. Each case
 * casts without checking, so the delegate must match the LiveData it is attached to or the cast
 * throws.
 */
package app.menu

import android.Manifest
import android.content.IntentSender
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.Resource
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.Location
import com.caltedor.android.model.dashboard.ChartViewData
import com.google.android.gms.common.api.ResolvableApiException

class FragmentObserver(
    val fragment: ChartsDashboardFragment,
    val delegate: Int) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {

        when (delegate) {
            0 -> {
                val resource = t as Resource<Location?>
                when(resource.status) {

                    Resource.Status.SUCCESS -> {
                        resource.data?.let { location: Location ->
                            fragment.viewModel.locationLiveData.removeObservers(fragment.viewLifecycleOwner)
                            fragment.viewModel.location = location
                            fragment.viewModel.refreshData(false)

                        }
                    }
                    Resource.Status.ERROR -> {
                        val error = resource.error
                        // An IllegalAccessException is treated as missing permission and asks for
                        // fine location under request code 111.
                        if(error is IllegalAccessException){
                            fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 111)
                        }
                        else if(error is ResolvableApiException) {
                            try {
                                // A ResolvableApiException carries a resolution the user can act
                                // on; its intent sender is launched under request code 445, and
                                // any failure to launch is only logged under the fragment tag, or
                                // an empty tag when it is null.
                                fragment.startIntentSenderForResult(error.resolution.intentSender,
                                    445, null, 0, 0, 0, null)
                            } catch (e: IntentSender.SendIntentException) {
                                Logger.error(fragment.tag.orEmpty(), "PendingIntent unable to execute request. $e")
                            } catch (e: Exception) {
                                Logger.error(fragment.tag.orEmpty(), "$e")
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                val granted = t as Boolean

                // A denied permission does nothing; on grant the location LiveData is observed
                // again through filterSameLocation(true) with the fragment's location observer.
                if(granted) {

                    fragment.viewModel.locationLiveData
                    .filterSameLocation(true)
                        .observe(fragment.viewLifecycleOwner, fragment.locationObserver)
                }
            }
            2 -> {
                val items = t as ArrayList<*>
                fragment.chartAdapter.differ.submitList(items as List<ChartViewData>)
                // The empty-state layout is shown only when the submitted list is empty.
                if (!items.isEmpty()) {
                    fragment.requireView().findViewById<LinearLayout>(R.id.noChartDataLayout)
                        .visibility = View.GONE
                } else {
                    fragment.requireView().findViewById<LinearLayout>(R.id.noChartDataLayout)
                        .visibility = View.VISIBLE
                }
            }

            3 -> {
                fragment.listener?.onCancel()
            }

            else -> {
                val items = t as ArrayList<*>?
                if(!items.isNullOrEmpty()) {
                    fragment.requireView().findViewById<RecyclerView>(R.id.addMenuListView).visibility = View.VISIBLE
                    // Orientation 0 is horizontal, so menu items scroll sideways; the layout
                    // manager and adapter are rebuilt on every non-empty emission.
                    fragment.requireView().findViewById<RecyclerView>(R.id.addMenuListView).layoutManager = LinearLayoutManager(fragment.requireContext(), 0, false)
                    fragment.requireView().findViewById<RecyclerView>(R.id.addMenuListView).adapter = (fragment.AddMenuAdapter(items as ArrayList<DynamicMenuItem>))
                } else {
                    fragment.requireView().findViewById<RecyclerView>(R.id.addMenuListView).visibility = View.GONE
                }
            }
        }
    }

}
