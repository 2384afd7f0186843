/*
 * Gson model of an older stored auth record; either field may be absent and is then null.
 */
package com.alderen.oauth2.model

import com.google.gson.annotations.SerializedName

data class OldAuthInfo(
    @SerializedName("mLastTokenResponse")
    val tokenResponse: TokenResponse?,
    @SerializedName("lastAuthorizationResponse")
    val authorizationResponse: AuthorizationResponse?
)
