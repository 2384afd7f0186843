/*
 * Loads the records of one child tab and rebuilds the screen's item list around them. Results are
 * cached in multiSelectorDataMap under the tab's schema id, and the fetch is skipped while a
 * non-error entry is already cached. The map of recordItems runs on the default dispatcher. The
 * requested tab gets the fresh results, other child tabs are refilled from the cache, and every
 * other item is replaced by a shallow copy.
 */
package app.details.viewmodel

import app.base.AppDispatchers
import app.base.normalizeRecords
import app.event.ErrorResult
import app.search.SearchRecord
import app.ui.state.ContentItem
import app.ui.state.FieldView
import app.util.ActivityWindowHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DetailsViewModel.retrieveChildRecords(item: ContentItem.ChildTabs) = scope.launch {
    // A fetch happens only when the cached entry is absent, null or an ErrorResult, so a failed
    // load can be retried by calling again.
    if (multiSelectorDataMap[item.uiSchema.id] != null && multiSelectorDataMap[item.uiSchema.id] !is ErrorResult) return@launch

    // Queue forms filter on two statuses, other forms on a single one
    val parentId = ActivityWindowHelper.combineQueries(
        "ParentId:\"${recordId}\"",
        if (item.uiSchema.isQueueType) "(Status:5 OR Status:6)"
        else "Status:2"
    )
    // The search is scoped by the tab's schema id and the app's client and app ids, and the
    // combined query restricts it to records of this parent.
    val requestModel = SearchRecord.BaseSearchRecord(
        typeID = item.uiSchema.id,
        clientId = appIdentification.clientId,
        appId = appIdentification.appId,
        queryString = parentId
    )
    // The normalized result is what gets both cached and shown.
    val searchResult = searchRecords.execute(requestModel).normalizeRecords()
    // The entry is written before the rebuild, so later calls for this tab return early at the
    // check above.
    multiSelectorDataMap[item.uiSchema.id] = searchResult
    // The assignment happens only after withContext returns, so the new list is published in one
    // step; a null recordItems value stays null.
    recordItems.value =
        withContext(AppDispatchers.defaultDispatcher) {
            recordItems.value?.map {
                when (it) {
                    // EmptyState and Loading are singletons with no copy, so they are kept as they
                    // are.
                    ContentItem.EmptyState -> {
                        it
                    }
                    ContentItem.Loading -> {
                        it
                    }
                    is ContentItem.Groups -> {
                        // Each field view is rebuilt with an argument-less copy, which gives a new
                        // instance with equal content. The list is collected into an ArrayList.
                        it.copy(itemList = it.itemList.map { fieldView ->
                            when (fieldView) {
                                is FieldView.LayoutMapView -> {
                                    fieldView.copy()
                                }
                                is FieldView.MultiMediaView -> {
                                    fieldView.copy()
                                }
                                is FieldView.FormView -> {
                                    fieldView.copy()
                                }
                                is FieldView.RichTextEditorView -> {
                                    fieldView.copy()
                                }
                                is FieldView.ProgressBarView -> {
                                    fieldView.copy()
                                }
                                is FieldView.NFCView -> {
                                    fieldView.copy()
                                }
                                is FieldView.PlaceMarkerView -> {
                                    fieldView.copy()
                                }
                                is FieldView.ImageView -> {
                                    fieldView.copy()
                                }
                                is FieldView.RatingView -> {
                                    fieldView.copy()
                                }
                                is FieldView.PhoneNumberView -> {
                                    fieldView.copy()
                                }
                                is FieldView.LabelView -> {
                                    fieldView.copy()
                                }
                                is FieldView.AutoCompleteTextView -> {
                                    fieldView.copy()
                                }
                                is FieldView.BarcodeView -> {
                                    fieldView.copy()
                                }
                                is FieldView.MultiLineView -> {
                                    fieldView.copy()
                                }
                                is FieldView.TextBoxView -> {
                                    fieldView.copy()
                                }
                            }
                        }.toCollection(ArrayList()))
                    }
                    is ContentItem.ChildTabs -> {
                        // Tabs are matched by id. Only the requested tab takes its isExpanded from
                        // the passed item and clears its loading flag.
                        if (item.id == it.id) {
                            it.copy(recordList = searchResult, isExpanded = item.isExpanded, isLoading = false)
                        } else {
                            // Other tabs read their list from the cache by itemId and get null
                            // when nothing is cached under that key.
                            it.copy(recordList = multiSelectorDataMap[it.itemId])
                        }
                    }
                    is ContentItem.UserInformation -> {
                        // The remaining item types are copied unchanged.
                        it.copy()
                    }
                    is ContentItem.DisplayPicture -> {
                        it.copy()
                    }
                    is ContentItem.QueueInformation -> {
                        it.copy()
                    }
                    is ContentItem.ParentInformation -> {
                        it.copy()
                    }
                    is ContentItem.LinkedForms -> {
                        it.copy()
                    }
                }
            }


        }
}
