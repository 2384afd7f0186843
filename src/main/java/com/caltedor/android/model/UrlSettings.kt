/*
 * Pairs a named settings entry with its authentication data and two mutable flags.
 */
package com.caltedor.android.model

import com.alderen.oauth2.model.AuthenticationData

data class UrlSettings(
    val id: String,
    val name: String,
    val authData: AuthenticationData,
    var selected: Boolean = false,
    var isDefault: Boolean = false
)
