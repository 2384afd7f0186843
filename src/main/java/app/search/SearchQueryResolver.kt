/*
 * Turns a stored filter query into one the search can run, in two passes that execute performs in
 * order on the default dispatcher. resolveLocalQuery first replaces #references with values from
 * the record's data map and resolves _CurrentLocation. resolvePlaceholders then scans the result
 * for underscore placeholders and swaps them for the user id, location, record id, fixed terms or
 * date ranges. When required data is missing, such as a mandatory field value, the parent id, the
 * record id or a valid location, either pass throws a dedicated exception instead of returning a
 * partial query.
 */
package app.search

import app.base.AppDispatchers
import app.ui.util.isUtcField
import app.ui.util.isValidLocation
import app.util.endOfDay
import app.util.endOfMonth
import app.util.endOfYear
import app.workflow.formatDate
import app.util.startOfDay
import app.util.startOfMonth
import app.util.startOfYear
import app.util.toGmTTime
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.LocationNotFoundException
import com.caltedor.android.model.ParentDataNotFoundException
import com.caltedor.android.model.RecordIdNotFoundException
import com.caltedor.android.model.SearchRequiredFieldDataNotFoundException
import java.util.Calendar
import java.util.regex.Pattern
import kotlinx.coroutines.withContext

class SearchQueryResolver : SuspendOperation<ParamFilterQuery, String?>() {
    /**
     * resolvePlaceholders returns a non-null String, so this never yields null even though the
     * declared result type allows it.
     */
    override suspend fun execute(param: ParamFilterQuery): String? = withContext(AppDispatchers.defaultDispatcher) {
        return@withContext resolvePlaceholders(resolveLocalQuery(param), param)
    }

    // Replaces global placeholders such as _Today or _CurrentUser found in each AND/OR term
    fun resolvePlaceholders(query: String, param: ParamFilterQuery): String {
        var updatedQuery = query

        // The split is used only to find terms and their field names; every substitution below is
        // applied to the whole query. For example, "(Status:_Active AND
        // OwnerReferenceId:_CurrentUser)" splits into "(Status:_Active" and
        // "OwnerReferenceId:_CurrentUser)".
        val expressions = query.split(" AND ", " OR ")

        val expressionWithFilters = mutableListOf<ExpressionInfo>()
        // Matches an underscore followed by word characters, so "_Today]" yields "_Today". It also
        // matches "__null__" markers left by resolveLocalQuery, but no case below handles those,
        // so they pass through unchanged.
        val regexPlaceholders = "_\\w+".toPattern()

        expressions.forEach { subQuery ->
            val placeholders = ArrayList<String>()
            val matcherPlaceholder = regexPlaceholders.matcher(subQuery)
            while (matcherPlaceholder.find()) {
                val key = matcherPlaceholder.group()
                if (key.replace("[", "").replace("]", "").trim().isNotBlank()) {
                    placeholders.add(matcherPlaceholder.group())
                }
            }
            if (placeholders.isNotEmpty()) {
                // The field name is the text before the first colon with *, space, (, [, @ and #
                // removed and anything from the first hyphen cut off. For example,
                // "(OwnerReferenceId:_CurrentUser" gives "OwnerReferenceId".
                val fieldName = subQuery.split(":")
                if (fieldName.isNotEmpty()) {
                    expressionWithFilters.add(
                        ExpressionInfo(
                            expression = subQuery,
                            fieldName = fieldName[0].replace("*", "")
                                .replace(" ", "").replace("(", "")
                                .replace("[", "").replace("@", "")
                                .replace("#", "").substringBefore("-").trim(),
                            filters = placeholders
                        )
                    )
                }
            }
        }
        // String.replace substitutes every occurrence in the whole query. A placeholder that
        // appears in several terms is therefore resolved once, using the field of the first term
        // that contains it, and later terms find nothing left to replace.
        expressionWithFilters.forEach { pair ->
            pair.filters.forEach { filter ->
                when (filter) {
                    "_CurrentUser" -> {
                        // CreatedById and LastModifyById take the raw user id. Any other field is
                        // looked up in the schema without its "ReferenceId" suffix, and its
                        // referenceTypeId selects the app user map entry whose attached record id
                        // is quoted; when no entry matches, the wildcard "*" is used.
                        val fieldName = when {
                            ((pair.fieldName == "CreatedById") || (pair.fieldName == "LastModifyById")) -> param.userID.toString()
                            else -> {
                                val field = param.uiSchema?.fields?.firstOrNull { it.name == pair.fieldName.replace("ReferenceId", "") }
                                val userId: String? = field?.let {
                                    param.appUserMapList?.firstOrNull { it.attachedRecordTypeId == field.referenceTypeId }?.attachedRecordId
                                }
                                if (userId != null) "\"$userId\"" else "*"
                            }
                        }
                        updatedQuery = updatedQuery.replace(filter, fieldName)
                    }

                    "_CurrentLocation" -> {
                        // A missing or invalid location aborts the whole query instead of leaving
                        // the placeholder in it.
                        if (param.location == null || !param.location.isValidLocation()) {
                            throw LocationNotFoundException()
                        } else {
                            updatedQuery = updatedQuery.replace(filter, "${param.location.latitude},${param.location.longitude}")
                        }
                    }

                    "_CreatedByMe" -> {
                        // Unlike _CurrentUser, this expands to a complete field:value term, not
                        // just a value.
                        updatedQuery = updatedQuery.replace(filter, "CreatedById:${param.userID}")
                    }

                    "_ModifiedByMe" -> {
                        updatedQuery = updatedQuery.replace(filter, "LastModifyById:${param.userID}")
                    }

                    "_Now" -> {
                        // Fields the schema marks as UTC are shifted with toGmTTime before
                        // formatting. Other fields are formatted as local clock time using the
                        // same pattern, which includes the literal Z.
                        val currentDate = if (param.uiSchema?.isUtcField(fieldName = pair.fieldName) == true) {
                            Calendar.getInstance().time.toGmTTime()
                                .formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        } else {
                            Calendar.getInstance().time.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        }

                        updatedQuery = updatedQuery.replace(filter, currentDate)
                    }

                    "_Today", "_ThisDay" -> {
                        // "Due:_Today" becomes "Due:[<start of today> TO <end of today>]". The
                        // start and end come from separate Calendar instances, and UTC fields are
                        // shifted in the same way as for _Now.
                        val range = if (param.uiSchema?.isUtcField(fieldName = pair.fieldName) == true) {
                            val startValue = Calendar.getInstance().time.startOfDay().toGmTTime().formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            val endValue = Calendar.getInstance().time.endOfDay().toGmTTime().formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            startValue to endValue
                        } else {
                            val startValue = Calendar.getInstance().time.startOfDay().formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            val endValue = Calendar.getInstance().time.endOfDay().formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            startValue to endValue
                        }

                        updatedQuery = updatedQuery.formatRange(
                            filter,
                            range.first,
                            range.second
                        )
                    }

                    "_ThisMonth" -> {
                        // Same as the day range, but it spans from the first to the last instant
                        // of the current month.
                        val range = if (param.uiSchema?.isUtcField(fieldName = pair.fieldName) == true) {
                            val startValue = Calendar.getInstance().time.startOfMonth().toGmTTime().formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            val endValue = Calendar.getInstance().time.endOfMonth().toGmTTime().formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            startValue to endValue
                        } else {
                            val startValue = Calendar.getInstance().time.startOfMonth().formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            val endValue = Calendar.getInstance().time.endOfMonth().formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            startValue to endValue
                        }

                        updatedQuery = updatedQuery.formatRange(
                            filter,
                            range.first,
                            range.second
                        )
                    }

                    "_ThisYear" -> {
                        // Same as the day range, but it spans the whole current calendar year.
                        val range = if (param.uiSchema?.isUtcField(fieldName = pair.fieldName) == true) {
                            val startValue = Calendar.getInstance().time.startOfYear().toGmTTime().formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            val endValue = Calendar.getInstance().time.endOfYear().toGmTTime().formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            startValue to endValue
                        } else {
                            val startValue = Calendar.getInstance().time.startOfYear().formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            val endValue = Calendar.getInstance().time.endOfYear().formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            startValue to endValue
                        }

                        updatedQuery = updatedQuery.formatRange(
                            filter,
                            range.first,
                            range.second
                        )
                    }

                    "_RecordId" -> {
                        // A null or empty record id throws instead of substituting an empty value.
                        val recordId = param.recordID
                        if (recordId.isNullOrEmpty())
                            throw RecordIdNotFoundException()
                        else updatedQuery = updatedQuery.replace(filter, recordId)
                    }

                    "_Active" -> {
                        updatedQuery = updatedQuery.replace(filter, "Status:2")
                    }
                }
            }
        }

        return updatedQuery
    }

    /**
     * Writes a date range in the query's [start TO end] form in place of every occurrence of the
     * placeholder name.
     */
    fun String.formatRange(
        filterName: String,
        startValue: String,
        endValue: String
    ): String {
        return replace(filterName, "[$startValue TO $endValue]")
    }

    // Replaces local #Field references with values taken from the data map
    fun resolveLocalQuery(param: ParamFilterQuery): String {
        // A null query is treated as empty, and an empty query is returned as is without any
        // checks.
        var queryString = param.query ?: ""
        val currentLocation = param.location
        val dataMap = param.dataMap
        val schema = param.uiSchema
        if (queryString.isNotEmpty()) {
            val referencedFields = mutableListOf<String>()
            // Because of \w+, each reference is a whole token such as "#OwnerReferenceId". The
            // contains checks below therefore match exact tokens, not prefixes.
            val pattern = Pattern.compile("#\\w+")
            val matcher = pattern.matcher(queryString)
            while (matcher.find()) {
                referencedFields.add(matcher.group())
            }
            // Without a data map or schema fields, nothing is substituted, and any reference
            // collected above makes the check after this block throw.
            if (dataMap != null && schema?.fields?.isNotEmpty() == true) {
                schema?.fields!!.forEach { field ->
                    val fieldName = field.name
                    val fieldReferenceIdKey = fieldName + "ReferenceId"
                    val fieldLatLngKey = fieldName + "LatLng"
                    val isMandatory = field.mandatory
                    // For each schema field, only the first matching branch runs. A resolved token
                    // is removed from the list so the leftover check below can detect references
                    // that no field resolved.
                    when {
                        referencedFields.contains("#Parent") -> {
                            // The parent id is required whether or not the current field is
                            // mandatory; a missing or empty value throws.
                            val data = (dataMap["ParentId"] as String?)
                            if (!data.isNullOrEmpty()) {
                                queryString = queryString.replace("#Parent", data)
                                referencedFields.remove("#Parent")
                            } else throw ParentDataNotFoundException()
                        }
                        referencedFields.contains("#$fieldLatLngKey") -> {
                            val data = (dataMap[fieldLatLngKey] as String?)
                            if (!data.isNullOrEmpty()) {
                                queryString = queryString.replace("#$fieldLatLngKey", data)
                                referencedFields.remove("#$fieldLatLngKey")
                            } else {
                                // A mandatory field with no value throws with the field name. An
                                // optional field instead gets the "__null__" marker, which
                                // resolvePlaceholders leaves in place.
                                if (isMandatory) throw SearchRequiredFieldDataNotFoundException(fieldName)
                                else {
                                    queryString = queryString.replace("#$fieldLatLngKey", "__null__")
                                    referencedFields.remove("#$fieldLatLngKey")
                                }
                            }
                        }
                        referencedFields.contains("#$fieldReferenceIdKey") -> {
                            val data = (dataMap[fieldReferenceIdKey] as String?)
                            if (!data.isNullOrEmpty()) {
                                queryString = queryString.replace("#$fieldReferenceIdKey", data)
                                referencedFields.remove("#$fieldReferenceIdKey")
                            } else {
                                if (isMandatory) throw SearchRequiredFieldDataNotFoundException(fieldName)
                                else {
                                    queryString = queryString.replace("#$fieldReferenceIdKey", "__null__")
                                    referencedFields.remove("#$fieldReferenceIdKey")
                                }
                            }
                        }
                        referencedFields.contains("#$fieldName") -> {
                            // The value is stringified and its spaces are escaped so it stays a
                            // single term. For example, "New York" becomes "New\ York", and an
                            // empty value counts as missing.
                            val data = dataMap[fieldName]?.toString()?.replace(" ", "\\ ")
                            if (!data.isNullOrEmpty()) {
                                queryString = queryString.replace("#$fieldName", data)
                                referencedFields.remove("#$fieldName")
                            } else {
                                if (isMandatory) throw SearchRequiredFieldDataNotFoundException(fieldName)
                                else {
                                    queryString = queryString.replace("#$fieldName", "__null__")
                                    referencedFields.remove("#$fieldName")
                                }
                            }
                        }
                    }
                }
            }

            // The first unresolved reference is reported by its bare field name. For example,
            // "#OwnerLatLng" is reported as "Owner".
            if (referencedFields.isNotEmpty()) {
                throw SearchRequiredFieldDataNotFoundException(
                    referencedFields.first().replace("#", "").replace("ReferenceId", "").replace("LatLng", "")
                )
            }

            // _CurrentLocation is resolved here as well, so by the time resolvePlaceholders runs,
            // a valid location has already been substituted and that case finds nothing to
            // replace.
            if (queryString.contains("_CurrentLocation")) {
                if (currentLocation == null || !currentLocation.isValidLocation()) {
                    throw LocationNotFoundException()
                } else {
                    queryString = queryString.replace(
                        "_CurrentLocation",
                        "${currentLocation.latitude},${currentLocation.longitude}"
                    )
                }
            }
        }
        return queryString
    }

}
