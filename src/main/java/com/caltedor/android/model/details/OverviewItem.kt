/*
 * One overview item whose metadata, unlike that of OverviewItemServer, cannot be null.
 */
package com.caltedor.android.model.details

data class OverviewItem(
    val itemType: Int,
    val metaData: OverviewMetaData,
    val layoutConfiguration: OverviewLayoutConfiguration
)
