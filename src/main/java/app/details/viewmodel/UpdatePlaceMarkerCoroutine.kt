/*
 * Writes a map marker picked from an identify result into the record as one field update. While a
 * load is in progress, it only marks the record as updating.
 */
package app.details.viewmodel

import autosave.FieldValueEvent
import app.form.FieldUtils
import app.workflow.IdentifyResult
import app.workflow.ShapeGeometry
import com.caltedor.android.model.UIField

internal suspend fun DetailsViewModel.updatePlaceMarkerCoroutine(
    field: UIField,
    item: IdentifyResult
) {
    if (loadingState.value == true)
        markRecordUpdating()
    else {
        // Keys are the field name plus fixed suffixes. The geometry is stored as text, and the
        // icon value is always empty. detail must be non-null here or the !! throws.
        val item = hashMapOf(
            Pair(field.name, shapeToString(item.detail!!.geometry)),
            Pair("${field.name}ReferenceId", item.detail.meta.recordId),
            Pair("${field.name}ReferenceTypeId", item.detail.meta.recordTypeId),
            Pair("${field.name}ReferenceField", item.referenceField),
            Pair("${field.name}Icon", ""),
            Pair("${field.name}Color", item.detail.meta.color),
            Pair("${field.name}MapUrl", item.mapUrl)
        )

        updateRecord(FieldValueEvent(field, item))
    }
}

/** The marker in the text form FieldUtils.parseShape reads back. */
private fun shapeToString(shape: ShapeGeometry): String = when (shape) {
    is ShapeGeometry.PointShape -> "${shape.x},${shape.y}"
    is ShapeGeometry.PolylineShape -> FieldUtils.pathToString(shape.points)
    is ShapeGeometry.CircleShape -> FieldUtils.formatFloatTriple(shape.x, shape.y, shape.rotation)
}
