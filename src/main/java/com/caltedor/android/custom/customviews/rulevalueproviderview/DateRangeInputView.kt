/*
 * Collects a date range for a form field as startDate and endDate, each set through its own date
 * picker. Four click listeners receive this view with indices 0 to 3 for the two text views and
 * their action views. showDatePicker opens a DatePickerDialog whose listener gets pick1 along with
 * this view. getData needs both ends, converts them to GMT for UTC fields and returns a map with
 * "Start" and "Stop" strings in chronological order, and setData reads the same keys back into the
 * two dates and their text views.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.app.DatePickerDialog
import android.content.Context
import android.view.LayoutInflater

import matching.AppMatchingUtil

import app.form.FieldUtils
import app.formview.FormFieldListener
import app.input.DataHolder
import app.input.DateRangeCalendarListener
import app.input.DateRangeClickListener
import app.input.DateRangeDateSetListener

import com.caltedor.android.R
import com.caltedor.android.model.Data
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.UIField

import kotlinx.android.synthetic.main.date_time_range_input_view.view.*

import java.util.Calendar
import java.util.Date
import java.util.HashMap

class DateRangeInputView @JvmOverloads constructor(
    context: Context, uiField: UIField,
    inputViewListener: FormFieldListener
) : CustomInputView(context, uiField, inputViewListener), DataHolder {
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Local-time ends of the range; either may be set before the other, and getData throws while
     * either is null.
     */
    @JvmField
    var startDate: Date? = null
    @JvmField
    var endDate: Date? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.date_time_range_input_view, this, true)
        date1Tv.setOnClickListener(DateRangeClickListener(this, 0))
        action1.setOnClickListener(DateRangeClickListener(this, 1))
        date2Tv.setOnClickListener(DateRangeClickListener(this, 2))
        action2.setOnClickListener(DateRangeClickListener(this, 3))
    }

    /**
     * Returns the date shifted to GMT when the field is flagged isUTCTime, otherwise the date
     * unchanged.
     */
    fun adjustToUtc(date: Date): Date {
        return if (uiField.isUTCTime) {
            FieldUtils.toGmtTime(date)
        } else {
            date
        }
    }

    /**
     * pick1 is forwarded to whichever listener is created; control type 3 also passes a fresh
     * Calendar, while type 11 and all other types differ only in the mode 0 or 1 given to
     * DateRangeDateSetListener.
     */
    fun showDatePicker(pick1: Boolean) {
        // the picker flow depends on the field's control type
        when (FieldUtils.getEffectiveControlType(uiField)) {
            3 -> {
                val calendar: Calendar = Calendar.getInstance()
                DatePickerDialog(
                    context,
                    DateRangeCalendarListener(this, calendar, pick1),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
            11 -> DatePickerDialog(
                context,
                DateRangeDateSetListener(pick1, this, 0),
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            ).show()
            else -> DatePickerDialog(
                context,
                DateRangeDateSetListener(pick1, this, 1),
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /**
     * Both ends are required and each raises the same NotFoundException when missing; the GMT
     * conversion applies only to fields FieldUtils marks as UTC.
     */
    override fun getData(): Any {
        val date1 = startDate ?: throw NotFoundException("date range inputs not found")
        val date2 = endDate ?: throw NotFoundException("date range inputs not found")
        val adjustedStart = if (FieldUtils.isUtcTimeField(uiField)) FieldUtils.toGmtTime(date1) else date1
        val adjustedStop = if (FieldUtils.isUtcTimeField(uiField)) FieldUtils.toGmtTime(date2) else date2
        val formatA = FieldUtils.formatDate(adjustedStart, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        val formatB = FieldUtils.formatDate(adjustedStop, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        val dateRange: HashMap<String, String> = HashMap()
        // The ends are swapped when out of order: with adjusted times of 5000 ms for startDate and
        // 3000 ms for endDate, "Start" gets the string formatted from endDate. Equal times take
        // the else branch, where both strings are the same.
        if (adjustedStart.time < adjustedStop.time) {
            dateRange.put("Start", formatA)
            dateRange.put("Stop", formatB)
        } else {
            dateRange.put("Start", formatB)
            dateRange.put("Stop", formatA)
        }
        return dateRange
    }


    /**
     * Accepts only a Map; each key is applied on its own, so a missing or non-date "Start" or
     * "Stop" leaves that end and its text as before. UTC fields convert back to local time,
     * undoing the GMT conversion in getData.
     */
    override fun setData(value: Any?) {
        if (value != null && value is Map<*, *>) {
            val startVal = Data.get(value["Start"])
            val stopVal = Data.get(value["Stop"])
            if (startVal is Data.DateData) {
                startDate = if (FieldUtils.isUtcTimeField(uiField)) FieldUtils.toLocalTime(
                    startVal.value
                ) else startVal.value
                date1Tv.text = AppMatchingUtil.formatValue(startVal, context, uiField)
            }
            if (stopVal is Data.DateData) {
                endDate = if (FieldUtils.isUtcTimeField(uiField)) FieldUtils.toLocalTime(
                    stopVal.value
                ) else stopVal.value
                date2Tv.text = AppMatchingUtil.formatValue(stopVal, context, uiField)
            }

        }
    }
}
