/*
 * Assembles the ordered list of content items for the details screen from a ParamDetailsView, and
 * relies on GroupFieldsUseCase to decide group visibility and to build each group's fields. When
 * the record is non-empty, collect adds items in a fixed order: picture, user information, parent
 * information, field groups, then queue information. Next, if tabs are to be loaded and the body
 * style has children, it adds child-form tabs, linked-form tabs and a closing EmptyState. A
 * Loading item may come last. Any exception along the way is reported through ErrorReporter and
 * returned as the result instead of being thrown.
 */
package app.details

import app.event.SuccessResult
import app.delete.ErrorReporter
import app.ui.state.ContentItem
import app.ui.util.getStatus
import app.ui.util.getQueueInTime
import app.ui.util.getQueueOutTime
import app.ui.util.hasParentId
import app.form.GroupUtils
import app.workflow.FormulaUtils
import app.workflow.DateTimeUtils
import java.util.Date

/**
 * Builds the list of content items shown on the details screen.
 */
class DetailsViewDataCollector(
    private val parameters: ParamDetailsView,
    private val builder: GroupFieldsUseCase
) {

    /**
     * The order in which items are added is the order in which they are listed on screen.
     */
    fun collect(): app.event.Result<ArrayList<ContentItem>> {
        return try {
            val items = ArrayList<ContentItem>()
            val record = parameters.record
            // A null or empty record skips sections 1 to 5 entirely, but tabs and the loading item
            // are still considered.
            if (record != null && record.isNotEmpty()) {

                // 1. Profile picture / entity profile
                val schema = parameters.schema
                var showPicture: Boolean
                // The picture is shown whenever the schema says an image is available. Otherwise
                // it is shown only when the record holds a non-blank EntityProfilePicture. A
                // non-String value there fails the cast and ends in the catch block.
                showPicture = if (schema != null && schema.isImageAvailable) {
                    true
                } else {
                    record.containsKey("EntityProfilePicture")
                            && !FormulaUtils.isBlank(record["EntityProfilePicture"] as String?)
                }
                if (showPicture) {
                    items.add(ContentItem.DisplayPicture(record))
                }

                // 2. User information
                val currentSchema = parameters.schema
                // User information is added only for schemas flagged as default user.
                if (currentSchema != null && currentSchema.isDefaultUser) {
                    items.add(
                        ContentItem.UserInformation(
                            parameters.user,
                            parameters.recordRolePrivilege
                        )
                    )
                }

                // 3. Parent information
                if (hasParentId(record)) {
                    items.add(ContentItem.ParentInformation(record))
                }

                // 4. Groups (field groups)
                for (uiGroup in parameters.groups) {
                    // A group that is excluded, hidden, or hidden in "View" mode is skipped before
                    // the builder is asked about visibility.
                    if (GroupUtils.isExcluded(uiGroup) || GroupUtils.isHidden(uiGroup)
                        || GroupUtils.isHiddenInMode(uiGroup, "View")
                    ) {
                        continue
                    }
                    // Visibility is judged against the record and the full parameter set. Only
                    // visible groups have their field list built, using the permissions and
                    // thumbnail info.
                    if (builder.isGroupVisible(uiGroup, parameters.record, parameters)) {
                        val groupId = uiGroup.id
                        val groupField = uiGroup.field
                        val fieldList = builder.buildFieldList(
                            uiGroup,
                            parameters.permissions,
                            parameters.record,
                            parameters.thumbInfoList
                        )
                        items.add(ContentItem.Groups(groupId, groupField, fieldList))
                    }
                }

                // 5. Queue information
                if (parameters.schema != null && parameters.schema.isQueueType) {
                    // Queue status and the in and out times are read only for queue-type schemas.
                    val status = getStatus(record)
                    var inTime = getQueueInTime(record)
                    val queueInDate: Date?
                    if (inTime.toString().isNotEmpty()) {
                        // A time whose string form is empty gives a null date. Otherwise the value
                        // is cast to String? and parsed, and a non-String value throws into the
                        // catch block.
                        queueInDate = DateTimeUtils.parseDate(inTime as String?, true)
                    } else {
                        queueInDate = null
                    }
                    val outTime = getQueueOutTime(record)
                    val queueOutDate: Date?
                    if (outTime.toString().isNotEmpty()) {
                        queueOutDate = DateTimeUtils.parseDate(outTime as String?, true)
                    } else {
                        queueOutDate = null
                    }
                    items.add(ContentItem.QueueInformation(status, queueInDate, queueOutDate))
                }
            }

            // 6. Child tabs (linked + child forms)
            if (parameters.loadTabs) {
                val style = parameters.formDetailsStyle
                if (style.bodyStyle.hasChild) {
                    // Child forms (permitted child forms)
                    val permittedChildForms = parameters.permittedChildForms
                    if (permittedChildForms != null) {
                        for (childSchema in permittedChildForms) {
                            // The child count is looked up by schema ID, and any Number is widened
                            // to Long, for example Int 5 gives 5L. A missing map or key gives 0,
                            // and a non-Number value throws a ClassCastException.
                            val itemCount: Long =
                                (parameters.childItemCounts?.get(childSchema.id) as Number?)?.toLong() ?: 0L

                            // A section's saved expanded state wins; without one, the style's
                            // default isExpanded applies.
                            val expanded =
                                parameters.sectionExpandedData.get(childSchema.id)
                                    ?: parameters.formDetailsStyle.bodyStyle.isExpanded

                            val showAddForm = app.ui.util.hasAppPrivilege(
                                childSchema.id,
                                1,
                                parameters.appIdentification
                            )

                            val records = parameters.formRecords.get(childSchema.id)

                            items.add(
                                ContentItem.ChildTabs(
                                    childSchema.id,
                                    childSchema,
                                    itemCount,
                                    expanded,
                                    showAddForm,
                                    false,
                                    records
                                )
                            )
                        }
                    }

                    // Linked forms
                    val linkedForms = parameters.linkedForms
                    if (linkedForms != null) {
                        for (linkedFormData in linkedForms) {
                            // The linked count comes from the first info entry whose SchemaId
                            // matches the linked schema. A null info list or no match gives 0, and
                            // a match with a null Count also gives 0.
                            val linkedCount = parameters.linkedFormsInformation?.let { infoList ->
                                infoList.firstOrNull { info ->
                                    info.SchemaId == linkedFormData.uiSchema.id
                                }?.Count?.toLong() ?: 0L
                            } ?: 0L

                            val expanded =
                                parameters.sectionExpandedData.get(linkedFormData.uiSchema.id)
                                    ?: parameters.formDetailsStyle.bodyStyle.isExpanded

                            // Adding a linked record needs the app privilege on the linked schema.
                            // The link field must also be neither hidden nor disabled in "Create"
                            // mode, and must not be a lookup field.
                            val showAddForm = (app.ui.util.hasAppPrivilege(
                                linkedFormData.uiSchema.id,
                                1,
                                parameters.appIdentification
                            )
                                    && !app.form.FieldUtils.isHiddenInMode(
                                linkedFormData.uiField,
                                "Create"
                            )
                                    && !app.form.FieldUtils.isDisabledInMode(
                                linkedFormData.uiField,
                                "Create"
                            )
                                    && !app.form.FieldUtils.isLookupField(linkedFormData.uiField))

                            val records = parameters.formRecords.get(linkedFormData.uiSchema.id)

                            items.add(
                                ContentItem.LinkedForms(
                                    linkedFormData.uiSchema.id,
                                    linkedFormData.uiSchema,
                                    linkedCount,
                                    expanded,
                                    showAddForm,
                                    false,
                                    records
                                )
                            )
                        }
                    }

                    // EmptyState is appended after all child and linked tabs whenever the style
                    // has children, even when both form lists are null or empty.
                    items.add(ContentItem.EmptyState)
                }
            }

            // 7. Loading indicator
            if (parameters.needToAddBottomEmptyView) {
                // The loading item always goes last, after every other section.
                items.add(ContentItem.Loading)
            }


            return SuccessResult(items)

        } catch (error: Exception) {
            // Any exception is reported under the "GetDetailsViewData" tag, with the error passed
            // as both arguments, and the wrapped value is returned as collect's result.
            ErrorReporter.reportAndWrap(
                "GetDetailsViewData",
                error,
                error
            )
        }
    }

}
