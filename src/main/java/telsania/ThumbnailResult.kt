/*
 * Pairs a view ID with multimedia file view data as one immutable value.
 */
package telsania

import com.caltedor.android.model.MultimediaFileViewData

data class ThumbnailResult(
    val viewID: String,
    val multimediaFileViewData: MultimediaFileViewData
)
