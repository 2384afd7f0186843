/*
 * Client account record that Gson maps from capitalised keys such as ClientID and Fullname. The
 * copy constructor duplicates every field, logoutRequired included.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

class NClient(@SerializedName("ClientID") val id: Long = 0) {

    @SerializedName("ClientName")
    var name: String? = null

    @SerializedName("Email")
    var email: String? = null

    @SerializedName("Password")
    var password: String? = null

    @SerializedName("AppId")
    var appId: String? = null

    @SerializedName("AppName")
    var appName: String? = null

    @SerializedName("Fullname")
    var displayName: String? = null

    /**
     * Marked transient, so Gson skips it both ways. It only changes when set in code or carried
     * over by the copy constructor.
     */
    @Transient
    var logoutRequired: Boolean = false

    constructor(client: NClient) : this(client.id) {
        this.name = client.name
        this.email = client.email
        this.password = client.password
        this.appId = client.appId
        this.appName = client.appName
        this.displayName = client.displayName
        this.logoutRequired = client.logoutRequired
    }
}
