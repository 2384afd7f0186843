/*
 * Holds one role's privilege codes for a typed record target, with copying for single entries and
 * for lists.
 */
package com.caltedor.android.model

class RecordRolePrivilege {
    var _id: Long = 0
    var RoleID: String? = null
    var Type = 0
    var TypeId: String? = null
    var PrivilegeCodes = 0
    var clientId: Long = 0
    var appId: String? = null

    constructor() {
    }

    /**
     * Copies every field except _id, which stays 0; a null source gives an entry with null strings
     * and zero numbers.
     */
    constructor(recordRolePrivilege: RecordRolePrivilege?) {
        RoleID = recordRolePrivilege?.RoleID
        Type = recordRolePrivilege?.Type?:0
        TypeId = recordRolePrivilege?.TypeId
        PrivilegeCodes = recordRolePrivilege?.PrivilegeCodes?:0
        clientId = recordRolePrivilege?.clientId?:0
        appId = recordRolePrivilege?.appId
    }

    companion object {
        fun copyList(list: List<RecordRolePrivilege?>?): ArrayList<RecordRolePrivilege>? {
            // A null list returns null rather than an empty list, and null elements become default
            // entries instead of being skipped.
            list?:return null
            val copiedList = ArrayList<RecordRolePrivilege>()
            list.forEach {
                copiedList.add(RecordRolePrivilege(it))
            }
            return copiedList
        }
    }
}
