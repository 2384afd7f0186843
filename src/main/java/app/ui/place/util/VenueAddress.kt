package app.ui.place.util

import com.caltedor.android.model.FoursquareVenue

/** The venue's address lines joined with ", "; "" when it has no location. */
fun FoursquareVenue.formattedAddress(): String =
    location?.formattedAddress?.joinToString(", ") ?: ""
