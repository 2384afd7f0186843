/*
 * Immutable holder of a nullable record response, typeId and recordId, plus a non-null roleId.
 */
package app.sync.model

import telsania.TelsaNiaViewModel.RecordResponse

data class DefaultUserData(
    val defaultUserRecordData: RecordResponse?,
    val typeId: String?,
    val recordId: String?,
    val roleId: String
)
