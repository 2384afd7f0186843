/*
 * Sealed key naming a record set by app, optional type and creator. The created variant makes type
 * and creator non-null.
 */
package app.workflow

sealed class RecordKey(
    val appId: String,
    val typeId: String?,
    val createdBy: String?
){
	class PivotRecordKey(
		appId: String,
		typeId: String?,
		createdBy: String?,
		val pivotField: String

	) : RecordKey(appId, typeId, createdBy)

	class AppRecordKey(
		appId: String,
		typeId: String?,
		createdBy: String?
	) : RecordKey(appId, typeId, createdBy)

	class CreatedRecordKey(
		appId: String,
		typeId: String,
		createdBy: String
	) : RecordKey(appId, typeId, createdBy)
}
