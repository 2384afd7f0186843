/*
 * Serializable filter condition of field, value and operator, which Gson maps to capitalized JSON
 * keys.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FilterRule: Serializable {
    @SerializedName("Field") var field: String? = null
    @SerializedName("FieldValue") var fieldValue: String? = null
    @SerializedName("Operator") var operator: String? = null
}
