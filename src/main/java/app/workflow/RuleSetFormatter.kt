package app.workflow

import android.content.Context
import app.form.localizedTitle
import com.caltedor.android.model.UIField
import com.caltedor.android.model.formview.SortDefinition
import com.caltedor.android.model.workflow.RuleSet

/**
 * Renders a form view's filter rules and sort order as text for the user, naming each field by its
 * localized title where the form's fields know it.
 */
class RuleSetFormatter(private val context: Context, val fields: HashMap<String, UIField>?) {

    /** One rule reads "field operator value"; a group joins its rules with its condition. */
    fun formatRuleSet(ruleSet: RuleSet, fields: HashMap<String, UIField>?, includeBrackets: Boolean): String {
        val rules = ruleSet.rules
        if (rules.isNullOrEmpty()) {
            val field = ruleSet.field ?: return ""
            val title = fields?.get(field)?.localizedTitle(context) ?: field
            return listOfNotNull(title, ruleSet.ruleOperator, ruleSet.value?.toString()).joinToString(" ")
        }
        val joined = rules.map { formatRuleSet(it, fields, true) }.filter { it.isNotBlank() }
            .joinToString(" ${ruleSet.condition ?: "AND"} ")
        return if (includeBrackets && rules.size > 1) "($joined)" else joined
    }

    fun formatSortOrder(sortDefinitions: List<SortDefinition>): String =
        sortDefinitions.joinToString(", ") {
            "${fields?.get(it.fieldName)?.localizedTitle(context) ?: it.fieldName} ${it.sortingType.value}"
        }

    /** The sort order's text, or null when there is nothing to sort by. */
    fun describe(sortingData: List<SortDefinition>): String? =
        formatSortOrder(sortingData).takeIf { it.isNotEmpty() }
}
