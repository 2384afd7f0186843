/*
 * Immutable client, app, record and label values for a parent hierarchy lookup.
 */
package com.caltedor.android.model

data class ParamGetParentHierarchy(
    val clientId: Long,
    val appId: String,
    val recordId: String,
    val label: String
)
