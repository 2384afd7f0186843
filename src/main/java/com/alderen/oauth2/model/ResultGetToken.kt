/*
 * Immutable holder for a token result; every field is non-null, and expiresIn is a Long.
 */
package com.alderen.oauth2.model

import ej.c_2

data class ResultGetToken(
    @c_2("id_token")val idToken:String,
    @c_2("access_token")val accessToken:String,
    @c_2("refresh_token")val refreshToken:String,
    @c_2("expires_in")val expiresIn:Long,
    @c_2("token_type")val tokenType:String
)
