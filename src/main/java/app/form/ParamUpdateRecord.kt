/*
 * Names one record by type, ID and version, with new field values.
 */
package app.form

data class ParamUpdateRecord(
        val typeID: String, val recordID: String, val recordVersion: Long,
        val dataMap: HashMap<String, Any?>
)
