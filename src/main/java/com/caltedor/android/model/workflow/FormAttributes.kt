/*
 * A field name and value pair, using the JSON keys Field and FieldValue.
 */
package com.caltedor.android.model.workflow

import com.google.gson.annotations.SerializedName

data class FormAttributes(
    @SerializedName("Field") var field: String,
    @SerializedName("FieldValue") var fieldValue: String,
)
