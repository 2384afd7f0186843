package app.details.viewmodel

import app.ui.state.ContentItem
import app.ui.state.FieldView

/**
 * A group with each of its list fields passed through [transform]; any other item, and every
 * other field of the group, is returned as it is.
 */
internal fun ContentItem.mapSectionItems(transform: (FieldView.MultiLineView) -> FieldView): ContentItem =
    if (this is ContentItem.Groups)
        copy(itemList = itemList.map { if (it is FieldView.MultiLineView) transform(it) else it })
    else this
