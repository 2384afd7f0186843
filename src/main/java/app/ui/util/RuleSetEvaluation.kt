package app.ui.util

import com.caltedor.android.model.UIField
import com.caltedor.android.model.workflow.RuleSet

/** Whether the record's values meet the workflow trigger's rule set, the fields giving each rule's field type. */
fun evaluateRuleSet(ruleSetInput: RuleSet, fieldsMap: HashMap<String, UIField>, values: HashMap<String, Any>): Boolean =
    ruleSetInput.matchCondition(fieldsMap, HashMap<String, Any?>(values))
