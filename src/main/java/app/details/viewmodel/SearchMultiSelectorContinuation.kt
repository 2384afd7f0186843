/*
 * Fetches one page of multi-selector search results and merges it into multiSelectorCache under
 * selectorId, appending to earlier pages unless override clears the entry first. Whatever entry is
 * cached afterwards is passed to loadRecordItems.
 */
package app.details.viewmodel

import app.details.viewmodel.DetailsViewModel.MultiSelectorData
import com.caltedor.android.model.ParamSearchMultiSelector
import com.caltedor.android.model.Records

internal suspend fun DetailsViewModel.searchMultiSelector(
    query: String,
    filter: String,
    selectorId: String,
    page: Int,
    editEnabled: Boolean,
    override: Boolean
) {
    val response = searchMultiSelectorItems.execute(
        ParamSearchMultiSelector(
            organizationId, appId, query, filter, selectorId, page
        )
    )

    // The entry is cleared even when the request fails, so a failed override leaves no entry and
    // nothing is reloaded.
    if (override)
        multiSelectorCache.remove(selectorId)

    if (response.success) {
        // A null result counts as an empty page with a total of zero.
        val records = (response.result as Records?)?.items ?: arrayListOf()
        val totalCount = (response.result as Records?)?.count ?: 0
        if (!multiSelectorCache.containsKey(selectorId))
            multiSelectorCache[selectorId] =
                MultiSelectorData(records, totalCount, editEnabled)
        else {
            multiSelectorCache[selectorId]?.items?.addAll(records)
            multiSelectorCache[selectorId]?.totalCount = totalCount
            multiSelectorCache[selectorId]?.editEnabled = editEnabled
        }
    }

    if (multiSelectorCache.containsKey(selectorId))
        loadRecordItems(selectorId, multiSelectorCache[selectorId]!!)
}
