/*
 * Bundles a client's OAuth endpoints and optional redirect URLs, with mutable defaults for scope
 * and response type.
 */
package com.alderen.oauth2.model

data class AuthenticationData(
        val clientId: String,
        val baseUrl: String,
        val authUrl: String,
        val authorizeEndpoint: String,
        val tokenEndpoint: String,
        val endSessionEndpoint: String
) {

    var signInRedirectUrl: String? = null

    var signOutRedirectUrl: String? = null


    /**
     * Space-separated scope list; to change the requested scopes, assign a new string.
     */
    var scope: String = "openid email profile roles ko_webapi_v2 offline_access marketplace_api"

    var responseType: String = "code id_token"

    val CODE_CHALLENGE_METHOD_S256 = "S256"
}
