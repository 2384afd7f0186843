/*
 * Recursive rule tree, since rules holds nested RuleSet nodes beside each node's own field,
 * operator and value.
 */
package com.caltedor.android.model.workflow

import com.google.gson.annotations.SerializedName
import java.util.UUID

class RuleSet {
    @SerializedName("Rules")
    var rules: List<RuleSet>? = null

    @SerializedName("Field")
    var field: String? = null

    @SerializedName("Operator")
    var ruleOperator: String? = null

    @SerializedName("Value")
    var value: Any? = null

    @SerializedName("Condition")
    var condition: String? = null

    /**
     * Not annotated, so Gson reads and writes it as id. It gets a fresh UUID unless the JSON
     * supplies one.
     */
    var id: String = UUID.randomUUID().toString()
}
