/*
 * Token result holder whose string fields may all be null, unlike ResultGetToken; expiresIn stays
 * non-null.
 */
package com.alderen.oauth2.model

import ej.c_2

data class TokenResponse(
    @c_2("id_token")val idToken: String?,
    @c_2("access_token") val accessToken: String?,
    @c_2("refresh_token") val refreshToken: String?,
    @c_2("expires_at") val expiresIn: Long,
    @c_2("token_type") val tokenType: String?
)
