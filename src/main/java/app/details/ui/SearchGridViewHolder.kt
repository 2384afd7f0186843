/*
 * Binds one search result, a PagingItem, into a grid row with an optional display image and up to
 * three labelled field slots. The item's client and app ids form the key for the UI schema, field
 * list and role list held in AppDataCache. setData2 first loads the image or an initials avatar
 * through Glide. It then walks the type's fields in order, turns each raw item value into a
 * display value based on its control type, and binds it into the next free slot. Each slot shows
 * exactly one of its widgets through the matching show…ColumnView helper, which hides the other
 * widgets first.
 */
package app.details.ui

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.searchlistviews.CustomAttachmentView
import com.caltedor.android.custom.customviews.searchlistviews.CustomBarcodeViewSearchList
import com.caltedor.android.custom.customviews.searchlistviews.CustomLayoutMapViewSearchList
import com.caltedor.android.custom.customviews.searchlistviews.CustomMapViewSearchList
import com.caltedor.android.custom.customviews.searchlistviews.CustomPlaceMarkerViewSearchList
import com.caltedor.android.custom.customviews.searchlistviews.CustomRatingViewSearchList
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Location
import com.caltedor.android.model.MultimediaFileViewData
import app.callback.RowClickListener
import app.customview.FieldValue
import app.customview.ModelRequests
import app.form.FieldUtils
import app.session.AppDataCache
import app.ui.util.buildDisplayName
import app.ui.util.getEntityProfilePicture
import app.ui.util.getFieldLabel
import app.ui.util.getFirstListString
import app.ui.util.getLastModifiedBy
import app.ui.util.getLastModifiedDate
import app.ui.util.getTypeId
import app.workflow.AppUtils
import app.workflow.DateTimeUtils
import app.workflow.FieldViews
import app.workflow.ImageUtils
import matching.AppMatchingUtil
import java.math.BigDecimal
import java.util.Date
import kotlin.math.truncate

/**
 * View holder for grid-style search rows. It holds three parallel sets of slot views, suffixed 1,
 * 2 and 3, which setData2 fills in field order. The constructor only resolves views by id, so the
 * layout must contain every id below or the non-null typed properties fail at construction.
 */
class SearchGridViewHolder(itemView: View, type: Int) :
    BaseDetailHolder<Any>(itemView, type) {
    /**
     * Set on every setData2 call that reaches the image step. It is true when the schema declares
     * a display image or the item carries a non-empty image value.
     */
    var hasImage = false
    /**
     * Target of the Glide request in setData2. It is GONE for rows that have no image.
     */
    val displayImageView: AppCompatImageView = itemView.findViewById(R.id.displayIv)
    /**
     * Row containers for slots 1 to 3. setData2 hides all three and makes one visible only when a
     * field is bound into that slot.
     */
    val gridLayout1: LinearLayout = itemView.findViewById(R.id.gridLevel1)
    val gridLayout2: LinearLayout = itemView.findViewById(R.id.gridLevel2)
    val gridLayout3: LinearLayout = itemView.findViewById(R.id.gridLevel3)
    /**
     * Per-slot field labels, filled from getFieldLabel for the field bound in that slot.
     */
    val gridLabel1: AppCompatTextView = itemView.findViewById(R.id.gridLabel1)
    val gridLabel2: AppCompatTextView = itemView.findViewById(R.id.gridLabel2)
    val gridLabel3: AppCompatTextView = itemView.findViewById(R.id.gridLabel3)
    /**
     * Per-slot text views. They act as the fallback display for plain values and are also passed
     * to the attachment, map, barcode and rating binders.
     */
    val gridTitle1: AppCompatTextView = itemView.findViewById(R.id.gridTitle1)
    val gridTitle2: AppCompatTextView = itemView.findViewById(R.id.gridTitle2)
    val gridTitle3: AppCompatTextView = itemView.findViewById(R.id.gridTitle3)
    /**
     * Per-slot image views, used when the field's control type is 18.
     */
    val gridImage1: ImageView = itemView.findViewById(R.id.gridIv1)
    val gridImage2: ImageView = itemView.findViewById(R.id.gridIv2)
    val gridImage3: ImageView = itemView.findViewById(R.id.gridIv3)
    /**
     * Per-slot containers for list-style values. Each holds a dot text view and a RecyclerView
     * that bindRecyclerList fills from the item.
     */
    val gridPill1 = itemView.findViewById<FrameLayout>(R.id.gridPill1)
    val gridPill2 = itemView.findViewById<FrameLayout>(R.id.gridPill2)
    val gridPill3 = itemView.findViewById<FrameLayout>(R.id.gridPill3)
    val gridRecycler1 = itemView.findViewById<RecyclerView>(R.id.gridRv1)
    val gridRecycler2 = itemView.findViewById<RecyclerView>(R.id.gridRv2)
    val gridRecycler3 = itemView.findViewById<RecyclerView>(R.id.gridRv3)
    /**
     * Per-slot containers shown when FieldUtils treats the field as a user login status field.
     */
    val loginStatusView1 = itemView.findViewById<FrameLayout>(R.id.loginStatusView1)
    val loginStatusView2 = itemView.findViewById<FrameLayout>(R.id.loginStatusView2)
    val loginStatusView3 = itemView.findViewById<FrameLayout>(R.id.loginStatusView3)
    /**
     * Card and text pairs inside the login status containers, handed to bindLogStatus together
     * with the value.
     */
    val pillCard1 = itemView.findViewById<CardView>(R.id.pillView1)
    val pillCard2 = itemView.findViewById<CardView>(R.id.pillView2)
    val pillCard3 = itemView.findViewById<CardView>(R.id.pillView3)
    val pillText1 = itemView.findViewById<AppCompatTextView>(R.id.pillTextView1)
    val pillText2 = itemView.findViewById<AppCompatTextView>(R.id.pillTextView2)
    val pillText3 = itemView.findViewById<AppCompatTextView>(R.id.pillTextView3)
    /**
     * Per-slot dot views passed to bindRecyclerList alongside the matching RecyclerView.
     */
    val gridDot1 = itemView.findViewById<AppCompatTextView>(R.id.gridDot1)
    val gridDot2 = itemView.findViewById<AppCompatTextView>(R.id.gridDot2)
    val gridDot3 = itemView.findViewById<AppCompatTextView>(R.id.gridDot3)
    /**
     * Per-slot attachment widgets, used for control type 37.
     */
    val attachmentView1 = itemView.findViewById<CustomAttachmentView>(R.id.attachmentView1)
    val attachmentView2 = itemView.findViewById<CustomAttachmentView>(R.id.attachmentView2)
    val attachmentView3 = itemView.findViewById<CustomAttachmentView>(R.id.attachmentView3)
    /**
     * Per-slot layout map widgets, used for control type 101.
     */
    val layoutMapView1 = itemView.findViewById<CustomLayoutMapViewSearchList>(R.id.layoutMapView1)
    val layoutMapView2 = itemView.findViewById<CustomLayoutMapViewSearchList>(R.id.layoutMapView2)
    val layoutMapView3 = itemView.findViewById<CustomLayoutMapViewSearchList>(R.id.layoutMapView3)
    /**
     * Per-slot place marker widgets, used for control type 102.
     */
    val placeMarkerView1 = itemView.findViewById<CustomPlaceMarkerViewSearchList>(R.id.placeMarkerView1)
    val placeMarkerView2 = itemView.findViewById<CustomPlaceMarkerViewSearchList>(R.id.placeMarkerView2)
    val placeMarkerView3 = itemView.findViewById<CustomPlaceMarkerViewSearchList>(R.id.placeMarkerView3)
    /**
     * Per-slot barcode widgets, used for control type 35.
     */
    val barcodeView1 = itemView.findViewById<CustomBarcodeViewSearchList>(R.id.barcodeView1)
    val barcodeView2 = itemView.findViewById<CustomBarcodeViewSearchList>(R.id.barcodeView2)
    val barcodeView3 = itemView.findViewById<CustomBarcodeViewSearchList>(R.id.barcodeView3)
    /**
     * Per-slot rating widgets, used for control type 39.
     */
    val ratingBarView1 = itemView.findViewById<CustomRatingViewSearchList>(R.id.ratingBarView1)
    val ratingBarView2 = itemView.findViewById<CustomRatingViewSearchList>(R.id.ratingBarView2)
    val ratingBarView3 = itemView.findViewById<CustomRatingViewSearchList>(R.id.ratingBarView3)
    /**
     * Per-slot map widgets, used for control type 4 with data type 10, where the value is a
     * FieldValue.Map.
     */
    val mapView1 = itemView.findViewById<CustomMapViewSearchList>(R.id.mapView1)
    val mapView2 = itemView.findViewById<CustomMapViewSearchList>(R.id.mapView2)
    val mapView3 = itemView.findViewById<CustomMapViewSearchList>(R.id.mapView3)

    /**
     * Binds a PagingItem into this holder. It resolves the app identification, attaches the row
     * click listener and loads the display image. It then maps up to three fields into the grid
     * slots. Fields that produce no slot do not use up a slot index.
     */
    override fun setData2(data: Any?) {
        // Unchecked cast: any data that is not a PagingItem throws ClassCastException before
        // anything is bound.
        val item: PagingItem = data as PagingItem

        // The base holder is given the item before this class reads from it.
        super.setData2(item)

        // The type id picks both the UI schema and the field list out of the per-app maps below.
        val typeId = getTypeId(item)
        val clientIdTmp = item["ClientId"]
        // ClientId may arrive as a numeric string such as "42.0". It is parsed as a Double and
        // truncated, so "42.0" becomes 42.0 and then 42L. A value that does not parse as a number
        // throws NumberFormatException.
        var clientId = clientIdTmp?.toString()?.toDouble()?.toLong()
        // Without a ClientId on the item, the current client from AppDataCache is used. If there
        // is no current client, the !! throws.
        if (clientId == null) {
            val clients = AppDataCache.currentClient
            clientId = clients?.id!!
        }
        // AppId must be a String or null here, otherwise the cast throws. When it is absent, the
        // current app's id is used, with the same !! requirement.
        var appId = item["AppId"] as String?
        if (appId == null) {
            appId = AppDataCache.currentApp?.id!!
        }
        // This key is used for every cache lookup that follows: schema, fields and roles.
        val mAppIdentification = AppDataCache.AppIdentification(clientId, appId)

        val uiSchemaMap = AppDataCache.uiSchemaMap[mAppIdentification]
        // The schema for this type must exist in the cache. A missing app entry or type entry ends
        // in NullPointerException from the !!.
        val uiSchema = uiSchemaMap?.get(typeId)!!
        // Click handling for the whole row goes through RowClickListener with the item, its schema
        // and this holder.
        itemView.setOnClickListener(RowClickListener(item, uiSchema, this))
        // The entity profile picture takes priority. Only when it is null is the first string of
        // the schema's display image field tried. A null field name becomes an empty string.
        var displayImg: Any? = getEntityProfilePicture(item)
        if (displayImg == null) {
            displayImg = getFirstListString(item, uiSchema.displayImageFieldName.orEmpty())
        }
        val profilePicFound = uiSchema.hasDisplayImage
        // The image view stays GONE unless the check below finds an image source.
        var initialImageVisibility = View.GONE
        val displayTitle: String? = buildDisplayName(item, context)
        // Built on every bind, even for rows without an image, because the Glide options below
        // take it as input. The last argument, 2, is passed to makeInitialsAvatar as given.
        val initialDrawable: Drawable? = ImageUtils.makeInitialsAvatar(
            context, displayTitle,
            AppUtils.getColorPrimary(context),
            ContextCompat.getColor(context, R.color.transparent), 2
        )
        // Same condition as the if below. Since && binds tighter than ||, this reads as
        // profilePicFound || (displayImg is non-null and non-empty).
        hasImage = profilePicFound || displayImg != null && displayImg.toString().isNotEmpty()
        if (profilePicFound || displayImg != null && displayImg.toString().isNotEmpty()) {
            hasImage = true
            initialImageVisibility = View.VISIBLE
            val img: Any?
            if (displayImg == null || displayImg.toString().isEmpty()) {
                img = ImageUtils.makeInitialsAvatar(
                    context, displayTitle,
                    AppUtils.getColorPrimary(context),
                    ContextCompat.getColor(context, R.color.transparent), 2
                )
            } else {
                img = displayImg
            }
            // Loads img into the display view. The request options are built by ModelRequests from
            // the initials drawable, and 8dp converted to pixels for this context is passed to the
            // transform.
            val requestBuilder: RequestBuilder<Drawable> = Glide.with(displayImageView)
                .load(img)
                .apply(
                    (ModelRequests.buildModelRequest(initialDrawable) as a7.f_2)
                        .i(initialDrawable)
                        .f(k6.e_2.a)
                        .u(20000)
                        .transform(
                            r6.o_2(AppUtils.dpToPx(itemView.context, 8f))
                        )
                )
            // Cross-fade from whatever the view held to the loaded image.
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
            requestBuilder.into(displayImageView)
        }
        // Runs whether or not a request was started, so a row without an image source hides the
        // view.
        displayImageView.visibility = initialImageVisibility

        val uIFieldMap = AppDataCache.uiFieldNestedMap[mAppIdentification]
        // With no field list for this app and type, the method returns here and leaves the three
        // grid rows as they were.
        var fields = uIFieldMap?.get(typeId) ?: return
        if (fields.isEmpty())
            return

        // All rows are hidden first, so any slot that does not get a field in this bind stays
        // hidden.
        gridLayout1.visibility = View.GONE
        gridLayout2.visibility = View.GONE
        gridLayout3.visibility = View.GONE

        // Index of the next free slot, from 0 to 2. It advances only after a slot is bound.
        var i = 0
        for (field in fields) {
            // lookup fields are shown like the control type they point to
            val dataTypeId = if (field.controlType == 38) field.lookupControlType
            else field.controlType
            val value: Any?
            value = if (FieldUtils.isRoleIdField(field)) {
                val roleListTmp = AppDataCache.roleMap[mAppIdentification]
                val roleObj = roleListTmp?.firstOrNull { it.roleId == item[field.name] as String? }
                roleObj?.roleName
                    ?: context.getString(R.string.label_blank_data)
            } else when (dataTypeId) {
                // Only a Boolean true shows "yes". Null, false, or any non-Boolean value such as
                // the string "true" shows "no".
                1 -> {
                    if (item[field.name] == true)
                        context.getString(R.string.yes)
                    else context.getString(R.string.str_no)
                }
                11 -> {
                    // The raw value is read as a String and parsed, using the field's UTC flag. It
                    // is then formatted as day, short month and year in the device locale. A value
                    // that fails to parse shows the blank-data string.
                    val date = DateTimeUtils.parseDate(
                        item[field.name] as String?,
                        field.isUTCTime
                    )
                    if (date == null) {
                        null
                    } else {
                        val configuration = context.resources.configuration
                        // From API 24 (N) the first locale of the configuration's locale list is
                        // used. Older versions read the single deprecated locale field.
                        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0]
                        else configuration.locale
                        FieldUtils.formatDateWithLocale(date, "dd MMM yyyy", locale)
                    }
                        ?: context.getString(R.string.label_blank_data)
                }
                33 -> {
                    // Same parsing as case 11, but formatted as 12-hour time with an AM/PM marker.
                    val date = DateTimeUtils.parseDate(
                        item[field.name] as String?,
                        field.isUTCTime
                    )
                    if (date == null) {
                        null
                    } else {
                        val configuration = context.resources.configuration
                        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0]
                        else configuration.locale
                        FieldUtils.formatDateWithLocale(date, "hh:mm aa", locale)
                    }
                        ?: context.getString(R.string.label_blank_data)
                }
                // The raw value goes through unchanged, to be bound by the barcode widget. Null
                // becomes the blank-data string.
                35 -> item[field.name] ?: context.getString(R.string.label_blank_data)
                37 -> {
                    // A non-null value is cast to a list of URL strings and wrapped in
                    // MultimediaFileViewData entries for the attachment binder. A null value
                    // becomes the blank-data string.
                    val urlList = item[field.name]
                    if (urlList != null) {
                        try {
                            (urlList as java.util.ArrayList<String>)
                                .map { MultimediaFileViewData(it) }
                                .toCollection(java.util.ArrayList())
                        } catch (ex: Exception) {
                        }
                    } else {
                        context.getString(R.string.label_blank_data)
                    }
                }
                // The raw value goes to the rating widget. Null becomes the blank-data string.
                39 -> item[field.name] ?: context.getString(R.string.label_blank_data)
                42 -> item[field.name] ?: context.getString(R.string.label_blank_data)
                // Control type 99 handles two named system fields. LastModifyDate is converted
                // from UTC to local time and shown with weekday, date and 12-hour time.
                // LastModifyBy shows the modifier or the blank-data string.
                99 -> if (field.name == "LastModifyDate") {
                    val lastModifyDate = getLastModifiedDate(item)
                    if (lastModifyDate.isNullOrBlank()) {
                        context.getString(R.string.label_blank_data)
                    } else {
                        val installedDate: Date =
                            DateTimeUtils.utcToLocal(DateTimeUtils.parseDate(lastModifyDate, false)!!)
                        val configuration = context.resources.configuration
                        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0]
                        else configuration.locale
                        FieldUtils.formatDateWithLocale(
                            installedDate,
                            "EEE dd MMM yyyy hh:mm aa",
                            locale
                        )
                    }
                } else if (field.name == "LastModifyBy") {
                    getLastModifiedBy(item) ?: context.getString(
                        R.string.label_blank_data
                    )
                } else {
                    // Any other control-99 field is skipped with continue. This bypasses i++, so
                    // the field takes no slot and the next field gets the same slot index.
                    continue
                }
                3 -> {
                    // Same parsing as case 11, but formatted with weekday, date and 12-hour time.
                    val date = DateTimeUtils.parseDate(
                        item[field.name] as String?,
                        field.isUTCTime
                    )
                    if (date == null) {
                        null
                    } else {
                        val configuration = context.resources.configuration
                        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0]
                        else configuration.locale
                        FieldUtils.formatDateWithLocale(date, "EEE dd MMM yyyy hh:mm aa", locale)
                    }
                        ?: context.getString(R.string.label_blank_data)
                }
                4 -> {
                    // Control type 4 is refined by the field's data type. A null value is treated
                    // as the empty string before conversion.
                    var text = item[field.name]
                    if (text == null) text = ""
                    val str = text.toString()
                    when (field.dataType) {
                        // Numeric data. For example "5.00" equals its truncation, so it shows as
                        // the Int 5. "5.25" does not, so it shows as "5.25" from toPlainString. An
                        // empty string shows the blank-data string. Text that is not a number
                        // makes the BigDecimal constructor throw.
                        3 -> {
                            if (str.isNotEmpty()) {
                                val decimal = BigDecimal(str)
                                // whole numbers are shown without decimals
                                if (decimal.toDouble() == truncate(decimal.toDouble())) {
                                    decimal.toInt()
                                } else decimal.toPlainString()

                            } else {
                                context.getString(R.string.label_blank_data)
                            }
                        }

                        6 -> {
                            // The stored string is resolved through AppMatchingUtil. A null result
                            // falls back to the blank-data string, and the result is always
                            // returned as a String.
                            var lookupValue: Any? =
                                AppMatchingUtil.resolveLookup(str)
                            if (lookupValue == null) lookupValue = context.getString(
                                R.string.label_blank_data
                            )
                            lookupValue.toString()
                        }

                        10 -> {
                            // Location data. The address comes from the field itself and the
                            // coordinates from a sibling key named field name plus "LatLng".
                            // Without that key, the location is null and only the address is
                            // carried.
                            val mapLocationAddress = item[field.name]?.toString()
                            val mapLocationLatLng: String
                            val location: Location?
                            if (item.containsKey(field.name + "LatLng")) {
                                mapLocationLatLng = item[field.name + "LatLng"]?.toString() ?: ""

                                val latLng =
                                    if (mapLocationLatLng.isNotEmpty()) mapLocationLatLng.split(",") else null
                                location = if (latLng != null) {
                                    var lat = 0.0
                                    var lng = 0.0
                                    for (j in latLng.indices) {
                                        try {
                                            val latLngValue = latLng[j].toDouble()
                                            if (j == 0) lat = latLngValue
                                            else if (j == 1) lng = latLngValue
                                        } catch (e: Exception) {
                                        }
                                    }
                                    Location(lat, lng, mapLocationAddress)
                                } else {
                                    null
                                }
                            } else {
                                location = null
                            }
                            // The final false argument goes to FieldValue.Map as given. The map
                            // widget binder receives this object as the value.
                            FieldValue.Map(mapLocationAddress, location, false)
                        }

                        else -> {
                            // Any other data type of control 4 passes the raw item value through.
                            item[field.name]
                        }
                    }
                }
                // Layout map (101) and place marker (102) values pass through raw for their
                // binders. Null becomes the blank-data string.
                101 -> item[field.name] ?: context.getString(R.string.label_blank_data)
                102 -> item[field.name] ?: context.getString(R.string.label_blank_data)
                else -> item[field.name]
            }

            // Picks the slot from the running index. Each slot makes its row visible, sets the
            // label, then shows and binds one widget for the field.
            when (i) {
                0 -> {
                    gridLayout1.visibility = View.VISIBLE
                    gridLabel1.text = getFieldLabel(field, context, false)
                    // The branches are checked in order. A login status field wins over any
                    // control type, and the plain text branch catches everything not listed.
                    when {
                        FieldUtils.isUserLoginStatusField(field) -> {
                            showFirstColumnView(loginStatusView1)
                            FieldViews.instance.bindLogStatus(
                                context,
                                value, pillText1,
                                pillCard1
                            )
                        }
                        // For control type 18 the value must be a String or null, otherwise the
                        // cast throws.
                        field.controlType == 18 -> {
                            showFirstColumnView(this.gridImage1)
                            FieldViews.instance.loadImage(
                                context,
                                value as String?, this.gridImage1
                            )
                        }
                        // The list-style control types bind from the item and field directly
                        // rather than from the converted value. The dot and RecyclerView of this
                        // slot are filled with them.
                        field.controlType == 2 ||
                                field.controlType == 1
                                || field.controlType == 36
                                || field.controlType == 34
                                || field.controlType == 28 -> {
                            showFirstColumnView(this.gridPill1)
                            FieldViews.instance.bindRecyclerList(
                                context,
                                field, item,
                                this.gridDot1,
                                this.gridRecycler1,
                                PerformClickAction(
                                    this
                                )
                            )
                        }
                        // The value here is the MultimediaFileViewData list from case 37, or the
                        // blank-data string when the field was null.
                        field.controlType == 37 -> {
                            showFirstColumnView(attachmentView1)
                            FieldViews.instance.bindAttachment(
                                context,
                                value, attachmentView1,
                                gridTitle1, false,
                                PerformClickActionOne(
                                    this
                                )
                            )
                        }
                        field.controlType == 101 -> {
                            showFirstColumnView(layoutMapView1)
                            FieldViews.instance.bindLayoutMap(
                                context,
                                value, layoutMapView1,
                                gridTitle1, false, field, item,
                                PerformClickActionTwo(
                                    this
                                )
                            )
                        }
                        field.controlType == 102 -> {
                            showFirstColumnView(placeMarkerView1)
                            FieldViews.instance.bindPlaceMarker(
                                context,
                                value, placeMarkerView1,
                                gridTitle1, false, field, item,
                                PerformClickActionThree(
                                    this
                                )
                            )
                        }
                        field.controlType == 35 -> {
                            showFirstColumnView(barcodeView1)
                            FieldViews.instance.bindBarcode(
                                context,
                                value, barcodeView1, gridTitle1
                            )
                        }
                        field.controlType == 39 -> {
                            showFirstColumnView(ratingBarView1)
                            FieldViews.instance.bindRating(
                                context,
                                value, ratingBarView1, gridTitle1
                            )
                        }
                        // This pairing matches the data-type-10 branch of control 4, so the value
                        // is the FieldValue.Map built above.
                        field.controlType == 4 && field.dataType == 10 -> {
                            showFirstColumnView(mapView1)
                            FieldViews.instance.bindMapView(
                                context,
                                value, mapView1,
                                gridTitle1, false,
                                PerformClickActionFour(
                                    this
                                ))
                        }
                        else -> {
                            showFirstColumnView(gridTitle1)
                            // A non-empty list shows only its first element, which must be a
                            // String or the cast throws. Any other value uses its toString, and
                            // null uses the blank-data string. The text is trimmed either way.
                            if (value is java.util.ArrayList<*> && value.isNotEmpty()) {
                                gridTitle1.text =
                                    (value[0] as String).trim()
                            } else {
                                var v = value?.toString()
                                if (v == null) v = context.getString(R.string.label_blank_data)
                                gridTitle1.text = v?.trim()
                            }
                        }
                    }
                }
                // Slot 2 mirrors slot 1 branch for branch, using the column-2 views and its own
                // click-action objects.
                1 -> {
                    gridLayout2.visibility = View.VISIBLE
                    gridLabel2.text = getFieldLabel(field, context, false)
                    when {
                        FieldUtils.isUserLoginStatusField(field) -> {
                            showSecondColumnView(loginStatusView2)
                            FieldViews.instance.bindLogStatus(
                                context,
                                value, pillText2,
                                pillCard2
                            )
                        }
                        field.controlType == 18 -> {
                            showSecondColumnView(gridImage2)
                            FieldViews.instance.loadImage(
                                context,
                                value as String?, gridImage2
                            )
                        }
                        field.controlType == 2 ||
                                field.controlType == 1
                                || field.controlType == 36
                                || field.controlType == 34
                                || field.controlType == 28 -> {
                            showSecondColumnView(gridPill2)
                            FieldViews.instance.bindRecyclerList(
                                context,
                                field, item,
                                gridDot2,
                                gridRecycler2,
                                PerformClickActionFive(
                                    this
                                )
                            )
                        }
                        field.controlType == 37 -> {
                            showSecondColumnView(attachmentView2)
                            FieldViews.instance.bindAttachment(
                                context,
                                value, attachmentView2,
                                gridTitle2, false,
                                PerformClickActionSix(
                                    this
                                )
                            )
                        }
                        field.controlType == 101 -> {
                            showSecondColumnView(layoutMapView2)
                            FieldViews.instance.bindLayoutMap(
                                context,
                                value, layoutMapView2,
                                gridTitle2, false, field, item,
                                PerformClickActionSeven(
                                    this
                                )
                            )
                        }
                        field.controlType == 102 -> {
                            showSecondColumnView(placeMarkerView2)
                            FieldViews.instance.bindPlaceMarker(
                                context,
                                value, placeMarkerView2,
                                gridTitle2, false, field, item,
                                PerformClickActionEight(
                                    this
                                )
                            )
                        }
                        field.controlType == 35 -> {
                            showSecondColumnView(barcodeView2)
                            FieldViews.instance.bindBarcode(
                                context,
                                value, barcodeView2, gridTitle2
                            )
                        }
                        field.controlType == 39 -> {
                            showSecondColumnView(ratingBarView2)
                            FieldViews.instance.bindRating(
                                context,
                                value, ratingBarView2, gridTitle2
                            )
                        }
                        field.controlType == 4 && field.dataType == 10 -> {
                            showSecondColumnView(mapView2)
                            FieldViews.instance.bindMapView(
                                context,
                                value, mapView2,
                                gridTitle2, false,
                                ClickAction(
                                    this
                                ))
                        }
                        else -> {
                            showSecondColumnView(gridTitle2)
                            if (value is java.util.ArrayList<*> && value.isNotEmpty()) {
                                gridTitle2.text = (value[0] as String).trim()
                            } else {
                                var v = value?.toString()
                                if (v == null) v = context.getString(R.string.label_blank_data)
                                gridTitle2.text = v?.trim()
                            }
                        }
                    }
                }
                // Slot 3 mirrors slot 1 branch for branch, using the column-3 views and its own
                // click-action objects. Once this slot is filled, the next counted field hits the
                // else branch, which breaks out of the loop.
                2 -> {
                    gridLayout3.visibility = View.VISIBLE
                    gridLabel3.text = getFieldLabel(field, context, false)
                    when {
                        FieldUtils.isUserLoginStatusField(field) -> {
                            showThirdColumnView(loginStatusView3)
                            FieldViews.instance.bindLogStatus(
                                context,
                                value, pillText3,
                                pillCard3
                            )
                        }
                        field.controlType == 18 -> {
                            showThirdColumnView(gridImage3)
                            FieldViews.instance.loadImage(
                                context,
                                value as String?, gridImage3
                            )
                        }
                        field.controlType == 2 ||
                                field.controlType == 1
                                || field.controlType == 36
                                || field.controlType == 34
                                || field.controlType == 28 -> {
                            showThirdColumnView(gridPill3)
                            FieldViews.instance.bindRecyclerList(
                                context,
                                field, item,
                                gridDot3,
                                gridRecycler3, ClickActionAlt(this)
                            )
                        }
                        field.controlType == 37 -> {
                            showThirdColumnView(attachmentView3)
                            FieldViews.instance.bindAttachment(
                                context,
                                value, attachmentView3,
                                gridTitle3, false, ItemViewClickAction(this)
                            )
                        }
                        field.controlType == 101 -> {
                            showThirdColumnView(layoutMapView3)
                            FieldViews.instance.bindLayoutMap(
                                context,
                                value, layoutMapView3,
                                gridTitle3, false, field, item, ClickPerformerA(this)
                            )
                        }
                        field.controlType == 102 -> {
                            showThirdColumnView(placeMarkerView3)
                            FieldViews.instance.bindPlaceMarker(
                                context,
                                value, placeMarkerView3,
                                gridTitle3, false, field, item, ClickPerformerB(this)
                            )
                        }
                        field.controlType == 35 -> {
                            showThirdColumnView(barcodeView3)
                            FieldViews.instance.bindBarcode(
                                context,
                                value, barcodeView3, gridTitle3
                            )
                        }
                        field.controlType == 39 -> {
                            showThirdColumnView(ratingBarView3)
                            FieldViews.instance.bindRating(
                                context,
                                value, ratingBarView3, gridTitle3
                            )
                        }
                        field.controlType == 4 && field.dataType == 10 -> {
                            showThirdColumnView(mapView3)
                            FieldViews.instance.bindMapView(
                                context,
                                value, mapView3,
                                gridTitle3, false, ClickPerformerC(this)
                            )
                        }
                        else -> {
                            showThirdColumnView(gridTitle3)
                            if (value is java.util.ArrayList<*> && value.isNotEmpty()) {
                                gridTitle3.text = (value[0] as String).trim()
                            } else {
                                var v = value?.toString()
                                if (v == null) v = context.getString(R.string.label_blank_data)
                                gridTitle3.text = v?.trim()
                            }
                        }
                    }
                }
                else -> break
            }
            // Reached only after a slot was bound. The continue in case 99 and the break after the
            // third slot both skip this step.
            i++
        }
    }

    /**
     * Hides every slot-1 widget and then shows the given one, so exactly one widget is visible
     * even when a recycled holder had shown a different widget before. Any view can be passed in;
     * it is made visible whether or not it belongs to slot 1.
     */
    fun showFirstColumnView(view: View) {
        gridTitle1.visibility = View.GONE
        gridPill1.visibility = View.GONE
        gridImage1.visibility = View.GONE
        attachmentView1.visibility = View.GONE
        loginStatusView1.visibility = View.GONE
        layoutMapView1.visibility = View.GONE
        placeMarkerView1.visibility = View.GONE
        barcodeView1.visibility = View.GONE
        ratingBarView1.visibility = View.GONE
        mapView1.visibility = View.GONE
        view.visibility = View.VISIBLE
    }

    /**
     * Slot-2 counterpart of showFirstColumnView: it hides the ten column-2 widgets and shows the
     * given view.
     */
    fun showSecondColumnView(view: View) {
        gridTitle2.visibility = View.GONE
        gridPill2.visibility = View.GONE
        gridImage2.visibility = View.GONE
        attachmentView2.visibility = View.GONE
        loginStatusView2.visibility = View.GONE
        layoutMapView2.visibility = View.GONE
        placeMarkerView2.visibility = View.GONE
        barcodeView2.visibility = View.GONE
        ratingBarView2.visibility = View.GONE
        mapView2.visibility = View.GONE
        view.visibility = View.VISIBLE
    }

    /**
     * Slot-3 counterpart of showFirstColumnView: it hides the ten column-3 widgets and shows the
     * given view.
     */
    fun showThirdColumnView(view: View) {
        gridTitle3.visibility = View.GONE
        gridPill3.visibility = View.GONE
        gridImage3.visibility = View.GONE
        attachmentView3.visibility = View.GONE
        loginStatusView3.visibility = View.GONE
        layoutMapView3.visibility = View.GONE
        placeMarkerView3.visibility = View.GONE
        barcodeView3.visibility = View.GONE
        ratingBarView3.visibility = View.GONE
        mapView3.visibility = View.GONE
        view.visibility = View.VISIBLE
    }

    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }
}
