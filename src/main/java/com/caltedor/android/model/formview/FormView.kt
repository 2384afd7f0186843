/*
 * Holds one form view with its filter and sort queries, view definition, permission list, sharing
 * type and creation type; only filterQuery is a var, so it is the one property that can be
 * reassigned in place.
 */
package com.caltedor.android.model.formview

import java.util.ArrayList

data class FormView(
    val id: String,
    val typeId: String,
    val appId: String,
    val title: FormViewTitle,
    val description: String?,
    var filterQuery: String?,
    val sortQuery: String?,
    val isDefaultView: Boolean,
    val viewDefinition: ViewDefinition,
    val formViewPermissions: ArrayList<FormPermissionServer>,
    val sharingType: FormViewPermissionType,
    val createdBy: String,
    val isSelected: Boolean,
    val creationType: FormViewCreationType,

    )
