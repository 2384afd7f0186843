/*
 * A media file's URL, a default random UUID id, and an optional thumbnail lookup result.
 */
package com.caltedor.android.model

import app.event.Result
import com.caltedor.android.model.thumbnail.ThumbnailInfo
import java.util.UUID

data class MultimediaFileViewData(
    var url: String,
    val id: String = UUID.randomUUID().toString(),
    val thumbnailInfo: Result<ThumbnailInfo>? = null
)
