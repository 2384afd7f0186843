/*
 * Builds a FullOverviewConfiguration by converting the phone and tablet layouts separately through
 * AppMatchingUtil.toOverviewConfiguration.
 */
@file:JvmName("FullOverviewConfigurationKt")

package com.caltedor.android.model.details

import matching.AppMatchingUtil

fun OverviewConfigurationServer.mappers(): FullOverviewConfiguration {
    return FullOverviewConfiguration(
        AppMatchingUtil.toOverviewConfiguration(this.phone),
        AppMatchingUtil.toOverviewConfiguration(this.tablet)
    )
}
