/*
 * App entry mapped by Gson from keys such as AppId and TargetClientID. It can also be built from
 * an App or copied from another NApp.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

class NApp(@SerializedName("AppId") val id: String) {

    @SerializedName("TargetClientID")
    var clientID: Long = 0

    @SerializedName("AppName")
    var name: String? = null

    @SerializedName("AppLogoURL")
    var appLogoURL: String? = null

    @SerializedName("CaltedorBiometricSetting")
    var biometricSetting: CaltedorBiometricSetting? = null

    constructor(app: App) : this(app.id) {
        this.name = app.name
        this.appLogoURL = app.logoUrl
        // The setting is built from the whole App, not copied from one of its fields.
        this.biometricSetting = CaltedorBiometricSetting(app)
    }

    constructor(app: NApp) : this(app.id) {
        this.name = app.name
        appLogoURL = app.appLogoURL
        // A null setting stays null; otherwise a new CaltedorBiometricSetting is built from the
        // source's.
        biometricSetting = app.biometricSetting?.let { CaltedorBiometricSetting(it) }
    }
}
