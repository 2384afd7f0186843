package app.privilege

import com.caltedor.android.model.RecordRolePrivilege

/**
 * The role privilege that applies to records of [typeId], or null when the list has none for it.
 */
fun findRecordRolePrivilege(privileges: List<RecordRolePrivilege>?, typeId: String): RecordRolePrivilege? =
    privileges?.firstOrNull { it.TypeId == typeId }
