/*
 * Mutable holder of a title, schema ID and count, defaulting to null, null and zero.
 */
package com.caltedor.android.model

class LinkedItem {
    var Title: String? = null
    var SchemaId: String? = null
    var Count: Int = 0
}
