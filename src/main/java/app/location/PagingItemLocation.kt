package app.location

import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Location
import com.caltedor.android.model.getLocationBySplitting

/**
 * The location stored in this record for the location field [fieldName] (its "LatLng" value), or
 * null when the record has none.
 */
fun PagingItem.findLocation(fieldName: String): Location? =
    this[fieldName + "LatLng"]?.toString().getLocationBySplitting()
