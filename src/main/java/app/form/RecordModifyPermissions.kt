/*
 * Three flags saying whether records may be created, edited or deleted.
 */
package app.form

data class RecordModifyPermissions(
    val create: Boolean,
    val edit: Boolean,
    val delete: Boolean
)
