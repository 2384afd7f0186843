/*
 * Gson model holding the PKCE code verifier under the key codeVerifier.
 */
package com.alderen.oauth2.model

import com.google.gson.annotations.SerializedName

data class AuthorizationRequest(
    @SerializedName("codeVerifier")
    val codeVerifier: String,
)
