/*
 * Single-field holder for an access token string, tagged with the accessToken key.
 */
package com.caltedor.android.model.cloudabis

import ej.c_2

data class TokenInfo(@c_2("accessToken") val accessToken: String)
