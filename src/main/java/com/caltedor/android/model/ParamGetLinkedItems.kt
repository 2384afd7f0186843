/*
 * A plain class rather than a data class, so instances compare by identity.
 */
package com.caltedor.android.model

class ParamGetLinkedItems(
    val recordId: String,
    val clientId: Long,
    val appId: String
)
