/*
 * Role model keyed by the id passed to its constructor; all permission flags default to false,
 * roleType to 0 and clientId to -1, and text fields to null.
 */
package com.caltedor.android.model

import ej.c_2

class Role(roleId: String) {
    @c_2("AppId")
    var appId: String? = null
    @c_2("Description")
    var description: String? = null
    @c_2("HasAppPublishPermission")
    var hasAppPublishPermission = false
    @c_2("HasDesignPermission")
    var hasDesignPermission = false
    @c_2("IsActive")
    var isActive = false
    @c_2("IsClientAdminRole")
    var isClientAdminRole = false
    @c_2("Name")
    var roleName: String? = null
    @c_2("RoleType")
    var roleType = 0
    @c_2("Id")
    var roleId: String

    @c_2("ClientId")
    var clientId: Long = -1

    /**
     * roleId has no initializer, so this init block must assign it for the class to compile.
     */
    init {
        this.roleId = roleId
    }

    @c_2("Status")
    var status: String? = null
}
