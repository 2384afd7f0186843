/*
 * Pairs an expression string with a field name and a mutable list of filter strings.
 */
package app.search

data class ExpressionInfo(
    val expression: String,
    val fieldName: String,
    val filters: ArrayList<String>
)
