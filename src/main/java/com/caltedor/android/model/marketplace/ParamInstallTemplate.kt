package com.caltedor.android.model.marketplace

import com.google.gson.annotations.SerializedName

/**
 * A request to install a template as an app. With a version it updates the installed app to that
 * version (isUpdate), which keeps the app's id in the request.
 */
data class ParamInstallTemplate(
    @SerializedName("Id") val id: String?,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Version") val version: String? = null,
    @SerializedName("CheckEffects") val checkEffects: Boolean = false
) {
    val isUpdate: Boolean
        get() = version != null
}
