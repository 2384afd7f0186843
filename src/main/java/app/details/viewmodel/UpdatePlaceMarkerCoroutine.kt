package app.details.viewmodel

import autosave.FieldValueEvent
import app.form.FieldUtils
import app.workflow.WorkflowEntry
import com.caltedor.android.model.UIField

internal suspend fun DetailsViewModel.updatePlaceMarkerCoroutine(
    field: UIField,
    item: WorkflowEntry
) {
    // While a load is running, the change is not written; the record is only marked as updating.
    if (loadingState.value == true)
        markRecordUpdating()
    else {
        // Shadows the item parameter; each key is prefixed with the field name so the marker's
        // parts are stored as sibling values.
        val item = hashMapOf(
            Pair(field.name, FieldUtils.shapeToString(item)),
            Pair("${field.name}ReferenceId", item.detail.entity.referenceId),
            Pair("${field.name}ReferenceTypeId", item.detail.entity.referenceTypeId),
            Pair("${field.name}ReferenceField", item.referenceField),
            Pair("${field.name}Icon", item.detail.entity.icon ?: ""),
            Pair("${field.name}Color", item.detail.entity.color),
            Pair("${field.name}MapUrl", item.mapUrl)
        )

        updateRecord(FieldValueEvent(field, item))
    }
}
