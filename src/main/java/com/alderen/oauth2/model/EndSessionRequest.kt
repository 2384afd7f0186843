/*
 * Holds the endpoint, ID token hint, redirect URL and state for ending a session.
 */
package com.alderen.oauth2.model

data class EndSessionRequest(
        val endSessionUrl: String,
        val id_token_hint: String,
        val post_redirect_url: String,
        val state: String,
)
