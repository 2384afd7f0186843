/*
 * Loads missing thumbnail info for a multimedia row at a position.
 */
package app.ui.list

import android.view.View
import com.caltedor.android.model.MultimediaFileViewData

interface ThumbnailBinder {
    fun bindThumbnail(itemView: View, position: Int, item: MultimediaFileViewData)
}
