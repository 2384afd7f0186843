package app.placemarker

import app.workflow.LocationResult2

/**
 * Host of the place marker dialogs: the icon list reports the picked icon, the marker details
 * dialog the action chosen for the marker's record. A host overrides the callbacks of the dialogs
 * it shows.
 */
interface PlaceMarkerListener {
    fun onMarkerPositionChanged(location: LocationResult2) {}

    fun onDialogClick(action: DialogClickListener) {}
}
