/*
 * Shows a location form field on a Google map and turns the user's choice into form data. The
 * constructor inflates and styles the layout, starts the asynchronous map request and observes
 * mapLiveData with the hosting Activity. onResult stores the incoming field data and calls
 * refreshView, which rebuilds the visible state from it. refreshView sets selectedLocation and
 * constrainedResult, and notifyMapState and getDataWithChecking read them, so both reflect the
 * last refresh; the cancel button also clears selectedLocation. Markers are drawn only once
 * mapLiveData holds a map, because showLocationOnMap returns while the map is null.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.caltedor.android.R
import com.caltedor.android.model.ConstrainedMapResult
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.Location
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.ui.util.getLocationField as getLocation
import app.event.UiState
import app.ui.view.refresh
import app.form.latLngFieldName
import app.ui.util.getConstrainedMapResult
import app.ui.util.getFieldLabel
import app.ui.util.getTypeId as getFormTypeId
import app.ui.util.getLocationField
import app.customview.MapReadyHandler
import app.base.ObserverDispatcher
import app.base.SingleTapClickListener
import app.ui.callbacks.MapClickListener

class DescriptionMapView constructor(context: Context, field: UIField) :
    BaseDescriptionView(context, field) {

    companion object {
        /**
         * Sentinel coordinate: refreshView treats a single nearby place whose latitude or
         * longitude equals 0 as not configured.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Location that getDataWithChecking returns. refreshView sets it from saved field data or from
     * a single nearby place it picks automatically, and the cancel button clears it.
     */
    var selectedLocation: Location? = null
    /**
     * Lookup state that notifyMapState reads. refreshView recomputes it on every refresh, except
     * when the field is unconstrained and has no saved location.
     */
    var constrainedResult: ConstrainedMapResult? = null
    /**
     * Raw data from the last onResult; refreshView does nothing while it is null.
     */
    var fieldData: HashMap<String, Any?>? = null

    /**
     * Holds the map once it is available; showLocationOnMap reads this value, so a refresh before
     * the map arrives draws no marker.
     */
    @JvmField val mapLiveData = MutableLiveData<GoogleMap?>()
    /**
     * Zoom that showLocationOnMap uses when centring the camera on a marker.
     */
    var zoomLevel = 15.0f

    init {
        LayoutInflater.from(context).inflate(
            R.layout.custom_map_layout,
            this,
            true
        )

        // MapView needs its onCreate call before it can render; null means there is no saved state
        // to restore.
        findViewById<MapView>(R.id.mapView).onCreate(null)
        findViewById<AppCompatTextView>(R.id.tvLabel).let {
            ThemeCollection.applyLabelStyleForAdd(context, it)
        }
        findViewById<AppCompatTextView>(R.id.locationTextView).let {
            ThemeCollection.applyTextStyleForAdd(context, it)
        }
        findViewById<AppCompatTextView>(R.id.message).let {
            ThemeCollection.applyTextStyleForAdd(context, it)
        }
        findViewById<Button>(R.id.actionButton).let {
            ThemeCollection.applyStyleForActionButton(context, it)
        }
        // The map loads asynchronously, and the handler that receives it is built with this view.
        findViewById<MapView>(R.id.mapView).getMapAsync(MapReadyHandler(this))
        // The context must be an Activity that is also a LifecycleOwner, otherwise these casts
        // throw; the observer is bound to that Activity's lifecycle.
        mapLiveData.observe(context as Activity as LifecycleOwner, ObserverDispatcher(this))

        // Four click targets share one listener class and differ only in the integer passed along
        // with this view.
        findViewById<Button>(R.id.actionButton).setOnClickListener(MapClickListener(this,0))
        findViewById<ConstraintLayout>(R.id.messageContainer).setOnClickListener(MapClickListener(this,1))
        findViewById<AppCompatTextView>(R.id.message).setOnClickListener(MapClickListener(this,2))
        findViewById<ImageView>(R.id.imageView).setOnClickListener(MapClickListener(this,3))

        findViewById<ImageView>(R.id.cancelBtn).setOnClickListener(object :
            SingleTapClickListener() {
            override fun onTap(v: View) {
                // Clearing the selection makes getDataWithChecking treat the field as empty before
                // the listener receives code 32: it throws if the field is mandatory and returns
                // null values otherwise.
                selectedLocation = null
                listener?.onItemClicked(32, field)
            }
        })
    }

    override fun onResult(value: Any, fromUser: Boolean) {
        // A value that is not a HashMap becomes null here, and refreshView then returns without
        // touching any view.
        fieldData = value as? HashMap<String, Any?>
        refreshView()
    }

    /**
     * Chooses an action code for the listener from the field's configuration and the last lookup
     * state.
     */
    fun notifyMapState() {
        // Unconstrained fields always send 29.
        if (!field.constraintFieldEnabled)
            listener?.onItemClicked(29, field)
        else {
            // Trace: Error gives 30 and Loading gives -1. Success with an empty list gives 30, and
            // with any items 31. A null constrainedResult also falls through to -1.
            val actionToBeTaken = when {
                constrainedResult?.result is UiState.Error -> {
                    30
                }
                constrainedResult?.result is UiState.Loading -> {
                    -1 //no action while loading
                }
                else -> {
                    val result = constrainedResult?.result
                    if (result is UiState.Success) {
                        if (result.data.isEmpty()) 30 else 31
                    } else -1
                }
            }
            // -1 means the listener is not called.
            if (actionToBeTaken != -1)
                listener?.onItemClicked(actionToBeTaken, field)
        }
    }

    /**
     * Rebuilds the label, map, address and message views from fieldData, and a saved location
     * takes priority over the nearby-place lookup. Each branch sets only the views it names, so
     * other views keep the visibility left by earlier refreshes.
     */
    fun refreshView() {
        val fieldData = fieldData ?: return
        val item = fieldData.getLocationField(field.name)
        val isConstrained = field.constraintFieldEnabled
        val isSameFormType = fieldData.getFormTypeId() == field.constraintFormTypeId
        val fieldLabel =
            field.getFieldLabel(findViewById<AppCompatTextView>(R.id.tvLabel).context)
        // The label is refreshed on every call, before any branching.
        findViewById<AppCompatTextView>(R.id.tvLabel).apply {
            text = fieldLabel
        }
        val label = field.label
        // Saved location: show it on the map with its address and hide the message area.
        if (item != null) {
            selectedLocation = item
            findViewById<MapView>(R.id.mapView).visibility = View.VISIBLE
            showLocationOnMap(mapLiveData.value, item)
            findViewById<AppCompatTextView>(R.id.locationTextView).apply {
                text = item.address ?: ""
                // An address that is null or empty hides the text view rather than showing a blank
                // line.
                visibility = if (item.address.isNullOrEmpty())
                    View.GONE
                else View.VISIBLE
            }
            findViewById<ConstraintLayout>(R.id.messageContainer).visibility = View.GONE
            // Stored in this branch too, so notifyMapState sees the current lookup state while a
            // location is already chosen.
            this.constrainedResult = fieldData.getConstrainedMapResult(field)
        } else {
            findViewById<AppCompatTextView>(R.id.locationTextView).apply {
                text = ""
                visibility = View.GONE
            }
            // No saved location: hide the map and show the message area, which the branches below
            // fill.
            findViewById<MapView>(R.id.mapView).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.messageContainer).visibility =
                View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constraintLayout).refresh()
            if (isConstrained) {  //fetch nearby markers
                // The result may be null, and the run block at the end of this branch handles that
                // case.
                constrainedResult = fieldData.getConstrainedMapResult(field)
                constrainedResult?.let {
                    when (val results = it.result) {
                        is UiState.Success -> {
                            val size = results.data.size
                            if (size > 0) {
                                if (size == 1) {
                                    // Exactly one nearby place is taken automatically;
                                    // constraintFieldName must be non-null here, or the !! throws.
                                    results.data[0].getLocation(field.constraintFieldName!!)
                                        .let { location ->
                                            if (location?.latitude == DEFAULT_VALUE.toDouble() || location?.longitude == DEFAULT_VALUE.toDouble()) {
                                                // A zero latitude or longitude counts as an
                                                // unconfigured location: keep the map hidden and
                                                // show the not-configured message with no action
                                                // button.
                                                findViewById<MapView>(R.id.mapView).visibility =
                                                    View.GONE
                                                findViewById<AppCompatTextView>(R.id.message)
                                                    .let {
                                                        it.visibility = View.VISIBLE
                                                        it.text = context.getString(
                                                            R.string.location_field_not_configured_properly
                                                        )
                                                        it.refresh()
                                                    }
                                                findViewById<Button>(R.id.actionButton).visibility =
                                                    View.GONE
                                                findViewById<ConstraintLayout>(R.id.messageContainer).let {
                                                    it.visibility = View.VISIBLE
                                                    it.refresh()
                                                }
                                            } else {
                                                // Valid coordinates: show the map, hide the message
                                                // area and make this place the selection. For
                                                // example, a place at 12.9,77.6 becomes the value
                                                // getDataWithChecking returns.
                                                findViewById<MapView>(R.id.mapView).visibility =
                                                    View.VISIBLE
                                                findViewById<AppCompatTextView>(R.id.message).visibility =
                                                    View.GONE
                                                findViewById<Button>(R.id.actionButton).visibility =
                                                    View.GONE
                                                findViewById<ConstraintLayout>(R.id.messageContainer).visibility =
                                                    View.GONE
                                                selectedLocation = location
                                                showLocationOnMap(mapLiveData.value, location)
                                            }
                                        }

                                } else {
                                    // Several places, for example 3: the map stays hidden, the
                                    // message shows the count and the field label, and the button
                                    // reads tap to select.
                                    findViewById<MapView>(R.id.mapView).visibility = View.GONE
                                    findViewById<AppCompatTextView>(R.id.message).let { tv ->
                                        tv.visibility = View.VISIBLE
                                        tv.refresh()
                                    }
                                    findViewById<Button>(R.id.actionButton).let { bt ->
                                        bt.visibility = View.VISIBLE
                                        bt.refresh()
                                    }
                                    findViewById<ConstraintLayout>(R.id.messageContainer).let {
                                        it.visibility = View.VISIBLE
                                        it.refresh()
                                    }

                                    findViewById<AppCompatTextView>(R.id.message).text =
                                        context.getString(R.string.select_nearby_places, size, label)
                                    findViewById<Button>(R.id.actionButton).setText(R.string.tap_to_select)
                                }
                            } else {
                                // No places: show the no-place message and turn the button into a
                                // retry action. The message area is already visible from the step
                                // above.
                                findViewById<AppCompatTextView>(R.id.message).let { tv ->
                                    tv.visibility = View.VISIBLE
                                    tv.refresh()
                                }
                                findViewById<Button>(R.id.actionButton).let { bt ->
                                    bt.visibility = View.VISIBLE
                                    bt.refresh()
                                }
                                findViewById<AppCompatTextView>(R.id.message).text =
                                    context.getString(R.string.no_place_nearby, label)
                                findViewById<Button>(R.id.actionButton).setText(R.string.retry)
                            }

                            // Every Success case ends with the progress bar hidden.
                            findViewById<ProgressBar>(R.id.progressBar2).visibility = View.GONE
                        }
                        is UiState.Loading -> {
                            // Loading: show the loading message and progress bar, and hide the
                            // action button.
                            findViewById<AppCompatTextView>(R.id.message).let { tv ->
                                tv.text = context.getString(R.string.loading_nearby_, label)
                                tv.visibility = View.VISIBLE
                                tv.refresh()
                            }
                            findViewById<ProgressBar>(R.id.progressBar2).let { bar ->
                                bar.visibility = View.VISIBLE
                                bar.refresh()
                            }
                            findViewById<Button>(R.id.actionButton).visibility = View.GONE
                        }
                        is UiState.Error -> {
                            // Error: show the failure message, hide the progress bar and offer
                            // retry on the button.
                            findViewById<AppCompatTextView>(R.id.message).let { tv ->
                                tv.text = context.getString(R.string.loading_nearby_failed, label)
                                tv.visibility = View.VISIBLE
                                tv.refresh()
                            }
                            findViewById<ProgressBar>(R.id.progressBar2).visibility =
                                View.GONE
                            findViewById<Button>(R.id.actionButton).setText(R.string.retry)
                            findViewById<Button>(R.id.actionButton).let { bt ->
                                bt.visibility = View.VISIBLE
                                bt.refresh()
                            }
                        }
                    }
                } ?: run {
                    // No lookup state at all: show the go-to-selected-location message with the
                    // progress bar running and no button.
                    findViewById<AppCompatTextView>(R.id.message).text =
                        context.getString(R.string.go_to_selected_location, label)
                    findViewById<AppCompatTextView>(R.id.message).let { tv ->
                        tv.visibility = View.VISIBLE
                        tv.refresh()
                    }
                    findViewById<ProgressBar>(R.id.progressBar2).let { bar ->
                        bar.visibility = View.VISIBLE
                        bar.refresh()
                    }
                    findViewById<Button>(R.id.actionButton).visibility = View.GONE
                }
            } else {
                // Unconstrained with no saved location: only the progress bar is hidden.
                findViewById<ProgressBar>(R.id.progressBar2).visibility = View.GONE
            }
        }
    }

    /**
     * Centres the camera on the location at zoomLevel and drops one titled marker; does nothing
     * while the map is not yet available.
     */
    fun showLocationOnMap(map: GoogleMap?, location: Location?) {
        map ?: return
        // A null location falls back to coordinates 0,0.
        val latLng = LatLng(
            location?.latitude ?: 0.0, location?.longitude ?: 0.0
        )
        // Clearing first removes earlier markers, so at most one marker stays on the map.
        map.clear()
        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
        )
        // The marker title is the address, or empty if there is none, and its info window opens
        // right away.
        map.addMarker(
            MarkerOptions()
                .position(latLng)
                .title(location?.address ?: "")
        )?.showInfoWindow()
    }

    /**
     * Builds the output with two keys: field.name maps to the address, and latLngFieldName maps to
     * a "lat,lng" string.
     */
    override fun getDataWithChecking(): HashMap<String, Any?> {
        return hashMapOf<String, Any?>().apply {
            // No selection: a mandatory field throws FieldDataNotFoundException; otherwise both
            // keys are present with null values.
            if (selectedLocation == null) {
                if (field.mandatory) {
                    throw FieldDataNotFoundException(field)
                } else {
                    put(field.name, null)
                    put(field.latLngFieldName(), null)
                }
            } else {
                // Example: latitude 12.5 and longitude 77.25 give "12.5,77.25"; a missing address
                // becomes an empty string.
                put(field.name, selectedLocation!!.address ?: "")
                put(
                    field.latLngFieldName(),
                    "${selectedLocation!!.latitude},${selectedLocation!!.longitude}"
                )
            }
        }
    }
}
