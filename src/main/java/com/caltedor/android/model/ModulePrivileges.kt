/*
 * Serializable record of one module's privileges, with optional event and entity ids and names. It
 * offers a copy constructor and a list copier built on it.
 */
package com.caltedor.android.model

import java.io.Serializable

class ModulePrivileges(var ModuleID: String) : Serializable {
    var ModuleName: String? = null
    var Privileges: ArrayList<Privilege>? = null
    var PrivilegesString: String? = null
    var SelectedPrivilegeKeys: ArrayList<String>? = null

    var EventID: String? = null
    var EventName: String? = null

    var EntityID: String? = null
    var EntityName: String? = null

    companion object {
        fun copyList(modulePrivilegeList: ArrayList<ModulePrivileges>?): ArrayList<ModulePrivileges>? {
            // Null list gives null; each element goes through the copy constructor into a new
            // ArrayList.
            return modulePrivilegeList?.map { ModulePrivileges(it) }?.toCollection(ArrayList())
        }
    }

    /**
     * Null strings in the source, or a null source, become empty strings, so null is not
     * preserved.
     */
    constructor(modulePrivileges: ModulePrivileges?):this(modulePrivileges?.ModuleID?: ""){
        EntityID = modulePrivileges?.EntityID ?: ""
        EntityName = modulePrivileges?.EntityName ?: ""
        EventID = modulePrivileges?.EventID ?: ""
        EventName = modulePrivileges?.EventName ?: ""
        ModuleName = modulePrivileges?.ModuleName ?: ""
        Privileges = Privilege.copyList(modulePrivileges?.Privileges)
        // A new list keeps the copy's keys apart from the source's, while null stays null.
        SelectedPrivilegeKeys = if (modulePrivileges?.SelectedPrivilegeKeys != null) ArrayList(
            modulePrivileges.SelectedPrivilegeKeys!!
        ) else null
        PrivilegesString = modulePrivileges?.PrivilegesString ?: ""
    }
}
