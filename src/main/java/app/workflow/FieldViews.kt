package app.workflow

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.customview.FieldValue
import app.customview.UiState
import app.customview.UriRequests
import app.editor.ActionClickListener
import app.form.FieldUtils
import app.mapmarker.MarkerLoadTarget
import app.mapmarker.MapSetupRunnable
import app.ui.click.DoneClickListener
import app.ui.util.IdListHelper
import app.ui.util.getWordCountLevel
import app.util.ActivityWindowHelper
import app.util.getFieldValue
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomAutoComplete
import com.caltedor.android.custom.customviews.CustomBarcodeEnabledView
import com.caltedor.android.custom.customviews.CustomCheckBox
import com.caltedor.android.custom.customviews.CustomComboBox
import com.caltedor.android.custom.customviews.CustomDateTime
import com.caltedor.android.custom.customviews.CustomEntityBrowser
import com.caltedor.android.custom.customviews.CustomImageView
import com.caltedor.android.custom.customviews.CustomLabelView
import com.caltedor.android.custom.customviews.CustomLayoutMapView
import com.caltedor.android.custom.customviews.CustomMapView
import com.caltedor.android.custom.customviews.CustomMultiSelectorControl
import com.caltedor.android.custom.customviews.CustomMultimediaView
import com.caltedor.android.custom.customviews.CustomNFCView
import com.caltedor.android.custom.customviews.CustomPhoneNumber
import com.caltedor.android.custom.customviews.CustomPlaceMarkerView
import com.caltedor.android.custom.customviews.CustomProgressBarView
import com.caltedor.android.custom.customviews.CustomRadioGroup
import com.caltedor.android.custom.customviews.CustomRatingView
import com.caltedor.android.custom.customviews.CustomRichTextEditorView
import com.caltedor.android.custom.customviews.CustomSwitchView
import com.caltedor.android.custom.customviews.CustomTextView
import com.caltedor.android.custom.customviews.CustomView
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.custom.customviews.searchlistviews.CustomAttachmentView
import com.caltedor.android.custom.customviews.searchlistviews.CustomBarcodeViewSearchList
import com.caltedor.android.custom.customviews.searchlistviews.CustomLayoutMapViewSearchList
import com.caltedor.android.custom.customviews.searchlistviews.CustomMapViewSearchList
import com.caltedor.android.custom.customviews.searchlistviews.CustomPlaceMarkerViewSearchList
import com.caltedor.android.custom.customviews.searchlistviews.CustomRatingViewSearchList
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.UIField
import com.google.android.flexbox.FlexboxLayoutManager
import java.io.File
import viewutil.ChipsAdapter

class FieldViews {

    companion object FieldViewBinder {

        /** The binder itself, for callers that reach it as FieldViews.instance. */
        val instance: FieldViewBinder get() = this

        // Creates the custom view matching the field's effective control type
        fun createView(
            context: Context,
            field: UIField,
            mode: String
        ): CustomView? {
            val ct = FieldUtils.getEffectiveControlType(field)

            return when (ct) {
                101 -> CustomLayoutMapView(context, mode)
                41 -> CustomMultiSelectorControl(context, mode)
                1 -> CustomCheckBox(context, mode)
                2 -> CustomComboBox(context, mode)

                // Date/times
                3, 33, 11 -> CustomDateTime(context, mode)

                18 -> CustomImageView(context, mode)
                28 -> CustomAutoComplete(context, mode)

                // Misc
                10 -> CustomLabelView(context, mode)
                12, 13 -> CustomEntityBrowser(context, mode)

                34 -> CustomRadioGroup(context, mode)
                35 -> CustomBarcodeEnabledView(context, mode)
                36 -> CustomSwitchView(context, mode)
                37 -> CustomMultimediaView(context, mode, UiState.UiStateTwo)
                39 -> CustomRatingView(context, mode)

                44 -> CustomRichTextEditorView(context, mode)
                42 -> CustomProgressBarView(context, mode)
                43 -> CustomNFCView(context, mode)
                102 -> CustomPlaceMarkerView(context, mode)
                // Control types 4, 5 and 40 share one branch; data type 10 selects the map view,
                // any other data type a text view.
                4, 5, 40 -> {
                    if (FieldUtils.getEffectiveDataType(field) == 10)
                        CustomMapView(context, mode)
                    else
                        CustomTextView(context, mode)
                }
                103 -> CustomPhoneNumber(context, mode)
                else -> null
            }
        }

        // Collects "field name -> value" pairs from data keyed by the fields' lookup names
        fun collectValues(
            fields: ArrayList<UIField>?,
            data: java.util.HashMap<String, Any>?,
            conditionalFields: java.util.HashMap<String, UIField>?
        ): java.util.HashMap<String, Any> {
            val out = java.util.HashMap<String, Any>()

            if (fields != null && data != null) {
                for (fieldObj in fields) {
                    // A field in a conditional section is kept when no conditional map is given or
                    // it is empty, so a null or empty map keeps every field; otherwise only fields
                    // named in it are kept.
                    val shouldProcess = if (fieldObj.isInConditionalSection) {
                        conditionalFields.isNullOrEmpty() || conditionalFields[fieldObj.name] != null
                    } else true

                    if (!shouldProcess) continue

                    val controlType = FieldUtils.getEffectiveControlType(fieldObj)
                    val dataType = FieldUtils.getEffectiveDataType(fieldObj)

                    // Handle location fields
                    if (controlType == 4 && dataType == 10) {
                        // Location values live under lookupField + "LatLng"; e.g. lookupField
                        // "Site" reads "SiteLatLng". Without that entry the field gets no location
                        // output at all.
                        val locationValue = data[fieldObj.lookupField + "LatLng"]
                        if (locationValue != null) {
                            out[FieldUtils.latLngFieldName(fieldObj)] = locationValue
                            val lookupValue = data[fieldObj.lookupField]
                            // The plain value falls back to "" so the name key always exists once
                            // a LatLng value was found.
                            out[fieldObj.name] = lookupValue ?: ""
                        }
                    }

                    // Handle all field types
                    for (key in data.keys) {
                        if (key == fieldObj.lookupField) {
                            // The !! cannot throw for a missing key, since key comes from
                            // data.keys; it still throws if the stored value is null, because the
                            // map is typed HashMap<String, Any> but may come from Java.
                            out[fieldObj.name] = data[key]!!

                            when (controlType) {
                                12, 13 -> { // Entity browser
                                    data[key + "ReferenceId"]?.let { out[fieldObj.name + "ReferenceId"] = it }
                                    data[key + "ReferenceTypeId"]?.let { out[fieldObj.name + "ReferenceTypeId"] = it }
                                }
                                35 -> { // Barcode field
                                    // Barcode, NFC and place marker extras are always written,
                                    // defaulting to "", while entity browser extras are written
                                    // only when present in data.
                                    out[fieldObj.name + "BarcodeFormat"] = (data[key + "BarcodeFormat"] ?: "") as Any
                                }
                                43 -> { // NFC field
                                    out[fieldObj.name + "Identifier"] = (data[key + "Identifier"] ?: "") as Any
                                }
                                102 -> { // Place marker
                                    out[fieldObj.name + "ReferenceId"] = (data[key + "ReferenceId"] ?: "") as Any
                                    out[fieldObj.name + "ReferenceTypeId"] = (data[key + "ReferenceTypeId"] ?: "") as Any
                                    out[fieldObj.name + "ReferenceField"] = (data[key + "ReferenceField"] ?: "") as Any
                                    out[fieldObj.name + "Icon"] = (data[key + "Icon"] ?: "") as Any
                                    out[fieldObj.name + "Color"] = (data[key + "Color"] ?: "") as Any
                                    out[fieldObj.name + "MapUrl"] = (data[key + "MapUrl"] ?: "") as Any
                                }
                            }
                        }
                    }
                }
            }
            return out
        }

        fun bindAttachment(
            ctx: Context,
            value: Any?,
            v: CustomAttachmentView,
            txt: AppCompatTextView,
            isTablet: Boolean,
            clickListener: () -> Unit
        ) {
            // The blank label string counts the same as null, so a value that already reads as
            // blank falls back to the text view.
            if (value == null || value == ctx.getString(R.string.label_blank_data)) {
                v.setVisibility(View.GONE)
                txt.setVisibility(View.VISIBLE)
                setDisplayText(ctx, value, txt)
            } else {
                @Suppress("UNCHECKED_CAST")
                v.setData(value as ArrayList<MultimediaFileViewData>)
                v.setOnClickListener(
                    PhotoPreviewCallback(
                        isTablet,
                        ctx,
                        clickListener
                    )
                )
            }
        }

        fun bindBarcode(
            ctx: Context,
            value: Any?,
            v: CustomBarcodeViewSearchList,
            txt: AppCompatTextView
        ) {
            if (value == null || value == ctx.getString(R.string.label_blank_data)) {
                v.setVisibility(View.GONE)
                txt.setVisibility(View.VISIBLE)
                setDisplayText(ctx, value, txt)
            } else {
                // Throws ClassCastException if a non-null value is not a String.
                v.setData(value as String)
            }
        }

        fun bindLayoutMap(
            ctx: Context,
            value: Any?,
            v: CustomLayoutMapViewSearchList,
            txt: AppCompatTextView,
            isTablet: Boolean,
            f: UIField,
            recordData: PagingItem,
            clickListener: () -> Unit
        ) {
            if (value == null || value == ctx.getString(R.string.label_blank_data)) {
                v.setVisibility(View.GONE)
                txt.setVisibility(View.VISIBLE)
                setDisplayText(ctx, value, txt)
            } else {
                v.setData(value as String)
                v.setOnClickListener(
                    LookupSelectHandler(isTablet, f, recordData, ctx, clickListener)
                )
            }
        }

        fun bindMapView(
            ctx: Context,
            value: Any?,
            v: CustomMapViewSearchList,
            txt: AppCompatTextView,
            isTablet: Boolean,
            click: (() -> Unit)?
        ) {
            if (value == null || value == ctx.getString(R.string.label_blank_data)) {
                v.setVisibility(View.GONE)
                txt.setVisibility(View.VISIBLE)
                // Unlike the other binders, this always shows the blank label rather than the raw
                // value.
                setDisplayText(ctx, ctx.getString(R.string.label_blank_data), txt)
                return
            }

            // A value of any other type leaves data null, which falls to the blank branch below.
            val data = value as? FieldValue.Map
            when {
                data?.location != null -> {
                    val loc = data.location!!
                    val addr = data.value
                    // The marker is posted 100 ms later instead of run now, so it runs after the
                    // current layout pass has finished.
                    Handler().postDelayed(
                        MapSetupRunnable(v, loc, addr, isTablet), 100
                    )
                    v.mapView.setVisibility(View.VISIBLE)
                    v.titleText.text = addr ?: ""
                    v.titleText.visibility =
                        if (addr.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // On tablets the map itself handles taps; on phones the map ignores taps and
                    // the whole view gets the click listener.
                    v.mapView.isClickable = isTablet
                    if (!isTablet) {
                        v.setOnClickListener(DoneClickListener(click))
                    }
                }
                else -> {
                    v.setVisibility(View.GONE)
                    txt.setVisibility(View.VISIBLE)
                    setDisplayText(ctx, ctx.getString(R.string.label_blank_data), txt)
                }
            }
        }

        fun bindPlaceMarker(
            ctx: Context,
            value: Any?,
            v: CustomPlaceMarkerViewSearchList,
            txt: AppCompatTextView,
            isTablet: Boolean,
            field: UIField,
            recordData: PagingItem,
            clickListener: () -> Unit
        ) {
            if (value == null || value == ctx.getString(R.string.label_blank_data)) {
                v.setVisibility(View.GONE)
                txt.setVisibility(View.VISIBLE)
                setDisplayText(ctx, value, txt)
                return
            }

            // The marker shape comes from the record, not from value, so a non-blank value with an
            // empty record entry still shows the no-data text.
            val locationStr = recordData.get(field.name) as String?
            if (!locationStr.isNullOrEmpty()) {
                // Old map views are removed first, since a recycled row would otherwise stack a
                // second map on top.
                v.mapContainer.removeAllViews()
                v.noDataText.visibility = View.GONE
                v.progressBar.visibility = View.VISIBLE
                // The container stays hidden with the progress bar showing until the marker target
                // gets its result.
                v.mapContainer.visibility = View.GONE

                val placeMarkerView = LayoutMapView(v.mapContainer.context, null)
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                v.mapContainer.addView(placeMarkerView, lp)
                placeMarkerView.setEditable(false)
                placeMarkerView.setZoomEnabled(false)

                // The record value is read again here; the null and empty check above makes this
                // cast succeed.
                val polygon = FieldUtils.parseShape(recordData.get(field.name) as String)
                val color = (getFieldValue(
                    field,
                    "Color",
                    recordData
                )?.toString()) ?: ""
                val mapUrl = (getFieldValue(
                    field,
                    "MapUrl",
                    recordData
                )?.toString()) ?: ""
                val icon = (getFieldValue(
                    field,
                    "Icon",
                    recordData
                )?.toString()) ?: ""

                val requestBuilder = com.bumptech.glide.b_2
                    .e(v.context)
                    .e()
                requestBuilder
                    .a(
                        (UriRequests.buildUriRequest(
                            mapUrl,
                            requestBuilder,
                            R.drawable.photo_placeholder
                        ) as a7.f_2)
                            .u(20_000)
                    )
                    .E(
                        MarkerLoadTarget(
                            v,
                            placeMarkerView,
                            icon,
                            polygon,
                            color,
                            field,
                            recordData
                        )
                    )

                placeMarkerView.setOnClickListener(
                    ActionClickListener(
                        v,
                        placeMarkerView,
                        field,
                        recordData
                    )
                )
            } else {
                v.mapContainer.visibility = View.GONE
                v.progressBar.visibility = View.GONE
                v.noDataText.visibility = View.VISIBLE
            }

            // This click handler is set in both branches, so the row reacts to taps even when no
            // shape is present.
            v.setOnClickListener(
                MarkerClickHandler(isTablet, field, ctx, clickListener)
            )
        }

        fun bindRating(
            ctx: Context,
            value: Any?,
            v: CustomRatingViewSearchList,
            txt: AppCompatTextView
        ) {
            if (value == null || value == ctx.getString(R.string.label_blank_data)) {
                v.setVisibility(View.GONE)
                txt.setVisibility(View.VISIBLE)
                setDisplayText(ctx, value, txt)
            } else {
                v.setData(value)
            }
        }

        fun bindRecyclerList(
            ctx: Context,
            item: UIField,
            pair: HashMap<String, Any?>,
            textView: TextView,
            recyclerView: RecyclerView,
            valueClickListener: () -> Unit
        ) {
            val data = item.let {
                when {
                    // Switch and checkbox values may be stored as Boolean true or the string
                    // "true"; anything else counts as off.
                    it.controlType == 36 || it.lookupControlType == 36 -> {
                        val isChecked =
                            pair[it.name] == true || pair[it.name] == "true"
                        // The display text is preferred over the raw on or off text when it is
                        // set.
                        if (isChecked) it.switchOnDisplayText ?: it.switchOnText
                        else it.switchOffDisplayText ?: it.switchOffText
                    }
                    it.controlType == 1 || it.lookupControlType == 1 -> when {
                        pair[it.name] == true || pair[it.name] == "true" -> ctx.getString(
                            R.string.str_yes
                        )
                        else -> ctx.getString(R.string.str_no)
                    }
                    else -> pair[it.name] ?: ""
                }
            }

            val isAutoComplete =
                item.controlType == 28 || item.lookupControlType == 28
            // An empty value gives an empty list, which shows the blank label below.
            val values = if (data.toString().isNotEmpty()) {
                ActivityWindowHelper.splitValues(
                    data.toString(),
                    isAutoComplete
                )
            } else {
                ArrayList<String>()
            }

            val defaultValues = item.defaultItems?.values?.toCollection(ArrayList<String>())

            val wordCountLevel =
                getWordCountLevel(defaultValues, isAutoComplete)

            if (values.isEmpty()) {
                textView.text = ctx.getString(R.string.label_blank_data)
                textView.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            } else {
                // Show the display text of default items instead of their keys
                if (item.defaultItems?.isNotEmpty() == true) {
                    for (h in values.indices) {
                        // Values are keys into defaultItems; a key with no entry is shown as it
                        // stands.
                        values[h] =
                            item.defaultItems?.get(values[h]) ?: values[h]
                    }
                }
                textView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                val layoutManager =
                    if (wordCountLevel == 1) {
                        val spanCount =
                            if (ctx.resources.getBoolean(R.bool.is_tablet)) 3 else 2
                        GridLayoutManager(ctx, spanCount)
                    } else {
                        FlexboxLayoutManager(ctx).apply {
                            setFlexDirection(0)
                            setJustifyContent(0)
                        }
                    }
                recyclerView.layoutManager = layoutManager
                val chipsAdapter = ChipsAdapter(
                    wordCountLevel,
                    StringCallbackAdapter(valueClickListener)
                )
                chipsAdapter.setItems(values, item.styleSettings)
                recyclerView.adapter = chipsAdapter
            }
        }

        fun bindLogStatus(
            ctx: Context,
            value: Any?,
            statusTextView: TextView,
            statusCardView: CardView
        ) {
            val statusString = value?.toString() ?: ""
            if (statusString.isNotEmpty()) {
                val statusVal = value.toString().toDouble().toInt()
                if (statusVal == 2) {
                    statusTextView.text = ctx.getString(R.string.accepted)
                    statusCardView.setCardBackgroundColor(
                        ContextCompat.getColor(ctx, R.color.log_add_color)
                    )
                } else if (statusVal == 1 || statusVal == 4) {
                    statusTextView.text = ctx.getString(R.string.sent)
                    statusCardView.setCardBackgroundColor(
                        ContextCompat.getColor(ctx, R.color.log_edit_color)
                    )
                } else {
                    statusTextView.text = ctx.getString(R.string.not_sent)
                    statusCardView.setCardBackgroundColor(
                        ContextCompat.getColor(ctx, R.color.log_delete_color)
                    )
                }
            } else {
                // Reached only when the string is empty; an empty value shows as empty text, not
                // the blank label.
                statusTextView.text =
                    value?.toString() ?: ctx.getString(R.string.label_blank_data)
                statusCardView.setCardBackgroundColor(
                    ContextCompat.getColor(ctx, R.color.dark_gray_color)
                )
            }
        }

        fun loadImage(ctx: Context?, path: String?, img: ImageView) {
            ctx?.let { context ->
                val circularProgressDrawable =
                    y3.d_2(context).apply {
                        e(5f)
                        b(40f)
                        c(
                            Color.RED,
                            Color.GREEN,
                            Color.YELLOW
                        )
                        start()
                    }
                if (!AppUtils.isBlank(path)) {
                    // Any path starting with "http" also covers "https", so the second test never
                    // changes the result.
                    if (path!!.startsWith("http") || path.startsWith(
                            "https"
                        )
                    ) {
                        try {
                            com.bumptech.glide.b_2
                                .f(img)
                                .n(Uri.parse(path))
                                .a(
                                    (a7.f_2()
                                        .u(20_000)
                                        .o(circularProgressDrawable)
                                        .g(R.drawable.photo_placeholder)
                                        .f(k6.e_2.a) as a7.f_2)
                                        .j()
                                )
                                .G(img)
                        } catch (e: Exception) {
                        }
                    } else {
                        try {
                            // Paths without an http prefix are treated as local files.
                            val builder =
                                com.bumptech.glide.b_2.f(img).g()
                            // Sets the local file as the request's model
                            builder.S = File(path)
                            builder.U = true
                            builder.a(
                                (a7.f_2.C(k6.e_2.b)
                                    .o(circularProgressDrawable)
                                    .g(R.drawable.photo_placeholder) as a7.f_2)
                                    .j()
                            ).G(img)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    com.bumptech.glide.b_2
                        .f(img)
                        .p(R.drawable.photo_placeholder)
                        .a(
                            (a7.f_2()
                                .o(circularProgressDrawable)
                                .j() as a7.f_2)
                                .f(k6.e_2.b)
                        )
                        .G(img)
                }
            }
        }

        fun setDisplayText(ctx: Context, data: Any?, textView: TextView) {
            val display = when {
                // For a non-empty list only the first element is shown; an empty list falls to
                // toString, which gives "[]".
                data is ArrayList<*> && data.isNotEmpty() ->
                    data[0].toString().trim()
                else -> ((data?.toString())
                    ?: ctx.getString(R.string.label_blank_data)).trim()
            }
            textView.text = display
        }

        fun bindView(
            view: CustomView,
            field: UIField,
            map: Map<String, Any?>,
            isTablet: Boolean = false,
            adapterPosition: Boolean = false
        ) {
            val controlType = FieldUtils.getEffectiveControlType(field)
            val dataType = FieldUtils.getEffectiveDataType(field)

            when (controlType) {
                37 -> {
                    val v = map[field.name]
                    // Multimedia elements may be path strings or view data objects; strings are
                    // wrapped, and any other type throws ClassCastException.
                    val uriList = if (v is ArrayList<*>) {
                        IdListHelper.toArrayList(
                            v.map { item ->
                                when (item) {
                                    is String -> MultimediaFileViewData(item)
                                    else -> item as MultimediaFileViewData
                                }
                            }
                        ) as ArrayList<*>
                    } else {
                        // A missing or non-list value gives an empty list, never null.
                        ArrayList<MultimediaFileViewData>()
                    }
                    view.onFieldValueChanged(
                        field,
                        uriList as Any,
                        isTablet,
                        adapterPosition
                    )
                }

                4 -> {
                    // Location fields get the whole map, since their data spans several keys such
                    // as the LatLng entry.
                    if (dataType == 10) {
                        view.onFieldValueChanged(
                            field,
                            map as Any,
                            isTablet,
                            adapterPosition
                        )
                    } else {
                        val o = map[field.name]
                        view.onFieldValueChanged(
                            field,
                            o ?: "",
                            isTablet,
                            adapterPosition
                        )
                    }
                }

                41 -> {
                    // Pass the whole map to the multi-selector
                    view.onFieldValueChanged(
                        field,
                        map as Any,
                        isTablet,
                        adapterPosition
                    )
                }

                // These controls read their extra keys, such as ReferenceId, BarcodeFormat or
                // Identifier, from the same map.
                35, 43, 102, 12, 13 -> {
                    // Pass the whole map for these controls
                    view.onFieldValueChanged(
                        field,
                        map as Any,
                        isTablet,
                        adapterPosition
                    )
                }

                40 -> {
                    // Missing values default to "0"
                    val v = map[field.name] ?: "0"
                    view.onFieldValueChanged(
                        field,
                        v as Any,
                        isTablet,
                        adapterPosition
                    )
                }

                else -> {
                    // All other controls receive a single value, with "" for missing or null.
                    val v = map[field.name]
                    view.onFieldValueChanged(
                        field,
                        v ?: "",
                        isTablet,
                        adapterPosition
                    )
                }
            }
        }
    }
}
