/*
 * Only cloudFileType must be given; the rest default to empty, zero or null, and stay mutable.
 */
package com.caltedor.android.model

data class ParamGetCloudFiles(
    var appID: String = "",
    val cloudFileType: Int,
    var recordID: String? = null,
    var fileType: Int = 0,
    var categoryID: String? = null,
    var query: String? = null
)
