/*
 * Gson reads the seven routing URLs from JSON keys carrying a ca_ prefix and hyphens. Each key is
 * mapped onto the camelCase property below it.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

data class RoutingUrlsServer(
    @SerializedName("ca_client-app-url")
    val clientAppUrl: String,
    @SerializedName("ca_api-url")
    val apiUrl: String,
    @SerializedName("ca_legacy-api-url")
    val legacyApiUrl: String,
    @SerializedName("ca_marketplace-app-url")
    val marketPlaceAppUrl: String,
    @SerializedName("ca_marketplace-api-url")
    val marketPlaceApiUrl: String,
    @SerializedName("ca_icon-repository-url")
    val iconRepositoryUrl: String,
    @SerializedName("ca_thumbnails-url")
    val thumbnailUrl: String,
)
