/*
 * Waits until a SupportMapFragment's view has a nonzero size and its GoogleMap has been delivered,
 * then passes the map to the callback. One flag tracks each condition, and whichever of
 * onGlobalLayout or onMapReady arrives second makes the call. The constructor registers both
 * listeners, so creating the object starts the wait.
 */
package app.dashboard

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment

internal class MapLayoutWaiter(
    private val fragment: SupportMapFragment,
    private val callback: MapReadyCallback
) : ViewTreeObserver.OnGlobalLayoutListener, OnMapReadyCallback {
    private val mapView: View? = fragment.view
    private var mapReady = false
    private var viewReady = false
    private var googleMap: GoogleMap? = null

    interface MapReadyCallback {
        fun onMapReady(googleMap: GoogleMap?)
    }

    override fun onGlobalLayout() {
        // Removed on the first layout pass, so this branch runs once.
        mapView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        viewReady = true
        if (mapReady) callback.onMapReady(googleMap)
    }


    init {
        // A null view, or one whose width and height are both nonzero, counts as already laid out.
        if (mapView != null && mapView.width == 0 || (mapView != null && mapView.height == 0)) {
            mapView.viewTreeObserver.addOnGlobalLayoutListener(this)
        } else viewReady = true
        fragment.getMapAsync(this)
    }




    override fun onMapReady(googleMap: GoogleMap) {
        if (googleMap == null) return
        this.googleMap = googleMap
        mapReady = true
        if (viewReady) callback.onMapReady(this.googleMap)
    }
}
