/*
 * Immutable client, app and user identifiers for a layout map schema hierarchy.
 */
package com.caltedor.android.model

data class ParamGetLayoutMapSchemaHierarchy(
    val clientId: Long,
    val appId: String,
    val userId: String
)
