/*
 * Shows a map with nearby places so the user can pick a location, then returns the choice to the
 * caller as a LocationModel extra with RESULT_OK. In onCreate the activity stores the client
 * credentials, resolves locationLiveData and checks the fine location permission. Once the
 * permission is granted, setupMapAndObservers requests the map and subscribes to the location,
 * address and venue streams. The first location fix loads its address and moves the camera there.
 * A pick can come from the venue list, a map marker, the confirm dialog or the search activity,
 * and each of these ends in returnResult, which also finishes the activity.
 */
package com.alderen.placepicker.ui.picker

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Address
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltedor.android.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.caltedor.android.model.FoursquareVenue
import com.alderen.placepicker.models.LocationModel
import com.alderen.placepicker.ui.search.PlaceSearchActivity

import config.PlacePicker

import app.ui.controls.AppBarOffsetListener

import app.di3.ScopeProvider
import app.di3.ScopeHolder

import app.ui.place.PlaceConfirmDialogFragment

import location.LocationLiveData

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.common.result.PermissionManager

import place.PlaceListAdapter

import app.placepicker.PickerViewModel
import app.placepicker.PlacePickerClickListener

class PlacePickerActivity : AppCompatActivity(), ScopeProvider, OnMapReadyCallback, PlaceConfirmDialogFragment.PlaceSelectionListener {

    lateinit var permissionManager: PermissionManager

    @JvmField var googleMap: GoogleMap? = null
    private var cameraPosition: CameraPosition? = null
    /**
     * Zoom level used for every camera move made by moveCameraToLocation.
     */
    private var zoomLevel: Float = 16.0f
    @JvmField var lastLocation: LatLng? = null
    @JvmField var address: Address? = null
    private var selectedLocation: LocationModel? = null
    @JvmField var locationModel: LocationModel? = null
    @JvmField var placesAdapter: PlaceListAdapter? = null
    lateinit var locationLiveData: LocationLiveData
    @get:JvmName("pickerViewModel") private val viewModel: PickerViewModel by viewModel()

    private val handler = Handler()
    /**
     * Set to false by the first call to moveCameraToLocation, so only the first location fix loads
     * an address and moves the camera on its own.
     */
    @JvmField var isFirstCameraMove = true

    /**
     * Puts the model under EXTRA_PLACE_RESULT, sets RESULT_OK and finishes, so nothing should run
     * after calling it.
     */
    fun returnResult(result: LocationModel) {
        Intent().apply {
            putExtra(EXTRA_PLACE_RESULT, result)
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    override fun onPlaceSelected(venue: FoursquareVenue) {
        // The source tag "foursquare" goes into the model along with the venue.
        val locationModel = LocationModel(venue, "foursquare")
        returnResult(locationModel)
    }

    /**
     * Must run only after the location permission is granted, because it subscribes to location
     * updates and the map's my-location layer; both onCreate and onRequestPermissionsResult call
     * it only on that branch.
     */
    private fun setupMapAndObservers() {
        val mapFragment = supportFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        locationLiveData.observe(this, Observer {
            it?.let {
                lastLocation = it
                // For example, if the first fix arrives while isFirstCameraMove is true, its
                // address is requested and the camera jumps there without animation. Later fixes
                // only overwrite lastLocation.
                if (isFirstCameraMove) {
                    getViewModel().loadAddressForLocation(it, "")
                    moveCameraToLocation(false)
                }
            }
        })

        // Each address replaces the one the confirm click handler uses, shows its first line and
        // stops the progress spinner.
        getViewModel().addressLiveData.observe(this, Observer {
            it?.let {
                address = it
                findViewById<AppCompatTextView>(R.id.tvLocationAddress).apply {
                    text = it.getAddressLine(0)
                }
                findViewById<ContentLoadingProgressBar>(R.id.pbLoading).hide()
            }
        })
        // Each new venue list builds a fresh adapter whose row clicks lead to onPlaceSelected, and
        // so to returnResult.
        getViewModel().venuesLiveData.observe(this, Observer {
            if (it != null) {
                placesAdapter = PlaceListAdapter(it, this::onPlaceSelected)
                findViewById<RecyclerView>(R.id.rvNearbyPlaces).adapter = placesAdapter
            }
        })

    }

    fun getViewModel() = viewModel

    fun openSearch(activity: Activity) {
        val intent = Intent(activity.application, PlaceSearchActivity::class.java)
        // Uses the loaded address's coordinates when it has both of them, and otherwise falls back
        // to DEFAULT_LOCATION; the extras "lat" and "long" are doubles.
        if (address != null && address!!.hasLatitude() && address!!.hasLongitude()) {
            intent.putExtra("lat", address!!.latitude)
            intent.putExtra("long", address!!.longitude)
        } else {
            intent.putExtra("lat", DEFAULT_LOCATION.latitude)
            intent.putExtra("long", DEFAULT_LOCATION.longitude)
        }
        // Request code 1001 is matched in onActivityResult, which passes the search result
        // straight back to this activity's caller.
        startActivityForResult(intent, 1001)
    }

    fun moveCameraToLocation(isAnimation: Boolean) {
        isFirstCameraMove = false
        // lastLocation must be non-null here or the !! throws. If googleMap is still null, the
        // update is skipped silently, but isFirstCameraMove has already been cleared.
        val update = CameraUpdateFactory.newLatLngZoom(lastLocation!!, zoomLevel)
        if (isAnimation) {
            googleMap?.animateCamera(update)
        } else
            googleMap?.moveCamera(update)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A search result is forwarded only when the search activity returned OK with data
            // carrying a LocationModel; otherwise nothing happens.
            requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null -> {
                data.getParcelableExtra<LocationModel>(EXTRA_PLACE_RESULT)?.let {
                    returnResult(it)
                }
            }
        }
        // Result code 1010 updates gpsEnabled and the status text. Any result other than OK or
        // CANCELED is ignored.
        if (requestCode == 1010) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // All required changes were successfully made
                    Log.i("LocationSettings", "User agreed to make required location settings changes.")
                    getViewModel().gpsEnabled = true
                    findViewById<AppCompatTextView>(R.id.tvLocationAddress).text = getString(R.string.getting_current_location)
                }
                Activity.RESULT_CANCELED -> {
                    // The user was asked to change settings, but chose not to
                    Log.e("LocationSettings", "User chose not to make required location settings changes.")
                    getViewModel().gpsEnabled = false
                    findViewById<AppCompatTextView>(R.id.tvLocationAddress).text = getString(R.string.fix_location_setting)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_picker)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val intent = intent
        // The intent credentials are stored only when both stored values are blank, so if one
        // value is already set, neither is replaced. A missing extra becomes an empty string.
        if (PlacePicker.clientId.isBlank() && PlacePicker.clientSecret.isBlank()) {
            PlacePicker.clientId = intent.getStringExtra(EXTRA_CLIENT_ID) ?: ""
            PlacePicker.clientSecret = intent.getStringExtra(EXTRA_CLIENT_SECRET) ?: ""
        }
        ScopeHolder.instantiateInApplication(this.application)
        // locationLiveData is lateinit and is read by setupMapAndObservers and onResume, so it has
        // to be assigned before either of them runs.
        locationLiveData = getKoin().get()
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        permissionManager = PermissionManager(this@PlacePickerActivity, PERMISSIONS_REQUEST_FINE_LOCATION).apply {
            this@apply.permissions = permissions
        }
        // True only when every requested permission is already granted, which leads straight to
        // map setup. Otherwise the request result arrives in onRequestPermissionsResult.
        val needsPermission = permissions.all { permissionManager.isGranted(it) }
        if (needsPermission) {
            getViewModel().hasPermission = true
            setupMapAndObservers()
        } else
            permissionManager.requestPermissions()

        // Restored values replace the current ones, and without saved state the fields stay as
        // they were. The camera position is applied later in onMapReady.
        lastLocation = savedInstanceState?.getParcelable<LatLng>(KEY_LOCATION) ?: lastLocation
        cameraPosition = savedInstanceState?.getParcelable<CameraPosition>(KEY_CAMERA_POSITION) ?: cameraPosition
        findViewById<ContentLoadingProgressBar>(R.id.pbLoading).hide()
        findViewById<RecyclerView>(R.id.rvNearbyPlaces).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        findViewById<AppCompatImageButton>(R.id.btnMyLocation).setOnClickListener {
            // Reloads the address for the map's current camera target, then animates back to
            // lastLocation. The !! throws if the map is not ready yet.
            getViewModel().loadAddressForLocation(LatLng(googleMap?.cameraPosition!!.target.latitude, googleMap?.cameraPosition!!.target.longitude), "")
            moveCameraToLocation(true)
        }

        findViewById<CardView>(R.id.cardSearch).setOnClickListener(PlacePickerClickListener(this, 1))

        // Tapping does nothing until an address has loaded. Once one has, it is wrapped in a
        // LocationModel and shown in the confirm dialog.
        findViewById<LinearLayoutCompat>(R.id.linearLayoutLocationSelect).setOnClickListener {
            address?.let { address ->
                selectedLocation = LocationModel(address)
                val fm = supportFragmentManager
                val dialog = PlaceConfirmDialogFragment.newInstance(selectedLocation!!)
                dialog.show(fm, "dialog")
            }
        }
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(AppBarOffsetListener(this))
        val params = findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams
                as CoordinatorLayout.LayoutParams
        params.behavior = AppBarLayout.Behavior()
        val behavior = params.behavior
        (behavior as AppBarLayout.Behavior).setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
        val coordinatorLayout = findViewById<View>(R.id.coordinator)
        val heightPercent = 68
        if (ViewCompat.isLaidOut(coordinatorLayout) && !coordinatorLayout.isLayoutRequested) {
            // The height is computed in integer math with the multiplication first. For example, a
            // coordinator 2000 px tall gives 2000 * 68 / 100 = 1360 px for the app bar.
            params.height = coordinatorLayout.height * heightPercent / 100
        } else {
            // If the coordinator has not been laid out yet, the height is applied from the layout
            // listener instead, and only when a positive measured height exists.
            coordinatorLayout.addOnLayoutChangeListener { cl, _, _, _, _, _, _, _, _ ->
                if (cl.measuredHeight > 0) {
                    params.height = cl.height * heightPercent / 100
                }
            }
        }

        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(locationReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
    }

    /**
     * Keeps gpsEnabled in step with the GPS provider whenever providers change. isGpsDisabled is
     * only ever cleared here and never set back to true.
     */
    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager?

            // The location setting has changed
            getViewModel().gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
            if (getViewModel().gpsEnabled) {
                getViewModel().isGpsDisabled = false
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_place_picker, menu)
        return true
    }

    override fun onDestroy() {
        unregisterReceiver(locationReceiver)
        // Drops every pending callback and message on the handler so none runs after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // The map's own my-location button is hidden, and btnMyLocation takes its place.
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        try {
            // Enabling the my-location layer throws SecurityException when location permission is
            // missing, so it is caught and logged and the map still loads.
            googleMap?.isMyLocationEnabled = true
        } catch (e: SecurityException) {
            Log.w(TAG, e.toString())
        }
        // Returns the camera to the position saved before recreation.
        cameraPosition?.let {
            googleMap?.animateCamera(CameraUpdateFactory
                    .newCameraPosition(it))
        }

        map?.setOnMarkerClickListener { marker ->
            // markers are tagged with the venue they stand for
            (marker.tag as? FoursquareVenue)?.let { onPlaceSelected(it) }
            // Returning false keeps the map's default marker handling, such as centering the
            // marker and showing its info window.
            false
        }

        map?.setOnCameraIdleListener {
            // Each time the camera stops, its target becomes lastLocation, so onResume and the
            // my-location button return to the last place the map rested.
            lastLocation = map.cameraPosition.target
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                openSearch(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSIONS_REQUEST_FINE_LOCATION -> {
                // The grant results are empty when the request is interrupted, so the empty case
                // counts as a denial.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    getViewModel().hasPermission = true
                    findViewById<ContentLoadingProgressBar>(R.id.pbLoading).show()
                    findViewById<AppCompatTextView>(R.id.tvLocationSelect).text = getString(R.string.picker_select_this)
                    findViewById<AppCompatTextView>(R.id.tvLocationAddress).text = getString(R.string.getting_location_address)
                    setupMapAndObservers()
                } else {
                    getViewModel().hasPermission = false
                    findViewById<AppCompatTextView>(R.id.tvLocationSelect).text = getString(R.string.permission_fine_location_title)
                    findViewById<AppCompatTextView>(R.id.tvLocationAddress).text = getString(R.string.tap_to_accept)
                }
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Without permission nothing happens. With it, the camera goes to a known location if
        // there is one; otherwise listening starts and the first fix moves the camera.
        if (getViewModel().hasPermission) {
            if (lastLocation != null) {
                moveCameraToLocation(false)
            } else {
                locationLiveData.startListening()
            }
        }

    }

    /**
     * Saves the map's camera position and the last known location.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values may be null, and onCreate then keeps its current fields.
        outState.putParcelable(KEY_CAMERA_POSITION, googleMap?.cameraPosition)
        outState.putParcelable(KEY_LOCATION, lastLocation)
    }

    companion object {
        @JvmField val TAG = javaClass.simpleName
        private const val KEY_CAMERA_POSITION = "state_camera_position"
        private const val KEY_LOCATION = "state_location"
        private const val EXTRA_PLACE_RESULT = "extra_place"
        private const val EXTRA_CLIENT_ID = "ClientID"
        private const val EXTRA_CLIENT_SECRET = "ClientSecret"
        /**
         * Fallback search center used when no address with coordinates has loaded.
         */
        val DEFAULT_LOCATION = LatLng(37.4219999, -122.0862462)
        private const val PERMISSIONS_REQUEST_FINE_LOCATION = 1002
    }
}
