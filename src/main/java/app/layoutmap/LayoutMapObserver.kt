/*
 * Drives LayoutMapActivity's UI from several observed values, with kind, fixed at construction,
 * choosing how each value is cast and handled: a selected type id, a pin search response, an edit
 * fetch response, a loading flag, a save response or a ready flag. Search responses become pins on
 * the LayoutMapView, either directly or through MarkerImageTarget when an icon URL is present. An
 * edit fetch merges the selected pin's geometry and companion fields into the record and passes it
 * to saveRecord, while kind 4 reports how saves turned out. State is shared through the activity
 * and its viewModel, chiefly selectedPin, editedPin, selectedField and searchText.
 */
package app.layoutmap

import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.model.NetworkFailureException
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.caltedor.android.view.layoutmap.LayoutMapActivity
import app.layoutmap2.LayoutMapViewModel
import app.form.FieldUtils
import app.event.ErrorResult
import app.event.SuccessResult
import app.workflow.ShapeGeometry
import app.workflow.Logger
import app.session.AppDataCache
import app.ui.util.hasAppPrivilege

/**
 * kind must match the type of the observed value, because every branch casts value unchecked; a
 * mismatched or null value makes the cast throw.
 */
class LayoutMapObserver(private val activity: LayoutMapActivity, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Kinds 0 to 4 are listed explicitly; any other kind is treated as the ready flag in the
        // final branch.
        when (kind) {
            0 -> {
                val typeID = value as String
                // firstOrNull leaves selectedField null when the type has no entry or an empty
                // list; the search branch then skips every item, edit mode 3 skips the merge, and
                // edit mode 4 throws on its !! accesses.
                activity.viewModel.selectedField =
                    AppDataCache.uiFieldStringMap[typeID]?.firstOrNull()
                // The footer, control panel and add button show only when both conditions hold;
                // otherwise all three are hidden, so switching to a type that fails the check
                // hides controls left visible by an earlier type.
                if (activity.viewModel.dirty && hasAppPrivilege(
                        typeID,
                        2,
                        activity.viewModel.appIdentification
                    )
                ) {
                    activity.findViewById<FrameLayout>(R.id.footer).visibility = View.VISIBLE
                    activity.findViewById<FrameLayout>(R.id.mainControlPanel).visibility =
                        View.VISIBLE
                    activity.findViewById<ImageView>(R.id.addPlace).visibility = View.VISIBLE
                } else {
                    activity.findViewById<FrameLayout>(R.id.footer).visibility = View.GONE
                    activity.findViewById<FrameLayout>(R.id.mainControlPanel).visibility = View.GONE
                    activity.findViewById<ImageView>(R.id.addPlace).visibility = View.GONE
                }
                // A search starts here only while iconsLoading is true. searchText records the
                // last searched id, so the same id is never searched twice in a row. The ready
                // branch at the end shares this guard, so whichever of the two fires first for an
                // id runs the search.
                if (activity.viewModel.iconsLoading.value == true && activity.searchText != typeID) {
                    activity.searchText = typeID
                    activity.searchPins(typeID)
                }
            }
            1 -> {
                val layoutResponse = value as LayoutMapViewModel.LayoutResponseMeta
                // status 0 carries results, 2 and 1 show network and server error toasts, and 4
                // shows the search loader; any other status changes nothing.
                when (layoutResponse.status) {
                    0 -> {
                        activity.findViewById<LottieAnimationView>(R.id.searchLoaderView).visibility =
                            View.GONE
                        // A response for a type other than the one currently selected is dropped
                        // after the loader is hidden, so a late reply to an earlier search adds no
                        // pins.
                        if (activity.viewModel.selectedTypeId.value == layoutResponse.typeId) {
                            if (!layoutResponse.first || layoutResponse.list?.isEmpty() == false) {
                                // Each item stores its geometry under the field name and its
                                // styling under suffixed keys; for a field named location the keys
                                // are location, locationColor and locationIcon. The shape and
                                // color values must be present as strings, or the casts throw.
                                layoutResponse.list?.forEach { item ->
                                    activity.viewModel.selectedField?.let { field ->
                                        val shape =
                                            FieldUtils.parseShape(item[field.name] as String)
                                        // The color text is parsed only when the pin is added,
                                        // below or in MarkerImageTarget; Color.parseColor throws
                                        // for text it cannot read, which stops the loop for the
                                        // remaining items.
                                        val color =
                                            item[field.name + "Color"] as String
                                        val iconUrl =
                                            item[field.name + "Icon"] as String?
                                        if (!iconUrl.isNullOrEmpty()) {
                                            // With an icon URL the pin is not added here: Glide
                                            // loads the bitmap into a MarkerImageTarget, whose
                                            // callbacks add the pin with or without the icon.
                                            Glide.with(activity).asBitmap()
                                                .load(Uri.parse(iconUrl))
                                                .apply(
                                                    a7.f_2()
                                                        .g(R.drawable.photo_placeholder)
                                                        .u(20000)
                                                )
                                                .into(
                                                    MarkerImageTarget(
                                                        shape,
                                                        activity,
                                                        color,
                                                        iconUrl,
                                                        item
                                                    )
                                                )
                                        } else when (shape) {
                                            is ShapeGeometry.PolylineShape -> {
                                                // Without an icon, a polyline becomes a polygon pin
                                                // and a point becomes a rect pin right away, with
                                                // the item itself kept as pinTag; any other shape
                                                // type is skipped.
                                                activity.findViewById<LayoutMapView>(R.id.layoutMapView)
                                                    .addPolygonPin(
                                                        shape.points,
                                                        Color.parseColor(color),
                                                        pinTag = item
                                                    )
                                            }
                                            is ShapeGeometry.PointShape -> {
                                                activity.findViewById<LayoutMapView>(R.id.layoutMapView)
                                                    .addRectPin(
                                                        shape.x,
                                                        shape.y,
                                                        Color.parseColor(color),
                                                        pinTag = item
                                                    )
                                            }
                                            else -> {}
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Each failure status hides the loader before its toast, so the loader does
                    // not stay up after an error.
                    2 -> {
                        activity.findViewById<LottieAnimationView>(R.id.searchLoaderView).visibility =
                            View.GONE
                        Toast.makeText(
                            activity,
                            R.string.network_error_warning,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    1 -> {
                        activity.findViewById<LottieAnimationView>(R.id.searchLoaderView).visibility =
                            View.GONE
                        Toast.makeText(
                            activity,
                            R.string.server_side_error_warning,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // Status 4 is the only one that shows the loader, while 0, 1 and 2 hide it.
                    4 -> {
                        activity.findViewById<LottieAnimationView>(R.id.searchLoaderView).visibility =
                            View.VISIBLE
                    }
                }
            }
            2 -> {
                val editResponse = value as LayoutMapViewModel.EditResponse
                // On success, mode 3 writes the selected pin into the fetched record and mode 4
                // blanks the pin fields. Each then passes the merged item to saveRecord with the
                // same mode, and any other mode does nothing.
                val response = editResponse.result
                if (response.success) {
                    when (editResponse.mode) {
                        3 -> {
                            if (response.result?.item != null) {
                                // If either selectedPin or selectedField is null, the fetched
                                // record is dropped with no save and no toast.
                                if (activity.selectedPin != null && activity.viewModel.selectedField != null) {
                                    val tempItem = HashMap<String, Any?>()
                                    activity.viewModel.selectedField?.let {
                                        // The stored value depends on selectedPin.sortOrder. For 1
                                        // and any unknown value, the pin point is stored via
                                        // pinToString, falling back to PointF() at 0,0 when
                                        // pinPoint is null. For 2, the corner points read from the
                                        // map view are stored via pathToString. For 3, x, y and
                                        // rotation are stored via formatFloatTriple, which
                                        // requires pinPoint and rotation to be non-null.
                                        tempItem[it.name] =
                                            if (activity.selectedPin != null && activity.selectedPin!!.sortOrder == 1)
                                                FieldUtils.pinToString(
                                                    activity.selectedPin?.pinPoint ?: PointF()
                                                )
                                            else if (activity.selectedPin != null && activity.selectedPin!!.sortOrder == 2)
                                                FieldUtils.pathToString(
                                                    activity.findViewById<LayoutMapView>(R.id.layoutMapView)
                                                        .getCornerViewPoints(activity.selectedPin!!)
                                                )
                                            else if (activity.selectedPin != null && activity.selectedPin!!.sortOrder == 3)
                                                FieldUtils.formatFloatTriple(
                                                    activity.selectedPin!!.pinPoint!!.x,
                                                    activity.selectedPin!!.pinPoint!!.y,
                                                    activity.selectedPin!!.rotation!!
                                                )
                                            else
                                                FieldUtils.pinToString(
                                                    activity.selectedPin?.pinPoint ?: PointF()
                                                )
                                    }
                                    // Six companion keys use the field name as a prefix, for
                                    // example locationReferenceId and locationMapUrl for a field
                                    // named location. The Color and Icon suffixes are the same
                                    // ones the search branch reads back.
                                    tempItem[activity.viewModel.selectedField!!.name + "ReferenceId"] =
                                        activity.viewModel.recordId
                                    tempItem[activity.viewModel.selectedField!!.name + "ReferenceTypeId"] =
                                        activity.viewModel.recordTypeId
                                    tempItem[activity.viewModel.selectedField!!.name + "ReferenceField"] =
                                        activity.viewModel.uiFieldName
                                    // A pin without a label stores an empty Icon, which the search
                                    // branch treats as having no icon, so that pin is drawn
                                    // without Glide.
                                    tempItem[activity.viewModel.selectedField!!.name + "Icon"] =
                                        activity.selectedPin?.label ?: ""
                                    // formatRgbHex receives the pin's size value; its result is
                                    // the text the search branch later passes to Color.parseColor.
                                    tempItem[activity.viewModel.selectedField!!.name + "Color"] =
                                        FieldUtils.formatRgbHex(activity.selectedPin!!.size)
                                    tempItem[activity.viewModel.selectedField!!.name + "MapUrl"] =
                                        activity.viewModel.mapUrl

                                    // putAll overwrites any existing values under these keys in
                                    // the fetched record and leaves its other keys unchanged.
                                    response.result?.item?.putAll(tempItem)
                                    activity.viewModel.saveRecord(
                                        3,
                                        response.result?.item!!
                                    )
                                }
                            } else {
                                Toast.makeText(
                                    activity,
                                    R.string.something_went_wrong_try_again,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                        4 -> {
                            if (response.result?.item != null) {
                                val tempItem = HashMap<String, Any?>()
                                // Mode 4 sets the geometry and all six companion keys to empty
                                // strings rather than removing them, and it needs selectedField to
                                // be non-null, since the !! throws otherwise.
                                tempItem[activity.viewModel.selectedField!!.name] = ""
                                tempItem[activity.viewModel.selectedField!!.name + "ReferenceId"] =
                                    ""
                                tempItem[activity.viewModel.selectedField!!.name + "ReferenceTypeId"] =
                                    ""
                                tempItem[activity.viewModel.selectedField!!.name + "ReferenceField"] =
                                    ""
                                tempItem[activity.viewModel.selectedField!!.name + "Icon"] = ""
                                tempItem[activity.viewModel.selectedField!!.name + "Color"] = ""
                                tempItem[activity.viewModel.selectedField!!.name + "MapUrl"] = ""

                                // Mode 4 in the save branch below removes the selected pin from
                                // the map when the save succeeds.
                                response.result?.item?.putAll(tempItem)
                                activity.viewModel.saveRecord(
                                    4,
                                    response.result?.item!!
                                )
                            } else {
                                Toast.makeText(
                                    activity,
                                    R.string.something_went_wrong_try_again,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                    }
                } else {
                    // A failed fetch resets the pending pin state; setPinBouncing must run before
                    // selectedPin is cleared, because it is given selectedPin.
                    activity.additionalData = null
                    activity.findViewById<LayoutMapView>(R.id.layoutMapView).setPinBouncing(
                        activity.selectedPin,
                        false
                    )
                    activity.selectedPin = null
                    activity.editedPin = null
                    // responseCode 2 maps to a network warning, 1 to a server warning, and every
                    // other code to a local warning; the search statuses use the same mapping for
                    // 2 and 1.
                    when (response.responseCode) {
                        2 -> Toast.makeText(
                            activity,
                            R.string.network_error_warning,
                            Toast.LENGTH_SHORT
                        ).show()
                        1 -> Toast.makeText(
                            activity,
                            R.string.server_side_error_warning,
                            Toast.LENGTH_SHORT
                        ).show()
                        else -> Toast.makeText(
                            activity,
                            R.string.local_error_warning,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            3 -> {
                val load = value as Boolean
                // While the flag is true the main view is replaced by the option-work loader, and
                // false restores it.
                if (load) {
                    activity.findViewById<ConstraintLayout>(R.id.mainView).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.optionWorkLoaderView).visibility =
                        View.VISIBLE
                } else {
                    activity.findViewById<ConstraintLayout>(R.id.mainView).visibility = View.VISIBLE
                    activity.findViewById<LinearLayout>(R.id.optionWorkLoaderView).visibility =
                        View.GONE
                }
            }
            4 -> {
                val saveResponse = value as LayoutMapViewModel.SaveResponse
                // The result is matched by type: SuccessResult shows a toast for each mode, and
                // ErrorResult undoes the map change unless the failure is a network one. Any other
                // result skips straight to the shared cleanup below.
                when (val response = saveResponse.result) {
                    is SuccessResult -> {
                        when (saveResponse.mode) {
                            2 -> Toast.makeText(
                                activity,
                                activity.getString(R.string.pin_added_successfully),
                                Toast.LENGTH_SHORT
                            ).show()
                            3 -> Toast.makeText(
                                activity,
                                activity.getString(R.string.pin_edited_successfully),
                                Toast.LENGTH_SHORT
                            ).show()
                            4 -> {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.pin_deleted_successfully),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // After a successful delete the selected pin is removed from the
                                // map; this must happen before the cleanup below nulls
                                // selectedPin.
                                if (activity.selectedPin != null) {
                                    activity.findViewById<LayoutMapView>(R.id.layoutMapView)
                                        .removePinView(
                                            activity.selectedPin!!
                                        )
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        // A NetworkFailureException only shows a toast and leaves the map as it
                        // is, unlike other errors, which undo the pin change.
                        if (response.exception is NetworkFailureException) {
                            Toast.makeText(
                                activity,
                                R.string.see_the_update,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // For a failed add the selected pin is removed; for a failed edit the
                            // selected pin is removed and editedPin is added back in its place.
                            if (saveResponse.mode == 2) {
                                if (activity.selectedPin != null) {
                                    activity.findViewById<LayoutMapView>(R.id.layoutMapView)
                                        .removePinView(
                                            activity.selectedPin!!
                                        )
                                }
                            } else if (saveResponse.mode == 3) {
                                if (activity.selectedPin != null) {
                                    activity.findViewById<LayoutMapView>(R.id.layoutMapView)
                                        .removePinView(
                                            activity.selectedPin!!
                                        )
                                }
                                if (activity.editedPin != null) {
                                    activity.findViewById<LayoutMapView>(R.id.layoutMapView).addPinView(
                                        activity.editedPin!!
                                    )
                                }
                            }
                            Logger.debug("LayoutMapActivity", response.toString())
                            Toast.makeText(
                                activity,
                                response.exception.getLocalizedMessage(activity),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    else -> {}
                }
                // This cleanup runs for every result: mode 2 calls showViewMode(false), mode 3
                // calls setEditingMode(false) and mode 4 calls neither. Every mode then clears
                // additionalData and both pin references.
                if (saveResponse.mode == 2) {
                    activity.showViewMode(false)
                } else if (saveResponse.mode == 3) {
                    activity.setEditingMode(false)
                }
                activity.additionalData = null
                // Bouncing is stopped on selectedPin before it is nulled, even when a delete or a
                // failed add has already removed its view from the map.
                activity.findViewById<LayoutMapView>(R.id.layoutMapView)
                    .setPinBouncing(activity.selectedPin, false)
                activity.selectedPin = null
                activity.editedPin = null

            }
            else -> {
                // A true ready flag starts a search for the selected type unless searchText shows
                // that id was already searched, for example by kind 0 while iconsLoading was true.
                val ready = value as Boolean
                if (ready && !activity.viewModel.selectedTypeId.value.isNullOrEmpty() && activity.searchText != activity.viewModel.selectedTypeId.value) {
                    activity.searchText = activity.viewModel.selectedTypeId.value as String
                    activity.viewModel.selectedTypeId.value?.let { activity.searchPins(it) }
                }
            }
        }
    }
}
