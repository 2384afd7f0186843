/*
 * Gson model that pairs a returned authorization code with the request it came from.
 */
package com.alderen.oauth2.model

import com.google.gson.annotations.SerializedName

data class AuthorizationResponse(
    @SerializedName("request")
    val authorizationRequest: AuthorizationRequest,
    @SerializedName("code")
    val code: String,
)
