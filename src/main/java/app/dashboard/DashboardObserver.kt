/*
 * A single Observer class whose mode, fixed at construction, selects how each update is handled.
 * Mode 0 takes chart lists, submits them to the fragment's adapter and toggles the empty-state
 * layout. Mode 1 takes a Boolean, and when it is true it subscribes the fragment's location
 * observer. Any other mode takes a location Resource: on success it stores the location and
 * refreshes data, and on error it starts a permission request or a settings resolution whose
 * results come back to the fragment.
 */
package app.dashboard

import android.Manifest
import android.content.IntentSender
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.caltedor.android.R
import com.caltedor.android.model.Location
import com.caltedor.android.model.dashboard.ChartViewData
import com.google.android.gms.common.api.ResolvableApiException
import app.resource.Resource
import app.resource.Resource.Status
import app.workflow.Logger

class DashboardObserver(
	val fragment: DashboardFragment,
	val mode: Int): Observer<Any?>
{
	override fun onChanged(value: Any?)
	{
		when(mode)
		{
			0 ->
			{
				val chartDataList = value as ArrayList<ChartViewData>
				fragment.adapter.submitList(chartDataList)

				// The empty-state layout shows only when the submitted list has no charts.
				if (chartDataList.isNotEmpty())
				{
					fragment.requireView().findViewById<LinearLayout>(R.id.noChartDataLayout).visibility = View.GONE
				}
				else
				{
					fragment.requireView().findViewById<LinearLayout>(R.id.noChartDataLayout).visibility = View.VISIBLE
				}
			}

			1 ->
			{
				val loading = value as Boolean
				if (loading)
				{
					// Observes the location stream through filterSameLocation(true) with the
					// fragment's shared location observer.
					fragment.viewModel.locationLiveData.filterSameLocation(true).observe(fragment.viewLifecycleOwner, fragment.locationObserver)
				}
			}

			else ->
			{
				val res = value as Resource<Location>
				when(res.status)
				{
					Status.SUCCESS ->
					{
						val location = res.data

						// A success without data is ignored, so the observers stay attached until
						// a real location arrives.
						if (location != null)
						{
							// Detaching here makes one location trigger a single refresh, until
							// mode 1 subscribes again.
							fragment.viewModel.locationLiveData.removeObservers(fragment.viewLifecycleOwner)

							fragment.viewModel.location = location
							fragment.viewModel.refreshData(fragment.currentLayoutType)
						}
					}

					Status.ERROR ->
					{
						val e = res.error
						if (e is IllegalAccessException)
						{
							// The fragment's onRequestPermissionsResult checks for this 111 code
							// before it restarts listening.
							fragment.requestPermissions(
								arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
								111)
						}
						else if (e is ResolvableApiException)
						{
							try
							{
								// Result code 445 brings the user's choice back to the fragment's
								// onActivityResult.
								fragment.startIntentSenderForResult(e.resolution.intentSender, 445, null, 0, 0, 0, null)
							}
							catch (sendEx: IntentSender.SendIntentException)
							{
								// Ignore the error.
								Logger.error(fragment.tag.orEmpty(),"PendingIntent unable to execute request. $sendEx")
							}
							catch (generalError: Exception)
							{
								Logger.error(fragment.tag.orEmpty(),generalError.toString())
							}
						}
					}

					else -> {}
				}
			}
		}
	}
}
