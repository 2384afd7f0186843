/*
 * String-only form of a settings entry, storing just the auth base URL.
 */
package com.caltedor.android.model

data class UrlSettingsData(val id: String,
                                val name: String,
                                val authBaseUrl: String,
                                val baseUrl: String) {
    /**
     * Leaves baseUrl empty.
     */
    constructor(urlSettings: UrlSettings) : this(urlSettings.id, urlSettings.name, urlSettings.authData.baseUrl, "")
}
