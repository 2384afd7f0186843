package api

import com.caltedor.android.model.LocationInformationModel

import retrofit2.http.GET

/**
 * The relative path json is appended to the Retrofit base URL, so this interface only works with a
 * base URL ending in a slash.
 */
interface LocationApi {
    /**
     * Function          : getLocationInfo
     * Description       : This function is used to fetch location information.
     * Return Value      : LocationInformationModel - Holds location information.
     *
     */
    @GET("json")
    suspend fun getLocationInfo(): LocationInformationModel
}
