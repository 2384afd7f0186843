package app.search

/**
 * Parameters needed to perform a search within a parent record.
 *
 * @param parentRecordId is the id of parent record
 * @param isQueueType indicates if the button is a queue type one
 */
data class ParamSearchQueryWithParent(
    val parentRecordId: String? = null,
    val isQueueType: Boolean = false
) : SearchQueryBase()
