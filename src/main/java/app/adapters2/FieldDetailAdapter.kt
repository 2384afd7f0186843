/*
 * Renders each field of a record as one line of text, with the value formatted according to the
 * field's control type. onBindViewHolder looks up the raw value in the field's dataMap and turns
 * it into a string. When that string is not empty, it branches on controlType to rewrite booleans,
 * numbers, dates, times and switch states, then passes the label and the text to the
 * description_text string resource. fieldList is a public mutable property, and nothing here
 * notifies RecyclerView when it changes.
 */
package app.adapters2

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.form.FieldUtils
import app.workflow.DateTimeUtils
import com.caltedor.android.R
import com.caltedor.android.model.FieldDescData

class FieldDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var fieldList = ArrayList<FieldDescData>()

    override fun getItemCount(): Int = fieldList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as FieldDetailViewHolder
        val data = fieldList[position]
        // For example, with control type 43 and field name "owner", the value is read from
        // map["ownerIdentifier"]. That value then takes the else branch below like any other
        // unlisted type.
        val map = data.dataMap
        // control type 43 keeps its value under the field name with an "Identifier" suffix
        var text = (if (data.uifield.controlType == 43)
            map[data.uifield.name + "Identifier"] else map[data.uifield.name]).toString()
        // nothing is shown for an empty value
        if (text.isNotEmpty()) {
            val context = vh.context
            val label = data.uifield.label
            // Each branch sets detailView itself. Types that are not listed fall through to else
            // and show the raw text unchanged.
            when (data.uifield.controlType) {
                1 -> { // boolean value shown as yes / no
                    // toBoolean is true only for "true" in any letter case, so any other string,
                    // such as "1" or "yes", shows as no.
                    text = if (text.toBoolean()) context.getString(R.string.str_yes)
                    else context.getString(R.string.str_no)
                    vh.detailView.text = context.getString(R.string.description_text, label, text)
                }
                42 -> { // number shown without its fraction
                    // A value that is not a number makes toFloat throw. The fraction is cut rather
                    // than rounded, so "12.7" shows as 12 and "-3.9" shows as -3.
                    val num = text.toFloat()
                    vh.detailView.text =
                        context.getString(R.string.description_text, label, num.toInt().toString())
                }
                3 -> { // date and time
                    // If parsing returns null, the raw text is shown without formatting.
                    val date = DateTimeUtils.parseDate(text, false)
                    if (date != null) {
                        // API 24 and newer expose a list of locales, and the first entry is used;
                        // older releases only have the single locale field.
                        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            context.resources.configuration.locales[0]
                        } else {
                            context.resources.configuration.locale
                        }
                        text = FieldUtils.formatDateWithLocale(
                            date, "EEE dd MMM yyyy hh:mm aa", locale
                        )
                    }
                    vh.detailView.text = context.getString(R.string.description_text, label, text)
                }
                33 -> { // time
                    // This uses the same parse and locale steps as type 3, but the pattern keeps
                    // only the hour, minutes and AM/PM marker.
                    val time = DateTimeUtils.parseDate(text, false)
                    if (time != null) {
                        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            context.resources.configuration.locales[0]
                        } else {
                            context.resources.configuration.locale
                        }
                        text = FieldUtils.formatDateWithLocale(
                            time, "hh:mm aa", locale
                        )
                    }
                    vh.detailView.text = context.getString(R.string.description_text, label, text)
                }
                11 -> { // date
                    // Unlike types 3 and 33, this pattern drops the time of day.
                    val date = DateTimeUtils.parseDate(text, false)
                    if (date != null) {
                        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            context.resources.configuration.locales[0]
                        } else {
                            context.resources.configuration.locale
                        }
                        text = FieldUtils.formatDateWithLocale(
                            date, "dd MMM yyyy", locale
                        )
                    }
                    vh.detailView.text = context.getString(R.string.description_text, label, text)
                }
                36 -> { // toggle switch with optional on / off texts
                    // Display texts take priority over the plain on/off texts, and both fall back
                    // to the yes/no strings. For example, true with an empty switchOnDisplayText
                    // and switchOnText "Active" shows "Active".
                    text = if (text.toBoolean()) {
                        val text1 = data.uifield.switchOnDisplayText
                        if (text1.isNullOrEmpty()) {
                            val text2 = data.uifield.switchOnText
                            if (text2.isNullOrEmpty()) context.getString(R.string.str_yes) else text2
                        } else text1
                    } else {
                        val text1 = data.uifield.switchOffDisplayText
                        if (text1.isNullOrEmpty()) {
                            val text2 = data.uifield.switchOffText
                            if (text2.isNullOrEmpty()) context.getString(R.string.str_no) else text2
                        } else text1
                    }
                    vh.detailView.text = context.getString(R.string.description_text, label, text)
                }
                else -> { // Other field types
                    vh.detailView.text = context.getString(R.string.description_text, label, text)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FieldDetailViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_schedule_field_detail, parent, false), viewType
        )
    }

    inner class FieldDetailViewHolder(view: View, viewType: Int) : IndexedViewHolder(view, viewType) {
        val detailView: TextView = view.findViewById(R.id.textDetailTv)
    }
}
