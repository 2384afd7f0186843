/*
 * Turns a SearchRecord into a SearchRequestParameter and runs it through
 * SearchRepository.searchRecord, returning the repository result as is. Geofence searches first
 * get spatial settings. The shared fields are then set on either kind before the request is
 * wrapped with the client and app ids.
 */
package app.search

import app.event.Mapping
import app.event.Result
import repositories.SearchRepository
import com.caltedor.android.model.Records
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.SearchRequestParameter

class SearchRecordsExecutor(
    private val searchRepository: SearchRepository
) : Mapping<SearchRecord, Result<out Records>>() {
    override suspend fun execute(input: SearchRecord): Result<out Records> {
        val requestParameter = when (input) {
            is SearchRecord.BaseSearchRecord -> {
                RequestParameter()
            }
            is SearchRecord.ParamSearchRecordsInGeoFence -> {
                val geoFenceArea = input.geoFence
                RequestParameter().apply {
                    // The spatial field name is the given field name with "LatLng" appended; for
                    // example, "site" becomes "siteLatLng".
                    spatialField = input.fieldName + "LatLng"
                    latitude = geoFenceArea.location.latitude
                    longitude = geoFenceArea.location.longitude
                    // The radius is divided by 1000 before it is sent as the distance, so a radius
                    // of 2000 becomes 2.
                    distance = geoFenceArea.radius / 1000
                }
            }
        }
        // The shared fields are applied after the branch so that both subtypes carry the type id,
        // query, filter query and row count.
        val searchRequestParameter = requestParameter.apply {
            typeId = input.typeID
            queryString = input.queryString
            filterQueryString = input.fqString
            totalRows = input.totalRows
        }.let {
            SearchRequestParameter(it, input.clientId, input.appId)
        }
        return searchRepository.searchRecord(searchRequestParameter)
    }
}
