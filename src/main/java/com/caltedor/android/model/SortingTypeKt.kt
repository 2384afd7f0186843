/*
 * Maps each sort direction to its localized label; sealed SortingType makes the when exhaustive
 * without else.
 */
@file:JvmName("SortingTypeKt")

package com.caltedor.android.model

import android.content.Context

import com.caltedor.android.R

fun SortingType.getLocalizedString(context: Context): String = when(this){
    SortingType.Asc -> context.getString(R.string.asc_order)
    SortingType.Desc -> context.getString(R.string.desc_order)
}
