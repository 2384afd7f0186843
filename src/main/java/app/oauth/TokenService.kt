/*
 * Retrofit endpoint that posts form-encoded fields to a URL chosen by the caller and returns the
 * parsed token result.
 */
package app.oauth

import com.alderen.oauth2.model.ResultGetToken
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface TokenService {
    @FormUrlEncoded
    @POST
    suspend fun requestToken(
        @Url url: String,
        @FieldMap fields: HashMap<String, String>,

        ): ResultGetToken
}
