/*
 * Privacy settings whose defaults give an unlisted, publicly embeddable, non-downloadable item
 * that anybody may comment on.
 */
package com.caltedor.android.model.vimeo

data class Privacy(
    val view: String? = "unlisted",
    val embed: String? = "public",
    val download: Boolean = false,
    val add: Boolean = true,
    val comments: String? = "anybody"
)
