/*
 * Renders a form field that holds one map location and turns it into submitted data. The
 * constructor inflates the layout, starts the MapView, styles the widgets, requests the GoogleMap
 * and wires the click handlers. onFieldValueChanged stores the field and its data map, then calls
 * updateView, which chooses between a shown map, a nearby-places message, a loading or error
 * state, and an add prompt. selectedLocation is shared by updateView, the cancel button and
 * getDataWithChecking, which writes it out as an address plus a "lat,lng" string.
 * notifyConstraintState reports an action code to the listener, derived from the
 * constrainedMapResult that updateView last stored.
 */
package com.caltedor.android.custom.customviews

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.ObserverDispatcher
import app.base.SingleTapClickListener
import app.event.UiState
import app.form.FieldUtils
import app.location.findLocation
import app.ui.util.getConstrainedMapResult
import app.ui.util.getFieldLabel
import app.ui.util.getLocationField
import app.ui.util.getParentTypeId
import app.ui.view.visible
import app.customview.MapReadyHandler
import app.customview.MapViewClickHandler
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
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

/**
 * The context must be an Activity that is also a LifecycleOwner, because init casts it that way to
 * observe mapLiveData; any other context throws ClassCastException while the view is being built.
 */
class CustomMapView(context: Context, mode: String) : CustomView(context, mode) {

    /**
     * Holds the map once it is available; updateMapLocation draws nothing while this value is
     * null.
     */
    @JvmField val mapLiveData = androidx.lifecycle.MutableLiveData<GoogleMap?>()
    /**
     * The location that getDataWithChecking submits; null means nothing is chosen, which is an
     * error only for a mandatory field.
     */
    var selectedLocation: Location? = null
    /**
     * Zoom passed to newLatLngZoom each time updateMapLocation moves the camera.
     */
    var zoomLevel = 15f

    /**
     * Raw values for this field, set only by onFieldValueChanged; while it is null, updateView
     * changes no widgets.
     */
    var fieldData: HashMap<String, Any?>? = null
    /**
     * Last constraint lookup stored by updateView; notifyConstraintState reads it to pick the
     * action code.
     */
    var constrainedMapResult : ConstrainedMapResult?= null
    var constrainedLocation: Location? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_map_layout, this, true)
        // A MapView must have onCreate forwarded before it can render, so this call comes before
        // getMapAsync below.
        findViewById<MapView>(R.id.mapView).onCreate(null)

        val label = findViewById<AppCompatTextView>(R.id.tvLabel)
        ThemeCollection.applyLabelStyleForAdd(context, label)

        val locationTextView = findViewById<AppCompatTextView>(R.id.locationTextView)
        ThemeCollection.applyTextStyleForAdd(context, locationTextView)

        val message = findViewById<AppCompatTextView>(R.id.message)
        ThemeCollection.applyTextStyleForAdd(context, message)

        val actionButton = findViewById<Button>(R.id.actionButton)
        ThemeCollection.applyStyleForActionButton(context, actionButton)

        // The map arrives asynchronously, so code that runs before then finds mapLiveData.value
        // null and skips drawing.
        findViewById<MapView>(R.id.mapView).getMapAsync(MapReadyHandler(this))
        // Observation is bound to the Activity lifecycle, so updates stop once that lifecycle is
        // destroyed.
        mapLiveData.observe(context as Activity as LifecycleOwner, ObserverDispatcher(this))

        // Set Listeners
        findViewById<Button>(R.id.actionButton).setOnClickListener(MapViewClickHandler(this, 0))
        // Each clickable area gets its own handler index, 0 to 3, so a single handler class can
        // tell them apart.
        findViewById<ConstraintLayout>(R.id.messageContainer).setOnClickListener (MapViewClickHandler(this, 1))
        findViewById<AppCompatTextView>(R.id.message).setOnClickListener(MapViewClickHandler(this, 2))
        findViewById<ImageView>(R.id.imageView).setOnClickListener(MapViewClickHandler(this, 3))

        // Cancel only clears the chosen location and reports action 32; the widgets are not
        // redrawn here, so the screen changes only when the listener or a later updateView redraws
        // them.
        findViewById<ImageView>(R.id.cancelBtn).setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(view: View) {
                selectedLocation = null
                listener?.onFieldAction(32, uiField)
            }
        })
    }

    /**
     * Entry point for new data: stores the field first because updateView reads uiField and
     * fieldData immediately.
     */
    override fun onFieldValueChanged(
        field: UIField,
        value: Any,
        forceVisible: Boolean,
        forceVisitation: Boolean
    ) {
        this.uiField = field
        // A value that is not a HashMap becomes null here, which leaves every widget as it was.
        this.fieldData = value as? HashMap<String, Any?>
        updateView()
    }

    /**
     * Only state 1 reacts: the view bounces, and the mandatory-field toast appears once the
     * animation has ended rather than at its start.
     */
    override fun onStateChanged(state: Int) {
        if (state == 1) playBounceAnimation(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                Toast.makeText(
                    context,
                    context.getString(R.string.mandatory_field_missing, uiField.label),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {}
        })
    }

    /**
     * Sends an action code only when the field is constrained or disabled in the current mode;
     * otherwise it always sends 29.
     */
    fun notifyConstraintState() {
        if (uiField.constraintFieldEnabled || FieldUtils.isDisabledInMode(uiField, mode)) {
            // Success with a non-empty list gives 31, an empty Success or an Error gives 30, and
            // Loading or no result gives -1, so nothing is sent while a lookup is pending.
            val nextStep = when (constrainedMapResult?.result) {
                is UiState.Success -> {
                    // The safe cast plus the == true check treats a null list the same as an empty
                    // one, so it yields 30.
                    if ((constrainedMapResult?.result as? UiState.Success<ArrayList<PagingItem>>)?.data?.isNotEmpty() == true) {
                        31
                    } else {
                        30
                    }
                }
                is UiState.Loading -> {
                    -1
                }
                is UiState.Error -> {
                    30
                }
                null -> {
                    -1
                }
            }
            // -1 only means "no action yet" and is never forwarded to the listener.
            if (nextStep != -1) {
                listener?.onFieldAction(nextStep, uiField)
            }
        } else {
            // Enabled fields without a constraint skip the lookup check entirely.
            listener?.onFieldAction(29, uiField)
        }
    }

    /**
     * Returns exactly two entries, keyed by the field name and by FieldUtils.latLngFieldName, or
     * throws when the field is mandatory and nothing is chosen.
     */
    override fun getDataWithChecking() : HashMap<String, Any?> {
        // Precondition: a UIField must have been set first, normally through onFieldValueChanged.
        if (!hasUiField()) throw RuntimeException("Data is not initialized. Call setData")

        val dataMap = HashMap<String, Any?>()

        if (selectedLocation == null) {
            // With an optional field and no location, both keys are still present but map to null,
            // so the receiver can tell that the value was cleared.
            if (uiField.mandatory) throw FieldDataNotFoundException(uiField)
            else {
                dataMap[uiField.name] = null
                dataMap[FieldUtils.latLngFieldName(uiField)] = null
            }
        } else {
            // A location without an address is submitted as an empty string, never as null.
            dataMap[uiField.name] = selectedLocation?.address ?: ""
            // Coordinates are joined with a comma and no space, e.g. latitude 12.5 and longitude
            // -3.25 give "12.5,-3.25".
            dataMap[FieldUtils.latLngFieldName(uiField)] =  "${selectedLocation!!.latitude},${selectedLocation!!.longitude}"
        }

        return dataMap
    }

    /**
     * Rebuilds every widget from uiField and fieldData and, as a side effect, updates
     * selectedLocation and constrainedMapResult.
     */
    fun updateView(){
        val uiField = uiField
        // This holds the result of isDisabledInMode, so true here means the field is disabled in
        // this mode.
        val isEnabled = FieldUtils.isDisabledInMode(uiField, mode)

        fieldData?.let { data ->

            val isFieldConstrained = uiField.constraintFieldEnabled
            // True when the record's parent type is the same form type the constraint points at;
            // in that case the cancel button stays hidden.
            val isSingleConstraint =   data.getParentTypeId() == uiField.constraintFormTypeId
            // A stored location takes priority over any constraint lookup in the branches below.
            val location = data.getLocationField(uiField.name)

            // Label text representation
            val label = findViewById<AppCompatTextView>(R.id.tvLabel)
            // getFieldLabel builds the label text from the field and the label's own context.
            label.text = getFieldLabel(uiField, label.context)
            val fieldName = uiField.label

            // Location field update
            if (location != null) {

                // A stored value always replaces whatever was selected before, including a
                // location picked earlier in this view.
                selectedLocation = location
                findViewById<MapView>(R.id.mapView).visibility = View.VISIBLE
                // If the map is not ready yet, this call draws nothing, and the marker appears
                // only after a later call with a non-null map.
                updateMapLocation(mapLiveData.value, location)
                findViewById<AppCompatTextView>(R.id.locationTextView).text =  location.address ?: ""
                // The address line is shown only when the address is non-empty; null and "" both
                // hide it.
                findViewById<AppCompatTextView>(R.id.locationTextView).visibility = if(!location.address.isNullOrEmpty()) VISIBLE else GONE

                // Hide message if location is available
                findViewById<ConstraintLayout>(R.id.messageContainer).visibility = View.GONE

                // Stored even when a location exists, so the cancel-button choice below and
                // notifyConstraintState both see the latest lookup.
                constrainedMapResult = data.getConstrainedMapResult(uiField)

                if (isFieldConstrained) {

                    // Cancel visibility follows these rules: hidden for a single-type constraint;
                    // hidden when there is no lookup or exactly one match; shown otherwise, e.g.
                    // with 3 matches; for fields without a constraint, shown only when not
                    // disabled.
                    if(isSingleConstraint) {

                        findViewById<ImageView>(R.id.cancelBtn).visibility = View.GONE

                    } else {

                        // Example: a Success holding 1 item hides cancel because there is nothing
                        // else to choose, while 2 items, Loading or Error all show it.
                        if (constrainedMapResult == null || (constrainedMapResult?.result is UiState.Success
                                && (constrainedMapResult?.result as UiState.Success).data.size == 1)) {

                            findViewById<ImageView>(R.id.cancelBtn).visibility = View.GONE

                        } else {

                            findViewById<ImageView>(R.id.cancelBtn).visibility = View.VISIBLE
                        }

                    }

                } else {
                    // Field to enable/disable based on the action mode
                    findViewById<ImageView>(R.id.cancelBtn).visibility =
                        if (isEnabled) View.GONE else View.VISIBLE

                }


            }
            // Location field is not set yet
            else {

                // No stored location: clear and hide the address line, the map and cancel, then
                // show the message area.
                findViewById<AppCompatTextView>(R.id.locationTextView).text = ""
                findViewById<AppCompatTextView>(R.id.locationTextView).visibility = View.GONE

                findViewById<MapView>(R.id.mapView).visibility = View.GONE
                findViewById<ImageView>(R.id.cancelBtn).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.messageContainer).visibility = View.VISIBLE

                findViewById<ConstraintLayout>(R.id.constraintLayout).visible()

                // Constrained fields take their state from the lookup result; all other fields
                // fall through to the plain add prompt.
                if (uiField.constraintFieldEnabled) {

                    constrainedMapResult = data.getConstrainedMapResult(uiField)


                    // If the field is constrained with another field associated with a location
                    if(constrainedMapResult != null)

                        // Covers every lookup state; each branch sets its own message text,
                        // progress bar and action button.
                        when (constrainedMapResult!!.result) {

                            // CASE OF SUCCESS
                            is UiState.Success -> {

                                val res = (constrainedMapResult!!.result as UiState.Success).data

                                // The lookup has three outcomes: no matches gives a retry prompt,
                                // one match is shown directly, and several matches ask the user to
                                // pick one.
                                if (res.isNotEmpty()) {

                                    if(res.size == 1) {

                                        // The only match is item 0, and its location is read
                                        // through the constraint field name, which the !! on the
                                        // next line requires to be set.
                                        val constrained = (constrainedMapResult?.result as UiState.Success).data[0]

                                        // Get Constrained location using the constraint field name of current uiField
                                        val location = constrained.findLocation(uiField.constraintFieldName!!)

                                        // A coordinate of exactly 0.0 is treated as unset, e.g.
                                        // latitude 0.0 with longitude 12.5 shows the "not
                                        // configured properly" message instead of the map.
                                        if (location?.latitude == 0.0 || location?.longitude == 0.0){
                                            // Show Location is not valid
                                            // Hide map
                                            findViewById<MapView>(R.id.mapView).visibility = View.GONE

                                            findViewById<AppCompatTextView>(R.id.message).visibility = View.VISIBLE
                                            findViewById<ConstraintLayout>(R.id.messageContainer).visibility = View.VISIBLE

                                            // Hide action button
                                            findViewById<Button>(R.id.actionButton).visibility = View.GONE

                                            findViewById<AppCompatTextView>(R.id.message).visible()

                                            findViewById<ConstraintLayout>(R.id.messageContainer).visible()

                                            findViewById<AppCompatTextView>(R.id.message).text = context.getString(
                                                R.string.location_field_not_configured_properly
                                            )
                                        } else {
                                            // Show Map with single Location constraint
                                            findViewById<MapView>(R.id.mapView).visibility = View.VISIBLE
                                            // Hide message
                                            findViewById<AppCompatTextView>(R.id.message).visibility = View.GONE
                                            // Hide button
                                            findViewById<Button>(R.id.actionButton).visibility = View.GONE
                                            // Hide message container
                                            findViewById<ConstraintLayout>(R.id.messageContainer).visibility = View.GONE

                                            // The single match becomes the submitted value without
                                            // any tap from the user.
                                            selectedLocation = location
                                            updateMapLocation(mapLiveData.value, location)
                                        }

                                    } else {
                                        // Multiple Location constraint: hide map and ask to select one
                                        findViewById<MapView>(R.id.mapView).visibility = View.GONE

                                        // Several matches: the map stays hidden and the message
                                        // carries the count, e.g. 4 matches give a message
                                        // formatted with 4 and the field label.
                                        findViewById<AppCompatTextView>(R.id.message)
                                            .visibility = View.VISIBLE
                                        findViewById<Button>(R.id.actionButton).visibility = View.VISIBLE
                                        findViewById<ConstraintLayout>(R.id.messageContainer).visibility = View.VISIBLE

                                        findViewById<AppCompatTextView>(R.id.message).visible()

                                        findViewById<Button>(R.id.actionButton).visible()

                                        findViewById<ConstraintLayout>(R.id.messageContainer).visible()

                                        findViewById<AppCompatTextView>(R.id.message).text =
                                            context.getString(
                                                R.string.select_nearby_places,
                                                res.size,
                                                fieldName
                                            )



                                        // The button becomes the way to open the selection.
                                        findViewById<Button>(R.id.actionButton).setText(R.string.tap_to_select)

                                    }

                                } else {


                                    // No matches: the message and a Retry button are shown.
                                    findViewById<AppCompatTextView>(R.id.message).visibility =
                                        View.VISIBLE

                                    findViewById<Button>(R.id.actionButton).visibility =
                                        View.VISIBLE

                                    findViewById<AppCompatTextView>(R.id.message).visible()

                                    findViewById<Button>(R.id.actionButton).visible()

                                    findViewById<AppCompatTextView>(R.id.message).text =
                                        context.getString(
                                            R.string.no_place_nearby,
                                            fieldName
                                        )

                                    findViewById<Button>(R.id.actionButton).setText(R.string.retry)

                                }

                                // Hide progress
                                findViewById<ProgressBar>(R.id.progressBar2).visibility = View.GONE
                            }

                            // CASE OF PENDING
                            is UiState.Loading -> {
                                // While the lookup is pending, the progress bar is shown and the
                                // button is hidden, so the user cannot start another action.
                                findViewById<AppCompatTextView>(R.id.message).text =
                                    context.getString(
                                        R.string.loading_nearby_,
                                        fieldName
                                    )
                                findViewById<AppCompatTextView>(R.id.message).visibility =
                                    View.VISIBLE

                                findViewById<AppCompatTextView>(R.id.message).visible()

                                findViewById<ProgressBar>(R.id.progressBar2).visibility =
                                    View.VISIBLE
                                findViewById<ProgressBar>(R.id.progressBar2).visible()

                                findViewById<Button>(R.id.actionButton).visibility = View.GONE
                            }

                            // CASE OF ERROR
                            is UiState.Error -> {
                                // On failure the progress bar is hidden and the button offers
                                // Retry.
                                findViewById<AppCompatTextView>(R.id.message).text =
                                    context.getString(
                                        R.string.loading_nearby_failed,
                                        fieldName
                                    )
                                findViewById<AppCompatTextView>(R.id.message).visibility =
                                    View.VISIBLE

                                findViewById<AppCompatTextView>(R.id.message).visible()

                                // Hide progress
                                findViewById<ProgressBar>(R.id.progressBar2).visibility = View.GONE

                                findViewById<Button>(R.id.actionButton).setText(R.string.retry)

                                findViewById<Button>(R.id.actionButton).visibility = View.VISIBLE

                                findViewById<Button>(R.id.actionButton).visible()

                            }

                        }

                    else {

                        // A constrained field with no lookup yet shows the go-to-location message
                        // next to a spinner and keeps the button hidden.
                        findViewById<AppCompatTextView>(R.id.message).text =
                            context.getString(
                                R.string.go_to_selected_location,
                                fieldName
                            )
                        findViewById<AppCompatTextView>(R.id.message).visibility = View.VISIBLE

                        findViewById<AppCompatTextView>(R.id.message).visible()
                        // Show progress
                        findViewById<ProgressBar>(R.id.progressBar2).visibility = View.VISIBLE
                        findViewById<ProgressBar>(R.id.progressBar2).visible()

                        findViewById<Button>(R.id.actionButton).visibility = View.GONE

                    }

                } else {

                    // Hide progress
                    findViewById<ProgressBar>(R.id.progressBar2).visibility = View.GONE

                    // Case of NON-constrained
                    if (isEnabled.not()) {
                        // OTHERWISE SHOW ADD CLICK TO TEXT
                        findViewById<AppCompatTextView>(R.id.message).text =
                            context.getString(R.string.tap_to_add_location)

                        // Only fields that are not disabled get the tap-to-add prompt.
                        findViewById<AppCompatTextView>(R.id.message).visibility = View.VISIBLE

                        findViewById<AppCompatTextView>(R.id.message).visible()

                    } else {
                        // A disabled field shows an empty message instead of the prompt.
                        findViewById<AppCompatTextView>(R.id.message).text = ""
                    }


                }

            }

        }

    }

    /**
     * Replaces the map contents with one marker: clear() removes earlier markers, the camera
     * animates to the point at zoomLevel, and the marker's info window opens at once. A null
     * location maps to LatLng(0.0, 0.0) and a null address gives an empty title.
     */
    fun updateMapLocation(map: GoogleMap?, location: Location?) {
        if (map != null) {
            val latLng = LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0)

            map.clear()
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))

            map.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title(location?.address ?: "")
            )?.showInfoWindow()
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }


}
