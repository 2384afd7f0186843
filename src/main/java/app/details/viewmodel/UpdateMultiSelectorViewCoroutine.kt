/*
 * Returns a copy of recordItems in which the field named sectionName gets the given aggregations,
 * the page's records and edit flag, and a count read from the loaded item. The result is null when
 * recordItems has no value.
 */
package app.details.viewmodel

import app.details.viewmodel.DetailsViewModel.MultiSelectorData
import app.ui.state.ContentItem
import app.util.getFieldValue
import com.caltedor.android.model.Aggregation

internal fun DetailsViewModel.updateMultiSelectorViewCoroutine(
    sectionName: String,
    pageEntry: MultiSelectorData,
    aggregations: ArrayList<Aggregation>
): List<ContentItem>? {
    return recordItems.value?.map {
        it.mapSectionItems { field ->
            if (field.uiField.name == sectionName) {
                val count = if (itemData.value?.let { item -> getFieldValue(field.uiField, "Count", item) } != null)
                    itemData.value?.let { item -> getFieldValue(
                        field.uiField,
                        "Count",
                        item
                    ) }.toString().toLong() else 0

                field.copy(
                    aggregations = aggregations,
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
