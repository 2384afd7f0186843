/*
 * Holds one signed-in session's tokens, PKCE verifier, authorization code and user details. It can
 * be built from a fresh token result or from an older stored record.
 */
package com.alderen.oauth2.model

/**
 * expiresIn is copied from the token data, while expiredTime is a separate value that the caller
 * supplies.
 */
data class AuthInfo(
        val idToken: String,
        val accessToken: String,
        val refreshToken: String,
        val codeVerifier: String,
        val code: String,
        val expiresIn: Long,
        val tokenType: String,
        val userID: String,
        val email: String,
        val expiredTime: Long,
        val language: String?,
) {
    /**
     * Copies the five token fields from resultGetToken; the caller supplies the verifier, code,
     * user details and expiry.
     */
    constructor(
            resultGetToken: ResultGetToken,
            codeVerifier: String,
            code: String,
            userID: String,
            email: String,
            expiredTime: Long,
            language: String?,
    ) : this(
            /** idToken = */ resultGetToken.idToken,
            /** accessToken = */ resultGetToken.accessToken,
            /** refreshToken = */ resultGetToken.refreshToken,
            /** codeVerifier = */ codeVerifier,
            /** code = */ code,
            /** expiresIn = */ resultGetToken.expiresIn,
            /** tokenType = */ resultGetToken.tokenType,
            userID,
            email,
            expiredTime,
            language
    )

    /**
     * Converts an older stored record. Each !! throws NullPointerException when tokenResponse,
     * idToken, accessToken, refreshToken or tokenType is null. expiredTime is always set to 0.
     */
    constructor(
        oldAuthInfo: OldAuthInfo,
        codeVerifier: String,
        code: String,
        userID: String,
        email: String,
        language: String?,
        ) : this(
            /** idToken = */ oldAuthInfo.tokenResponse!!.idToken!!,
            /** accessToken = */oldAuthInfo.tokenResponse.accessToken!!,
            /** refreshToken = */ oldAuthInfo.tokenResponse.refreshToken!!,
            /** codeVerifier = */ codeVerifier,
            /** code = */ code,
            /** expiresIn = */ oldAuthInfo.tokenResponse.expiresIn,
            /** tokenType = */ oldAuthInfo.tokenResponse.tokenType!!,
            userID,
            email,
            0,
            language
    )
}
