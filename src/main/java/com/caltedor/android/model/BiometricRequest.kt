/*
 * Request body that groups Base64 images, each with a position, under string keys, along with
 * client and registration keys.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

data class BiometricRequest(
    @SerializedName("ClientKey")
    val clientKey: String,
    @SerializedName("RegistrationID")
    val registrationID: String,
    @SerializedName("Images")
    val images: HashMap<String, ArrayList<BiometricRowData>>
)
