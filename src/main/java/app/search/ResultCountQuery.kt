/*
 * Holds a processed query string and its processed filter query.
 */
package app.search

data class ResultCountQuery(
    val queryProcessed: String,
    val filterQueryProcessed: String
)
