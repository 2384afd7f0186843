/*
 * Turns a record's group layout into the details screen's field views and decides whether a group
 * is shown. execute switches to AppDispatchers.defaultDispatcher and passes the input and this
 * instance to a DetailsViewDataCollector, then returns whatever collect() produces. buildFieldList
 * walks a Group's columns row by row and drops hidden or unsupported control types. It then maps
 * each remaining field through DetailsSectionViewItemType.fromType to one FieldView. All views
 * except ImageView and LabelView get the same edit-permission flag. isGroupVisible compares the
 * record's value of a dependency control with the group's configured values, using the dependency
 * definition cached in AppDataCache.uiFieldMap.
 */
package app.details

import app.base.AppDispatchers
import app.customview.FieldValue
import app.event.Result
import app.form.RecordModifyPermissions
import app.session.AppDataCache
import app.ui.state.ContentItem
import app.ui.state.DetailsSectionViewItemType
import app.ui.state.DetailsSectionViewItemType.*
import app.util.getFieldValue
import app.ui.state.FieldView
import app.ui.state.FieldView.*
import app.ui.util.copyAggregation
import app.ui.util.filterNamedAggregations
import app.form.effectiveControlType
import app.form.isDisabledInMode
import app.form.isHiddenInMode
import app.form.isSpecialDataField
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Aggregation
import com.caltedor.android.model.Group
import com.caltedor.android.model.Location
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.thumbnail.ThumbnailInfo
import kotlinx.coroutines.withContext

/**
 * Use case that runs on the default dispatcher and has a DetailsViewDataCollector collect the
 * content items of the details screen.
 */
class GroupFieldsUseCase : SuspendOperation<ParamDetailsView, Result<List<ContentItem>>>() {

    /**
     * withContext suspends the caller until collect() finishes on the default dispatcher. The
     * collector receives this use case instance as well as the input.
     */
    override suspend fun execute(input: ParamDetailsView): Result<List<ContentItem>> =
        withContext(AppDispatchers.defaultDispatcher) {
            val extrasData = input

            DetailsViewDataCollector(extrasData, this@GroupFieldsUseCase).collect()
        }

    /**
     * Returns the group's visible, supported fields as FieldViews in row-major order. An empty
     * group, or one whose fields are all hidden or unsupported, yields an empty list.
     * thumbInfoList is read only for image and barcode fields, keyed by file URL.
     */
    fun buildFieldList(
        group: Group,
        permissions: RecordModifyPermissions?,
        recordData: PagingItem,
        thumbInfoList: HashMap<String, Result<ThumbnailInfo>>,
    ): ArrayList<FieldView> {

        val fieldList = ArrayList<FieldView>()
        // A null permissions object or an edit value other than true gives false. Every editable
        // flag below starts with this term, so that false makes every field read-only.
        val canModify = permissions?.edit == true

        // Fields are taken row by row across the columns; the total field count bounds the rows
        val maxCount = group.columns.values.sumOf { it.size }
        // Example: columns A=[a0,a1] and B=[b0] give maxCount 3. Order 0 emits a0 then b0, order 1
        // emits a1 and order 2 emits nothing, so the result is a0, b0, a1 when A's key comes
        // first. The size check below skips rows past the end of a column.
        for (order in 0 until maxCount) {
            // Columns are visited in the map's key iteration order, which sets the left-to-right
            // order within a row.
            for (key in group.columns.keys) {
                val column = group.columns[key] ?: continue
                if (column.size <= order) continue

                // A null slot is skipped without shifting anything, so the other columns' fields
                // in that row are still emitted.
                val fieldName = column[order] ?: continue

                val hiddenInUi = fieldName.hiddenInUI
                // Null or blank hiddenInUI means visible. Any text that contains View anywhere
                // hides the field.
                val isFieldHidden = !hiddenInUi.isNullOrBlank() && hiddenInUi.contains("View")

                val fieldTypeId = fieldName.effectiveControlType

                // Only control types in this fixed list produce a view. Any other value is dropped
                // before the view type is resolved.
                val isSupported = fieldTypeId in listOf(
                    1, 2, 3, 4, 5, 18, 28,
                    9, 10, 11, 12, 13,
                    33, 34, 35, 36, 37, 39,
                    40, 41, 42, 43, 44,
                    101, 102, 103
                )

                if (isFieldHidden || !isSupported) continue

                // fromType gets the same effectiveControlType used in the support check. The when
                // below then picks one FieldView constructor per resulting type.
                val sectionViewItemType =
                    DetailsSectionViewItemType.fromType(fieldName.effectiveControlType)

                val fieldView = when (sectionViewItemType) {

                    // =====================================================
                    // RawViewItemType → AutoCompleteTextView
                    // =====================================================
                    is RawViewItemType -> {
                        // The last argument is the editable flag shared by most branches. It is
                        // true only when canModify holds, the control type is not 40, the field is
                        // neither disabled nor hidden in Edit mode, conditionEnabled is false and
                        // hasConditionalSection is false. One failing term is enough: a field with
                        // conditionEnabled true stays read-only even for a user who can edit.
                        AutoCompleteTextView(
                            fieldName.name,
                            fieldName,
                            recordData,
                            canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                "Edit"
                            ) && !fieldName.isHiddenInMode(
                                "Edit"
                            ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection
                        )
                    }

                    // =====================================================
                    // LinkViewItemType → BarcodeView
                    // =====================================================
                    LinkViewItemType -> {
                        // Receives only this field's value as a string, with an empty string when
                        // the entry is missing or null.
                        BarcodeView(
                            fieldName.name,
                            fieldName,
                            recordData[fieldName.name]?.toString() ?: "",
                            canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                "Edit"
                            ) && !fieldName.isHiddenInMode(
                                "Edit"
                            ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection
                        )
                    }

                    // =====================================================
                    // CheckViewItemType → NfcView
                    // =====================================================
                    CheckViewItemType -> {
                        // The value is read through getFieldValue with the Identifier suffix
                        // instead of the field's own key. A null result becomes an empty string.
                        NFCView(
                            fieldName.name,
                            fieldName,
                            getFieldValue(
                                fieldName,
                                "Identifier",
                                recordData
                            )?.toString() ?: "",
                            canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                "Edit"
                            ) && !fieldName.isHiddenInMode(
                                "Edit"
                            ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection
                        )
                    }

                    // =====================================================
                    // ValueViewItemType → FormView
                    // =====================================================
                    is ValueViewItemType -> {
                        // Like AutoCompleteTextView, FormView receives the whole PagingItem rather
                        // than a single value.
                        FormView(
                            fieldName.name,
                            fieldName,
                            recordData,
                            canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                "Edit"
                            ) && !fieldName.isHiddenInMode(
                                "Edit"
                            ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection,
                        )
                    }

                    // =====================================================
                    // HeaderViewItemType → ImageView
                    // =====================================================
                    HeaderViewItemType -> {
                        // Gets no editable flag, and keeps a null value when the entry is missing
                        // instead of an empty string.
                        ImageView(
                            fieldName.name,
                            fieldName,
                            recordData[fieldName.name]?.toString()
                        )
                    }

                    // =====================================================
                    // TextViewItemType → LabelView
                    // =====================================================
                    TextViewItemType -> {
                        // Built from the field definition alone; no record data is passed.
                        LabelView(fieldName.name, fieldName)
                    }

                    // =====================================================
                    // MediaViewItemType → LayoutMapView
                    // =====================================================
                    MediaViewItemType -> {
                        // The value stays null when the record has no entry.
                        LayoutMapView(
                            fieldName.name,
                            fieldName,
                            recordData[fieldName.name]?.toString(),
                            canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                "Edit"
                            ) && !fieldName.isHiddenInMode(
                                "Edit"
                            ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection

                        )
                    }

                    // =====================================================
                    // Image / Barcode View Types
                    // =====================================================
                    ImageViewItemType,
                    BarcodeViewItemType,
                        -> {
                        // The record value is read as a list of URL strings. Each URL becomes both
                        // url and id, and its thumbnail result is looked up in thumbInfoList by
                        // that URL, null when absent.
                        val list: ArrayList<MultimediaFileViewData> =
                            if (recordData[fieldName.name] != null) {
                                // If the value is not an ArrayList, the cast throws and the catch
                                // returns an empty list, so the rest of the build still runs.
                                try {
                                    (recordData[fieldName.name] as ArrayList<String>)
                                        .mapIndexed { index, url ->
                                            MultimediaFileViewData(
                                                url = url,
                                                id = url,
                                                thumbnailInfo = thumbInfoList[url]
                                            )
                                        }.toCollection(ArrayList())

                                } catch (exception: Exception) {
                                    arrayListOf()
                                }
                            } else {
                                // A missing or null entry also gives an empty list, so
                                // MultiMediaView always receives a non-null list.
                                arrayListOf()
                            }

                        MultiMediaView(
                            fieldName.name,
                            fieldName,
                            list,
                            canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                "Edit"
                            ) && !fieldName.isHiddenInMode(
                                "Edit"
                            ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection,
                        )
                    }

                    // =====================================================
                    // ButtonViewItemType → PhoneNumberView
                    // =====================================================
                    ButtonViewItemType -> {
                        PhoneNumberView(
                            fieldName.name,
                            fieldName,
                            recordData[fieldName.name]?.toString() ?: "",
                            canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                "Edit"
                            ) && !fieldName.isHiddenInMode(
                                "Edit"
                            ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection,
                        )
                    }

                    // =====================================================
                    // ListViewItemType → PlaceMarkerView
                    // =====================================================
                    ListViewItemType -> {
                        PlaceMarkerView(
                            fieldName.name,
                            fieldName,
                            recordData,
                            canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                "Edit"
                            ) && !fieldName.isHiddenInMode(
                                "Edit"
                            ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection
                        )
                    }

                    // =====================================================
                    // NoteViewItemType → Rating
                    // =====================================================
                    NoteViewItemType -> {
                        // The value is parsed as a Float. A missing entry or text such as abc
                        // gives 0f, while 4.5 stays 4.5.
                        RatingView(
                            fieldName.name,
                            fieldName,
                            recordData[fieldName.name]?.toString()?.toFloatOrNull() ?: 0f,
                            canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                "Edit"
                            ) && !fieldName.isHiddenInMode(
                                "Edit"
                            ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection
                        )
                    }

                    // =====================================================
                    // NumberViewItemType → ProgressBar
                    // =====================================================
                    NumberViewItemType -> {
                        // Same Float parsing and 0f fallback as the rating branch.
                        ProgressBarView(
                            fieldName.name,
                            fieldName,
                            recordData[fieldName.name]?.toString()?.toFloatOrNull() ?: 0f,
                            canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                "Edit"
                            ) && !fieldName.isHiddenInMode(
                                "Edit"
                            ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection
                        )
                    }

                    // =====================================================
                    // SignatureViewItemType → Rich Text
                    // =====================================================
                    SignatureViewItemType -> {
                        RichTextEditorView(
                            fieldName.name,
                            fieldName,
                            recordData[fieldName.name]?.toString() ?: "",
                            canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                "Edit"
                            ) && !fieldName.isHiddenInMode(
                                "Edit"
                            ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection
                        )
                    }

                    // =====================================================
                    // DateViewItemType → MultiLineView
                    // =====================================================
                    DateViewItemType -> {

                        // ---- Aggregations ----
                        val aggregationList = ArrayList<Aggregation>().apply {

                            // Each aggregation kept by filterNamedAggregations reads its value
                            // from the record under the aggregation's own name, not the field
                            // name. A missing entry gives 0.0, and a null aggregations list leaves
                            // aggregationList empty.
                            fieldName.aggregations
                                ?.filterNamedAggregations()
                                ?.forEach { aggregation ->

                                    val value =
                                        recordData[aggregation.name]?.toString()?.toDouble() ?: 0.0

                                    // The value is written to the object returned by
                                    // copyAggregation, not to the aggregation held by the field
                                    // definition.
                                    val copied = aggregation.copyAggregation()
                                    copied.value = value

                                    add(copied)
                                }
                        }

                        // ---- Count ----
                        val count =
                            if (getFieldValue(fieldName, "Count", recordData) != null)
                                // Presence is checked through getFieldValue with the Count suffix.
                                // The number is then read from the key made by appending Count to
                                // the field name: for field Items, the key is ItemsCount, and text
                                // 12 gives 12L. Without a value the count is 0L.
                                recordData[fieldName.name + "Count"].toString().toLong()
                            else
                                0L

                        MultiLineView(
                            fieldName.name,
                            fieldName,
                            aggregationList,
                            null,
                            count,
                            true,
                            false,
                            (canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                "Edit"
                            ) && !fieldName.isHiddenInMode(
                                "Edit"
                            ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection

                                    )
                        )
                    }

                    // =====================================================
                    // GenericViewItemType → TextBoxView
                    // =====================================================
                    is GenericViewItemType -> {

                        // Null when the entry is missing. It is passed unchanged to whichever
                        // FieldValue is built.
                        val value = recordData[fieldName.name]?.toString()

                        TextBoxView(
                            id = fieldName.name,
                            uiField = fieldName,
                            record = if (fieldName.isSpecialDataField) {
                                // Special data fields carry a Location alongside the value. Their
                                // inner editable flag also requires constraintFieldEnabled to be
                                // false, a check the outer TextBoxView flag does not include.
                                FieldValue.Map(
                                    value = value,
                                    location =
                                        if (recordData.containsKey(fieldName.name + "LatLng")) {
                                            // A location is built only when the record has the key
                                            // made of the field name plus LatLng. The text is
                                            // split on commas, and any part that cannot be parsed
                                            // becomes 0.0. Example: 12.5,7 gives Location(12.5,
                                            // 7.0, value), 12.5 alone gives Location(12.5, 0.0,
                                            // value), and an empty string gives no location.
                                            val fields = getFieldValue(fieldName, "LatLng", recordData)
                                                ?.toString()
                                                ?.takeIf { it.isNotEmpty() }
                                                ?.split(",")
                                                ?.map { it.toDoubleOrNull() ?: 0.0 }

                                            // it[0] always exists, because splitting a non-empty
                                            // string returns at least one part. Parts after the
                                            // second are ignored.
                                            fields?.let { Location(it[0], it.getOrElse(1) { 0.0 }, value) }
                                        } else null,
                                    editable =
                                        canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                            "Edit"
                                        ) && !fieldName.isHiddenInMode(
                                            "Edit"
                                        ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection
                                                && !fieldName.constraintFieldEnabled
                                )
                            } else {
                                // Ordinary fields use the shared editable flag, without the
                                // constraint check.
                                FieldValue.Default(
                                    value = value,
                                    editable = canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                        "Edit"
                                    ) && !fieldName.isHiddenInMode(
                                        "Edit"
                                    ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection
                                )
                            },
                            canModify && fieldName.effectiveControlType != 40 && !fieldName.isDisabledInMode(
                                "Edit"
                            ) && !fieldName.isHiddenInMode(
                                "Edit"
                            ) && !fieldName.conditionEnabled && !fieldName.hasConditionalSection
                        )

                    }
                }

                fieldList.add(fieldView)
            }
        }

        return fieldList
    }

    /**
     * Returns true when the group names no dependency control. Otherwise the record's value under
     * that name is compared with groupBoxDependsOnControlValue according to the dependency's
     * control type. The definition is found in AppDataCache.uiFieldMap by appIdentification,
     * schema id and name. The !! on schema throws when schema is null, and it is reached only for
     * groups that have a dependency name.
     */
    fun isGroupVisible(
        group: Group,
        recordData: PagingItem,
        backClickListener: ParamDetailsView
    ): Boolean {
        // Early return if no dependency control field is defined
        if (group.field.groupBoxDependsOnControlName.isNullOrBlank()) return true
        val dependencyValue = recordData[group.field.groupBoxDependsOnControlName]
        val schemaId = backClickListener.schema!!.id
        val dependencyField = AppDataCache.uiFieldMap[backClickListener.appIdentification]
            ?.get(schemaId)
            ?.get(group.field.groupBoxDependsOnControlName!!)
        // A missing definition makes the subject null, which matches none of the numbered branches
        // and falls to else.
        when (dependencyField?.controlType) {

            // The record value must be the text true or false: true needs Yes among the configured
            // values and false needs No. Any other value, including null, ends at false.
            1 -> {
                if (dependencyValue?.toString() == "true"
                ) {
                    if (group.field.groupBoxDependsOnControlValue
                        ?.contains("Yes") == true
                    )
                        return true
                }
                if (dependencyValue?.toString() == "false"){
                    if (group.field.groupBoxDependsOnControlValue
                             ?.contains("No") == true

                    )
                        return true
                }
            }
            // The value's text must be contained in the configured values. A null value is
            // replaced by <>, so it matches only when the configured values contain <>.
            2, 34 -> {
                    if (group.field.groupBoxDependsOnControlValue?.contains(
                             dependencyValue?.toString() ?: "<>"
                         ) == true
                    )
                        return true

            }
            28 -> {
                // The value is trimmed of spaces and control characters, split on semicolons, and
                // trailing empty parts are dropped. Any part found in the configured values shows
                // the group: A;B; gives A and B. A null value skips the loop and the method
                // returns false.
                dependencyValue?.toString()?.trim { it <= ' ' }?.split(";".toRegex())
                    ?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.let {
                        it.forEach { value ->
                            if (group.field.groupBoxDependsOnControlValue
                                    ?.contains(value) == true
                            )
                                return true
                        }
                    }
            }

            // Works like type 1, but compares with switchOnText for true and switchOffText for
            // false, each replaced by <> when null.
            36 -> {
                if (dependencyValue?.toString() == "true") {
                    if (group.field.groupBoxDependsOnControlValue
                            ?.contains(dependencyField.switchOnText?:"<>") == true
                    )
                        return true
                }
                if (dependencyValue?.toString() == "false"){
                    if (group.field.groupBoxDependsOnControlValue
                            ?.contains(dependencyField.switchOffText?:"<>") == true)
                         return true

                }
            }
            else -> {
                // Any other control type, or a dependency missing from the cache, keeps the group
                // visible.
                return true
            }
        }
        // Reached only when a handled control type found no match.
        return false
        }
}
