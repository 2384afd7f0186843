package com.caltedor.android.model

/**
 * title and imageRes are Int values, and id is passed to FabOption.
 */
class LocalFabOption(
    val title: Int,
    val imageRes: Int,
    id: Int
) : FabOption(id)
