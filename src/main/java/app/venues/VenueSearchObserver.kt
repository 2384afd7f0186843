package app.venues

import androidx.lifecycle.Observer
import com.caltedor.android.model.FoursquareVenues as VenueSearch
import com.alderen.placepicker.ui.search.PlaceSearchActivity
import app.resource.Resource

/**
 * Shows the venues of each search result in the place search list; a result without venues
 * empties the list.
 */
class VenueSearchObserver(private val activity: PlaceSearchActivity, private val kind: Int) :
    Observer<Resource<VenueSearch>> {
    override fun onChanged(value: Resource<VenueSearch>) {
        activity.U0(value.data?.response?.venues ?: mutableListOf())
    }
}
