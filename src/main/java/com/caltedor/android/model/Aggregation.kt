/*
 * Holds one Serializable aggregation definition whose Gson keys are capitalised, such as
 * Expression, Field and Function.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class Aggregation : Serializable {
    @SerializedName("Expression")
    var expression: String? = null

    @SerializedName("Field")
    var field: String? = null

    @SerializedName("Label")
    var label: String? = null

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("Status")
    var status: Int = 0

    @SerializedName("SequenceNo")
    var sequenceNo: Int = 0

    @SerializedName("Function")
    var function: String? = null

    @SerializedName("FilterRuleSet")
    var filterRuleSet: ArrayList<FilterRule>? = null

    /**
     * Has no SerializedName, so Gson maps it to the key "value" and it defaults to 0.0.
     */
    var value: Double = 0.toDouble()
}
