/*
 * Builds the OAuth2 endpoint sets for account domains. authData starts from the configured account
 * base URL and, being a var, can be replaced by one of the fixed debug, production or staging
 * sets.
 */
package com.caltedor.android.model

import app.session.AppEndpoints
import com.alderen.oauth2.model.AuthenticationData
import util.normalizeUrl

var authData: AuthenticationData = constructAuthData(AppEndpoints.accountBaseUrl)
val debugAuthData = constructAuthData("https://dev-account.caltedor.com")
val productionAuthData = constructAuthData("https://account.caltedor.com")
val stagingAuthData = constructAuthData("https://account.caltedor.com")

/**
 * Uses one client id and redirect URLs for every domain. All endpoints are the normalised domain
 * plus a path: with idpUrl X, the token endpoint is X + "/connect/token".
 */
fun constructAuthData(authDomain: String): AuthenticationData {
    val idpUrl: String = authDomain.normalizeUrl()
    return AuthenticationData(
        "ko-android-app-v8",
        idpUrl,
        idpUrl + "/connect/",
        idpUrl + "/connect/authorize",
        idpUrl + "/connect/token",
        idpUrl + "/connect/endsession"
    ).also {
        // The sign-in and sign-out redirects use different custom schemes.
        it.signInRedirectUrl = "com.caltedor.auth:/oauth2redirect"
        it.signOutRedirectUrl = "com.caltedor.auth2:/logout"
    }
}
