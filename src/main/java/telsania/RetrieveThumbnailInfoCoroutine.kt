package telsania

import app.event.SingleEvent
import com.caltedor.android.model.MultimediaFileViewData

/**
 * Thumbnail info for multimedia file is retrieving.
 *
 * @param viewId ID of UI control whose file is thumbnail of.
 * @param file Multimedia file to fetch thumbnail info.
 */
suspend fun TelsaNiaViewModel.retrieveThumbnailInfo(
    file: MultimediaFileViewData,
    viewId: String
) {

    // An entry keyed by the file id marks a fetch in progress, so a repeat request for the same
    // file returns early.
    if (multimediaFiles[file.id] != null)
        return

    multimediaFiles[file.id] = file

    val thumbnailInfo = getThumbnailInfo.execute(file.url)

    val newFileInfo = file.copy(thumbnailInfo = thumbnailInfo)

    identifyResult.value =
        SingleEvent(ThumbnailResult(viewId, newFileInfo))

    // Clearing the entry afterwards lets the same file be fetched again later.
    multimediaFiles.remove(newFileInfo.id)
}
