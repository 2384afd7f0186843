/*
 * Rebuilds UrlSettings from stored data, ignoring baseUrl; both flags start false.
 */
package com.caltedor.android.model

val UrlSettingsData.urlSettings: UrlSettings
    get() {
        val authData = constructAuthData(authBaseUrl)
        return UrlSettings(id, name, authData)
    }
