/*
 * Builds a search clause that matches the NFC uid against the Identifier field of every schema
 * field with control type 43, using the wildcard "*" when no uid is present.
 */
package app.search

import com.caltedor.android.base.SuspendOperation

class IdentifierFieldQuery: SuspendOperation<ParamNfcFilterQuery, String>() {
    override suspend fun execute(param: ParamNfcFilterQuery): String {
        val uid = param.nfcData?.uid ?: "*"

        // Matches the uid against every field of control type 43
        val identifierFields = param.uiSchema
            ?.fields?.
            filter { it.controlType == 43 }

        val query = identifierFields?.foldIndexed("") { index, acc, field ->
            val next = "(${field.name}Identifier:\"$uid\")"
            acc + (if (index > 0) " OR $next" else next)
        }.orEmpty()

        // With fields A and B and uid X, the fold gives (AIdentifier:"X") OR (BIdentifier:"X"),
        // and this is wrapped in one more pair of parentheses; with no matching fields the result
        // is an empty string.
        return when {
            (identifierFields?.size ?: 0) > 1 -> "($query)"
            else -> query
        }
    }
}
