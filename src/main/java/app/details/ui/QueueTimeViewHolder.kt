/*
 * Shows the check-in, check-out and time-spent rows for a ContentItem.QueueInformation. init
 * applies the theme's group box, label and text styles once. setData2 formats each non-null
 * timestamp with the device's first locale and the pattern EEE dd MMM yyyy hh:mm aa. It then
 * derives the time spent from the gap in whole days, hours and minutes. Check-out and time spent
 * show only when status equals 6, while check-in shows whenever its time exists.
 */
package app.details.ui

import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.TextView
import app.form.FieldUtils
import app.ui.state.ContentItem
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import java.util.Locale

class QueueTimeViewHolder(
    view: View,
    item_view_type: Int
) : BaseFieldHolder<ContentItem>(view, item_view_type) {
    val checkInLayout: View = view.findViewById(R.id.checkInLayout)
    val checkOutLayout: View = view.findViewById(R.id.checkOutLayout)
    val timeSpentLayout: View = view.findViewById(R.id.timeSpentLayout)
    val checkInValue: TextView = view.findViewById(R.id.checkInValue)
    val checkOutValue: TextView = view.findViewById(R.id.checkOutValue)
    val timeSpentValue: TextView = view.findViewById(R.id.timeSpentValue)

    init {
        val labelTv: TextView = view.findViewById(com.caltedor.android.R.id.title)
        val checkInLabel: TextView = view.findViewById(R.id.checkInLabel)
        val checkOutLabel: TextView = view.findViewById(R.id.checkOutLabel)
        val timeSpentLabel: TextView = view.findViewById(R.id.timeSpentLabel)

        ThemeCollection.applyGroupBoxLabelStyleFromViewDetails(
            labelTv.context,
            labelTv
        )
        ThemeCollection.applyLabelStyleForDetails(checkInLabel.context, checkInLabel)
        ThemeCollection.applyLabelStyleForDetails(checkOutLabel.context, checkOutLabel)
        ThemeCollection.applyLabelStyleForDetails(timeSpentLabel.context, timeSpentLabel)

        ThemeCollection.applyTextStyleForDetails(checkInValue.context, checkInValue)
        ThemeCollection.applyTextStyleForDetails(checkOutValue.context, checkOutValue)
        ThemeCollection.applyTextStyleForDetails(timeSpentValue.context, timeSpentValue)
    }

    override fun setData2(data: ContentItem) {
        super.setData2(data)
        val queueInformation = data as ContentItem.QueueInformation
        val inTime = queueInformation.queueInTime;
        val outTime = queueInformation.queueOutTime;
        var checkIn = ""
        var checkOut = ""
        var timeSpent = ""

        if(inTime != null) {
            val configuration: Configuration = context2.resources.configuration
            // From API 24 on, the first entry of the locale list is used; older versions read the
            // single locale field.
            val locale: Locale =
                if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else configuration.locale
            checkIn = FieldUtils.formatDateWithLocale(
                inTime,
                "EEE dd MMM yyyy hh:mm aa",
                locale
            )
        }


        // Set on every bind, so a null check-in time clears text left by a recycled row.
        checkInValue.text = checkIn

        if(outTime != null) {
            val configuration: Configuration = context2.resources.configuration
            val locale: Locale =
                if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else configuration.locale
            checkOut = FieldUtils.formatDateWithLocale(
                outTime,
                "EEE dd MMM yyyy hh:mm aa",
                locale
            )
        }

        checkOutValue.text = checkOut

        if(inTime != null) {
            if(outTime != null) {
                // Each division truncates. Example: a 93784000 ms gap gives 93784 s, 1563 min, 26
                // h and 1 day, so hours is 2 and minutes is 3. If outTime precedes inTime, every
                // part is negative and the last branch prints a negative second count.
                val resultInSeconds: Long = (outTime.time - inTime.time) / 1000
                val resultInMinutes: Long = resultInSeconds / 60
                val resultInHours: Long = resultInMinutes / 60
                val resultInDays: Long = resultInHours / 24
                val hours = resultInHours % 24
                val minutes = resultInMinutes % 60

                // When at least one whole day has passed, leftover seconds are dropped from the
                // text.
                if(resultInDays > 0) {
                    timeSpent = if(hours > 0 && minutes > 0) {
                        context2.getString(
                            R.string.n_days_hours_minutes,
                            resultInDays.toString(),
                            hours.toString(),
                            minutes.toString()
                        )
                    } else if(hours <= 0 && minutes > 0) {
                        context2.getString(
                            R.string.n_days_minutes,
                            resultInDays.toString(),
                            minutes.toString()
                        )
                    } else if(hours > 0 && minutes <= 0) {
                        context2.getString(
                            R.string.n_days_hours,
                            resultInDays.toString(),
                            hours.toString()
                        )
                    } else {
                        // Whole days with zero hours and zero minutes also use the
                        // days-and-minutes string. For example, exactly two days passes "2" and
                        // "0".
                        context2.getString(
                            R.string.n_days_minutes,
                            resultInDays.toString(),
                            minutes.toString()
                        )
                    }
                } else {
                    // Under a day, the largest nonzero units are shown.
                    timeSpent = if(hours > 0 && minutes > 0) {
                        context2.getString(R.string.n_hours_minutes, hours.toString(), minutes.toString())
                    } else if (hours <= 0 && minutes > 0) {
                        context2.getString(R.string.n_minutes, minutes.toString())
                    } else if(hours > 0 && minutes <= 0) {
                        context2.getString(R.string.n_hours, hours.toString())
                    } else {
                        // Reached only when hours and minutes are both zero, meaning under one
                        // minute. Example: a 45000 ms gap shows 45 seconds.
                        context2.getString(R.string.n_seconds, resultInSeconds.toString())
                    }
                }
            }
        }

         // Stays empty when either timestamp is null.
         timeSpentValue.text = timeSpent
         checkInLayout.visibility = if(inTime != null) View.VISIBLE else View.GONE
         checkOutLayout.visibility =  if(outTime != null && queueInformation.status == 6) View.VISIBLE else View.GONE
         // A blank value, meaning a timestamp was missing, hides the row, as does any status other
         // than 6.
         timeSpentLayout.visibility = if(timeSpent.isBlank() || queueInformation.status != 6) View.GONE else View.VISIBLE
    }
}
