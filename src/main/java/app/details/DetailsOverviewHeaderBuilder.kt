/*
 * Turns one record and its schema into a details Header with a full and a collapsed form. build()
 * first makes the title text and an optional image. It then walks the overview configuration's
 * detail fields and looks each one up in the schema, keeping only certain control types. Each kept
 * field's raw record value becomes a ControlValue, chosen by control type and data type, and empty
 * values and display-name fields are dropped. binder turns each value into control data, centered
 * for the full header. Sticky fields get a second, start-aligned copy, and the first of these
 * becomes the collapsed header's subtitle.
 */
package app.details

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.controls.DisplayImageViewData
import app.controls.MinimizedRecordHeaderViewData
import app.controls.RecordHeaderViewData
import app.controls.ValueTextViewData
import app.form.effectiveControlType
import app.form.isDateTimeControl
import app.format.ValueFormatter
import app.theme.PrimaryTextColor
import app.ui.util.buildDisplayName
import app.ui.util.getEntityProfilePicture
import app.ui.util.getFirstListString
import app.ui.util.getLastModifiedBy
import app.ui.util.getLastModifiedDate
import app.workflow.AppUtils
import app.workflow.DateTimeUtils
import com.caltedor.android.model.ControlValue
import com.caltedor.android.model.Location
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.Orientation
import com.caltedor.android.model.details.Header
import com.caltedor.android.model.details.HeaderItem
import java.math.BigDecimal
import kotlin.math.truncate

/**
 * source supplies the schema, record, field maps and configuration; binder supplies the context
 * used for the title and builds every control's view data.
 */
class DetailsOverviewHeaderBuilder(
    private val source: ParamGetDetailsOverviewConfiguration,
    private val binder: ControlDataFactory
) {

    /**
     * Builds the header in one pass; items and stickyItems keep the order of details.fields, and
     * skipped fields leave no gap.
     */
    fun build(): Header {
        val schema = source.schema
        val record = source.record

        val items = ArrayList<HeaderItem>()
        val stickyItems = ArrayList<HeaderItem>()

        // region default header section

        val recordTitle = buildDisplayName(record, binder.context)
        // This one ValueTextViewData instance is the title of both the full and the collapsed
        // header.
        val recordHeaderTitleData = ValueTextViewData(
            ControlValue.TextValue(recordTitle),
            TextStyle(
                color = PrimaryTextColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            ),
            true
        )

        // Only when the schema has a display image: the entity's profile picture is used first,
        // and the first list entry of the display image field is tried only when that returns
        // null.
        val imagePath = if (schema.hasDisplayImage) {
            getEntityProfilePicture(record)
                ?: getFirstListString(record, schema.displayImageFieldName.orEmpty())
        } else null

        // A null or blank path gives no image data, so both header forms are built without an
        // image.
        val recordHeaderImageData = if (!imagePath.isNullOrBlank())
            DisplayImageViewData(imagePath, recordTitle)
        else null

        // region details fields
        val controlLabelStyle = TextStyle(
            color = PrimaryTextColor,
            fontSize = 14.sp
        )

        val controlValueStyle = TextStyle(
            color = PrimaryTextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )

        // With no details configuration or no fields, no items are made and the header holds only
        // the title and the image.
        val details = source.overviewConfiguration.details

        details
            ?.fields
            ?.forEach { overviewField ->

                val schemaField = source.schemaAllFields[overviewField.name] ?: return@forEach

                // Only control types 1, 2, 4, 5, 28, 34, 36, 39, 40, 42 and 103 pass this filter,
                // plus any field whose isDateTimeControl() is true; every other field is skipped
                // before its value is read.
                val controlType = schemaField.effectiveControlType
                if (
                    controlType != 4 &&
                    controlType != 5 &&
                    controlType != 39 &&
                    controlType != 40 &&
                    controlType != 42 &&
                    controlType != 103 &&
                    controlType != 1 &&
                    controlType != 36 &&
                    controlType != 34 &&
                    controlType != 28 &&
                    controlType != 2 &&
                    !schemaField.isDateTimeControl()
                ) {
                    return@forEach
                }

                // Picks how to read the raw record value by control type; a null result ends this
                // field at the check after the when.
                val controlValue: ControlValue? = when (schemaField.effectiveControlType) {

                    // status
                    501,
                    502 -> {
                        // The Status entry is read through toString().toInt(), so a stored 2 or
                        // "2" both give 2; a missing key gives 0.
                        val value = if (record.containsKey("Status")) record.get("Status").toString()
                            .toInt() else 0
                        ControlValue.StatusValue(value)
                    }

                    // layout map
                    101 -> {
                        val mapData: Any? = record[schemaField.name]
                        ControlValue.LayoutMapValue(mapData)
                    }

                    // place marker
                    102 -> {
                        val mapData: Any? = record[schemaField.name]
                        ControlValue.PlaceMarkerValue(mapData)
                    }

                    // phone number
                    103 -> {
                        // A missing value becomes an empty phone string rather than null.
                        val phone: String = record[schemaField.name]?.toString() ?: ""
                        ControlValue.PhoneNumberValue(phone)
                    }

                    // bar code
                    35 -> {
                        val codeData: Any? = record[schemaField.name]
                        ControlValue.BarcodeValue(codeData)
                    }

                    // multi choice
                    2,
                    28 -> {
                        // The stored value is split as comma-separated text by AppUtils.splitCsv;
                        // a missing value passes null to it.
                        val valuesString: String? = record[schemaField.name]?.toString()
                        ControlValue.MultiChoiceValue(
                            AppUtils.splitCsv(valuesString)
                        )
                    }

                    // text and number
                    4,
                    40 -> {

                        // A missing value becomes an empty string here, so valueStr is never null.
                        var data: Any? = record[schemaField.name] ?: ""
                        val valueStr = data.toString()

                        if (schemaField.dataType == 3) {
                            // whole numbers are shown without a fraction
                            data = if (valueStr.isNotEmpty()) {
                                // Trace: "5.00" gives 5.0, which equals its truncation, so the
                                // shown text is "5"; "2.50" keeps its fraction and is shown
                                // through toPlainString as "2.50".
                                BigDecimal(valueStr).let {
                                    if (it.toDouble() == truncate(it.toDouble())) {
                                        it.toInt()
                                    } else {
                                        it.toPlainString()
                                    }
                                }
                            } else {
                                null
                            }
                            ControlValue.TextValue(data.toString())
                        } else if (schemaField.dataType == 6) {
                            // This data type's text comes from ValueFormatter applied to the
                            // value's string form.
                            ControlValue.TextValue(ValueFormatter.format(valueStr).toString())
                        } else if (schemaField.dataType == 10) {
                            val locationRawValue: Any? = record[schemaField.name]
                            val locationName = locationRawValue?.toString()

                            var mapData: Location? = null
                            // Coordinates come from a sibling key, the field name with "LatLng"
                            // appended; for a field named Site that key is SiteLatLng. Without
                            // that key, or with an empty value, mapData stays null.
                            if (record.containsKey(schemaField.name + "LatLng")) {
                                val latLngRawValue: Any? =
                                    record[schemaField.name + "LatLng"]
                                val latLngValue = latLngRawValue?.toString() ?: ""
                                if (latLngValue.isNotEmpty() == true) {
                                    val latLng = latLngValue.split(",")

                                    var lat = 0.0
                                    var lng = 0.0
                                    // Trace for "12.5,77.1": index 0 sets lat to 12.5 and index 1
                                    // sets lng to 77.1, and a third part ends the loop. A part
                                    // that fails to parse is skipped and leaves its coordinate at
                                    // 0.0, so "abc,77.1" gives 0.0 and 77.1.
                                    for (i in latLng.indices) {
                                        try {
                                            val latOrLang = latLng[i].toDouble()
                                            if (i == 0) {
                                                lat = latOrLang
                                            } else if (i == 1) {
                                                lng = latOrLang
                                            } else
                                                break
                                        } catch (ex: Exception) {
                                            continue
                                        }
                                    }

                                    // The field's own value is attached as the address, next to
                                    // the parsed coordinates.
                                    mapData = Location(
                                        latitude = lat,
                                        longitude = lng,
                                        address = locationName
                                    )
                                }

                            }
                            ControlValue.MapViewValue(mapData)
                        } else {
                            ControlValue.TextValue(valueStr)
                        }

                    }

                    // date and time
                    3,
                    11,
                    33 -> {
                        // The cast expects a String or null, and the value is parsed with the
                        // field's isUTCTime flag.
                        val dateStr: String? = record[schemaField.name] as String?
                        val date = DateTimeUtils.parseDate(dateStr, schemaField.isUTCTime)
                        // Type 33 is shown as 12-hour time with an AM/PM marker, 11 as day, short
                        // month and year, and type 3 as weekday, date and time.
                        val format = when (schemaField.effectiveControlType) {
                            33 -> "hh:mm aa"
                            11 -> "dd MMM yyyy"
                            else -> "EEE dd MMM yyyy hh:mm aa"
                        }
                        ControlValue.DateValue(date, format)
                    }

                    // switch
                    36 -> {
                        // Only a stored Boolean true counts as checked; the string "true", null or
                        // any other value gives false.
                        val checked: Boolean = record[schemaField.name] == true
                        ControlValue.SwitchValue(checked)
                    }

                    // progress bar and rating
                    42,
                    39 -> {
                        val dataStr: Any? = record[schemaField.name]
                        // Missing and unparseable values both give 0.0f, while "3.5" gives 3.5f.
                        val value = (dataStr?.toString() ?: "0.0").toFloatOrNull() ?: 0.0f
                        if (schemaField.effectiveControlType == 42) {
                            ControlValue.ProgressBarValue(value)
                        } else {
                            ControlValue.RatingValue(value)
                        }
                    }

                    // multimedia
                    37 -> {
                        val urls = record[schemaField.name]

                        // The unchecked cast and the mapping sit inside try/catch, so a value of
                        // another shape yields a MultimediaValue with a null list instead of
                        // throwing.
                        ControlValue.MultimediaValue(try {
                            (urls as ArrayList<String>?)?.map { MultimediaFileViewData(it) }
                                ?.toCollection(ArrayList())
                        } catch (ex: Exception) {
                            null
                        })
                    }

                    // radio button
                    34 -> {
                        val data: Any? = record[schemaField.name]
                        ControlValue.RadioButtonValue(data?.toString())
                    }

                    // check box
                    1 -> {
                        // Same rule as the switch: only a Boolean true is checked.
                        val checked: Boolean = record[schemaField.name] == true
                        ControlValue.CheckBoxValue(checked)
                    }

                    // last modification info
                    99 -> {

                        // The date is read through getLastModifiedDate, parsed without the UTC
                        // flag, then passed through utcToLocal. Any other field name of this type
                        // yields null.
                        if (schemaField.name == "LastModifyDate") {
                            val date = DateTimeUtils.parseDate(record.getLastModifiedDate(), false)?.let { DateTimeUtils.utcToLocal(it) }
                            ControlValue.DateValue(date, "EEE dd MMM yyyy hh:mm aa")
                        } else if (schemaField.name == "LastModifyBy") {
                            val userId = record.getLastModifiedBy()
                            ControlValue.TextValue(userId)
                        } else
                            null
                    }

                    else -> {
                        val data: Any = record[schemaField.name] ?: ""
                        ControlValue.TextValue(data.toString())
                    }

                }

                // Only type 99 fields other than the two handled names produce null here.
                if (controlValue == null) {
                    return@forEach
                }
                // skip values without data
                if (with(ControlValue) { controlValue.hasData }.not()) return@forEach

                // exclude display name field from the list
                val excludeName = source.displayNameFields.find {
                    schemaField.name == it.name
                }
                // A field whose name matches one of source.displayNameFields is left out of both
                // item lists.
                if (excludeName != null)
                    return@forEach


                // The full-header control is centered horizontally. If binder returns null, no
                // item is added, but a sticky copy is still attempted.
                val controlData = binder.createControlData(
                    value = controlValue,
                    field = schemaField,
                    textStyle = controlValueStyle,
                    labelStyle = controlLabelStyle,
                    orientation = Orientation.Vertical,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalAlignment = Alignment.Top,
                    fields = overviewField
                )

                controlData?.let {
                    items.add(HeaderItem(controlData = it))
                }
                if (overviewField.shouldStick) {

                    // A null sticky control ends only this field's iteration; its full-header
                    // item, if one was made, stays.
                    val stickyControlData = binder.createControlData(
                        value = controlValue,
                        field = schemaField,
                        textStyle = controlValueStyle,
                        labelStyle = controlLabelStyle,
                        orientation = Orientation.Vertical,
                        horizontalAlignment = Alignment.Start,
                        verticalAlignment = Alignment.Top,
                        fields = overviewField
                    ) ?: return@forEach

                    // Only the first sticky item is used, as the collapsed header's subtitle.
                    stickyItems.add(HeaderItem(controlData = stickyControlData))
                }

            }

        // endregion
        // endregion

        return Header(
            // region full header
            defaultItems = RecordHeaderViewData(
                imageViewData = recordHeaderImageData,
                titleViewData = recordHeaderTitleData,
                items = items
            ),
            // endregion
            // region minimized header
            collapsedItems = MinimizedRecordHeaderViewData(
                displayImage = recordHeaderImageData,
                title = recordHeaderTitleData,
                subTitle = stickyItems.firstOrNull()?.controlData
            )
            // endregion
        )
    }

}
