/*
 * Nullable phone and tablet layouts, each marked with c_2 and its key.
 */
package com.caltedor.android.model.details

import ej.c_2

data class OverviewConfigurationServer(
    @field:c_2("Phone") val phone: OverviewLayoutServer?,
    @field:c_2("Tablet") val tablet: OverviewLayoutServer?,
)
