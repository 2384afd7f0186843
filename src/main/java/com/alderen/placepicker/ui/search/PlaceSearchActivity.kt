package com.alderen.placepicker.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di3.ScopeProvider
import app.places.PlaceByAddressAndQueryVenues
import app.ui.tasks.DispatchRunnable
import app.venues.VenueSearchViewModel
import com.alderen.placepicker.models.LocationModel
import com.caltedor.android.R
import com.caltedor.android.model.FoursquareVenue
import com.google.android.gms.maps.model.LatLng
import place.PlaceListAdapter

/**
 * The place picker's venue search: the typed text is searched around the location the picker
 * passed in ("lat"/"long"), and the venue tapped goes back to the picker as its result.
 */
class PlaceSearchActivity : AppCompatActivity(), ScopeProvider {

    /** Centre of the search. */
    lateinit var E: LatLng

    /** The venue search view model. */
    val F: Lazy<ViewModel> = lazy {
        val useCase: PlaceByAddressAndQueryVenues = getKoin().get()
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = VenueSearchViewModel(useCase) as T
        })[VenueSearchViewModel::class.java]
    }

    private val handler = Handler(Looper.getMainLooper())
    private var pendingSearch: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_search)
        E = LatLng(intent.getDoubleExtra("lat", 0.0), intent.getDoubleExtra("long", 0.0))
        findViewById<RecyclerView>(R.id.rvSearchResults).layoutManager = LinearLayoutManager(this)
        findViewById<EditText>(R.id.searchEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The search waits for a pause in typing; each keystroke replaces the pending one.
                pendingSearch?.let { handler.removeCallbacks(it) }
                val search = DispatchRunnable(s?.toString(), this@PlaceSearchActivity)
                pendingSearch = search
                handler.postDelayed(search, 500)
            }
        })
    }

    override fun onDestroy() {
        pendingSearch?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

    /** Shows [venues] as the result list. */
    fun U0(venues: List<FoursquareVenue>) {
        findViewById<RecyclerView>(R.id.rvSearchResults).adapter = PlaceListAdapter(venues, ::onVenueSelected)
    }

    private fun onVenueSelected(venue: FoursquareVenue) {
        setResult(Activity.RESULT_OK, Intent().putExtra("extra_place", LocationModel(venue, "foursquare")))
        finish()
    }
}
