package api

import com.caltedor.android.model.BiometricRequest
import com.caltedor.android.model.MatchResult
import com.caltedor.android.model.cloudabis.CloudABISApiResponse
import com.caltedor.android.model.cloudabis.TokenInfo

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Here the token request is sent as a JSON map body rather than form fields, unlike
 * BiometricV1Api. Compare and check share request and result types, so the URL alone selects the
 * operation, and the Authorization string is sent exactly as given.
 */
interface CloudAbisApi {
    /**
     * Function          : requestToken
     * Parameter         : url
     * Description       : Function used to request for accessToken
     * Return Value      : Token if executed successfully
     *
     */
    @POST
    suspend fun requestToken(@Url url: String,
                             @Body request: HashMap<String, String>): CloudABISApiResponse<TokenInfo>


    /**
     * Function          : compareBiometric
     * Parameter         : url
     * Description       : Function used to compare biometric information
     * Return Value      : Matching score
     *
     */
    @POST
    suspend fun compareBiometric(@Url url: String,
                                 @Header("Authorization") token: String,
                                 @Body request: BiometricRequest): MatchResult

    /**
     * Function          : checkBiometric
     * Parameter         : url
     * Description       : Function used to check biometric information
     * Return Value      : Matching score
     *
     */
    @POST
    suspend fun checkBiometric(@Url url: String,
                               @Header("Authorization") token: String,
                               @Body request: BiometricRequest): MatchResult

}
