/*
 * Loads the records linked to the current record for one linked-forms section and writes them into
 * the detail item list. Results are cached per form id in multiSelectorDataMap, which both blocks
 * repeat searches and supplies the records for every linked-forms item when the list is rebuilt.
 */
package app.details.viewmodel

import app.base.AppDispatchers
import app.base.normalizeRecords
import app.event.ErrorResult
import app.search.SearchRecord.BaseSearchRecord
import app.ui.state.ContentItem
import kotlinx.coroutines.withContext

/**
 * Used to retrieve the linked records data.
 */
internal suspend fun DetailsViewModel.retrieveLinkedRecords(formData: ContentItem.LinkedForms) {
    val formId = formData.uiSchema.id
    val data = multiSelectorDataMap[formId]
    // A cached ErrorResult does not stop the call, so a failed load is retried, while any other
    // cached value returns without searching.
    if (data != null && data !is ErrorResult) return

    val filterQueryString = "text:\"$recordId\""
    val searchRecord = BaseSearchRecord(
        typeID = formId,
        clientId = appIdentification.clientId,
        appId = appIdentification.appId,
        fqString = filterQueryString
    )
    val result = searchRecords.execute(searchRecord)
    val records = result.normalizeRecords()
    // Cached before the list rebuild, so later calls for this form stop at the early check.
    multiSelectorDataMap[formId] = records
    // The copy is built on the default dispatcher and assigned afterwards; if recordItems holds
    // null it stays null.
    recordItems.value = withContext(AppDispatchers.defaultDispatcher) {
        recordItems.value?.map { item ->
            when (item) {
                is ContentItem.DisplayPicture -> item.copy()
                is ContentItem.Groups -> item.copy(itemList = item.itemList.copyList())
                is ContentItem.ChildTabs -> item.copy()
                is ContentItem.UserInformation -> item.copy()
                is ContentItem.QueueInformation -> item.copy()
                is ContentItem.ParentInformation -> item.copy()
                is ContentItem.LinkedForms -> {
                    // Other linked forms read their cache by itemId, while the requested one is
                    // matched by its id.
                    if (formData.id == item.id) {
                        // Only the requested section takes the caller's expansion state and stops
                        // showing as loading.
                        item.copy(
                            isExpanded = formData.isExpanded,
                            isLoading = false,
                            recordList = records
                        )
                    } else
                        item.copy(recordList = multiSelectorDataMap[item.itemId])
                }
                is ContentItem.EmptyState -> item
                is ContentItem.Loading -> item
            }
        }
    }
}
