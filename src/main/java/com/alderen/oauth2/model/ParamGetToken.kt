/*
 * Immutable holder for six token-request strings, each field tagged with its snake_case parameter
 * key.
 */
package com.alderen.oauth2.model

import ej.c_2

data class ParamGetToken(
    @c_2("client_id")val clientID:String,
    @c_2("grant_type")val grantType:String,
    @c_2("code")val code:String,
    @c_2("code_verifier")val codeVerifier:String,
    @c_2("scope")val scope:String,
    @c_2("redirect_uri")val redirectUri:String
)
