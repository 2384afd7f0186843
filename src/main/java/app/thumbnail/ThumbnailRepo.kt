/*
 * Declares a suspending lookup that returns thumbnail information for a location string.
 */
package app.thumbnail

import com.caltedor.android.model.thumbnail.ThumbnailInfo

interface ThumbnailRepo {
    suspend fun fetchThumbnailInfo(location:String): ThumbnailInfo
}
