/*
 * Renders up to three labelled rows that summarise one record from `data` according to a list of
 * field definitions. `bindFields` walks the fields in order and first turns each field's raw
 * record value into a display value: a formatted date, yes/no text, a number, an address with
 * coordinates, an attachment list, a status text or a blank label. It then hands that value to the
 * row whose number matches how many fields have been shown so far. Within a row, one of eleven
 * alternative value views is chosen by the field's control type, and `resetLevelNViews` hides the
 * other ten. `data` must be assigned before `bindFields` runs, and taps on interactive value views
 * are forwarded to this section's own click listener through `performClick`.
 */
package com.caltedor.android.custom.customviews.entitytile

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.click.DoneClickListener
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.searchlistviews.CustomAttachmentView
import com.caltedor.android.custom.customviews.searchlistviews.CustomBarcodeViewSearchList
import com.caltedor.android.custom.customviews.searchlistviews.CustomLayoutMapViewSearchList
import com.caltedor.android.custom.customviews.searchlistviews.CustomMapViewSearchList
import com.caltedor.android.custom.customviews.searchlistviews.CustomNFCViewSearchList
import com.caltedor.android.custom.customviews.searchlistviews.CustomPlaceMarkerViewSearchList
import com.caltedor.android.custom.customviews.searchlistviews.CustomRatingViewSearchList
import com.caltedor.android.model.Location
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.UIField
import app.customview.FieldValue
import app.entity.SchemaViewData
import app.form.FieldUtils
import helper.getStatusText
import java.math.BigDecimal
import kotlin.math.truncate
import matching.AppMatchingUtil
import resolver.FieldKeyResolver
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import app.ui.util.getFieldLabel
import app.ui.util.getLastModifiedBy
import app.ui.util.getLastModifiedDate
import app.workflow.DateTimeUtils
import app.workflow.FieldViews

/**
 * The Grid visible record section.
 * @property isEditable Properties for grid section. true if grid is editable else false
 * @property data Schematic view data for active fragment
 * @property clickCallback Callback to handle user events
 *
 * @param context Context
 * @param attrs Collection of attributes
 * @param defStyleAttr style attributes
 */
class GridVisibleRecordSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation runs before any property initialisers declared below, so every row, label and
     * value view can be found by id from construction onward.
     */
    init {
        // Passing `this` with attachToRoot true adds the inflated hierarchy directly as children
        // of this FrameLayout, which is why the `findViewById` calls in this class search `this`
        // rather than a separate root.
        LayoutInflater.from(context).inflate(R.layout.layout_grid_visible_record_section, this, true)
        // The whole section gets one click listener. The `performClick()` callbacks handed to the
        // FieldViews binders send inner taps to this same listener, so the section reacts the same
        // way wherever it is tapped.
        this.setOnClickListener(DoneClickListener(this))
    }

    /**
     * Read by nearly every branch of `bindFields` through `data.record`. If it is accessed before
     * being assigned, Kotlin throws UninitializedPropertyAccessException, so callers must set it
     * before binding a non-empty field list.
     */
    lateinit var data: SchemaViewData
    /**
     * Passed only to the attachment, layout map, place marker and map view binders. The other
     * value views are bound without it.
     */
    var isEditable: Boolean = false

    @JvmField
    var hasPendingUpdate: Boolean = false
    var clickCallback: (() -> Unit)? = null

    /**
     * Reset level 1 views visibility to GONE and set current view to VISIBLE
     *
     * @param v current active view for visibility
     */
    fun resetLevel1Views(v: View) {
        // Each row holds eleven alternative value views, one per display style. All eleven are
        // hidden first so that a row that earlier showed a different field type keeps only the
        // newly chosen view visible.
        findViewById<AppCompatTextView>(R.id.gridTitle1).visibility = View.GONE
        findViewById<FrameLayout>(R.id.gridPill1).visibility = View.GONE
        findViewById<ImageView>(R.id.gridIv1).visibility = View.GONE
        findViewById<CustomAttachmentView>(R.id.attachmentView1).visibility = View.GONE
        findViewById<FrameLayout>(R.id.loginStatusView1).visibility = View.GONE
        findViewById<CustomLayoutMapViewSearchList>(R.id.layoutMapView1).visibility =
            View.GONE
        findViewById<CustomPlaceMarkerViewSearchList>(R.id.placeMarkerView1).visibility =
            View.GONE
        findViewById<CustomBarcodeViewSearchList>(R.id.barcodeView1).visibility = View.GONE
        findViewById<CustomRatingViewSearchList>(R.id.ratingBarView1).visibility =
            View.GONE
        findViewById<CustomMapViewSearchList>(R.id.mapView1).visibility = View.GONE
        findViewById<CustomNFCViewSearchList>(R.id.nfcView1).visibility = View.GONE
        // This must come after the hides, because `v` is normally one of the eleven views above
        // and would otherwise end up hidden.
        v.visibility = View.VISIBLE
    }

    /**
     * Reset level 2 views visibility to GONE and set current view to VISIBLE
     *
     * @param v current active view for visibility
     */
    fun resetLevel2Views(v: View) {
        // Same pattern as `resetLevel1Views`, applied to the second row's eleven value views,
        // which carry the suffix 2.
        findViewById<AppCompatTextView>(R.id.gridTitle2).visibility = View.GONE
        findViewById<FrameLayout>(R.id.gridPill2).visibility = View.GONE
        findViewById<ImageView>(R.id.gridIv2).visibility = View.GONE
        findViewById<CustomAttachmentView>(R.id.attachmentView2).visibility = View.GONE
        findViewById<FrameLayout>(R.id.loginStatusView2).visibility = View.GONE
        findViewById<CustomLayoutMapViewSearchList>(R.id.layoutMapView2).visibility =
            View.GONE
        findViewById<CustomPlaceMarkerViewSearchList>(R.id.placeMarkerView2).visibility =
            View.GONE
        findViewById<CustomBarcodeViewSearchList>(R.id.barcodeView2).visibility = View.GONE
        findViewById<CustomRatingViewSearchList>(R.id.ratingBarView2).visibility =
            View.GONE
        findViewById<CustomMapViewSearchList>(R.id.mapView2).visibility = View.GONE
        findViewById<CustomNFCViewSearchList>(R.id.nfcView2).visibility = View.GONE
        // The chosen view is made visible last for the same reason as in row 1.
        v.visibility = View.VISIBLE
    }

    /**
     * Reset level 3 views visibility to GONE and set current view to VISIBLE
     *
     * @param v current active view for visibility
     */
    fun resetLevel3Views(v: View) {
        // Same pattern again for the third row's eleven value views, which carry the suffix 3.
        findViewById<AppCompatTextView>(R.id.gridTitle3).visibility = View.GONE
        findViewById<FrameLayout>(R.id.gridPill3).visibility = View.GONE
        findViewById<ImageView>(R.id.gridIv3).visibility = View.GONE
        findViewById<CustomAttachmentView>(R.id.attachmentView3).visibility = View.GONE
        findViewById<FrameLayout>(R.id.loginStatusView3).visibility = View.GONE
        findViewById<CustomLayoutMapViewSearchList>(R.id.layoutMapView3).visibility =
            View.GONE
        findViewById<CustomPlaceMarkerViewSearchList>(R.id.placeMarkerView3).visibility =
            View.GONE
        findViewById<CustomBarcodeViewSearchList>(R.id.barcodeView3).visibility = View.GONE
        findViewById<CustomRatingViewSearchList>(R.id.ratingBarView3).visibility =
            View.GONE
        findViewById<CustomMapViewSearchList>(R.id.mapView3).visibility = View.GONE
        findViewById<CustomNFCViewSearchList>(R.id.nfcView3).visibility = View.GONE
        v.visibility = View.VISIBLE
    }

    /**
     * Perform data binding based on UI fields
     *
     * @param uiFields List of UI Fields to be bind to grid views
     * @param appIdentification App identification object
     */
    fun bindFields(uiFields: ArrayList<UIField>?, appIdentification: AppIdentification) {
        // With a null or empty list the method returns before hiding anything, so all three rows
        // keep whatever visibility and content they had from an earlier bind.
        if (uiFields.isNullOrEmpty()) {
            return
        } else {
            // hide level views by default and show based on given data
            findViewById<LinearLayout>(R.id.gridLevel1).visibility = View.GONE
            // All three rows start hidden. Only rows that receive a field are shown again, so with
            // two displayable fields the third row stays GONE.
            findViewById<LinearLayout>(R.id.gridLevel2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.gridLevel3).visibility = View.GONE

            // The iterator runs over fields in list order. Row placement depends only on this
            // order and on which fields get skipped.
            val viewIndex = uiFields.iterator()
            // Counts fields that have actually been placed in a row: 0, 1 and 2 select rows 1, 2
            // and 3. A skipped user-info field never reaches the increment, so it does not use up
            // a row.
            var counter = 0
            while (viewIndex.hasNext()) {
                val field = viewIndex.next()
                var fieldValue: Any? = null

                // The role-id check is tested before the control type, so a role field is always
                // resolved to a role name whatever its control type is.
                if (FieldUtils.isRoleIdField(field)) {
                    // Roles are cached per app identification. If there is no entry for this app,
                    // or no role's roleId equals the record value, the elvis falls through to the
                    // blank-data label.
                    val roleList = AppDataCache.roleMap[appIdentification]
                    fieldValue =
                        roleList?.find { item -> data.record[field.name] as String? == item.roleId }
                            ?.roleName ?: context.getString(R.string.label_blank_data)
                } else {
                    // A field with control type 38 is formatted according to its
                    // `lookupControlType`; every other field uses its own control type. The row
                    // dispatch further down still tests the raw `controlType`, so a type-38 field
                    // is formatted by its lookup type but shown through the branch that matches
                    // 38, which is the plain text view.
                    when (when {
                        field.controlType == 38 -> field.lookupControlType
                        else -> field.controlType
                    }) {
                        // Only a stored Boolean `true` gives the yes text. Null, false, a missing
                        // key and a string such as "true" all give the no text.
                        1 -> {
                            // Boolean field type
                            fieldValue =
                                if (data.record[field.name] == true) context.getString(R.string.yes)
                                else context.getString(R.string.str_no)
                        }
                        // `parseDate` receives the field's UTC flag. When it returns null, the
                        // `let` is skipped and the blank label is used instead.
                        3 -> {
                            // Date and time field type
                            val dateTimeString = data.record[field.name] as String?
                            val date = DateTimeUtils.parseDate(dateTimeString, field.isUTCTime)

                            fieldValue = date?.let {
                                // The locale is taken from the first entry of the configuration's
                                // locale list on API 24 and above. Older releases use the single
                                // `locale` field, which is the only one available there.
                                val locale =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0]
                                    else context.resources.configuration.locale
                                FieldUtils.formatDateWithLocale(it, "EEE dd MMM yyyy hh:mm aa", locale)
                            }
                            // This covers a missing value as well as a string that `parseDate`
                            // could not turn into a date.
                            fieldValue = fieldValue ?: context.getString(R.string.label_blank_data)
                        }
                        4 -> {
                            // Numeric field type
                            val value = data.record[field.name]?.toString() ?: ""
                            // The numeric control type is split further by `dataType`. Codes 3, 6
                            // and 10 get special handling; any other code shows the raw record
                            // value unchanged.
                            fieldValue = when (field.dataType) {
                                3 -> {
                                    // An empty string goes straight to the blank label, without
                                    // trying to parse it.
                                    if (value.isNotEmpty()) {
                                        var intValue: Any = 0
                                        try {
                                            val bigDecimal = BigDecimal(value)

                                            // Whole numbers are shown without a fraction. For
                                            // example, "12.0" gives 12.0 == truncate(12.0), so
                                            // `toInt` shows 12, while "12.50" gives 12.5 ≠ 12.0,
                                            // so `toPlainString` shows "12.50", keeping its scale
                                            // and never using exponent notation.
                                            intValue = if (bigDecimal.toDouble() == truncate(
                                                    bigDecimal.toDouble()
                                                )
                                            ) {
                                                bigDecimal.toInt()
                                            } else {
                                                bigDecimal.toPlainString()
                                            }
                                        } catch (exception: Exception) {
                                            // Text that BigDecimal cannot parse, such as "abc",
                                            // throws NumberFormatException, and the blank label is
                                            // shown instead.
                                            intValue = context.getString(R.string.label_blank_data)
                                        }
                                        intValue
                                    } else {
                                        context.getString(R.string.label_blank_data)
                                    }
                                }
                                6 -> {
                                    // The raw string, which may be empty, is passed to
                                    // `AppMatchingUtil.formatDisplayValue`. A null result is
                                    // replaced by the blank label; otherwise the result's
                                    // `toString` is shown.
                                    val currencyValue = AppMatchingUtil.formatDisplayValue(value)?.toString() ?: (
                                            context.getString(
                                                R.string.label_blank_data
                                            )
                                            )
                                    currencyValue
                                }
                                10 /* Address field type */ -> {
                                    // The address text is the plain record value under the field
                                    // name and may be null. Coordinates are looked up separately
                                    // under a companion key.
                                    val addString = data.record[field.name]?.toString()
                                    var addLocation: Location? = null
                                    // Coordinates are parsed only when the record contains a key
                                    // made of the field name followed by "LatLng". The value
                                    // itself is then read through `FieldKeyResolver.resolve` with
                                    // the same suffix, and a null result becomes an empty string.
                                    if (data.record.containsKey(field.name + "LatLng")) {
                                        val gps = (FieldKeyResolver.resolve(
                                            field,
                                            "LatLng",
                                            data.record
                                        )
                                            ?: "").toString()
                                        // An empty coordinate string leaves `addLocation` null, so
                                        // the map value carries the address text only.
                                        if (gps.isNotEmpty()) {
                                            val splits = gps.split(",")
                                            var lat = 0.0
                                            var long = 0.0
                                            // Only the first two comma-separated parts are read,
                                            // as latitude and longitude. For example, "12.5,77.3"
                                            // gives (12.5, 77.3); "12.5" leaves longitude at 0.0;
                                            // "x,77.3" fails silently on the first part and gives
                                            // (0.0, 77.3). Any further parts are ignored.
                                            for (i in splits.indices) {
                                                try {
                                                    when (i) {
                                                        0 -> lat = splits[i].toDouble()
                                                        1 -> long = splits[i].toDouble()
                                                    }
                                                } catch (e: Exception) {
                                                }
                                            }

                                            // The Location pairs the parsed coordinates with the
                                            // address text, so the map view gets both the position
                                            // and its label.
                                            addLocation = Location(lat, long, addString)
                                        }
                                    }
                                    // Whether or not coordinates were found, an address field
                                    // always produces a FieldValue.Map. This value later goes to
                                    // `bindMapView` when the control type is 4 and the data type
                                    // is 10.
                                    FieldValue.Map(addString, addLocation, false)
                                }
                                else -> {
                                    // For any other numeric dataType the record value is passed
                                    // through unchanged, which may be null. The text fallback then
                                    // shows its `toString` or the blank label.
                                    data.record[field.name]
                                }
                            }
                        }
                        // Same parse-then-format flow as the date-and-time case, but with a
                        // date-only pattern. An unparsable or missing value shows the blank label.
                        11 -> {
                            // Date field type
                            val dateTimeString = data.record[field.name] as String?
                            val date = DateTimeUtils.parseDate(dateTimeString, field.isUTCTime)

                            fieldValue = date?.let {
                                val locale =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0]
                                    else context.resources.configuration.locale
                                FieldUtils.formatDateWithLocale(it, "dd MMM yyyy", locale)
                            }
                            fieldValue = fieldValue ?: context.getString(R.string.label_blank_data)
                        }
                        // Same flow again with a time-only pattern. Only the clock part of the
                        // parsed value is displayed.
                        33 -> {
                            // Time field type
                            val dateTimeString = data.record[field.name] as String?
                            val date = DateTimeUtils.parseDate(dateTimeString, field.isUTCTime)

                            fieldValue = date?.let {
                                val locale =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0]
                                    else context.resources.configuration.locale
                                FieldUtils.formatDateWithLocale(it, "hh:mm aa", locale)
                            }
                            fieldValue = fieldValue ?: context.getString(R.string.label_blank_data)
                        }
                        // The raw value is kept as is, so the rating view receives whatever type
                        // the record stores. Null is replaced by the blank label.
                        39 -> {
                            // Rating bar value condition
                            fieldValue = data.record[field.name]

                            if (fieldValue == null) fieldValue = context.getString(R.string.label_blank_data)
                        }
                        42 -> {
                            // Control type 42 has no dedicated row view below, so this value ends
                            // up in the text fallback, shown as its `toString` or as the first
                            // element of a non-empty list.
                            fieldValue = data.record[field.name]

                            if (fieldValue == null) fieldValue = context.getString(R.string.label_blank_data)
                        }
                        43 -> {
                            // NFC value condition
                            fieldValue = FieldKeyResolver.resolve(
                                field,
                                "Identifier",
                                data.record
                            )

                            if (fieldValue == null) fieldValue = context.getString(R.string.label_blank_data)
                        }
                        101 -> {
                            // Layout Map value condition
                            fieldValue = data.record[field.name]

                            if (fieldValue == null) fieldValue = context.getString(R.string.label_blank_data)
                        }
                        102 -> {
                            // Place Marker value condition
                            fieldValue = data.record[field.name]

                            if (fieldValue == null) fieldValue = context.getString(R.string.label_blank_data)
                        }
                        35 -> {
                            // Barcode value condition
                            fieldValue = data.record[field.name]

                            if (fieldValue == null) fieldValue = context.getString(R.string.label_blank_data)
                        }
                        37 -> {
                            // Attachment value condition; a failed conversion yields Unit
                            val list = data.record[field.name]
                            // Each stored string is wrapped in a MultimediaFileViewData, keeping
                            // the list order. A missing value shows the blank label rather than an
                            // empty list.
                            fieldValue = if (list != null) {
                                try {
                                    (list as ArrayList<String>).map { photo -> MultimediaFileViewData(photo) }
                                        .toCollection(ArrayList())
                                } catch (exception: Exception) {
                                }
                            } else {
                                context.getString(R.string.label_blank_data)
                            }
                        }
                        99 /* User Info field type */ -> {
                            // Only the two names handled here are displayed. Any other user-info
                            // name takes the `continue` below, which skips both the row assignment
                            // and the counter increment.
                            when (field.name) {
                                "LastModifyDate" /* Last Modified Date value condition */ -> {
                                    // The modification date is read through the record's
                                    // `getLastModifiedDate` extension, not under `field.name`. A
                                    // null or blank result shows the blank label.
                                    val lastModifyDate = data.record.getLastModifiedDate()

                                    fieldValue = if (lastModifyDate.isNullOrBlank()) {
                                        context.getString(R.string.label_blank_data)
                                    } else {
                                        val dateTimeString = lastModifyDate

                                        val date = DateTimeUtils.parseDate(
                                            dateTimeString,
                                            false
                                        )

                                        // The stored timestamp is parsed with the UTC flag false
                                        // and then converted with `utcToLocal`. It is the
                                        // converted value, not `date`, that gets formatted below.
                                        val dateTimeLocal = DateTimeUtils.utcToLocal(date!!)

                                        date.let {
                                            val locale =
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0]
                                                else context.resources.configuration.locale
                                            FieldUtils.formatDateWithLocale(
                                                dateTimeLocal,
                                                "EEE dd MMM yyyy hh:mm aa",
                                                locale
                                            )
                                        }
                                    }
                                }
                                "LastModifyBy" /* Last Modified By value condition */ -> {
                                    // The last-modified-by value also comes from a record
                                    // extension rather than `field.name`. Null becomes the blank
                                    // label.
                                    fieldValue = data.record.getLastModifiedBy()
                                    if (fieldValue == null) fieldValue =
                                            context.getString(R.string.label_blank_data)
                                }
                                // other user info fields are not shown and take no level
                                else -> continue
                            }
                        }
                        501,
                        502 /* Status field types */ -> {
                            // Both status codes read the record's "Status" entry whatever the
                            // field's own name is. A missing key is treated as status 0, which is
                            // still passed to `getStatusText`.
                            val statusValue =
                                if (data.record.containsKey("Status")) {
                                    data.record["Status"].toString()
                                        .toInt()
                                } else 0
                            // The status number is converted to display text by `getStatusText`.
                            // That text then goes to the plain text view, unless the field is a
                            // login-status field.
                            fieldValue = getStatusText(context, statusValue)
                        }
                        else -> {
                            // Other field type
                            fieldValue = data.record[field.name]
                        }
                    }
                }

                // The counter picks the target row. Each branch shows its row, sets the row label,
                // and then runs one else-if chain that chooses a single value view by control
                // type.
                when (counter) {
                    0 -> {
                        findViewById<LinearLayout>(R.id.gridLevel1).visibility = View.VISIBLE
                        // The label comes from the field definition through `getFieldLabel`, with
                        // false as its second argument, and is set before the value view is
                        // chosen.
                        findViewById<AppCompatTextView>(R.id.gridLabel1).text = field.getFieldLabel(context, false)
                        // The login-status test comes first, so a login-status field uses the
                        // status pill whatever its control type. The status value goes to
                        // `bindLogStatus` along with the row's pill text and pill views.
                        if (FieldUtils.isUserLoginStatusField(field)) findViewById<FrameLayout>(R.id.loginStatusView1).also {
                            resetLevel1Views(it)
                            FieldViews.bindLogStatus(
                                context,
                                fieldValue,
                                findViewById(R.id.pillTextView1),
                                findViewById(R.id.pillView1)
                            )
                        }
                        else if (field.controlType == 18)
                            // The image branch casts the value to String?, so it expects the raw
                            // record value for this control type to be a string or null.
                            findViewById<ImageView>(R.id.gridIv1).also {
                                resetLevel1Views(it)
                                FieldViews.loadImage(
                                    context,
                                    fieldValue as String?,
                                    findViewById(R.id.gridIv1)
                                )
                            } else if (field.controlType == 2 || field.controlType == 1 ||
                                field.controlType == 36 || field.controlType == 34 ||
                                field.controlType == 28
                            ) findViewById<FrameLayout>(R.id.gridPill1).also {
                                // For the pill control types, including type 1, the computed
                                // `fieldValue` is not used. `bindRecyclerList` reads from the
                                // field and the full record, fills the row's dot and recycler
                                // views, and receives a tap callback.
                                resetLevel1Views(it)
                                FieldViews.bindRecyclerList(
                                    context, field, data.record, findViewById(R.id.gridDot1), findViewById(R.id.gridRv1)
                                ) {
                                    performClick()
                                }
                            } else if (field.controlType == 37)
                            // The attachment view is bound with the list built in the type-37
                            // case, or with the blank label. The row's title view and `isEditable`
                            // are passed as well, and taps go to `performClick`.
                            findViewById<CustomAttachmentView>(R.id.attachmentView1).also {
                                resetLevel1Views(it)
                                FieldViews.bindAttachment(context, fieldValue, findViewById(R.id.attachmentView1), findViewById(R.id.gridTitle1), isEditable) { performClick() }
                            } else if (field.controlType == 101)
                            // Layout map binding receives the prepared value, the row's title
                            // view, `isEditable`, the field and the whole record, and forwards
                            // taps through `performClick`.
                            findViewById<CustomLayoutMapViewSearchList>(R.id.layoutMapView1)
                                .also {
                                    resetLevel1Views(it)
                                    FieldViews.bindLayoutMap(
                                        context, fieldValue, findViewById(R.id.layoutMapView1), findViewById(R.id.gridTitle1), isEditable, field, data.record,
                                    ) { performClick() }
                                } else if (field.controlType == 102)
                            // Place marker binding has the same arguments as the layout map
                            // branch, using the row's place marker view.
                            findViewById<CustomPlaceMarkerViewSearchList>(R.id.placeMarkerView1).also {
                                resetLevel1Views(it)
                                FieldViews.bindPlaceMarker(context, fieldValue, findViewById(R.id.placeMarkerView1), findViewById(R.id.gridTitle1), isEditable, field, data.record,) { performClick() }
                            } else if (field.controlType == 35)
                            // Barcode binding gets only the value and the row's barcode and title
                            // views. Unlike the attachment and map branches, it receives no tap
                            // callback and no editable flag.
                            findViewById<CustomBarcodeViewSearchList>(R.id.barcodeView1)
                                .also {
                                    resetLevel1Views(it)
                                    FieldViews.bindBarcode(context, fieldValue, findViewById(R.id.barcodeView1), findViewById(R.id.gridTitle1))
                                } else if (field.controlType == 39)
                            // Rating binding has the same shape as barcode binding: value, rating
                            // view and title view, with no callback.
                            findViewById<CustomRatingViewSearchList>(R.id.ratingBarView1)
                                .also {
                                    resetLevel1Views(it)
                                    FieldViews.bindRating(context, fieldValue, findViewById(R.id.ratingBarView1), findViewById(R.id.gridTitle1))
                                } else if (field.controlType == 4 &&
                                        field.dataType == 10
                            ) findViewById<CustomMapViewSearchList>(R.id.mapView1).also {
                                // The map view is used only when the control type is 4 and the
                                // data type is 10, which is the case that produced a
                                // FieldValue.Map above. Any other numeric data type falls through
                                // to the text view.
                                resetLevel1Views(it)
                                FieldViews.bindMapView(context, fieldValue, findViewById(R.id.mapView1), findViewById(R.id.gridTitle1), isEditable) { performClick() }
                            } else if (field.controlType == 43) findViewById<CustomNFCViewSearchList>(R.id.nfcView1).also {
                                resetLevel1Views(it)
                                // The blank label is replaced by an empty string, so the NFC view
                                // never shows the placeholder text. Any other value is passed
                                // through unchanged.
                                if (fieldValue == null || fieldValue == context.getString(R.string.label_blank_data)) findViewById<CustomNFCViewSearchList>(R.id.nfcView1).setData("")
                                else findViewById<CustomNFCViewSearchList>(R.id.nfcView1).setData(fieldValue)
                            }
                            else findViewById<AppCompatTextView>(R.id.gridTitle1)
                                        .also {
                                    // This is the fallback when no other branch matched. It shows
                                    // a text value in the row's title view.
                                    resetLevel1Views(it)
                                    // A non-empty list shows only its first element, trimmed, so
                                    // ["A ", "B"] shows "A". Any other value shows its trimmed
                                    // `toString`, and null shows the blank label.
                                    it.text =
                                        if (fieldValue is ArrayList<*> && (fieldValue as ArrayList<*>).isNotEmpty()) {
                                            (fieldValue as ArrayList<String>)[0].trim()
                                        } else {
                                            (fieldValue?.toString()
                                                ?: context.getString(R.string.label_blank_data)).trim()
                                        }
                                }
                    }
                    // Second row. It is the same chain as row 1 with the suffix-2 views and
                    // `resetLevel2Views`, so any change to the type dispatch must be made in all
                    // three rows.
                    1 -> {
                        findViewById<LinearLayout>(R.id.gridLevel2).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.gridLabel2).text = field.getFieldLabel(context, false)
                        if (FieldUtils.isUserLoginStatusField(field)) findViewById<FrameLayout>(R.id.loginStatusView2).also {
                            resetLevel2Views(it)
                            FieldViews.bindLogStatus(
                                context,
                                fieldValue,
                                findViewById(R.id.pillTextView2),
                                findViewById(R.id.pillView2)
                            )
                        }
                        else if (field.controlType == 18) findViewById<ImageView>(R.id.gridIv2).also {
                            resetLevel2Views(it)
                            FieldViews.loadImage(
                                context,
                                fieldValue as String?,
                                findViewById(R.id.gridIv2)
                            )
                        }
                        else if (field.controlType == 2 || field.controlType == 1 ||
                                field.controlType == 36 || field.controlType == 34 ||
                                field.controlType == 28) findViewById<FrameLayout>(R.id.gridPill2).also {
                            resetLevel2Views(it)
                            FieldViews.bindRecyclerList(context, field, data.record, findViewById(R.id.gridDot2), findViewById(R.id.gridRv2)) {
                                performClick()
                            }
                        }
                        else if (field.controlType == 37) findViewById<CustomAttachmentView>(R.id.attachmentView2).also {
                            resetLevel2Views(it)
                            FieldViews.bindAttachment(context, fieldValue, findViewById(R.id.attachmentView2), findViewById(R.id.gridTitle2), isEditable) { performClick() }
                        }
                        else if (field.controlType == 101) findViewById<CustomLayoutMapViewSearchList>(R.id.layoutMapView2).also {
                            resetLevel2Views(it)
                            FieldViews.bindLayoutMap(
                                context, fieldValue, findViewById(R.id.layoutMapView2), findViewById(R.id.gridTitle2), isEditable, field, data.record
                            ) { performClick() }
                        }
                        else if (field.controlType == 102) findViewById<CustomPlaceMarkerViewSearchList>(R.id.placeMarkerView2).also {
                            resetLevel2Views(it)
                            FieldViews.bindPlaceMarker(context, fieldValue, findViewById(R.id.placeMarkerView2), findViewById(R.id.gridTitle2), isEditable, field, data.record) { performClick() }
                        }
                        else if (field.controlType == 35) findViewById<CustomBarcodeViewSearchList>(R.id.barcodeView2).also {
                            resetLevel2Views(it)
                            FieldViews.bindBarcode(context, fieldValue, findViewById(R.id.barcodeView2), findViewById(R.id.gridTitle2))
                        }
                        else if (field.controlType == 39) findViewById<CustomRatingViewSearchList>(R.id.ratingBarView2).also {
                            resetLevel2Views(it)
                            FieldViews.bindRating(context, fieldValue, findViewById(R.id.ratingBarView2), findViewById(R.id.gridTitle2))
                        }
                        else if (field.controlType == 4 &&
                                field.dataType == 10) findViewById<CustomMapViewSearchList>(R.id.mapView2).also {
                            resetLevel2Views(it)
                            FieldViews.bindMapView(context, fieldValue, findViewById(R.id.mapView2), findViewById(R.id.gridTitle2), isEditable) { performClick() }
                        }
                        else if (field.controlType == 43) findViewById<CustomNFCViewSearchList>(R.id.nfcView2).also {
                            resetLevel2Views(it)
                            if (fieldValue == null || fieldValue == context.getString(R.string.label_blank_data)) findViewById<CustomNFCViewSearchList>(R.id.nfcView2).setData("")
                            else findViewById<CustomNFCViewSearchList>(R.id.nfcView2).setData(fieldValue)
                        }
                        else findViewById<AppCompatTextView>(R.id.gridTitle2).also {
                            resetLevel2Views(it)
                            it.text =
                                if (fieldValue is ArrayList<*> && (fieldValue as ArrayList<*>).isNotEmpty()) {
                                    (fieldValue as ArrayList<String>)[0].trim()
                                } else {
                                    (fieldValue?.toString()
                                        ?: context.getString(R.string.label_blank_data)).trim()
                                }
                        }
                    }
                    // Third row. It mirrors rows 1 and 2 with the suffix-3 views and
                    // `resetLevel3Views`.
                    2 -> {
                        findViewById<LinearLayout>(R.id.gridLevel3).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.gridLabel3).text = field.getFieldLabel(context, false)
                        if (FieldUtils.isUserLoginStatusField(field)) findViewById<FrameLayout>(R.id.loginStatusView3).also {
                            resetLevel3Views(it)
                            FieldViews.bindLogStatus(
                                context,
                                fieldValue,
                                findViewById(R.id.pillTextView3),
                                findViewById(R.id.pillView3)
                            )
                        }
                        else if (field.controlType == 18) findViewById<ImageView>(R.id.gridIv3).also {
                            resetLevel3Views(it)
                            FieldViews.loadImage(
                                context,
                                fieldValue as String?,
                                findViewById(R.id.gridIv3)
                            )
                        }
                        else if (field.controlType == 2 || field.controlType == 1 ||
                                field.controlType == 36 || field.controlType == 34 ||
                                field.controlType == 28) findViewById<FrameLayout>(R.id.gridPill3).also {
                            resetLevel3Views(it)
                            FieldViews.bindRecyclerList(context, field, data.record, findViewById(R.id.gridDot3), findViewById(R.id.gridRv3)) {
                                performClick()
                            }
                        }
                        else if (field.controlType == 37) findViewById<CustomAttachmentView>(R.id.attachmentView3).also {
                            resetLevel3Views(it)
                            FieldViews.bindAttachment(context, fieldValue, findViewById(R.id.attachmentView3), findViewById(R.id.gridTitle3), isEditable) {
                                performClick()
                            }
                        }
                        else if (field.controlType == 101) findViewById<CustomLayoutMapViewSearchList>(R.id.layoutMapView3).also {
                            resetLevel3Views(it)
                            FieldViews.bindLayoutMap(
                                context, fieldValue, findViewById(R.id.layoutMapView3), findViewById(R.id.gridTitle3), isEditable, field, data.record
                            ) { performClick() }
                        }
                        else if (field.controlType == 102) findViewById<CustomPlaceMarkerViewSearchList>(R.id.placeMarkerView3).also {
                            resetLevel3Views(it)
                            FieldViews.bindPlaceMarker(
                                context, fieldValue, findViewById(R.id.placeMarkerView3), findViewById(R.id.gridTitle3), isEditable, field, data.record,
                            ) { performClick() }
                        }
                        else if (field.controlType == 35) findViewById<CustomBarcodeViewSearchList>(R.id.barcodeView3).also {
                            resetLevel3Views(it)
                            FieldViews.bindBarcode(context, fieldValue, findViewById(R.id.barcodeView3), findViewById(R.id.gridTitle3))
                        }
                        else if (field.controlType == 39) findViewById<CustomRatingViewSearchList>(R.id.ratingBarView3).also {
                            resetLevel3Views(it)
                            FieldViews.bindRating(context, fieldValue, findViewById(R.id.ratingBarView3), findViewById(R.id.gridTitle3))
                        }
                        else if (field.controlType == 4 &&
                                field.dataType == 10
                        ) findViewById<CustomMapViewSearchList>(R.id.mapView3).also {
                            resetLevel3Views(it)
                            FieldViews.bindMapView(context, fieldValue, findViewById(R.id.mapView3), findViewById(R.id.gridTitle3), isEditable) { performClick() }
                        }
                        else if (field.controlType == 43) findViewById<CustomNFCViewSearchList>(R.id.nfcView3).also {
                            resetLevel3Views(it)
                            if (fieldValue == null || fieldValue == context.getString(R.string.label_blank_data)) findViewById<CustomNFCViewSearchList>(R.id.nfcView3).setData("")
                            else findViewById<CustomNFCViewSearchList>(R.id.nfcView3).setData(fieldValue)
                        }
                        else findViewById<AppCompatTextView>(R.id.gridTitle3).also {
                            resetLevel3Views(it)
                            it.text =
                                if (fieldValue is ArrayList<*> && (fieldValue as ArrayList<*>).isNotEmpty()) {
                                    (fieldValue as ArrayList<String>)[0].trim()
                                } else {
                                    (fieldValue?.toString()
                                        ?: context.getString(R.string.label_blank_data)).trim()
                                }
                        }
                    }
                    // only three levels are shown
                    else -> return
                }
                // The counter advances only after a field has been placed in a row. A fourth
                // displayable field has its value computed and then hits the return above, so the
                // fields after it are never read.
                counter++
            }
        }
    }

    /**
     * The companion holds a compile-time constant, so Kotlin inlines its value 0 wherever it is
     * referenced.
     */
    companion object {
        const val DEFAULT_STATE = 0
    }
}
