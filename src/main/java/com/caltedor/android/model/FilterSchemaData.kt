/*
 * Pairs a UISchema with a mutable selected flag that starts false.
 */
package com.caltedor.android.model

data class FilterSchemaData(val schema: UISchema, var selected: Boolean = false)
