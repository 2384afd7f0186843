/*
 * Holds separate overview configurations for phone and tablet; either may be null.
 */
package com.caltedor.android.model.details

data class FullOverviewConfiguration(
    val phone: OverviewConfiguration?,
    val tablet: OverviewConfiguration?,
)
