/*
 * Gson maps the JSON keys PermissionType and PermittedId onto one form view permission entry.
 */
package com.caltedor.android.model.formview

import com.google.gson.annotations.SerializedName

data class FormPermissionServer(
    @SerializedName("PermissionType")
    val permissionType: Int,
    @SerializedName("PermittedId")
    val permittedId: String? = null,
)
