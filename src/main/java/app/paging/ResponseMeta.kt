/*
 * Immutable value holding a flag, a count and a status, compared by value.
 */
package app.paging

data class ResponseMeta(
    val first: Boolean,
    val count: Int,
    val status: Int
)
