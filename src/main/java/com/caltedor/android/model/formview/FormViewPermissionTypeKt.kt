/*
 * Turns a permission type into its display label, read from string resources through the given
 * context.
 */
@file:JvmName("FormViewPermissionTypeKt")

package com.caltedor.android.model.formview

import android.content.Context
import com.caltedor.android.R

/**
 * The return type is String? because Unknown yields null, so callers must handle a missing label
 * for any code outside 1 to 4.
 */
fun FormViewPermissionType.getLocalizedString(context: Context) = when (this) {
    FormViewPermissionType.Private -> context.getString(R.string.share_private)
    FormViewPermissionType.Public -> context.getString(R.string.str_public)
    FormViewPermissionType.SpecificPeople -> context.getString(R.string.specific_people)
    FormViewPermissionType.SpecificRole -> context.getString(R.string.specific_role)
    is FormViewPermissionType.Unknown -> null
}
