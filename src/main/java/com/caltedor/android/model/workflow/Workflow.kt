package com.caltedor.android.model.workflow

import com.google.gson.annotations.SerializedName

/**
 * A workflow of the app: when its trigger matches a form event, its action runs (for example
 * FILL_DATA opens one of the action forms filled with the trigger form's values).
 */
class Workflow(
    @SerializedName("Id") val id: String,
    @SerializedName("Trigger") val trigger: Trigger,
    @SerializedName("Action") val action: Action
) {
    /**
     * What starts a workflow: the form type and event (triggerOn) it listens to, the rules the
     * form's values must meet, and how often it may fire (EVERY_TIME, DAILY, ...), or a query that
     * decides that instead.
     */
    class Trigger(
        @SerializedName("TriggerOn") val triggerOn: String,
        @SerializedName("TriggerFormTypeId") val triggerFormTypeId: String
    ) {
        @SerializedName("RuleSet")
        var ruleSet: RuleSet? = null

        @SerializedName("TriggerFrequency")
        var triggerFrequency: String? = null

        @SerializedName("TriggerFrequencyValidationQuery")
        var triggerFrequencyValidationQuery: String? = null
    }
}
