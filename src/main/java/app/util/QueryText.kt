package app.util

/** Search query text helpers: escaping, cleaning and joining query clauses. */

/** Escapes the whitespace of a query term so the search engine reads it as one term. */
fun String.escapeQuery(): String = replace(Regex("\\s"), "\\\\ ")

/** Keeps only the letters, digits and spaces of a text. */
fun String.extractAlphaNumeric(): String = replace(Regex("[^\\p{L}\\p{N} ]"), "")

/** Joins two query clauses with AND; a blank side leaves the other as it is. */
fun String.combine(other: String): String = when {
    isBlank() -> other
    other.isBlank() -> this
    else -> "$this AND $other"
}
