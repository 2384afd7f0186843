/*
 * Gson reads the "Fields" array into this class; the list is null when that key is missing.
 */
package com.caltedor.android.model.details

import com.google.gson.annotations.SerializedName

data class OverviewDetailsServer(
    @SerializedName("Fields")
    val fields: List<OverviewFieldsServer>?
)
