/*
 * Gson-parsed counterpart of UserBasicInfo, mapping server JSON keys such as sub and given_name
 * onto its properties.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

data class UserBasicInfoServer(
    @SerializedName("sub") val id: String,
    @SerializedName("name") val email: String,
    @SerializedName("given_name") val givenName: String?,
    @SerializedName("family_name") val familyName: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("capitalized_name_icon") val capitalizedNameIcon: String?
)
