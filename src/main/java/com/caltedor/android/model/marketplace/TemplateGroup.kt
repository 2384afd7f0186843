/*
 * Plain holder pairing a group's id and name with its AppTemplate list.
 */
package com.caltedor.android.model.marketplace

data class TemplateGroup(
    val GroupId: String? = null,
    val GroupName: String? = null,
    val Templates: ArrayList<AppTemplate>?= null
)
