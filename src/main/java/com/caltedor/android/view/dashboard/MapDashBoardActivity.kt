package com.caltedor.android.view.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dashboard.MapLayoutWaiter
import app.dashboard.NoOpClickListener
import app.dispatch.CallbackDispatcher
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import com.caltedor.android.R
import com.caltedor.android.model.dashboard.MapData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import navigation.NavBackClickListener

/**
 * Plots the MapData passed in by launch() and frames the camera around all of the points.
 */
class MapDashBoardActivity : AppCompatActivity(), MapLayoutWaiter.MapReadyCallback {
    private var clientId: Long = -1
    private var appId: String = ""
    lateinit var liOfMapData: ArrayList<MapData>
    lateinit var map: GoogleMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_dashboard)

        // Pushes the toolbar below the status bar by the system's status bar height, when that
        // resource exists.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            val statusBarHeight = resources.getDimensionPixelSize(resourceId)
            (findViewById<FrameLayout>(R.id.toolbar).layoutParams as FrameLayout.LayoutParams)
                .also { it.setMargins(0, statusBarHeight, 0, 0) }
        }

        findViewById<AppCompatImageView>(R.id.navBack)
            .setOnClickListener(NavBackClickListener(this))

        // Missing extras fall back to an empty list, -1 and an empty string, so the screen still
        // opens.
        liOfMapData = intent?.getParcelableArrayListExtra("MapDataList") ?: arrayListOf()
        clientId = intent?.getLongExtra("ClientId", -1) ?: -1
        appId = intent?.getStringExtra("AppId") ?: ""

        val title = intent?.getStringExtra("Title") ?: ""

        findViewById<TextView>(R.id.tvTitle).text = AppDataCache.currentClient?.name
        findViewById<AppCompatTextView>(R.id.tvSubTitle).text = title

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment

        // Waits until the map is laid out before onMapReady, since bounds-based camera moves need
        // the view size.
        MapLayoutWaiter(mapFragment, this)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        googleMap ?: return
        this.map = googleMap

        val boundsBuilder = LatLngBounds.Builder()

        // Every point widens the bounds and gets a marker; a missing title shows as a dash.
        liOfMapData.forEach {
            LatLng(it.latitude, it.longitude)
                    .also { latLng ->
                        boundsBuilder.include(latLng)

                        this.map.addMarker(
                            MarkerOptions()
                                .title(it.title ?: "-")
                                .position(latLng)
                                .snippet(it.address)
                        )
                    }
        }

        this.map.setInfoWindowAdapter(MarkerInfoWindowAdapter(liOfMapData))
        this.map.setOnInfoWindowClickListener(CallbackDispatcher(this))

        // Padding is 50 px on each side. An empty list makes build() throw, as the builder has no
        // points.
        this.map.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                boundsBuilder.build(),
                50
            )
        )
    }

    /**
     * Matches markers back to data by exact coordinates, so two items at the same spot both
     * resolve to the first one.
     */
    fun findMapData(mapData: List<MapData>?, latlng: LatLng): MapData? {
        return mapData
                ?.takeIf { it.isNotEmpty() }
                ?.firstOrNull { it.latitude == latlng.latitude && it.longitude == latlng.longitude }
    }

    inner class MarkerInfoWindowAdapter(private val mapData: List<MapData>) : GoogleMap.InfoWindowAdapter {
        /**
         * Returning a full view replaces the whole default info window frame, so getInfoContents
         * is never used.
         */
        override fun getInfoWindow(marker: Marker): View? {
            val infoView = LayoutInflater.from(this@MapDashBoardActivity)
                .inflate(R.layout.layout_item_map_marker_details_dashboard_chart, null)
            val titleTv: TextView = infoView.findViewById(R.id.titleTv)
            val label1Tv: TextView = infoView.findViewById(R.id.label1Tv)
            val value1Tv: TextView = infoView.findViewById(R.id.value1Tv)
            val label2Tv: TextView = infoView.findViewById(R.id.label2Tv)
            val value2Tv: TextView = infoView.findViewById(R.id.value2Tv)
            val addressValueTv: TextView = infoView.findViewById(R.id.addressValueTv)
            val detailsTv: TextView = infoView.findViewById(R.id.detailsTv)
            detailsTv.movementMethod = LinkMovementMethod.getInstance()

            // If no data matches the marker, the inflated layout is returned with its default
            // text.
            marker?.position?.let { findMapData(mapData, it) }?.let { mapData ->
                titleTv.text = mapData.title
                label1Tv.text = getString(R.string.map_marker_details, mapData.detailLine1Label)
                value1Tv.text = mapData.detailLine1Value
                label2Tv.text = getString(R.string.map_marker_details, mapData.detailLine2Label)
                value2Tv.text = mapData.detailLine2Value
                addressValueTv.text = mapData.address
                detailsTv.setOnClickListener(NoOpClickListener.INSTANCE)
            }
            return infoView
        }

        override fun getInfoContents(marker: Marker): View? {
            return null
        }
    }

    companion object {
        /**
         * Single entry point for opening the screen; the extra keys here must match those read in
         * onCreate.
         */
        fun launch(
            context: Context,
            title: String,
            mapData: ArrayList<MapData>,
            appIdentification: AppIdentification
        ) {
            context.startActivity(Intent(context, MapDashBoardActivity::class.java).apply {
                putExtra("Title", title)
                putParcelableArrayListExtra("MapDataList", mapData)
                putExtra("ClientId", appIdentification.clientId)
                putExtra("AppId", appIdentification.appId)
            })
        }
    }
}
