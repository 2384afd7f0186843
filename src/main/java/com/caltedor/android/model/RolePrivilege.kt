/*
 * Holds a role's privilege codes for a module, scoped by client and app, plus helpers to copy a
 * single privilege or a whole list.
 */
package com.caltedor.android.model

class RolePrivilege {
    var clientId: Long = 0
    var appId : String? = null
    var _id = 0
    var RoleID: String? = null
    var ModuleID: String? = null
    var PrivilegeCodes = 0

    constructor() {}
    /**
     * Copies every field except _id, which stays 0; a null source gives an object with all default
     * values.
     */
    constructor(privilege: RolePrivilege?) {
        RoleID = privilege?.RoleID
        ModuleID = privilege?.ModuleID
        PrivilegeCodes = privilege?.PrivilegeCodes ?: 0
        clientId = privilege?.clientId ?:0
        appId = privilege?.appId
    }

    companion object {
        /**
         * Returns null for a null list; null elements become default-valued privileges, so the
         * copy has the same length as the input.
         */
        fun copyList(list: List<RolePrivilege?>?): ArrayList<RolePrivilege>? {
            if (list == null) return null
            val copy = ArrayList<RolePrivilege>()
            for (p in list) copy.add(RolePrivilege(p))
            return copy
        }
    }
}
