package app.workflow

import com.caltedor.android.model.formview.SortDefinition
import com.caltedor.android.model.workflow.RuleSet

/**
 * Interface for formatting query sort and filter definitions into strings.
 */
interface QueryFormatter {

    /**
     * Formats a list of [SortDefinition] items into a string.
     *
     * @param sortObjs The sort definitions to format.
     * @return The formatted sort rules.
     */
    fun formatSort(sortObjs: ArrayList<SortDefinition>): String

    /**
     * Formats a [RuleSet] into a string using the given contextual values.
     *
     * @param ruleSet The rules to format.
     * @param queryValues The contextual values used while formatting.
     * @return The formatted rule set.
     */
    fun formatRules(ruleSet: RuleSet, queryValues: QueryValues?): String

}
