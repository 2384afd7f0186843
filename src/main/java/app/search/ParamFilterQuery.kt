/*
 * Gathers the inputs of a filter query into one value: query text, schemas, data map, location,
 * user ID with admin flag, and user map list.
 */
package app.search

import com.caltedor.android.model.AppUserMap
import com.caltedor.android.model.Location
import com.caltedor.android.model.UISchema

data class ParamFilterQuery(
    val query: String?,
    val searchedFromType: UISchema?,
    val dataMap: HashMap<String, Any>?,
    val location: Location?,
    val userID: String,
    val hasAdminRole: Boolean,
    val uiSchema: UISchema?,
    val appUserMapList: List<AppUserMap>?,
    val recordID: String? = null,
)
