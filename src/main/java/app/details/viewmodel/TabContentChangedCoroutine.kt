/*
 * Raises updateInProgress, then leaves recordIdLive holding the typtID of the last tab that is not
 * selected.
 */
package app.details.viewmodel

internal fun DetailsViewModel.tabContentChangedCoroutine(selectedTabId: String) {
    updateInProgress.value = true

    tabs.forEachIndexed { index, entry ->
        if (entry.typtID != selectedTabId)
            recordIdLive.value = entry.typtID
    }
}
