/*
 * Callbacks that report authorized, logged-out or unauthorized state, or ask for a URL to be
 * opened.
 */
package com.alderen.oauth2.model

interface AuthorizationStateListener {
    @Throws(InterruptedException::class)
    fun onAuthorized(authInfo: AuthInfo)

    fun onLoggedOut()

    fun onUnauthorized()

    fun openWebActivity(url: String)
}
