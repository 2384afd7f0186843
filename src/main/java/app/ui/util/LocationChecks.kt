package app.ui.util

import com.caltedor.android.model.Location

/** Function form of Location.isValidLocation for callers holding a possibly missing location. */
fun hasValidLocation(location: Location?): Boolean = location.isValidLocation()
