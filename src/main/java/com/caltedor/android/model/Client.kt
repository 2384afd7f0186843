/*
 * Client account record where only id is fixed at construction and the other fields start out null
 * or false.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

open class Client(
    @SerializedName("Id")
    val id: Long
) {
    @SerializedName("Name")
    var name: String? = null
    @SerializedName("PrimaryContactNumber")
    var contactNo: String? = null
    @SerializedName("Subscription")
    var subscription: Subscription? = null
    @SerializedName("ClientLogo")
    var clientlogo: String? = null
    @SerializedName("HasAppCreatePrivilege")
    var hasAppCreatePrivilege: Boolean = false
    @SerializedName("HasTemplateCreatePrivilige")
    var hasTemplateCreatePrivilige: Boolean = false
    /**
     * These two fields have no SerializedName, so any JSON mapping uses their Kotlin names.
     */
    var isSelected = false
    var regionCode: String? = null
}
