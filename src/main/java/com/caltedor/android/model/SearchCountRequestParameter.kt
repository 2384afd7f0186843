/*
 * Bundles a RequestCountParameter with the client id and app id it applies to.
 */
package com.caltedor.android.model

class SearchCountRequestParameter(
    val requestCountParameter: RequestCountParameter,
    val clientId: Long,
    val appId: String,
)
