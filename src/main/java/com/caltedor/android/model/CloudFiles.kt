/*
 * Wraps a list of CloudFile items with a count, defaulting to an empty list and 0.
 */
package com.caltedor.android.model

data class CloudFiles(
    @field:ej.c_2("Files") val files: List<CloudFile> = emptyList(),
    @field:ej.c_2("Count") val count: Int = 0
)
