/*
 * Identifies a record's document by record ID and app ID.
 */
package app.details

data class ParamGetDocument(
    val recordId: String,
    val appId: String
)
