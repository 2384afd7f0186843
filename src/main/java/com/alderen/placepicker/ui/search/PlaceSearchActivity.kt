package com.alderen.placepicker.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di3.ScopeProvider
import app.search.SearchViewModel
import app.ui.tasks.DispatchRunnable
import com.alderen.placepicker.models.LocationModel
import com.caltedor.android.R
import com.caltedor.android.model.FoursquareVenue
import com.google.android.gms.maps.model.LatLng
import org.koin.androidx.viewmodel.ext.android.viewModel
import place.PlaceListAdapter

/**
 * Venue search of the place picker: the typed text is searched around the location the picker
 * passed ("lat", "long"); the tapped venue goes back to the picker as a LocationModel.
 */
class PlaceSearchActivity : AppCompatActivity(), ScopeProvider {

    /** Centre of the search. */
    lateinit var E: LatLng

    val F: Lazy<SearchViewModel> = viewModel()

    private val handler = Handler(Looper.getMainLooper())

    private val adapter = PlaceListAdapter(emptyList()) { venue ->
        // The picker reads the result under its EXTRA_PLACE_RESULT key, "extra_place".
        setResult(Activity.RESULT_OK, Intent().putExtra("extra_place", LocationModel(venue, "foursquare")))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_search)
        E = LatLng(intent.getDoubleExtra("lat", 0.0), intent.getDoubleExtra("long", 0.0))
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@PlaceSearchActivity)
            adapter = this@PlaceSearchActivity.adapter
        }
        findViewById<AppCompatEditText>(R.id.searchEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only the last change within 500 ms is searched.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(DispatchRunnable(s?.toString(), this@PlaceSearchActivity), 500)
            }
        })
    }

    /** Shows [venues] in the list. */
    fun U0(venues: List<FoursquareVenue>) {
        adapter.venues = venues
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
