/*
 * Configuration bundle that Gson fills from keys such as WorkflowDefinition, Schemas and Menus.
 * Every field starts null and stays null when its key is absent. copy() builds a new instance by
 * passing each member through that type's own copy helper.
 */
package com.caltedor.android.model

import com.caltedor.android.model.workflow.Workflow
import com.google.gson.annotations.SerializedName

class NConfiguration {

    @SerializedName("WorkflowDefinition")
    var workflowDefinition: ArrayList<Workflow>? = null

    @SerializedName("RolePrivileges")
    var rolePrivileges: List<RolePrivilege>? = null

    @SerializedName("Schemas")
    var schemas: ArrayList<UISchema>? = null

    @SerializedName("RecordRolePrivileges")
    var recordRolePrivileges: List<RecordRolePrivilege>? = null

    @SerializedName("Menus")
    var menus: List<DynamicMenuItem>? = null

    @SerializedName("FullMenus")
    var fullMenus: List<DynamicFullMenuItem>? = null

    @SerializedName("CurrentlanguageID")
    var currentlanguageID: String? = null

    @SerializedName("MenuSettings")
    var menuSettings: MenuSettings? = null

    @SerializedName("RecordsUser")
    var appUserMaps: MutableList<AppUserMap>? = null

    @SerializedName("Roles")
    var roles: List<Role>? = null

    @SerializedName("BiometricSetting")
    var biometricSetting: CaltedorBiometricSetting? = null

    @SerializedName("ParentChildRelations")
    var parentChildRelations: List<ParentChildRelation>? = null

    /**
     * Bound to the UrlVersion JSON key, not to a key matching the property name.
     */
    @SerializedName("UrlVersion")
    var dashBoardId: String? = null

    /**
     * Only seven fields are carried over. workflowDefinition, fullMenus, appUserMaps, roles,
     * biometricSetting and dashBoardId stay null on the copy. schemas is null-checked here, but
     * the other lists go to their helpers as they are, so those helpers may receive null.
     */
    fun copy(): NConfiguration {
        val config = NConfiguration()
        config.rolePrivileges = RolePrivilege.copyList(rolePrivileges)
        config.schemas = schemas?.let { UISchema.copyList(it) }
        config.recordRolePrivileges = RecordRolePrivilege.copyList(recordRolePrivileges)
        config.menus = DynamicMenuItem.copyList(menus)
        config.currentlanguageID = currentlanguageID
        config.menuSettings = MenuSettings.copy(menuSettings)
        config.parentChildRelations = ParentChildRelation.copyList(parentChildRelations)
        return config
    }
}
