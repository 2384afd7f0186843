/*
 * Declares one Retrofit call that sends the credentials, API version, position and optional
 * filters as query parameters, then suspends until the venue list is parsed.
 */
package app.api

import com.caltedor.android.model.FoursquareVenues
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Foursquare venue search (relative to the v2 base URL).
 */
interface FoursquareService {
    /**
     * Retrofit leaves a nullable parameter out of the query when it is null.
     */
    @GET("venues/search")
    suspend fun searchVenues(
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String,
        @Query("v") version: String,
        @Query("ll") latLng: String,
        @Query("query") query: String?,
        @Query("radius") radius: String?,
        @Query("limit") limit: String?,
        @Query("intent") intent: String?
    ): FoursquareVenues
}
