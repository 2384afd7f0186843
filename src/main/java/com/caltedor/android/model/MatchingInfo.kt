/*
 * Bundles client and app keys, an optional secret and a matching URL.
 */
package com.caltedor.android.model

import util.toBaseUrl

data class MatchingInfo(
    val clientKey: String,
    val appKey: String,
    val appSecretKey: String?,
    val matchingUrl: MatchingUrl
) {
    companion object {
        /**
         * Declared in the companion, so callers need it in scope; it derives the string through
         * toBaseUrl.
         */
        val MatchingInfo.baseUrl: String get() = matchingUrl.toBaseUrl()
    }
}
