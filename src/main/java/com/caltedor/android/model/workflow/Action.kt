/*
 * Gson model of a workflow action, holding its type, the form type ids it covers and optional form
 * attributes.
 */
package com.caltedor.android.model.workflow

import com.google.gson.annotations.SerializedName

class Action(
    @SerializedName("ActionType") var actionType: String,
    @SerializedName("ActionFormTypeIds") var actionFormTypeIds: List<String>
) {
    @SerializedName("ActionFormAttributes")
    var actionFormAttributes: List<FormAttributes>? = null
}
