/*
 * Holds a form view as stored on the device: the same fields as FormViewServer plus appId and
 * createdType, with permissionType kept as a raw integer code.
 */
package com.caltedor.android.model.formview

data class FormViewLocal(
    val id: String,
    val typeId: String,
    val appId: String,
    val title: String?,
    val description: String?,
    val filterQuery: String?,
    val sortQuery: String?,
    val isDefaultView: Boolean,
    val viewDefinition: ViewDefinitionServer?,
    val formViewPermissions: ArrayList<FormPermissionServer>,
    val createdBy: String,
    val permissionType: Int,
    val createdType: Int,
)
