/*
 * Immutable pairing of a client id and an app id.
 */
package com.caltedor.android.model

data class ParamGetSchema(
    val clientId: Long,
    val appId: String
)
