/*
 * Bundles a user query and filter parameters with optional form, date and linked-item strings.
 */
package app.search

data class CountFilterQueryParam(
    val userQuery: String,
    val paramFilterQuery: ParamFilterQuery,
    val formQuery: String?,
    val dateQuery: String?,
    val linkedItemId: String?,
)
