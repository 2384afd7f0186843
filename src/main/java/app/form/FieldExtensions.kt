package app.form

import com.caltedor.android.model.FieldTitle
import com.caltedor.android.model.UIField
import java.util.Date

/** Extension forms of FieldUtils' day bounds and field checks. */
fun Date.startOfDay(): Date = FieldUtils.startOfDay(this)

fun Date.endOfDay(): Date = FieldUtils.endOfDay(this)

fun UIField.isUtcTimeField(): Boolean = FieldUtils.isUtcTimeField(this)

/** Fields hidden from the record views. */
fun UIField.isHiddenField(): Boolean = FieldUtils.isHiddenInView(this)

fun UIField.isPlainTextField(): Boolean = FieldUtils.isPlainTextField(this)

/** The title a field is shown under: system fields have their own, others their label. */
fun UIField.resolveFieldTitle(): FieldTitle = when (name) {
    "Status" -> when (controlType) {
        501 -> FieldTitle.QueueStatus
        502 -> FieldTitle.RecordStatus
        else -> FieldTitle.Status
    }
    "CreatedBy" -> FieldTitle.CreatedBy
    "QueueOutTime" -> FieldTitle.QueueOutTime
    "CreateDate", "DateCreated" -> FieldTitle.CreatedDate
    "LastModifyDate" -> FieldTitle.ModifiedDate
    "QueueInTime" -> FieldTitle.QueueInTime
    "LastModifyBy" -> FieldTitle.LastModifiedBy
    else -> FieldTitle.Provided(label)
}
