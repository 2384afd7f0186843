/*
 * Holds the seven routing URLs as plain strings, using the same property names as
 * RoutingUrlsServer.
 */
package com.caltedor.android.model

data class RoutingUrls(
        val clientAppUrl: String,
        val apiUrl: String,
        val legacyApiUrl: String,
        val marketPlaceAppUrl: String,
        val marketPlaceApiUrl: String,
        val iconRepositoryUrl: String,
        val thumbnailUrl: String,
)
