/*
 * Defines constant deep link path strings, each beginning with a slash.
 */
package com.caltedor.android.model.deeplink

object DeepLinkPath {
    const val DETAILS_ID = "/details"

    const val APP_ID = "/app"

    const val LOGIN = "/login"
}
