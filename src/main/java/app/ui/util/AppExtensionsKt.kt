@file:JvmName("AppExtensionsKt")

package app.ui.util

import android.content.Context
import android.os.Build
import android.os.Looper
import app.base.isResponseSuccessful
import app.base.toException
import app.common.filterPrivileges
import app.common.hasPrivilegeFlag
import app.common.toIntValue
import app.common.toLongValue
import app.form.RecordBatch
import app.form.constrainedLocationKey
import app.form.effectiveControlType
import app.form.formatDateWithLocale
import app.form.getFieldKeys
import app.form.localizedTitle
import matching.AppMatchingUtil
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import app.workflow.AggregateFunction
import app.workflow.DateTimeUtils
import app.workflow.Logger
import app.workflow.PinPlaceholders
import app.workflow.AppUtils as UtilCommon
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Aggregation
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.Client
import com.caltedor.android.model.ClientViewModel
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ConstrainedMapResult
import com.caltedor.android.model.Location
import com.caltedor.android.model.ParamRecordDetail
import com.caltedor.android.model.RecordDetail
import com.caltedor.android.model.RecordListMap
import com.caltedor.android.model.RecordNotFoundException
import com.caltedor.android.model.RecordRolePrivilege
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.User
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.model.getLocationBySplitting
import com.caltedor.android.model.deeplink.DeepLinkType
import com.caltedor.android.model.workflow.Expression
import com.caltedor.android.model.workflow.FetchDataActionType
import com.caltedor.android.model.workflow.FetchDataFunctionInfo
import com.caltedor.android.model.workflow.FormAttributes
import com.caltedor.android.model.workflow.RuleSet
import com.caltedor.android.model.workflow.Workflow
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import kotlin.math.floor

fun Location?.isValidLocation(): Boolean =
    when {
        // The point (0, 0) is treated as no location.
        this == null -> false
        else -> !(this.longitude == 0.0 && this.latitude == 0.0)
    }

fun Location.toLatLngString() = latitude.toString() + "," + longitude
internal fun HashMap<String, Any?>.getLocationField(uiFieldName: String): Location? {
    val address = this[uiFieldName]?.toString()
    // The coordinates are stored under the field name plus "LatLng". The plain field name holds
    // the address text.
    val latLngString = this[uiFieldName + "LatLng"]?.toString() ?: ""
    val location: Location? = latLngString.getLocationBySplitting()
    location?.address = address
    return location
}

internal fun HashMap<String, Any?>.getConstrainedMapResult(field: UIField): ConstrainedMapResult? {
    return this[field.constrainedLocationKey] as? ConstrainedMapResult
}

fun HashMap<String, Any?>.getParentDisplayName(): String? = this["ParentDisplayName"] as String?
fun HashMap<String, Any?>.getParentDisplayPicture(): String? = this["ParentDisplayPicture"] as String?
fun HashMap<String, Any?>.getParentId(): String? = this["ParentId"] as String?
fun HashMap<String, Any?>.getParentTypeId(): String? = this["ParentTypeId"] as String?

internal fun HashMap<String, Any?>.getParentUISchema(): UISchema? {
    val uiSchemaMap = AppDataCache.uiSchemaMap[
        AppIdentification(
            this["ClientId"]?.toString()?.toDouble()?.toLong() ?: AppDataCache.currentClient?.id!!,
            this["AppId"] as String? ?: AppDataCache.currentApp?.id!!
        )
    ]
    return uiSchemaMap?.get(this.getParentTypeId())
}

// Returns the field of the first active aggregation, or of the first aggregation that has a field.
fun getPrimaryAggregationField(uiField: UIField): String? {
    // A null or empty aggregation list yields null before any sorting.
    if (uiField.aggregations.isNullOrEmpty()) return null
    val sortedAggregations = uiField.aggregations?.sortedBy { it.sequenceNo } ?: ArrayList()
    // At least one aggregation must have status 1, or first throws NoSuchElementException. An
    // active aggregation with no field falls back to the earliest aggregation, by sequenceNo, that
    // has one.
    val field = sortedAggregations.first { it.status == 1 }.field
    return if (field.isNullOrEmpty()) {
        sortedAggregations.firstOrNull { !it.field.isNullOrEmpty() }?.field
    } else field
}

// 41: reference field control type
fun UISchema.hasReferenceField(referenceTypeID: String): Boolean {
    return fields?.firstOrNull {
        // Both the effective control type and the referenced type id must match.
        it.effectiveControlType == 41 && it.referenceTypeId == referenceTypeID
    } != null
}

fun HashMap<AppIdentification, HashMap<String, UISchema>>.isChildTypeRestricted(
    appIdentification: AppIdentification,
    parentTypeId: String,
    childTypeId: String
): Boolean {
    val uiSchemaMap = this[appIdentification]
    return if (uiSchemaMap?.containsKey(childTypeId) == true) {
        val parentSchema = AppDataCache.uiSchemaMap[appIdentification]?.get(parentTypeId)
        // The child type counts as restricted unless it exists for this app and the parent schema
        // has a reference field to it. The parent schema is read from AppDataCache, not from the
        // receiver map.
        return !(parentSchema != null && parentSchema.hasReferenceField(childTypeId))
    } else true
}

fun hasAppPrivilege(
    schemaTypeId: String?,
    privilegeFlag: Int,
    appIdentification: AppIdentification
): Boolean {
    if (schemaTypeId == null) return false
    return AppDataCache.getRecordRolePrivilege(schemaTypeId, appIdentification)
        .hasPrivilegeFlag(privilegeFlag)
}

fun hasRolePrivilege(
    schemaTypeId: String?,
    privileges: List<RecordRolePrivilege>?
): Boolean {
    // Uses the same flag value 8 that hasCreatePrivilege checks. A null type id always gives
    // false.
    return schemaTypeId?.let {
        privileges.filterPrivileges(schemaTypeId)
            .hasPrivilegeFlag(8)
    } ?: false
}

fun hasCreatePrivilege(schemaTypeId: String?, appIdentification: AppIdentification): Boolean {
    return hasAppPrivilege(schemaTypeId, 8, appIdentification)
}

fun HashMap<String, Any?>.getEntityProfilePicture(): String? =
    this["EntityProfilePicture"] as String?

fun HashMap<String, Any?>.getQueueInTime(): Any? = this["QueueInTime"]
fun HashMap<String, Any?>.getQueueOutTime(): Any? = this["QueueOutTime"]
/**
 * Status is parsed through Double so stored values like "2.0" still read as 2. Null, missing or
 * unparseable values give 0.
 */
fun HashMap<String, Any?>?.getStatus(): Int = if (this == null) 0 else try {
    this["Status"]?.toString()?.toDouble()?.toInt() ?: 0
} catch (e: NumberFormatException) {
    0
}

/**
 * Status 2 is what toRecordListMap writes for new records.
 */
fun HashMap<String, Any?>.isNewRecordStatus(): Boolean = 2 == getStatus()

fun HashMap<String, Any?>.getLastModifiedBy(): String? = this["LastModifyBy"] as String?
fun HashMap<String, Any?>.getLastModifiedDate(): String? = this["LastModifyDate"] as String?
fun HashMap<String, Any?>.getRecordId(): String? = this["id"] as String?
fun HashMap<String, Any?>.getTypeId(): String? = this["TypeId"] as String?
fun HashMap<String, Any?>.getBiometricId(): String? = this["BiometricId"] as String?
fun HashMap<String, Any?>.hasParentId(): Boolean {
    return this.containsKey("ParentId")
}

fun HashMap<String, Any?>.parentHasDisplayImage(): Boolean {
    val parentTypeId = this["ParentTypeId"]
    val uiSchemaKey = AppDataCache.uiSchemaMap[
        AppIdentification(
            this["ClientId"]?.toString()?.toDouble()?.toLong() ?: AppDataCache.currentClient?.id!!,
            this["AppId"] as String? ?: AppDataCache.currentApp?.id!!
        )
    ]

    return uiSchemaKey?.get(parentTypeId)?.hasDisplayImage ?: false
}

internal fun HashMap<String, Any?>.getRecordVersion(): Long {
    return try {
        // A missing version becomes "null", fails toLong, is logged and returns 0.
        when (val value = this["_version_"]) {
            is Long -> value
            is Double -> value.toLong()
            else -> value.toString().toLong()
        }
    } catch (e: Exception) {
        Logger.errorThrowable("getRecordVersion", e)
        0
    }
}

fun HashMap<String, Any?>.markQueuedIn(): HashMap<String, Any?> {
    this["Status"] = 5
    this["QueueInTime"] = DateTimeUtils.convertDateTo(DateTimeUtils.getCurrentUTCTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'")
    return this
}

fun RecordBatch.toRecordListMap(context: Context): RecordListMap {
    val itemsMap = HashMap<String, HashMap<String, Any?>>()
    for (entry in entries) {
        val ownerAppId = entry.schema.ownerAppId
        val appId = if (ownerAppId.isNullOrEmpty()) {
            // An empty or null owner app id falls back to the batch app's id.
            AppMatchingUtil.getAppId(app)
        } else {
            entry.schema.ownerAppId ?: AppMatchingUtil.getAppId(app)
        }
        // Works on a copy without view-data keys, so entry.data keeps them.
        val record = entry.data.withoutViewData()
        // The id comes from the record itself, then the entry user's id, then a new random UUID.
        // It is written back to the entry as well.
        val recordId = record.getRecordId() ?: entry.user?.id ?: UUID.randomUUID().toString()
        record["id"] = recordId
        entry.id = recordId
        record["TypeId"] = entry.schema.id
        record["Type"] = entry.schema.type
        record["CreateDate"] = DateTimeUtils.convertDateTo(DateTimeUtils.getCurrentUTCTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'")
        record["CreatedBy"] = AppDataCache.currentUser?.name ?: ""
        record["CreatedById"] = AppDataCache.currentUser?.id ?: ""
        record["AppId"] = appId
        record["ClientId"] = AppMatchingUtil.getClientId(app)
        // Marks the record as new. markQueuedIn below then overrides this with 5 for queue types,
        // so it must run after this line.
        record["Status"] = 2L
        record["OriginClient"] = 2
        record["OriginClientVersion"] = "5.9.2.504"
        val user = entry.user
        if (user != null) {
            val userMap = HashMap<String, Any?>()
            userMap["Id"] = user.userId
            // RoleId, Email and Name must be non-null for user entries, or this throws.
            userMap["RoleId"] = user.roleId!!
            userMap["Email"] = user.email!!
            userMap["Name"] = user.name!!
            record["User"] = userMap
        }
        // displayName also stores DisplayName into entry.data, not only into this record.
        record["DisplayName"] = entry.data.displayName(context) ?: ""
        if (entry.schema.isQueueType) {
            record.markQueuedIn()
        }
        itemsMap[recordId] = record
    }
    val recordListMap = RecordListMap()
    recordListMap.itemsMap = itemsMap
    return recordListMap
}

fun getUsDateTimeFormat(dateStyle: Int, timeStyle: Int): DateFormat {
    // Styles 0 to 3 follow DateFormat FULL, LONG, MEDIUM and SHORT. Any other style throws
    // IllegalArgumentException.
    val datePattern = when (dateStyle) {
        0 -> "EEEE, MMMM d, yyyy"
        1 -> "MMMM d, yyyy"
        2 -> "MMM d, yyyy"
        3 -> "M/d/yy"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
    }
    val timePattern = when (timeStyle) {
        // FULL and LONG time styles share one pattern with the zone.
        0, 1 -> "h:mm:ss a z"
        2 -> "h:mm:ss a"
        3 -> "h:mm a"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }
    // The Locale is fixed to US, so month and day names are always English.
    return SimpleDateFormat("$datePattern $timePattern", Locale.US)
}

fun Workflow.hasTriggerFrequencyQuery(): Boolean {
    val frequencyValidationQuery = trigger.triggerFrequencyValidationQuery
    return !frequencyValidationQuery.isNullOrBlank()
}

fun RuleSet.matchCondition(uiFields: HashMap<String, UIField>, data: HashMap<String, Any?>): Boolean {
    if (!condition.isNullOrEmpty()) {
        when (condition) {
            "AND" -> {
                if (!rules.isNullOrEmpty()) {
                    var result = true
                    for (rule in rules!!) {
                        // Every rule is evaluated, with no early exit, so each rule's logging
                        // still runs. The result is true only if all rules match.
                        if (!rule.matchCondition(uiFields, data)) {
                            result = false
                        }
                    }
                    return result
                } else {
                    Logger.error("Workflow", "Received an invalid ruleset.")
                }
                return false
            }
            "OR" -> {
                var result = false
                if (!rules.isNullOrEmpty()) {
                    // Every rule is evaluated here too. One match is enough for true.
                    for (rule in rules!!) {
                        if (rule.matchCondition(uiFields, data)) {
                            result = true
                        }
                    }
                } else {
                    Logger.error("Workflow", "Received an invalid ruleset.")
                }
                return result
            }
            else -> {
                Logger.error("Workflow", "Recevied an unknown trigger condition, " + condition)
                return false
            }
        }
    }
    // Reached only when condition is empty, so this is a leaf rule. The field must be present in
    // data, even if its value is null.
    if (!field.isNullOrEmpty() && !ruleOperator.isNullOrEmpty() && data.containsKey(field!!)) {
        val stringValue = value as? String
        // Only a null value is rejected here. An empty or blank string still goes on to be
        // compared.
        if ((stringValue.isNullOrBlank() || (value as String?).isNullOrEmpty()) && value == null) {
            Logger.error("Workflow", "Received an invalid ruleset.")
            return false
        }
        val fieldValue = data[field!!]
        val operator = ruleOperator!!
        // The expected value is compared as text. A whole-number Double is first turned into a
        // Long by normalizeRuleValues, so it reads "3" rather than "3.0".
        val expected = value.toString()
        return try {
            // Only String, Boolean, Int, Long and Double values can match. Any other type,
            // including null, gives false. A Boolean is compared as "True" or "False".
            when (fieldValue) {
                is String -> fieldValue.matchStringCondition(operator, expected)
                is Boolean -> (if (fieldValue) "True" else "False").matchStringCondition(operator, expected)
                is Int -> matchIntCondition(fieldValue, operator, expected.toIntValue())
                is Long -> matchLongCondition(fieldValue, operator, expected.toLongValue())
                is Double -> matchDoubleCondition(fieldValue, operator, expected.toDouble())
                else -> false
            }
        } catch (e: Exception) {
            Logger.debug("matchCondition", e.toString())
            false
        }
    }
    Logger.error("Workflow", "Received an invalid ruleset.")
    return false
}

fun calculateAggregations(field: UIField, items: ArrayList<PagingItem>): ArrayList<Aggregation> {
    val calculated = ArrayList<Aggregation>()
    val aggregations = field.aggregations
    if (aggregations != null) {
        val activeAggregations = getActiveAggregations(aggregations)
        if (activeAggregations != null) {
            for (aggregation in activeAggregations) {
                val function = aggregation.function
                // Matching is a case-insensitive substring test in this order, so "SUM" wins over
                // the other names. A non-empty unknown function counts items. Sum, Avg, Max and
                // Min require a non-null field or throw.
                val aggregateFunction = when {
                    function.isNullOrEmpty() -> null
                    function.contains("SUM", true) -> AggregateFunction.Sum(aggregation.field!!)
                    function.contains("AVG", true) -> AggregateFunction.Average(aggregation.field!!)
                    function.contains("MAX", true) -> AggregateFunction.Max(aggregation.field!!)
                    function.contains("MIN", true) -> AggregateFunction.Min(aggregation.field!!)
                    else -> AggregateFunction.Count
                }
                if (aggregateFunction != null) {
                    if (aggregateFunction is AggregateFunction.Sum) {
                        var total = 0.0
                        for (item in items) {
                            try {
                                // A null value adds 0. A value that cannot be parsed is logged and
                                // skipped.
                                total += if (item.get(aggregateFunction.field) != null) {
                                    item.get(aggregateFunction.field).toString().toDouble()
                                } else 0.0
                            } catch (e: Exception) {
                                Logger.error("Aggregate Exception", "calculate expression error - " + e.message)
                            }
                        }
                        val result = aggregation.cloneAggregation()
                        result.value = total
                        calculated.add(result)
                    } else if (aggregateFunction is AggregateFunction.Average) {
                        var total = 0.0
                        for (item in items) {
                            try {
                                total += if (item.get(aggregateFunction.field) != null) {
                                    item.get(aggregateFunction.field).toString().toDouble()
                                } else 0.0
                            } catch (e: Exception) {
                                Logger.error("Aggregate Exception", "calculate expression error - " + e.message)
                            }
                        }
                        val result = aggregation.cloneAggregation()
                        // The divisor is every item, including null or unparseable ones. For
                        // example, values 4, null and 8 give 12 / 3 = 4.
                        result.value = if (items.isNotEmpty()) total / items.size else 0.0
                        calculated.add(result)
                    } else if (aggregateFunction is AggregateFunction.Max) {
                        var maxValue = 0.0
                        try {
                            // maxOf throws on an empty list or on any non-numeric value, null
                            // included. The result then stays 0.0.
                            maxValue = items.maxOf { it.get(aggregateFunction.field).toString().toDouble() }
                        } catch (e: Exception) {
                            Logger.error("Aggregate Exception", "calculate expression error - " + e.message)
                        }
                        val result = aggregation.cloneAggregation()
                        result.value = maxValue
                        calculated.add(result)
                    } else if (aggregateFunction is AggregateFunction.Min) {
                        var minValue = 0.0
                        try {
                            // Like max, this falls back to 0.0 when the list is empty or any value
                            // is not a number.
                            minValue = items.minOf { it.get(aggregateFunction.field).toString().toDouble() }
                        } catch (e: Exception) {
                            Logger.error("Aggregate Exception", "calculate expression error - " + e.message)
                        }
                        val result = aggregation.cloneAggregation()
                        result.value = minValue
                        calculated.add(result)
                    } else if (aggregateFunction is AggregateFunction.Count) {
                        val result = aggregation.cloneAggregation()
                        // Count is the number of loaded items, whatever their field values.
                        result.value = items.size.toDouble()
                        calculated.add(result)
                    }
                }
            }
        }
    }
    return calculated
}

fun CloudFile.isVideo(): Boolean {
    val fileType = fileType
    // The file type is matched case-insensitively on "video" anywhere in it.
    return fileType != null && fileType.contains("video", true)
}

fun Client?.toClientViewModel(): ClientViewModel? {
    if (this == null) return null
    val model = ClientViewModel(id)
    model.name = name
    model.isSelected = isSelected
    model.clientlogo = clientlogo
    model.contactNo = contactNo
    model.subscription = subscription
    model.regionCode = regionCode
    model.hasAppCreatePrivilege = hasAppCreatePrivilege
    model.hasTemplateCreatePrivilige = hasTemplateCreatePrivilige
    return model
}

// Turns whole-number double values into longs, recursively for nested rules.
fun RuleSet.normalizeRuleValues(): RuleSet {
    val value = this.value
    if (value is Double) {
        // A whole number such as 3.0 becomes 3L. A value like 3.5 stays a Double.
        if (floor(value) == value) {
            this.value = value.toLong()
        }
    }
    val rules = this.rules
    if (!rules.isNullOrEmpty()) {
        // Nested rule sets are normalized in place and the same instance is returned.
        this.rules = rules.map { it.normalizeRuleValues() }
    }
    return this
}

fun User?.toUserViewModel(): UserViewModel? {
    if (this == null) return null
    val model = UserViewModel(id)
    model.email = email
    model.name = name
    model.password = password
    model.roleId = roleId
    model.pictureData = pictureData
    model.socialTypeId = socialTypeId
    model.userProvider = userProvider
    model.isDefaultUser = isDefaultUser
    model.isSignupUser = isSignupUser
    return model
}

fun Aggregation.cloneAggregation(): Aggregation {
    val copy = Aggregation()
    copy.expression = expression
    copy.function = function
    copy.status = status
    copy.field = field
    copy.label = label
    copy.filterRuleSet = filterRuleSet
    copy.name = name
    copy.sequenceNo = sequenceNo
    copy.value = value
    return copy
}

fun matchDoubleCondition(value: Double, operator: String, expected: Double): Boolean {
    return when (operator) {
        "<" -> value < expected
        "=" -> value == expected
        ">" -> value > expected
        ">=" -> value >= expected
        "<=" -> value <= expected
        "!=" -> value != expected
        else -> false
    }
}

fun Location.distanceInMeters(location: Location): Float {
    val results = FloatArray(1)
    // distanceBetween writes the distance in meters into results[0].
    android.location.Location.distanceBetween(
        latitude, longitude,
        location.latitude, location.longitude, results
    )
    return results[0]
}

fun matchIntCondition(value: Int, operator: String, expected: Int): Boolean {
    return when (operator) {
        "<" -> value < expected
        "=" -> value == expected
        ">" -> value > expected
        ">=" -> value >= expected
        "<=" -> value <= expected
        "!=" -> value != expected
        else -> false
    }
}

fun objectsEqual(first: Any?, second: Any?): Boolean {
    // Reference equality first makes two nulls equal without calling equals.
    return first === second || first != null && first.equals(second)
}

fun matchLongCondition(value: Long, operator: String, expected: Long): Boolean {
    return when (operator) {
        "<" -> value < expected
        "=" -> value == expected
        ">" -> value > expected
        ">=" -> value >= expected
        "<=" -> value <= expected
        "!=" -> value != expected
        else -> false
    }
}

internal fun UISchema.isUtcField(fieldName: String): Boolean {
    var isUtc = false
    fields?.forEach {
        if (it.name == fieldName) {
            // The last field with a matching name decides the result. No match gives false.
            isUtc = it.isUTCTime
        }
    }
    return isUtc
}

fun String.matchStringCondition(operator: String, expected: String): Boolean {
    return when (operator) {
        "contains" -> contains(expected)
        "not contains" -> !contains(expected)
        "=" -> this == expected
        "!=" -> this != expected
        else -> false
    }
}

internal fun HashMap<String, UIField>.isUtcField(fieldName: String): Boolean {
    var isUtc = false
    map {
        if (it.value.name == fieldName) {
            // map is used only to visit entries. As above, the last match wins.
            isUtc = it.value.isUTCTime
        }
    }
    return isUtc
}

fun deepClone(matrix: FloatArray): FloatArray {
    return matrix.clone()
}

fun HashMap<String, Any?>.withoutViewData(): HashMap<String, Any?> {
    // Any key containing "ViewData" anywhere is dropped. A new map is returned and the receiver is
    // left as is.
    return filterKeys { !it.contains("ViewData") }.toMap(HashMap())
}

fun HashMap<String, Any?>.removeFieldValues(uiField: UIField) {
    remove(uiField.name)
    for (key in uiField.getFieldKeys()) {
        remove(key)
    }
}

fun HashMap<String, Any?>.copyWithoutViewData(): HashMap<String, Any?> {
    return filterKeys { !it.contains("ViewData") }.toMap(HashMap())
}

fun assertMainThread() {
    // Throws IllegalStateException on any thread whose looper is not the main looper.
    if (Looper.getMainLooper() != Looper.myLooper()) {
        throw IllegalStateException("Must be called from the main thread.")
    }
}

fun getActiveAggregations(aggregations: List<Aggregation>?): List<Aggregation>? {
    var result = aggregations
    if (!aggregations.isNullOrEmpty()) {
        // Only aggregations with a name and status 1 are kept. A null or empty input is returned
        // unchanged.
        val active = aggregations.filter { !it.name.isNullOrEmpty() && it.status == 1 }
        result = IdListHelper.toArrayList(active)
    }
    return result
}

fun DeepLinkType.appIdentificationOrNull(): AppIdentification? {
    return when (this) {
        is DeepLinkType.AppStart, is DeepLinkType.InstallApp, is DeepLinkType.Login -> null
        is DeepLinkType.RecordDetails -> appIdentification
        is DeepLinkType.ScheduleDetails -> appIdentification
        is DeepLinkType.Unknown -> null
    }
}

public fun getWordCountLevel(fieldValue: ArrayList<String>?, isSingleChoice: Boolean): Int {
    // A null or empty list gives level 1.
    if (fieldValue.isNullOrEmpty()) return 1

    val count = fieldValue.size
    if (isSingleChoice) {
        // A single choice with 1 to 10 options gives 0, more gives 1.
        when (count) {
            in 1..10 -> return 0
            else -> return 1
        }
    } else {
        var maxWordCount = 0
        for (value in fieldValue) {
            // Words are split on single spaces, so a double space counts an extra empty word.
            val wordCount = value.trim().split(" ").size
            if (wordCount > maxWordCount) {
                maxWordCount = wordCount
            }
        }
        when (count) {
            in 1..5 -> {
                return when (maxWordCount) {
                    in 1..2 -> 0
                    else -> 2
                }
            }
            in 6..10 -> return 2
            else -> return 1
        }
    }
}

fun ApiResponse<RecordDetail?>.getRecordDetailError(param: ParamRecordDetail): Exception? {
    return if (isResponseSuccessful()) {
        // A successful response with no result or an empty item is reported as
        // RecordNotFoundException.
        if (result != null && !result?.item.isNullOrEmpty()) {
            null
        } else {
            RecordNotFoundException("record not found for : $param")
        }
    } else {
        toException()
    }
}

// Builds the display name from the type's display fields, falls back to the stored one and stores the result.
public fun HashMap<String, Any?>.displayName(context: Context): String? {
    // Display fields are looked up by the record's TypeId. Without them the name starts empty.
    val displayFields = AppDataCache.uiFieldListByType[this["TypeId"]]

    var name = if (displayFields != null) {
        val sb = StringBuilder()
        for (field in displayFields.withIndex()) {
            val value = when (field.value.controlType) {
                // switch
                36 -> {
                    val boolValue = this[field.value.name] ?: false
                    // A true Boolean or the string "true" selects the on text. A missing value
                    // reads as off.
                    if (boolValue == true || boolValue == "true") field.value.switchOnText
                    else field.value.switchOffText
                }
                // check box
                1 -> {
                    val boolValue = this[field.value.name] ?: false
                    context.getString(
                        if (boolValue == true || boolValue == "true") R.string.str_yes else R.string.str_no
                    )
                }
                // date only
                11 -> DateTimeUtils.parseDate((this[field.value.name] ?: "").toString(), field.value.isUTCTime)?.let { date ->
                    val configuration = context.resources.configuration
                    // Configuration.locales exists from API 24. Older versions use the single
                    // locale.
                    val locale = if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else configuration.locale
                    date.formatDateWithLocale("dd MMM yyyy", locale)
                } ?: ""
                // date and time
                3 -> DateTimeUtils.parseDate((this[field.value.name] ?: "").toString(), field.value.isUTCTime)?.let { date ->
                    val configuration = context.resources.configuration
                    val locale = if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else configuration.locale
                    date.formatDateWithLocale("EEE dd MMM yyyy hh:mm aa", locale)
                } ?: ""
                // time only
                33 -> DateTimeUtils.parseDate((this[field.value.name] ?: "").toString(), field.value.isUTCTime)?.let { date ->
                    val configuration = context.resources.configuration
                    val locale = if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else configuration.locale
                    date.formatDateWithLocale("hh:mm aa", locale)
                } ?: ""
                else -> this[field.value.name]?.toString() ?: ""
            }
            // Empty values are skipped. A space follows each appended value unless it comes from
            // the last display field.
            if (!UtilCommon.isEmpty(value)) {
                sb.append(value)
                if (field.index < displayFields.size - 1) sb.append(" ")
            }
        }
        sb.toString()
    } else ""

    // A blank built name keeps the stored DisplayName, or an empty string if there is none.
    if (name.isBlank()) {
        name = this["DisplayName"]?.toString() ?: ""
    }
    // The result is written back into the receiver map before it is returned.
    put("DisplayName", name)

    return this["DisplayName"] as String?
}

public fun HashMap<String, Any?>.getFirstListString(fieldName: String): String? {
    val list = this[fieldName] as ArrayList<String>?
    return list?.firstOrNull()
}

internal fun FormAttributes.parseFetchDataInfo(): FetchDataFunctionInfo? {
    // All spaces and every ")" are removed before splitting on commas. For example,
    // "FetchData(a:__CODE_SCAN__, Target)" gives ["a:__CODE_SCAN__", "Target"].
    val tupleInfo = fieldValue.replace("FetchData(", "").replace(")", "").replace(" ", "").split(",")
    val parsedExpression = tupleInfo[0].split(":")
    // With "a:x" the part after the colon is the command expression. Otherwise the whole first
    // part is used.
    val fetchDataExpression = if (parsedExpression.size == 2) {
        parsedExpression[1]
    } else parsedExpression[0]

    // PIN placeholders are checked first, so they win over scan or option markers in the same
    // expression.
    val commandFull = PinPlaceholders.getPinPlaceholders().find { fetchDataExpression.contains(it) }
    val command = when {
        commandFull != null -> {
            FetchDataActionType.PinInput(commandFull)
        }
        fetchDataExpression.contains("__CODE_SCAN__") -> {
            FetchDataActionType.BarcodeScan
        }
        fetchDataExpression.contains("__NFC_SCAN__") -> {
            FetchDataActionType.NFCScan
        }
        fetchDataExpression.contains("__CHOOSE_OPTIONS__") -> {
            FetchDataActionType.ChooseOption(this.field)
        }
        fetchDataExpression.contains("__CAPTURE_IMAGE__") -> {
            FetchDataActionType.CaptureImage
        }
        fetchDataExpression.contains("__CAPTURE_FACE_IMAGE__") -> {
            FetchDataActionType.CaptureFaceImage
        }
        else -> {
            // An expression with no known marker yields no fetch info.
            return null
        }
    }

    // Exactly two parts make a record lookup, which also needs the "name:command" form or gives
    // null. Any other part count adds UI control data.
    if (tupleInfo.size == 2) {
        if (parsedExpression.size == 2) {
            val commandExpressionRaw = parsedExpression[1]
            val commandExpression = when {
                PinPlaceholders.getPinPlaceholders().find {
                    commandExpressionRaw.contains(it)
                } != null -> {
                    PinPlaceholders.getPinPlaceholders().find {
                        commandExpressionRaw.contains(it)
                    }!!
                }
                commandExpressionRaw.contains("__CODE_SCAN__") -> {
                    "__CODE_SCAN__"
                }
                commandExpressionRaw.contains("__NFC_SCAN__") -> {
                    "__NFC_SCAN__"
                }
                commandExpressionRaw.contains("__CHOOSE_OPTIONS__") -> {
                    "__CHOOSE_OPTIONS__"
                }
                else -> {
                    commandExpressionRaw
                }
            }
            // The expression keeps the whole first part, such as "a:__CODE_SCAN__", with the
            // detected marker. Unknown markers keep the raw text.
            return FetchDataFunctionInfo.RetrieveRecord(command, Expression(tupleInfo[0], commandExpression), tupleInfo[1])
        } else return null
    } else {
        return FetchDataFunctionInfo.AddUIControlData(command, field)
    }
}

public fun UIField.getLabel(context: Context, includeMandatoryCheck: Boolean = true): String {
    var label = localizedTitle(context).ifBlank {
        // The hint is used when the localized title is blank, then a blank-data label. The result
        // is trimmed.
        this.hint ?: context.getString(R.string.label_blank_data)
    }.trim()
    if (includeMandatoryCheck && this.mandatory) {
        label = context.getString(R.string.formatted_label, label.trim(), context.getString(R.string.mandatory_data_check))
    }
    return label
}

internal fun RuleSet.getFieldName(): String? {
    // A ParentId rule holds a map as its value, and the field name comes from its ParentTypeId. A
    // non-map value is logged and gives null.
    return if (field == "ParentId") {
        try {
            (value as Map<*, *>)["ParentTypeId"] as String?
        } catch (e: Exception) {
            Logger.warnThrowable("RuleSet.getFieldName()", e)
            null
        }
    } else field
}

fun CloudFile.getFileIconRes(): Int {
    val extension = extension ?: ""
    // These are substring tests in order, so "json" must come before "js" and "dwg" before "dw".
    // Values like "xlsx" or "docx" still match their base type.
    return when {
        extension.contains("xls") -> R.drawable.media_xls
        extension.contains("doc") -> R.drawable.media_doc
        extension.contains("txt") -> R.drawable.media_txt
        extension.contains("rtf") -> R.drawable.media_rtf
        extension.contains("svg") -> R.drawable.media_svg
        extension.contains("xml") -> R.drawable.media_xml
        extension.contains("zip") -> R.drawable.media_zip
        extension.contains("psd") -> R.drawable.media_psd
        extension.contains("ppt") -> R.drawable.media_ppt
        extension.contains("png") -> R.drawable.media_png
        extension.contains("pdf") -> R.drawable.media_pdf
        extension.contains("mp3") -> R.drawable.media_mp3
        extension.contains("mp4") -> R.drawable.media_mp4
        extension.contains("jpg") || extension.contains("jpeg") -> R.drawable.media_jpg
        extension.contains("json") -> R.drawable.media_json_file
        extension.contains("js") -> R.drawable.media_javascript
        extension.contains("iso") -> R.drawable.ic_baseline_sort_24
        extension.contains("ai") -> R.drawable.media_ai
        extension.contains("ld") -> R.drawable.media_indesign
        extension.contains("html") || extension.contains("htm") -> R.drawable.media_html
        extension.contains("fla") -> R.drawable.media_fla
        extension.contains("fw") -> R.drawable.media_fireworks
        extension.contains("exe") -> R.drawable.media_exe
        extension.contains("dwg") -> R.drawable.media_dwg
        extension.contains("dw") -> R.drawable.media_dreamweaver
        extension.contains("dbf") -> R.drawable.media_dbf
        extension.contains("csv") -> R.drawable.media_csv
        extension.contains("css") -> R.drawable.media_css
        extension.contains("br") -> R.drawable.media_bridge
        extension.contains("avi") -> R.drawable.media_avi
        extension.contains("au") -> R.drawable.media_audition
        extension.contains("ae") -> R.drawable.media_after_effects
        else -> R.drawable.media_file
    }
}
