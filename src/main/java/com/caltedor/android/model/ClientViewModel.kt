/*
 * Client with an optional app list, mapped into client-app link records.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

class ClientViewModel(
    id: Long
) : Client(id) {

    @SerializedName("Apps")
    var apps: ArrayList<App>? = null

    fun getClientAppMap(): ArrayList<ClientAppMap>? {
        // Null apps give null, while an empty list gives an empty result.
        if (apps == null) return null
        val arrayList = ArrayList<ClientAppMap>()
        // Adds one entry per app and keeps duplicates.
        this.apps?.forEach {
            arrayList.add(
                ClientAppMap(
                    clientId = this.id,
                    appId = it.id
                )
            )
        }
        return arrayList
    }
}
