/*
 * Collects one date for a form field, either from a date picker or, in drop-down mode, as one of
 * the relative choices today, current month and current year, or as a custom date. Clicks on the
 * text and action views go to click listener objects created with modes 0 and 1. showDatePicker
 * opens a DatePickerDialog whose listener depends on the field's effective control type. getData
 * turns the spinner choice or selectedDate into a stored value, and setData maps such a value back
 * onto the spinner, selectedDate and the text. The valueExist flag is shared between setData and
 * the spinner listener so that restoring a custom date does not reopen the picker.
 */
package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.app.DatePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import matching.AppMatchingUtil

import app.customview.DatePickedTimeLauncher
import app.form.FieldUtils
import app.formview.FormFieldListener
import app.input.DataHolder
import app.input.DateInput
import app.input.DateInputClickListener
import app.input.DateInputDateSetListener

import com.caltedor.android.R
import com.caltedor.android.model.Data
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.UIField

import kotlinx.android.synthetic.main.date_time_input_view.view.*

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class DateInputView @JvmOverloads constructor(
    context: Context, uiField: UIField,
    @JvmField val dropDownMode: Boolean,
    inputViewListener: FormFieldListener
) : CustomInputView(context, uiField, inputViewListener), DataHolder {
    /**
     * Date picked by the user or restored by setData, held in local time for UTC fields; while it
     * is null getData throws for a custom or non-drop-down value.
     */
    @JvmField
    var selectedDate: Date? = null
    /**
     * Drop-down choices in spinner order; each type code (1 today, 2 current month, 3 current
     * year, 4 custom) decides what getData returns, and the list stays empty outside drop-down
     * mode.
     */
    private val options = ArrayList<DateInput>()
    /**
     * Set when setData restores a custom date; the spinner listener consumes it to skip one picker
     * launch.
     */
    var valueExist = false

    init {
        LayoutInflater.from(context).inflate(R.layout.date_time_input_view, this, true)
        dateTv.setOnClickListener(DateInputClickListener(this, DEFAULT_MODE))
        action.setOnClickListener(DateInputClickListener(this, DEFAULT_MODE + 1))
        // In drop-down mode the spinner replaces the date text; setData shows the text again when
        // a custom date is restored.
        if (dropDownMode) {
            dateSpinner.visibility = View.VISIBLE
            dateTv.visibility = View.GONE
            // Insertion order fixes spinner positions 0 to 3, which setData relies on when it
            // selects positions for the three token strings and for a custom date.
            options.add(DateInput(context.getString(R.string.today), 1))
            options.add(DateInput(context.getString(R.string.current_month), 2))
            options.add(DateInput(context.getString(R.string.current_year), 3))
            options.add(DateInput(context.getString(R.string.str_custom), 4))
            val arrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                context,
                R.layout.layout_add_form_view_spinner_item,
                options.map { it.text })
            arrayAdapter.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)
            dateSpinner.adapter = arrayAdapter
        } else {
            dateSpinner.visibility = View.GONE
            dateTv.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the calendar's instant, shifted to GMT by FieldUtils.toGmtTime when the field is
     * flagged isUTCTime, otherwise unchanged.
     */
    fun calendarToDate(calender: Calendar): Date {
        var date: Date = calender.time
        if (uiField.isUTCTime) {
            date = FieldUtils.toGmtTime(date)
        }
        return date
    }

    fun showDatePicker() {
        // the picker flow depends on the field's control type
        when (FieldUtils.getEffectiveControlType(uiField)) {
            // Control type 3 hands a fresh Calendar to DatePickedTimeLauncher together with this
            // view, and the dialog opens on the current date read from that same calendar.
            3 -> {
                val calender: Calendar = Calendar.getInstance()
                DatePickerDialog(
                    context,
                    DatePickedTimeLauncher(
                        this,
                        calender
                    ),
                    calender.get(Calendar.YEAR),
                    calender.get(Calendar.MONTH),
                    calender.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
            // Control type 11 and every other type use DateInputDateSetListener, with mode 0 for
            // 11 and mode 1 otherwise; the dialog opens on the current date.
            11 ->
                DatePickerDialog(
                    context,
                    DateInputDateSetListener(this, DEFAULT_MODE),
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                ).show()
            else ->
                DatePickerDialog(
                    context,
                    DateInputDateSetListener(this, DEFAULT_MODE + 1),
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                ).show()
        }
    }

    /**
     * For UTC fields returns selectedDate converted to GMT and formatted as a string with a
     * literal Z suffix; for other fields returns the Date object itself. With no selectedDate both
     * paths give null, which becomes a NotFoundException.
     */
    private fun getDateData(): Any {
        val date = selectedDate
        val dateData: Any? = if (FieldUtils.isUtcTimeField(uiField)) {
            date?.let {
                val formatDate = FieldUtils.formatDate(FieldUtils.toGmtTime(it), "yyyy-MM-dd'T'HH:mm:ss'Z'")
                formatDate
            }
        } else {
            date
        }
        return dateData ?: throw NotFoundException("custom date not found")
    }

    /**
     * In drop-down mode the selected position indexes options, so position 1 yields "_ThisMonth"
     * and position 3 (type 4) falls through to getDateData; outside drop-down mode the spinner is
     * never read.
     */
    override fun getData() =
        if (dropDownMode) {
            when (options[dateSpinner.selectedItemPosition].type) {
                1 -> "_Today"
                2 -> "_ThisMonth"
                3 -> "_ThisYear"
                else -> getDateData()
            }
        } else {
            getDateData()
        }


    /**
     * Reverses getData: in drop-down mode the three tokens select positions 0 to 2 and anything
     * else is parsed with Data.get; only date data is applied, so other values leave the view as
     * it is.
     */
    override fun setData(value: Any?) {
        if (dropDownMode && value != null) {

            if (value is String && value == "_Today") {
                dateTv.visibility = View.GONE
                dateSpinner.setSelection(0)
            } else if (value is String && value == "_ThisMonth") {
                dateTv.visibility = View.GONE
                dateSpinner.setSelection(1)
            } else if (value is String && value == "_ThisYear") {
                dateTv.visibility = View.GONE
                dateSpinner.setSelection(2)
            } else {
                when (val data = Data.get(value)) {
                    is Data.DateData -> {
                        // UTC fields are stored converted to GMT by getDateData, so the restored
                        // value is converted back with toLocalTime before it becomes selectedDate.
                        selectedDate =
                            if (FieldUtils.isUtcTimeField(
                                    uiField
                                )
                            ) FieldUtils.toLocalTime(data.value) else data.value
                        dateTv.visibility = View.VISIBLE
                        dateTv.text = AppMatchingUtil.formatValue(data, context, uiField)
                        // Selecting position 3 reaches the custom branch of the spinner listener;
                        // this flag makes that branch return once instead of opening the picker.
                        valueExist = true
                        dateSpinner.setSelection(3)
                    }
                    else -> {}
                }

            }
        }


        // A new listener is attached on every setData call in drop-down mode, including when value
        // is null.
        if (dropDownMode) {
            dateSpinner.setOnItemSelectedEvenIfUnchangedListener(object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    // Choosing custom opens the picker unless valueExist is set, in which case the
                    // flag is cleared and nothing else happens; any other choice discards
                    // selectedDate and hides the date text.
                    if (options[position].type == 4) {
                        if (valueExist) {
                            valueExist = false
                            return
                        }
                        showDatePicker()
                    } else {
                        selectedDate = null
                        dateTv.visibility = View.GONE
                    }

                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

            })
        } else {
            // Outside drop-down mode only date data is applied, with the same local-time
            // conversion for UTC fields as the drop-down branch.
            when (val data = Data.get(value)) {
                is Data.DateData -> {
                    selectedDate =
                        if (FieldUtils.isUtcTimeField(
                                uiField
                            )
                        ) FieldUtils.toLocalTime(data.value) else data.value
                    dateTv.visibility = View.VISIBLE
                    dateTv.text = AppMatchingUtil.formatValue(data, context, uiField)
                }
                else -> {}
            }
        }


    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
