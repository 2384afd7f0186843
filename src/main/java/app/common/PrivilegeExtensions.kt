package app.common

import com.caltedor.android.model.RecordRolePrivilege

/**
 * True when the privilege grants every bit of [flag]; a missing privilege grants nothing.
 */
fun RecordRolePrivilege?.hasPrivilegeFlag(flag: Int): Boolean =
    this != null && (PrivilegeCodes and flag) == flag

/**
 * The privilege of the record type [schemaTypeId] among these, or null when there is none.
 */
fun List<RecordRolePrivilege>?.filterPrivileges(schemaTypeId: String): RecordRolePrivilege? =
    this?.firstOrNull { it.TypeId == schemaTypeId }
