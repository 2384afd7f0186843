package app.controls

import com.caltedor.android.model.details.HeaderItem

/**
 * Content of the expanded record header: the record's image, its title and the header items
 * below them.
 */
data class RecordHeaderViewData(
    val imageViewData: DisplayImageViewData?,
    val titleViewData: ValueTextViewData,
    val items: List<HeaderItem>,
)
