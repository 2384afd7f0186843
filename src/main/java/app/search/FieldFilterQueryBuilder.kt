/*
 * Builds a query that matches one cleaned search term against every schema field with control type
 * 35. The terms are joined with OR, and the whole query is wrapped in parentheses when more than
 * one field matches.
 */
package app.search

import app.util.escapeQuery
import app.util.extractAlphaNumeric
import com.caltedor.android.base.SuspendOperation

class FieldFilterQueryBuilder : SuspendOperation<ParamBarcodeFilterQuery, String>() {
    override suspend fun execute(viewModel: ParamBarcodeFilterQuery): String {
        var query = "*"

        // A null or blank search text leaves the "*" default in place.
        viewModel.searchQuery?.let { if (it.isNotBlank()) query = it}

        query = query.extractAlphaNumeric().escapeQuery()

        // Fields whose control type is 35
        val target = viewModel.uiSchema?.fields?.filter {
            it.controlType == 35
        }

        var result = ""
        target?.forEachIndexed { index, it ->
            val term = "${it.name}:$query"
            result += if (index > 0) " OR $term" else term
        }

        // Example: fields a and b with term x give "(a:x OR b:x)". One field gives "a:x" with no
        // parentheses, and no matching field or a null schema gives "".
        result = if ((target?.size ?: 0) > 1) "($result)" else result
        return result
    }
}
