/*
 * Describes a record search as a sealed set of request shapes that share a type id, row limit,
 * query, filter query, client id and app id. SearchRecordsExecutor branches on the subtype to
 * build its request.
 */
package app.search

import com.caltedor.android.model.GeoFenceArea

sealed class SearchRecord(
    open val typeID: String,
    open val totalRows: Int,
    open val queryString: String?,
    open val fqString: String?,
    open val clientId: Long,
    open val appId: String
) {
    /**
     * By default it asks for 40 rows matching "*" with no filter query.
     */
    data class BaseSearchRecord(
        override val typeID: String,
        override val totalRows: Int = 40,
        override val queryString: String = "*",
        override val clientId: Long,
        override val appId: String,
        override val fqString: String? = null
    ) : SearchRecord(typeID, totalRows, queryString, fqString, clientId, appId)

    /**
     * A geofence search always asks for 40 rows matching "*" with no filter query. Only the field
     * name and the area vary.
     */
    data class ParamSearchRecordsInGeoFence(
        override val typeID: String,
        val fieldName: String,
        val geoFence: GeoFenceArea,
        override val clientId: Long,
        override val appId: String
    ) : SearchRecord(typeID, 40, "*", null, clientId, appId)
}
