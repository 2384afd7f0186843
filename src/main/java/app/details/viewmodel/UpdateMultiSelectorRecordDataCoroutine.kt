/*
 * Returns a copy of recordItems in which the field named sectionName takes the page's records, its
 * edit flag and a total count read from the loaded item; every other field is copied unchanged.
 */
package app.details.viewmodel

import app.details.viewmodel.DetailsViewModel.MultiSelectorData
import app.ui.state.ContentItem
import app.util.getFieldValue

internal fun DetailsViewModel.updateMultiSelectorRecordDataCoroutine(
    sectionName: String,
    pageEntry: MultiSelectorData
): List<ContentItem>? {
    return recordItems.value?.map {
        it.mapSectionItems { field ->
            if (field.uiField.name == sectionName) {
                // The count is parsed from the string form of the field's Count value, so 12
                // becomes 12L; a missing item or value gives 0.
                val count = if (itemData.value?.let { item -> getFieldValue(field.uiField, "Count", item) } != null)
                    itemData.value?.let { item -> getFieldValue(
                        field.uiField,
                        "Count",
                        item
                    ) }.toString().toLong() else 0

                field.copy(
                    records = ArrayList(pageEntry.items ?: arrayListOf()),
                    totalCount = count,
                    init = false,
                    editEnabled = pageEntry.editEnabled
                )
            }
            else field.copy()
        }
    }
}
