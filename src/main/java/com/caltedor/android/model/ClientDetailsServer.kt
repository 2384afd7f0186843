package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

/**
 * class represents the "ClientDetails" json object in server communications
 */

data class ClientDetailsServer(

    @SerializedName("Id")
    val id: Long,

    @SerializedName("Name")
    var name: String?,

    @SerializedName("ClientLogo")
    var clientLogo: String?,

    @SerializedName("ClientEmail")
    var clientEmail: String?,

    @SerializedName("Website")
    var website: String?,

    @SerializedName("AddressLine1")
    var addressLine1: String?,

    @SerializedName("AddressLine2")
    var addressLine2: String?,

    @SerializedName("City")
    var city: String?,

    @SerializedName("State")
    var state: String?,

    @SerializedName("Zip")
    var zipCode: String?,

    @SerializedName("Country")
    var country: String?,

    @SerializedName("PrimaryContactPerson")
    var primaryContactPerson: String?,

    @SerializedName("PrimaryContactEmail")
    var primaryContactEmail: String?,

    @SerializedName("PrimaryContactNumber")
    var primaryContactNumber: String?
)
