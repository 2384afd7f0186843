package app.workflow

import app.ui.util.isValidLocation
import com.caltedor.android.model.LocationNotFoundException
import com.caltedor.android.model.UIField
import com.caltedor.android.model.formview.SortDefinition
import com.caltedor.android.model.workflow.RuleSet

/**
 * Turns filter rule sets and sort definitions of the form [uiFields] into search query text
 * ("Field:value" terms joined by AND/OR, ranges as [a TO b]), and collects the values of the
 * placeholders (_CurrentUser, _RecordId, _CurrentLocation, ...) a rule set uses.
 */
class QueryCreator(private val uiFields: HashMap<String, UIField>) : QueryFormatter {

    override fun formatSort(sortObjs: ArrayList<SortDefinition>): String =
        sortObjs.joinToString(",") { "${it.fieldName} ${it.sortingType.value}" }

    override fun formatRules(ruleSet: RuleSet, queryValues: QueryValues?): String {
        val rules = ruleSet.rules
        if (!ruleSet.condition.isNullOrEmpty() && !rules.isNullOrEmpty()) {
            val terms = rules.map { formatRules(it, queryValues) }.filter { it.isNotBlank() }
            return when (terms.size) {
                0 -> ""
                1 -> terms[0]
                else -> terms.joinToString(" ${ruleSet.condition} ", "(", ")")
            }
        }
        val field = ruleSet.field
        val operator = ruleSet.ruleOperator
        if (field.isNullOrEmpty() || operator.isNullOrEmpty()) return ""
        return when (operator) {
            "isEmpty" -> "-$field:[* TO *]"
            "isNotEmpty" -> "$field:[* TO *]"
            "in range", "not in range" -> {
                val (start, end) = rangeOf(ruleSet.value, field, queryValues)
                (if (operator == "not in range") "-" else "") + "$field:[$start TO $end]"
            }
            else -> {
                val value = valueText(ruleSet.value, field, queryValues)
                when (operator) {
                    "=" -> "$field:$value"
                    "!=" -> "-$field:$value"
                    ">" -> "$field:{$value TO *]"
                    ">=" -> "$field:[$value TO *]"
                    "<" -> "$field:[* TO $value}"
                    "<=" -> "$field:[* TO $value]"
                    "contains" -> "$field:*$value*"
                    "not contains" -> "-$field:*$value*"
                    "startsWith" -> "$field:$value*"
                    "endsWith" -> "$field:*$value"
                    else -> "$field:$value"
                }
            }
        }
    }

    /**
     * The values of the placeholders the rule set uses, keyed by placeholder; null when it uses
     * none. Throws LocationNotFoundException when the current location is needed but unknown.
     */
    fun buildValueMap(filterConfig: RuleSet?, queryValues: QueryValues): HashMap<String, String>? {
        if (filterConfig == null) return null
        val values = HashMap<String, String>()
        collectPlaceholders(filterConfig, queryValues, values)
        return values.ifEmpty { null }
    }

    private fun collectPlaceholders(ruleSet: RuleSet, queryValues: QueryValues, values: HashMap<String, String>) {
        ruleSet.rules?.forEach { collectPlaceholders(it, queryValues, values) }
        val field = ruleSet.field ?: return
        val items = (ruleSet.value as? List<*>) ?: listOf(ruleSet.value)
        for (item in items) {
            val text = item as? String ?: continue
            if (text.startsWith("_")) values[text] = resolvePlaceholder(text, field, queryValues) ?: continue
        }
    }

    private fun rangeOf(value: Any?, field: String, queryValues: QueryValues?): Pair<String, String> = when (value) {
        is List<*> -> valueText(value.getOrNull(0), field, queryValues) to valueText(value.getOrNull(1), field, queryValues)
        is Map<*, *> -> valueText(value["Start"], field, queryValues) to valueText(value["Stop"], field, queryValues)
        else -> valueText(value, field, queryValues).let { it to it }
    }

    /** The value as query text: placeholders resolved (kept as written without query values), whole numbers without ".0", spaces escaped. */
    private fun valueText(value: Any?, field: String, queryValues: QueryValues?): String = when (value) {
        null -> "*"
        is Double -> if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
        is Boolean -> if (value) "True" else "False"
        is String -> (if (value.startsWith("_") && queryValues != null) resolvePlaceholder(value, field, queryValues) else null)
            ?: value.replace(" ", "\\ ")
        else -> value.toString()
    }

    /** The value a placeholder stands for in a term on [field], or null when it is no placeholder. */
    private fun resolvePlaceholder(placeholder: String, field: String, queryValues: QueryValues): String? =
        when (placeholder) {
            "_CurrentUser" ->
                if (field == "CreatedById" || field == "LastModifyById") queryValues.currentUserID
                else {
                    // Other fields take the record the user is attached to for the field's type.
                    val uiField = uiFields[field.removeSuffix("ReferenceId")]
                    val recordId = uiField?.let { f ->
                        queryValues.appUserMapList?.firstOrNull { it.attachedRecordTypeId == f.referenceTypeId }?.attachedRecordId
                    }
                    if (recordId != null) "\"$recordId\"" else "*"
                }
            "_CreatedByMe", "_ModifiedByMe" -> queryValues.currentUserID
            "_RecordId" -> queryValues.currentRecordId ?: "*"
            "_CurrentLocation" -> {
                val location = queryValues.currentLocation
                if (location == null || !location.isValidLocation()) throw LocationNotFoundException()
                "${location.latitude},${location.longitude}"
            }
            else -> null
        }
}
