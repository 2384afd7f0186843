/*
 * Describes a form view as read from JSON by Gson, with each property bound to its capitalized key
 * through SerializedName.
 */
package com.caltedor.android.model.formview

import com.google.gson.annotations.SerializedName

/**
 * The DefaultView key maps to isDefaultView. PermissionType arrives as an integer code that
 * FormViewPermissionType.get can decode. Unlike FormViewLocal, it carries no appId or createdType.
 */
data class FormViewServer(
    @SerializedName("Id")
    val id: String,
    @SerializedName("TypeId")
    val typeId: String,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("FilterQuery")
    val filterQuery: String?,
    @SerializedName("SortQuery")
    val sortQuery: String?,
    @SerializedName("DefaultView")
    val isDefaultView: Boolean,
    @SerializedName("ViewDefinition")
    val viewDefinition: ViewDefinitionServer?,
    @SerializedName("FormViewPermissions")
    val formViewPermissions: ArrayList<FormPermissionServer>,
    @SerializedName("PermissionType")
    val permissionType: Int,
    @SerializedName("CreatedBy")
    val createdBy: String,
)
