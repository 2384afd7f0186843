/*
 * Fetches thumbnail information for one multimedia file and attaches it to the matching file
 * inside the detail groups. multimediaFiles marks ids whose fetch has started, thumbnails caches
 * each result by url, and only a result that is not an ErrorResult rewrites recordItems.
 */
package app.details.viewmodel

import app.base.AppDispatchers
import app.event.ErrorResult
import app.ui.state.ContentItem
import app.ui.state.FieldView
import com.caltedor.android.model.MultimediaFileViewData
import kotlinx.coroutines.withContext

/**
 * Used to retrieve the thumbnail information for the provided
 * multimedia file.
 */
internal suspend fun DetailsViewModel.retrieveThumbnailInfo(data: MultimediaFileViewData) {
    val value = multimediaFiles[data.id]
    // An id already in multimediaFiles means a fetch is running or ended in an error, so the call
    // returns.
    if (value != null) return

    multimediaFiles[data.id] = data
    val result = getThumbnailInfo.execute(data.url)
    thumbnails[data.url] = result
    // Error results are still cached by url but leave the list untouched, and the id stays in
    // multimediaFiles.
    if (result is ErrorResult)
        return

    recordItems.value = withContext(AppDispatchers.defaultDispatcher) {
        recordItems.value?.map { item ->
            when (item) {
                is ContentItem.DisplayPicture -> item.copy()
                is ContentItem.Groups -> item.copy(itemList = item.itemList.copyList { sectionItem ->
                    // Attach the retrieved thumbnail to the matching file only
                    if (sectionItem !is FieldView.MultiMediaView) sectionItem
                    else sectionItem.copy(
                        value = sectionItem.value.map { file ->
                            if (file.id == data.id) file.copy(thumbnailInfo = result)
                            else file.copy()
                        }.toCollection(ArrayList())
                    )
                })
                is ContentItem.ChildTabs -> item.copy()
                is ContentItem.UserInformation -> item.copy()
                is ContentItem.QueueInformation -> item.copy()
                is ContentItem.ParentInformation -> item.copy()
                is ContentItem.LinkedForms -> item.copy()
                is ContentItem.EmptyState -> item
                is ContentItem.Loading -> item
            }
        }
    }
    // Clearing the mark after the list update lets a later call for the same id fetch again.
    multimediaFiles.remove(data.id)
}
