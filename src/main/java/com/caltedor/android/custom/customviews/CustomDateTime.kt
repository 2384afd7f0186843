/*
 * Shows a labelled date-and-time, date-only or time-only value and lets the user pick a new one
 * through the platform date and time picker dialogs. onFieldValueChanged reads the field's control
 * type and sets timeMode, which installs the matching tap handler on dateBrowse. It then fills
 * date and dateTv from the incoming value, the stored field value or the current time.
 * getDataWithChecking turns date back into a map entry through FieldUtils.formatDateValuePair with
 * the same timeMode, so onFieldValueChanged must run before data is read. onStateChanged with
 * reason 1 replays a tap after a bounce animation.
 */
package com.caltedor.android.custom.customviews

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import app.base.SingleTapClickListener
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import app.customview.DatePickedTimeLauncher
import app.customview.DateSetListener
import app.customview.DateTimeTimeSetHandler
import app.form.FieldUtils
import kotlinx.android.synthetic.main.custom_date_time.view.*
import app.ui.util.getFieldLabel
import app.workflow.DateTimeUtils as DateParser
import app.workflow.FormulaUtils
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class CustomDateTime(context: Context, mode: String) : CustomView(context, mode) {

    /**
     * Holds the value behind dateTv and is read by getDataWithChecking; null when the field is
     * empty or the parser returned null.
     */
    var date: Date? = null

    /**
     * Kotlin's initializer writes the backing field directly, so the default 1 does not run the
     * setter, and the listener set in init stays until a mode is assigned.
     */
    var timeMode: Int = TIME_MODE_DATE_AND_TIME
        set(value) {
            // Each assignment replaces dateBrowse's click listener with one for the new mode; a
            // value outside 1 to 3 keeps the old listener but is still stored.
            when (value) {
                TIME_MODE_DATE_AND_TIME -> {
                    dateBrowse.setOnClickListener(object : SingleTapClickListener() {
                        override fun onTap(v: View?) {
                            // The dialog opens on the date read when the user taps, and the same
                            // Calendar is handed to DatePickedTimeLauncher.
                            val calendar = Calendar.getInstance();
                            DatePickerDialog(
                                context as Context,
                                DatePickedTimeLauncher(this@CustomDateTime, calendar, 1),
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                            ).show()
                        }
                    })
                }

                TIME_MODE_DATE -> {
                    dateBrowse.setOnClickListener(object : SingleTapClickListener() {
                        override fun onTap(v: View?) {
                            // Calendar.getInstance() is called three times, so year, month and day
                            // each come from a separate reading of the clock.
                            DatePickerDialog(
                                context as Context, DateSetListener(this@CustomDateTime),
                                Calendar.getInstance().get(Calendar.YEAR),
                                Calendar.getInstance().get(Calendar.MONTH),
                                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                            ).show()
                        }
                    })
                }

                TIME_MODE_TIME -> {
                    dateBrowse.setOnClickListener(object : SingleTapClickListener() {
                        override fun onTap(v: View?) {
                            val calendar = Calendar.getInstance();
                            // false selects the 12-hour picker, in line with the hh:mm aa format
                            // shown in dateTv.
                            TimePickerDialog(
                                context, DateTimeTimeSetHandler(this@CustomDateTime),
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                false
                            ).show()
                        }
                    })
                }
            }
            field = value;
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_date_time, this, true);
        ThemeCollection.applyLabelStyleForAdd(context, tvLabel)
        ThemeCollection.applyTextStyleForAdd(context, dateTv)
        ThemeCollection.applyStyleForActionButton(context, action)

        // Default handler until timeMode is set; it passes 0 to DatePickedTimeLauncher, where the
        // date-and-time mode passes 1.
        dateBrowse.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(v: View?) {
                val calendar = Calendar.getInstance();
                DatePickerDialog(
                    context as Context, DatePickedTimeLauncher(this@CustomDateTime, calendar, 0),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        })
    }

    companion object {
        const val TIME_MODE_DATE_AND_TIME = 1
        const val TIME_MODE_DATE = 2
        const val TIME_MODE_TIME = 3
    }

    override fun onFieldValueChanged(field: UIField, value: Any, userInteraction: Boolean, isReset: Boolean) {
        this.uiField = field;
        tvLabel.text = getFieldLabel(field, context)

        // During user interaction an empty value falls back to a non-empty field.value; otherwise
        // only value counts. With value "" and field.value "x", the result is "x" when
        // userInteraction is true and "" when it is false, which then leads to autofill or a blank
        // text.
        var fieldValue: String = ""
        if (userInteraction) {
            if (value.toString().isNotEmpty()) {
                fieldValue = value.toString()
            } else {
                if (field.value != null && field.value!!.isNotEmpty()) {
                    fieldValue = field.value.toString();
                }
            }
        } else {
            if (value.toString().isNotEmpty()) {
                fieldValue = value.toString();
            }
        }

        // Control type 38 takes its type from the lookup control type
        when (if (field.controlType == 38) field.lookupControlType else field.controlType) {

            // Date and time
            3 -> {
                // Assigned on every call so dateBrowse's listener follows the current control
                // type; control types other than 3, 11 and 33 leave timeMode, date and dateTv as
                // they were.
                this.timeMode = TIME_MODE_DATE_AND_TIME
                // A blank value becomes the current time only when autoFillCurrentTime is set;
                // otherwise date is cleared so getDataWithChecking sees no value.
                if (FormulaUtils.isBlank(fieldValue)) {
                    if (field.autoFillCurrentTime) {
                        date = Calendar.getInstance().time;
                        // The format locale is the first entry of configuration.locales on API 24
                        // and above, and the older single locale below that.
                        dateTv.text = if (date == null) null else FieldUtils.formatDateWithLocale(date!!, "EEE dd MMM yyyy hh:mm aa", context.resources.configuration.let { if (Build.VERSION.SDK_INT >= 24) it.locales[0] else it.locale })
                    } else {
                        date = null
                        dateTv.text = "";
                    }
                } else {
                    // Only this branch passes field.isUTCTime to the parser; date-only and
                    // time-only values are parsed with false. If the parser returns null, the text
                    // is left empty.
                    date = DateParser.parseDate(fieldValue, field.isUTCTime)
                    dateTv.text =
                        if (date == null) "" else FieldUtils.formatDateWithLocale(date!!, "EEE dd MMM yyyy hh:mm aa", context.resources.configuration.let { if (Build.VERSION.SDK_INT >= 24) it.locales[0] else it.locale })
                }

            }

            // Date only
            11 -> {
                this.timeMode = TIME_MODE_DATE
                if (FormulaUtils.isBlank(fieldValue)) {
                    if (field.autoFillCurrentTime) {
                        date = Calendar.getInstance().time;
                        dateTv.text = if (date == null) null else FieldUtils.formatDateWithLocale(date!!, "dd MMM yyyy", context.resources.configuration.let { if (Build.VERSION.SDK_INT >= 24) it.locales[0] else it.locale })
                    } else {
                        date = null
                        dateTv.text = "";
                    }
                } else {
                    // Parsed with false whatever field.isUTCTime says.
                    date = DateParser.parseDate(fieldValue, false)
                    dateTv.text =
                        if (date == null) "" else FieldUtils.formatDateWithLocale(date!!, "dd MMM yyyy", context.resources.configuration.let { if (Build.VERSION.SDK_INT >= 24) it.locales[0] else it.locale })
                }
            }

            // Time only
            33 -> {
                this.timeMode = TIME_MODE_TIME
                if (FormulaUtils.isBlank(fieldValue)) {
                    if (field.autoFillCurrentTime) {
                        date = Calendar.getInstance().time;
                        dateTv.text =
                            if (date == null) null else FieldUtils.formatDateWithLocale(date!!, "hh:mm aa", context.resources.configuration.let { if (Build.VERSION.SDK_INT >= 24) it.locales[0] else it.locale })
                    } else {
                        date = null
                        dateTv.text = "";
                    }
                } else {
                    date = DateParser.parseDate(fieldValue, false)
                    dateTv.text =
                        if (date == null) "" else FieldUtils.formatDateWithLocale(date!!, "hh:mm aa", context.resources.configuration.let { if (Build.VERSION.SDK_INT >= 24) it.locales[0] else it.locale })
                }
            }
        }

        // Reads the hint from uiField, which was set to field at the start of this method.
        dateTv.setHint(uiField.hint.orEmpty().trim())

        // The field is enabled when disabledInUi is blank or does not contain the current mode;
        // only dateBrowse is switched off, and the dimming below runs only on the disabled path.
        val enabled = FormulaUtils.isBlank(field.disabledInUi) || field.disabledInUi?.contains(mode) != true
        dateBrowse.isEnabled = enabled

        if (!enabled) {
            dateBrowse.alpha = 0.8f
            dateTv.alpha = 0.8f
            action.alpha = 0.5f
            dateTv.setTextColor(ContextCompat.getColor(context, R.color.textLightColor))
        }
    }


    /**
     * Throws RuntimeException when no field has been bound yet.
     */
    override fun getDataWithChecking(): HashMap<String, Any?> {
        if (hasUiField()) {
            val data = HashMap<String, Any?>()
            // The pair's second element is the text for date under timeMode. Null or empty means
            // no value, which is stored as null unless the field is mandatory, in which case
            // FieldDataNotFoundException is thrown.
            val formattedDateWithDataTypeKey = FieldUtils.formatDateValuePair(uiField, timeMode, date)
            var value: String? = null
            if (formattedDateWithDataTypeKey.second.isNullOrEmpty().not()) {
                value = formattedDateWithDataTypeKey.second as String
            } else {
                if (uiField.mandatory) {
                    throw FieldDataNotFoundException(uiField)
                }
            }
            // The returned map always has exactly one key, uiField.name.
            data.put(uiField.name, value)
            return data
        }
        throw RuntimeException("Data is not initialized. Call setData")
    }

    override fun onStateChanged(reason: Int) {
        // Reason 1 bounces the view and, when the animation ends, clicks dateBrowse, which opens
        // the picker for the current timeMode.
        if (reason == 1) {
            playBounceAnimation(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    dateBrowse.performClick()
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }

            })
        }
    }
}
