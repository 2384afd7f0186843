/*
 * Formats one field value for read-only display in a TextViewCustomViewMode row and wires its edit
 * and click handling. setData first picks a display string by control type: yes/no, date and time,
 * date only, time only, switch text, or plain decimal. Other control types fall through to a
 * choice by data type: integer, decimal or text. The string is stored as the view's markerTitle
 * and then rendered. Data type 7 goes straight to setLinkText. Any other text has each web URL
 * replaced by its host name and made a clickable span. Map-type special fields also get a marker
 * at their stored location, and handleClick forwards row clicks to listener4.
 */
package app.details.ui

import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import app.customview.FieldValue
import app.customview.ViewClickHandler
import app.form.FieldUtils
import app.ui.click.DoneClickListener
import app.ui.state.FieldView
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import app.workflow.ClickableLinkSpan
import app.workflow.DateTimeUtils
import app.workflow.LinkTouchMovement
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.TextViewCustomViewMode
import com.caltedor.android.model.LinkData
import matching.AppMatchingUtil
import java.math.BigDecimal
import kotlin.math.truncate

class TextViewFieldHolder(view: View, itemType: Int) : BaseTextHolder<Any>(view, itemType), ViewClickHandler {

    override fun setData(data: Any?) {
        val viewItem = data as FieldView

        super.setData(viewItem)
        // itemView must be a TextViewCustomViewMode and the item a FieldView.TextBoxView, or these
        // casts throw ClassCastException.
        val view = itemView as TextViewCustomViewMode
        val field = viewItem.uiField
        val fieldValue = (viewItem as FieldView.TextBoxView).record
        // A null value becomes "", so every branch below works on a non-null String.
        var value = fieldValue.value ?: ""
        var displayValue: String? = ""

        val controlType = FieldUtils.getEffectiveControlType(field)
        val dataType = FieldUtils.getEffectiveDataType(field)

        // Edit visibility
        val isMarkerField =  fieldValue.isEditable
        view.findViewById<ImageView>(R.id.edit).visibility =
            if (isMarkerField) View.VISIBLE else View.GONE

        when (controlType) {
            1 -> {
                // Only the exact string "true" shows yes; anything else, including blank, shows
                // no.
                displayValue = if (value == "true") view.valueView.context.getString(R.string.str_yes)
                else view.valueView.context.getString(R.string.str_no)
            }

            // If parsing returns null, displayValue stays "" and the row later shows the
            // blank-data label. The locale is the first configured locale on API 24 and above, and
            // the single configuration locale before that.
            3 -> {
                val parsed = DateTimeUtils.parseDate(value, field.isUTCTime)
                parsed?.let {
                    val locale = view.context.resources.configuration.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) it.locales[0] else it.locale
                    }
                    displayValue = FieldUtils.formatDateWithLocale(it, "EEE dd MMM yyyy hh:mm aa", locale)
                }
            }

            // This uses the same parsing and locale as control type 3 but shows only day, month
            // and year.
            11 -> {
                val parsed = DateTimeUtils.parseDate(value, field.isUTCTime)
                parsed?.let {
                    val locale = view.context.resources.configuration.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) it.locales[0] else it.locale
                    }
                    displayValue = FieldUtils.formatDateWithLocale(it, "dd MMM yyyy", locale)
                }
            }

            // This uses the same parsing and locale as control type 3 but shows only hours,
            // minutes and the AM/PM marker.
            33 -> {
                val parsed = DateTimeUtils.parseDate(value, field.isUTCTime)
                parsed?.let {
                    val locale = view.context.resources.configuration.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) it.locales[0] else it.locale
                    }
                    displayValue = FieldUtils.formatDateWithLocale(it, "hh:mm aa", locale)
                }
            }

            // Blank text, or anything String.toBoolean reads as false (every string except a
            // case-insensitive "true"), shows the off text.
            36 -> {
                displayValue = if (AppUtils.isBlank(value) || (!value.toBoolean())
                ) field.switchOffText
                else field.switchOnText
            }

            // Empty or unparsable text shows the blank-data label. Numbers are shown without an
            // exponent, so "1E+3" becomes "1000".
            40 -> {
                value = if (value.isEmpty()) view.context.getString(R.string.label_blank_data)
                else try {
                    BigDecimal(value).toPlainString()
                } catch (_: Exception) {
                    view.context.getString(R.string.label_blank_data)
                }
                displayValue = value
            }

            // Handle by dataType
            else -> when (dataType) {
                6 -> { // Number
                    try {
                        // A min and max of both 0 means no range. With a range, a null from
                        // parseIntOrNull counts as 0. So with range 1..10 the text "abc" shows
                        // blank, but with range 0..10 it shows "abc" unchanged.
                        if (field.minValue != 0 || field.maxValue != 0) {
                            displayValue = if ((AppMatchingUtil.parseIntOrNull(value) ?: 0) in field.minValue..field.maxValue)
                                value else view.context.getString(R.string.label_blank_data)
                        } else {
                            // Without a range, a null parse becomes the blank-data label;
                            // otherwise the parsed Int's text replaces value.
                            value = (AppMatchingUtil.parseIntOrNull(value) ?: view.context.getString(R.string.label_blank_data)).toString()
                            displayValue = value
                        }
                    } catch (_: ClassCastException) {
                        displayValue = value
                    } catch (_: NumberFormatException) {
                        displayValue = value
                    }
                }

                3 -> { // Decimal
                    try {
                        if (value.isNotEmpty()) {
                            // Whole numbers lose their fraction, so "5.00" becomes "5", while
                            // "2.50" stays "2.50". The range test uses toInt(), which truncates,
                            // so 10.9 passes a 1..10 range. A parse failure leaves value as it
                            // was.
                            val bigDecimal = BigDecimal(value)
                            if (field.minValue !=0 || field.maxValue != 0) {
                                if (bigDecimal.toInt() in field.minValue..field.maxValue) {
                                    value = if (bigDecimal.toDouble() == truncate(bigDecimal.toDouble()))
                                        bigDecimal.toInt().toString() else bigDecimal.toPlainString()
                                } else {
                                    value = view.context.getString(R.string.label_blank_data)
                                }
                            } else {
                                value = if (bigDecimal.toDouble() == truncate(bigDecimal.toDouble()))
                                    bigDecimal.toInt().toString() else bigDecimal.toPlainString()
                            }
                        } else {
                            value = view.context.getString(R.string.label_blank_data)
                        }
                    } catch (_: ClassCastException) {
                    } catch (_: NumberFormatException) {
                    }
                    displayValue = value
                }

                1 -> { // Text
                    try {
                        // Only non-mandatory fields with a non-zero maxLength are cut. For
                        // example, maxLength 5 turns "abcdefgh" into "abcde".
                        if (!field.mandatory && value.isNotEmpty() && field.maxLength != 0 && value.length > field.maxLength) {
                            value = value.take(field.maxLength)

                        }
                    } catch (_: ClassCastException) {
                    } catch (_: NumberFormatException) {
                    }
                    displayValue = value
                }

                else -> {
                    displayValue = value
                }
            }
        }
        // markerTitle holds the chosen text. It is read back below as the rendered content and
        // again as the map marker title.
        view.markerTitle = displayValue

        // Now setting values inside TextViewCustomViewMode
        view.label1.text = getFieldLabel(field, view.context, false)

        val tv = view.valueView
        var content = view.markerTitle
        if (content.isNullOrEmpty()) {
            tv.text = tv.context.getText(R.string.label_blank_data)
        } else {
            // Data type 7 content goes whole to setLinkText and skips the URL rewriting below.
            if (dataType == 7) {
                view.setLinkText(content, tv)
            } else {
                val sb = SpannableStringBuilder()
                val list =
                    if (!content.isNullOrEmpty()) {
                        val list = ArrayList<LinkData>()
                        val allMatches = ArrayList<String>()
                        // Every URL match is collected first, and content is rewritten afterwards.
                        // Each URL is replaced by its host name, and the span covers only the
                        // host's characters.
                        val link = Patterns.WEB_URL.matcher(content)
                        while (link.find()) {
                            allMatches.add(link.group())
                        }

                        // Each web link is shown by its host and made clickable
                        for (match in allMatches) {
                            val  domain = match.toUri().host
                            // A match whose parsed URI has no host is left as written and gets no
                            // span.
                            if (AppUtils.isBlank(domain)) continue

                            // startIndex is taken before replace. replace changes every occurrence
                            // of the match, so a repeated URL shortens everywhere but only its
                            // first position gets a span.
                            val startIndex = content!!.indexOf(match)
                            content = content.replace(match, domain!!)
                            val endIndex = domain.length + startIndex

                            val clickableSpan = ClickableLinkSpan(
                                view.context,
                                Color.argb(255, 0, 0, 255),
                                Color.argb(220, 0, 0, 255),
                                match,
                                false
                            )

                            list.add(LinkData(clickableSpan, startIndex, endIndex))
                        }
                        sb.append(content)
                        list
                    } else null

                if (list != null && list.size > 0) {
                    for (data in list) {
                        val startIndex = data.startIndex
                        // Spans whose offsets fall outside the final text are skipped rather than
                        // set.
                        if ((startIndex > -1) && (startIndex < sb.length) &&
                            (data.endIndex <= sb.length)
                        ) {
                            sb.setSpan(
                                data.span,
                                data.startIndex,
                                data.endIndex,
                                33
                            )
                        }
                    }
                    // LinkTouchMovement is installed only when at least one link span was built.
                    tv.setMovementMethod(
                        LinkTouchMovement.getInstance(view.context)
                    )
                }
                tv.text = sb

                // If the whole trimmed content is an email address, it is passed to setLinkText
                // after the spanned text has been set.
                if (Patterns.EMAIL_ADDRESS.matcher(content!!.trim()).matches()) {
                    view.setLinkText(content, tv)
                }
            }
            val linearLayout = view.findViewById<ConstraintLayout>(R.id.viewModeLinearLayout)
            // Only non-blank values get this click listener on the value area.
            linearLayout.setOnClickListener(DoneClickListener(tv))
        }

        // The map view is hidden on every bind. For special data fields whose value is a
        // FieldValue.Map with a location, the coordinates are copied to the view and showMarker is
        // called with the display text as title.
        view.mapView.visibility = View.GONE
        if (FieldUtils.isSpecialDataField(field)) {
            val mapFieldValue = fieldValue as? FieldValue.Map
            mapFieldValue?.location?.let { location ->
                view.longitude = location.longitude
                view.latitude = location.latitude

                view.showMarker(
                    view.googleMap,
                    view.markerTitle,
                    view.latitude,
                    view.longitude
                )
            }
        }

        view.findViewById<ImageView>(R.id.edit).setOnClickListener (DoneClickListener(view))
        // The holder registers itself as the view's textBoxListener.
        view.textBoxListener = this

    }

    override fun handleClick(view: View) {
        // Forwards the click to listener4, if it is set, with the view, both position and
        // bindingAdapterPosition, code 38 and the bound data.
        listener4?.onItemClick(view, position, bindingAdapterPosition, 38, data)
    }
}
