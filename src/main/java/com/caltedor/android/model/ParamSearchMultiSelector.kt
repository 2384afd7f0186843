/*
 * Bundles the search keys for a multi-selector, and pageIndex starts at 0 unless it is given.
 */
package com.caltedor.android.model

data class ParamSearchMultiSelector(
    val clientId: Long,
    val appId: String,
    val typeId: String,
    val recordId: String,
    val parentReferenceField: String,
    val pageIndex: Int = 0
)
