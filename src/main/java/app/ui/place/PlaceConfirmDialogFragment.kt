/*
 * Shows a dialog that asks the user to confirm a picked place. The place arrives as a
 * LocationModel in the fragment arguments, put there by newInstance, and onCreate turns it into
 * the FoursquareVenue held in venue. onCreateDialog builds an AlertDialog whose custom view shows
 * the venue's name, its address and a MapView. The map calls back onMapReady, which centres on the
 * venue and marks it. Map state passes between instances through mapState under mapViewBundleKey,
 * which onCreate reads before onCreateDialog uses it.
 */
package app.ui.place

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatTextView
import app.di3.ScopeProvider
import app.ui.place.util.formattedAddress
import com.caltedor.android.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.caltedor.android.model.FoursquareVenue
import com.alderen.placepicker.models.LocationModel

class PlaceConfirmDialogFragment : AppCompatDialogFragment(), OnMapReadyCallback, ScopeProvider {

    interface PlaceSelectionListener {
        fun onPlaceSelected(venue: FoursquareVenue)
    }

    /**
     * This class never sets it; the caller assigns it.
     */
    var listener: PlaceSelectionListener? = null
    /**
     * Set in onCreate, so it must not be read before then; onCreateDialog and onMapReady both
     * depend on it.
     */
    lateinit var venue: FoursquareVenue
    private val mapViewBundleKey = "Map_View_Bundle_Key"
    private var mapState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The place must come in the arguments under "arg_place" (newInstance puts it there) and is
        // shown as a venue; without it the fragment cannot be created.
        venue = arguments?.getParcelable<LocationModel>("arg_place")?.let { place ->
            FoursquareVenue().apply {
                name = place.name
                location = FoursquareVenue.Location().apply {
                    lat = place.latitude
                    lng = place.longitude
                    // An absent address gives an empty list rather than a list that holds null.
                    formattedAddress = listOfNotNull(place.address)
                }
            }
        }
            ?: throw IllegalArgumentException("You must pass a PlaceExtended as argument to this fragment")
        // Read here because onCreateDialog runs after onCreate and hands it to MapView.onCreate;
        // it is null on first creation.
        mapState = savedInstanceState?.getBundle(mapViewBundleKey)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.picker_place_confirm)
        val factory = LayoutInflater.from(requireActivity())

        val root = factory.inflate(R.layout.fragment_dialog_place_confirm, null)
        root.findViewById<AppCompatTextView>(R.id.tvPlaceName).text = venue.name
        root.findViewById<AppCompatTextView>(R.id.tvPlaceAddress).text = venue.formattedAddress()

        // The MapView gets onCreate with the saved state before the map is requested.
        root.findViewById<MapView>(R.id.ivPlaceMap).onCreate(mapState)
        root.findViewById<MapView>(R.id.ivPlaceMap).getMapAsync(this)

        builder.setView(root)
        // Both buttons share one listener class and are told apart by the second argument: 0 for
        // OK, 1 for cancel.
        builder.setPositiveButton(android.R.string.ok, PlaceConfirmClickListener(this, 0))
        builder.setNegativeButton(R.string.picker_place_confirm_cancel, PlaceConfirmClickListener(this, 1))
        return builder.create()
    }

    override fun onMapReady(map: GoogleMap) {
        if (map != null) {
            // Two thirds of the sum of the zoom limits; for example, limits 2 and 21 give 23 / 3 *
            // 2, about 15.3.
            val zoom = (map.maxZoomLevel + map.minZoomLevel) / 3f * 2

            // Both coordinates must be set; onCreate copies them from the place.
            val position = LatLng(venue.location!!.lat!!.toDouble(), venue.location!!.lng!!.toDouble())
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom))
            map.addMarker(MarkerOptions().position(position))?.showInfoWindow()
            map.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Only makes sure a bundle exists under mapViewBundleKey, so a recreated fragment's
        // onCreate gets a non-null mapState.
        var mapViewBundle = outState.getBundle(mapViewBundleKey)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(mapViewBundleKey, mapViewBundle)
        }
    }

    companion object {
        const val defaultValue = 0

        /** A confirm dialog for [place], which it shows as a venue. */
        fun newInstance(place: LocationModel) = PlaceConfirmDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("arg_place", place) }
        }
    }
}
