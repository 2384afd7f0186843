package app.ui.util

import android.content.Context
import app.session.AppDataCache.AppIdentification
import com.caltedor.android.model.Aggregation
import com.caltedor.android.model.Client
import com.caltedor.android.model.ClientViewModel
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ConstrainedMapResult
import com.caltedor.android.model.Location
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.User
import com.caltedor.android.model.UserViewModel

// The record and field helpers of AppExtensionsKt.kt in the other call form their callers use
// (plain call for an extension, extension for a plain call), and the names that stand for them.

fun getRecordId(record: HashMap<String, Any?>): String? = record.getRecordId()

fun getTypeId(record: HashMap<String, Any?>): String? = record.getTypeId()

fun getParentId(record: HashMap<String, Any?>): String? = record.getParentId()

fun getParentTypeId(record: HashMap<String, Any?>): String? = record.getParentTypeId()

fun getParentDisplayName(record: HashMap<String, Any?>): String? = record.getParentDisplayName()

fun getParentDisplayPicture(record: HashMap<String, Any?>): String? = record.getParentDisplayPicture()

fun hasParentId(record: HashMap<String, Any?>): Boolean = record.hasParentId()

fun getEntityProfilePicture(record: HashMap<String, Any?>): String? = record.getEntityProfilePicture()

fun getFirstListString(record: HashMap<String, Any?>, fieldName: String): String? = record.getFirstListString(fieldName)

fun getStatus(record: HashMap<String, Any?>?): Int = record.getStatus()

fun getQueueInTime(record: HashMap<String, Any?>): Any? = record.getQueueInTime()

fun getQueueOutTime(record: HashMap<String, Any?>): Any? = record.getQueueOutTime()

fun getLastModifiedBy(record: HashMap<String, Any?>): String? = record.getLastModifiedBy()

fun getLastModifiedDate(record: HashMap<String, Any?>): String? = record.getLastModifiedDate()

fun getLocationField(record: HashMap<String, Any?>, uiFieldName: String): Location? = record.getLocationField(uiFieldName)

fun getConstrainedMapResult(record: HashMap<String, Any?>, field: UIField): ConstrainedMapResult? =
    record.getConstrainedMapResult(field)

fun toClientViewModel(client: Client?): ClientViewModel? = client.toClientViewModel()

fun toUserViewModel(user: User?): UserViewModel? = user.toUserViewModel()

fun getFileIconRes(file: CloudFile): Int = file.getFileIconRes()

fun String?.hasCreatePrivilege(appIdentification: AppIdentification): Boolean = hasCreatePrivilege(this, appIdentification)

@JvmName("buildDisplayNameOf")
fun HashMap<String, Any?>.buildDisplayName(context: Context): String? = displayName(context)

/** The record's display name, built from its type's display fields. */
fun buildDisplayName(record: HashMap<String, Any?>, context: Context): String? = record.displayName(context)

/** The field's label (its localized title, else its hint), with the mandatory mark when asked. */
fun UIField.getFieldLabel(context: Context, showMandatoryMark: Boolean = true): String = getLabel(context, showMandatoryMark)

fun getFieldLabel(field: UIField, context: Context, showMandatoryMark: Boolean = true): String =
    field.getLabel(context, showMandatoryMark)

fun Aggregation.copyAggregation(): Aggregation = cloneAggregation()

@JvmName("namedAggregationsOf")
fun List<Aggregation>.filterNamedAggregations(): List<Aggregation>? = getActiveAggregations(this)

/** The aggregations that have a name and are active. */
fun filterNamedAggregations(aggregations: List<Aggregation>?): List<Aggregation>? = getActiveAggregations(aggregations)

/** The schema of the record's parent type, in the record's app. */
fun getParentUISchema(record: HashMap<String, Any?>): UISchema? = record.getParentUISchema()

fun getRecordVersion(record: HashMap<String, Any?>): Long = record.getRecordVersion()
