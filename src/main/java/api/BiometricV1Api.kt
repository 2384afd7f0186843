package api

import com.caltedor.android.model.AccessToken
import com.caltedor.android.model.BiometricRequestV1
import com.caltedor.android.model.MatchResultV1

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface BiometricV1Api {
    /**
     * Function          : requestAccessToken
     * Parameter         : url, fields
     * Description       : Request an access token from Cloudabis server using the supplied form fields
     * Return Value      : Returns access token response
     *
     */
    @FormUrlEncoded
    @POST
    suspend fun requestAccessToken(@Url url: String, @FieldMap fields: HashMap<String, String>): AccessToken

    /**
     * Function          : verifyBiometric
     * Parameter         : url, token, request
     * Description       : Call Cloudabis API to verify the users identity
     * Return Value      : MatchResult Matching score
     *
     */
    @POST
    suspend fun verifyBiometric(@Url url: String,
                                @Header("Authorization") token: String,
                                @Body request: BiometricRequestV1): MatchResultV1

    /**
     * Function          : matchBiometric
     * Parameter         : url, token, request
     * Description       : Compare two faces to determine if the two faces
     *                     belong to the same person or not
     * Return Value      : MatchResult Matching score
     *
     */
    @POST
    suspend fun matchBiometric(@Url url: String,
                               @Header("Authorization") token: String,
                               @Body request: BiometricRequestV1): MatchResultV1

    /**
     * Function          : enrollBiometric
     * Parameter         : url, token, request
     * Description       : Call Cloudabis API to enroll a face(image) in a gallery.
     * Return Value      : MatchResult Matching score
     *
     */
    @POST
    suspend fun enrollBiometric(@Url url: String,
                                @Header("Authorization") token: String,
                                @Body request: BiometricRequestV1): MatchResultV1
}
