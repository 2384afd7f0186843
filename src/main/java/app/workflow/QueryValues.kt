/*
 * Carries the current user, the app user maps, the record id and the location that QueryFormatter
 * uses when formatting rules.
 */
package app.workflow

import com.caltedor.android.model.AppUserMap
import com.caltedor.android.model.Location

data class QueryValues(
    val currentUserID: String,
    val appUserMapList: List<AppUserMap>?,
    val currentRecordId: String?,
    val currentLocation: Location?
)
