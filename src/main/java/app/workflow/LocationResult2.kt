package app.workflow

import android.graphics.Bitmap

/**
 * An icon picked for a place marker: its image and the icon's name (URL), as the layout map
 * draws them on the pin.
 */
class LocationResult2(val icon: Bitmap, val name: String)
