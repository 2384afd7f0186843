/*
 * The explicit Gson keys id, IsDefaultUser and Type stay fixed even if the Kotlin properties are
 * renamed.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

data class ParamDeleteRecord(
    @SerializedName("id")
    val id: String,
    @SerializedName("IsDefaultUser")
    val isDefaultUser: Boolean,
    @SerializedName("Type")
    val type: Int
)
