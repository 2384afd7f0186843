/*
 * Holds the text query, the filter query and whether the caller's filter contributed.
 */
package app.search

data class ResultSearchQuery(
    val qString: String,
    val fqString: String,
    val filterQueryAvailable: Boolean
)
