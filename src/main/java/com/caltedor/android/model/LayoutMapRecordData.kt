/*
 * Bundles a field, its value text, a record data map and a permission flag.
 */
package com.caltedor.android.model

class LayoutMapRecordData(
    val field: UIField,
    val value: String,
    val recordData: HashMap<String, Any?>,
    val hasPermission: Boolean
)
