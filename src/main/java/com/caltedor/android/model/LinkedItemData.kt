/*
 * Pairs a UISchema with a UIField, with data-class equality over both.
 */
package com.caltedor.android.model

data class LinkedItemData(
    val uiSchema: UISchema,
    val uiField: UIField
)
