/*
 * Shows a date, date-only or time field in a form, fills it from a supplied or stored value, and
 * lets the user pick a new one through platform picker dialogs. onResult resolves the incoming
 * text, chooses a picker mode and display pattern from the field's control type, and stores the
 * parsed moment in date. Assigning timeMode replaces the click handler on the browse row.
 * getDataWithChecking later passes timeMode and date to formatDateValuePair, so the picker mode
 * only matches the field once onResult has run.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.locale.getLocale
import app.base.SingleTapClickListener
import app.ui.callbacks.DatePickerListener
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import app.customview.DateSetListener
import app.customview.DateTimeTimeSetHandler
import app.form.FieldUtils.formatDateValuePair
import app.form.FieldUtils.formatDateWithLocale
import java.util.Calendar
import java.util.Date
import app.ui.util.getFieldLabel
import app.workflow.isBlank
import app.workflow.DateTimeUtils.parseDate

/**
 * Holds date and timeMode, the state that getDataWithChecking reads; the picker callbacks are
 * handed this view.
 */
class DescriptionDateTime(itemContext: Context, field: UIField) : BaseDescriptionView(itemContext, field) {
    // Picker mode: 1 = date and time, 2 = date, 3 = time; setting it rebinds the browse button
    var timeMode = 1
        set(timeMode) {
            // The setter runs only on assignment, so the initial value 1 installs no handler and
            // the init block's handler stays until onResult assigns a mode. Each assignment
            // replaces the earlier handler, because a view keeps only one click listener.
            when (timeMode) {
                1 -> {
                    findViewById<LinearLayout>(R.id.dateBrowse).setOnClickListener(object : SingleTapClickListener() {
                        override fun onTap(v: View?) {
                            val c = Calendar.getInstance()
                            // Opens on today's date and passes the same Calendar and mode 1 to the
                            // listener, unlike the init handler, which passes 0.
                            DatePickerDialog(
                                context, DatePickerListener(this@DescriptionDateTime, c, 1),
                                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)
                            ).show()
                        }
                    })
                }

                2 -> {
                    findViewById<LinearLayout>(R.id.dateBrowse).setOnClickListener(object : SingleTapClickListener() {
                        override fun onTap(v: View?) {
                            // Date-only mode hands the result to DateSetListener and shares no
                            // Calendar with it.
                            DatePickerDialog(
                                context,
                                DateSetListener(this@DescriptionDateTime),
                                Calendar.getInstance().get(Calendar.YEAR),
                                Calendar.getInstance().get(Calendar.MONTH),
                                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                            ).show()
                        }
                    })
                }

                3 -> {
                    findViewById<LinearLayout>(R.id.dateBrowse).setOnClickListener(object : SingleTapClickListener() {
                        override fun onTap(v: View?) {
                            val cal = Calendar.getInstance()
                            // Starts at the current hour and minute; the final false asks for a
                            // 12-hour clock, matching the hh:mm aa display pattern.
                            TimePickerDialog(context, DateTimeTimeSetHandler(this@DescriptionDateTime), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false).show()
                        }
                    })
                }
            }
            // Stored after the handler is bound; a value outside 1 to 3 is still stored but leaves
            // the previous handler in place.
            field = timeMode
        }
    /**
     * Null when the value is blank and autofill is off, or when parseDate returns null.
     */
    var date: Date? = null

    init {
        LayoutInflater.from(itemContext)
            .inflate(R.layout.custom_date_time, this, true)
        val tv = findViewById<AppCompatTextView>(R.id.tvLabel)

        ThemeCollection.applyLabelStyleForAdd(itemContext, tv)

        val tvDate = findViewById<AppCompatTextView>(R.id.dateTv)

        ThemeCollection.applyTextStyleForAdd(itemContext, tvDate)

        val ivAction = findViewById<ImageView>(R.id.action)

        ThemeCollection.applyStyleForActionButton(itemContext, ivAction)

        // Until onResult assigns timeMode, a tap opens a date picker whose listener gets mode 0.
        findViewById<LinearLayout>(R.id.dateBrowse).setOnClickListener(object :
            SingleTapClickListener() {
            override fun onTap(v: View?) {
                val c = Calendar.getInstance()
                DatePickerDialog(
                    context, DatePickerListener(this@DescriptionDateTime, c, 0),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        })
    }

    /**
     * When isFromField is true, a non-empty obj wins and field.value is the fallback; otherwise
     * only obj counts. For example, an empty obj with a stored field value shows that stored value
     * only when isFromField is true.
     */
    override fun onResult(obj: Any, isFromField: Boolean) {
        val label = findViewById<AppCompatTextView>(R.id.tvLabel)
        label.text = field.getFieldLabel(context)

        var value = ""

        if (isFromField) {
            if (obj.toString().isNotEmpty())
                value = obj.toString()
            else {
                val fieldValue = field.value

                if (fieldValue.isNullOrEmpty())
                    value = ""
                else
                    value = fieldValue.toString()
            }
        } else {
            if (obj.toString().isNotEmpty())
                value = obj.toString()
            else
                value = ""
        }

        // Control type 38 takes its effective type from the lookup control type
        when (if (field.controlType == 38) field.lookupControlType else field.controlType) {
            // Each branch sets the picker mode first, then fills date and the text using a pattern
            // with the matching level of detail.
            3 -> {
                timeMode = 1

                // A blank value shows the current moment only when autoFillCurrentTime is set;
                // otherwise both date and the text are cleared.
                if (isBlank(value)) {
                    if (field.autoFillCurrentTime) {
                        val c = Calendar.getInstance()
                        date = c.time
                        findViewById<AppCompatTextView>(R.id.dateTv).text = date?.let { formatDateWithLocale(it, "EEE dd MMM yyyy hh:mm aa", context.getLocale()) }
                    } else {
                        date = null
                        findViewById<AppCompatTextView>(R.id.dateTv).text = ""
                    }
                } else {
                    // Only this branch passes isUTCTime; the date-only and time-only branches
                    // always parse with false. A null result leaves the text empty.
                    date = parseDate(value, field.isUTCTime)
                    findViewById<AppCompatTextView>(R.id.dateTv).text = date?.let { formatDateWithLocale(it, "EEE dd MMM yyyy hh:mm aa", context.getLocale()) } ?: ""
                }
            }

            11 -> {
                timeMode = 2

                if (isBlank(value)) {
                    if (field.autoFillCurrentTime) {
                        val c = Calendar.getInstance()
                        date = c.time
                        findViewById<AppCompatTextView>(R.id.dateTv).text = date?.let { formatDateWithLocale(it, "dd MMM yyyy", context.getLocale()) }
                    } else {
                        date = null
                        findViewById<AppCompatTextView>(R.id.dateTv).text = ""
                    }
                } else {
                    date = parseDate(value, false)
                    findViewById<AppCompatTextView>(R.id.dateTv).text = date?.let { formatDateWithLocale(it, "dd MMM yyyy", context.getLocale()) } ?: ""
                }
            }

            33 -> {
                timeMode = 3

                if (isBlank(value)) {
                    if (field.autoFillCurrentTime) {
                        val c = Calendar.getInstance()
                        date = c.time
                        findViewById<AppCompatTextView>(R.id.dateTv).text = date?.let { formatDateWithLocale(it, "hh:mm aa", context.getLocale()) }
                    } else {
                        date = null
                        findViewById<AppCompatTextView>(R.id.dateTv).text = ""
                    }
                } else {
                    date = parseDate(value, false)
                    findViewById<AppCompatTextView>(R.id.dateTv).text = date?.let { formatDateWithLocale(it, "hh:mm aa", context.getLocale()) } ?: ""
                }
            }
        }

        // The hint is reapplied on every call, so it appears whenever the text above was left
        // empty.
        findViewById<AppCompatTextView>(R.id.dateTv).hint = field.hint.orEmpty().trim()
    }

    /**
     * Builds a one-entry map keyed by field.name from the pair's second element. If that element
     * is null or empty, a mandatory field throws FieldDataNotFoundException and an optional field
     * is sent as an explicit null instead of being left out.
     */
    override fun getDataWithChecking(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        val pair = formatDateValuePair(field, timeMode, date)
        if (pair.second == null || pair.second.toString().isEmpty()) {
            if (field.mandatory) {
                throw FieldDataNotFoundException(field)
            }
            map[field.name] = null
        } else
            map[field.name] = pair.second.toString()
        return map
    }
}
