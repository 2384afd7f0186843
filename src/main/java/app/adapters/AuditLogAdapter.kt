/*
 * Shows audit log entries in a RecyclerView as styled sentences, with one extra footer row after
 * them for the loading or finished state. The log items come from BaseItemAdapter through
 * super.getItemCount() and getItem(). getItemViewType marks data positions as type 1 and the
 * footer as type 0, and onCreateViewHolder builds the matching holder for each type.
 * onBindViewHolder fills in date, time, IP, client icon and version, then builds the sentence for
 * the entry's activityType. showLoading, hideLoading and showFinished change the flags and notify
 * the footer index, which always equals the number of log items.
 */
package app.adapters

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.details.ui.ActivityLogViewHolder
import app.entity.viewholder.LoadingViewHolder
import app.form.FieldUtils
import app.paging.BaseItemAdapter
import app.ui.callbacks.CustomTypefaceSpan
import app.util.ResourceUtils
import app.workflow.AppUtils
import app.workflow.DateTimeUtils
import com.caltedor.android.R
import com.caltedor.android.model.ActivityLog
import com.caltedor.android.model.RelatedEntity
import com.caltedor.android.model.UIField
import java.util.Locale

/**
 * items is handed to every ActivityLogViewHolder this adapter creates.
 */
class AuditLogAdapter(val items: ArrayList<UIField>) : BaseItemAdapter<ActivityLog, RecyclerView.ViewHolder>() {
    /**
     * While true, getItemCount adds one footer row after the log items.
     */
    var isLoading = false
    /**
     * Also adds the footer row; if both flags are true, the footer is still counted only once.
     */
    var isFinished = false

    /**
     * The early return stops a second insert notification for a footer that is already counted.
     * With 10 logs, the footer is inserted at position 10.
     */
    fun showLoading() {
        if (isLoading) return

        isLoading = true
        notifyItemInserted(super.getItemCount())
    }

    /**
     * Notifies removal at the footer index, which is the count of log items without the footer.
     */
    fun hideLoading() {
        isLoading = false
        notifyItemRemoved(super.getItemCount())
    }

    /**
     * With 10 logs and isLoading true, this returns 11; with neither flag set, it returns 10.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (isLoading || isFinished) 1 else 0
    }

    /**
     * Positions below the data count are log rows (1), and the position after them is the footer
     * (0). onCreateViewHolder switches on these two values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < super.getItemCount()) 1 else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException if the holder is not an IndexedViewHolder.
        val holder = viewHolder as IndexedViewHolder
        if (holder is ActivityLogViewHolder) {
            // View type 1 guarantees that position is below the data count, so getItem points at a
            // real log entry.
            val log = getItem(position) as ActivityLog
            holder.setData2(log)

            // logTime is converted from UTC to local time and then formatted in the device's
            // primary locale. If there is no logTime, the blank-data label is shown in both the
            // date and time fields.
            holder.dateText.text =
                if (log.logTime != null) FieldUtils.formatDateWithLocale(
                    DateTimeUtils.utcToLocal(log.logTime!!),
                    "dd MMM yyyy",
                    holder.context.currentLocale()
                ) else holder.context.getString(
                    R.string.label_blank_data
                )
            // Uses the same local instant as the date, shown as 12-hour time with the am/pm
            // marker.
            holder.timeText.text =
                if (log.logTime != null) FieldUtils.formatDateWithLocale(
                    DateTimeUtils.utcToLocal(log.logTime!!),
                    "hh:mm aa",
                    holder.context.currentLocale()
                ) else holder.context.getString(
                    R.string.label_blank_data
                )

            // Visibility is set on both branches because a recycled row may still hold the
            // previous entry's state.
            if (log.iPAddress.isNullOrEmpty()) {
                holder.ipText.visibility = View.GONE
            }
            else {
                holder.ipText.visibility = View.VISIBLE
                holder.ipText.text = holder.context.getString(R.string.audit_log_ip, log.iPAddress)
            }

            // Each originClient code picks an icon and a client label string, and the label is
            // combined with originClientVersion. Any code not matched here, for example 4, falls
            // to the last branch.
            if (log.originClient == 2) {
                holder.clientImage.setImageResource(R.drawable.and_icon)
                holder.versionText.text = holder.context.getString(
                    R.string.audit_log_client_version,
                    holder.context.getString(R.string.audit_log_client_android),
                    log.originClientVersion
                )
            } else if (log.originClient == 1) {
                holder.clientImage.setImageResource(R.drawable.ios_icon_2)
                holder.versionText.text = holder.context.getString(
                    R.string.audit_log_client_version,
                    holder.context.getString(R.string.audit_log_client_ios),
                    log.originClientVersion
                )
            } else if (log.originClient == 3) {
                holder.clientImage.setImageResource(R.drawable.web_icon)
                holder.versionText.text = holder.context.getString(
                    R.string.audit_log_client_version,
                    holder.context.getString(R.string.audit_log_client_web),
                    log.originClientVersion
                )
            }
            else if (log.originClient == 5) {
                holder.clientImage.setImageResource(R.drawable.clouddesk_icon)
                holder.versionText.text = holder.context.getString(
                    R.string.audit_log_client_version,
                    holder.context.getString(R.string.audit_log_client_clouddesk),
                    log.originClientVersion
                )
            } else if (log.originClient == 6) {
                holder.clientImage.setImageResource(R.drawable.connector_icon)
                holder.versionText.text = holder.context.getString(
                    R.string.audit_log_client_version,
                    holder.context.getString(R.string.audit_log_client_pluggin_connector),
                    log.originClientVersion
                )
            } else if (log.originClient == 3) {
                holder.clientImage.setImageResource(R.drawable.web_icon)
                holder.versionText.text = holder.context.getString(
                    R.string.audit_log_client_version,
                    holder.context.getString(R.string.audit_log_client_web),
                    log.originClientVersion
                )
            } else {
                // Unmatched codes get the web icon together with the desktop label.
                holder.clientImage.setImageResource(R.drawable.web_icon)
                holder.versionText.text = holder.context.getString(
                    R.string.audit_log_client_version,
                    holder.context.getString(R.string.audit_log_client_desktop),
                    log.originClientVersion
                )
            }

            // A null userName becomes an empty string, so the formatting and searching below never
            // receive null.
            val userName = log.userName ?: ""
            var recordName = ""

            // The circle's background must be a GradientDrawable, or this cast throws. Its stroke
            // color is set below for each handled activity type.
            val bg = holder.circleView.background
            val gd = bg as GradientDrawable

            // For created entries, the stroke is 4dp (converted to pixels) in the add color.
            if (log.activityType == 2) {
                gd.setStroke(
                    AppUtils.dpToPx(holder.context, 4f),
                    ContextCompat.getColor(holder.context, R.color.log_add_color)
                )
                recordName = log.refTypeTitle ?: ""
                // The record type title, display name and user name are placed into the create
                // template. Each piece is then found again in the finished text so it can be
                // styled.
                val fullStr = holder.context.getString(
                    R.string.audit_log_create,
                    recordName,
                    log.displayName ?: "",
                    userName
                )
                val logStr = SpannableStringBuilder()
                logStr.append(fullStr)

                // The span bounds come from the first occurrence of the substituted text. For
                // example, if the formatted text were "Task Q1 created by Ann", "Task" would give
                // start 0 and end 4. An empty recordName gives index 0 and a zero-length span.
                val recordNameStartIndex = fullStr.indexOf(recordName, ignoreCase = false)
                val recordNameEndIndex = recordNameStartIndex + recordName.length

                logStr.setSpan(
                    CustomTypefaceSpan(
                        ResourceUtils.getFont(holder.context, R.font.montserrat_semi_bold),
                        Typeface.BOLD
                    ), recordNameStartIndex,
                    recordNameEndIndex, 0
                )

                // indexOf finds the first match, so if the display name also appears inside the
                // record title, the italic span lands on that earlier occurrence.
                val elementNameStartIndex =
                    fullStr.indexOf(log.displayName ?: "", ignoreCase = false)
                val elementNameEndIndex = elementNameStartIndex + (log.displayName ?: "").length

                logStr.setSpan(
                    CustomTypefaceSpan(
                        ResourceUtils.getFont(holder.context, R.font.montserrat_medium_italic),
                        Typeface.BOLD
                    ), elementNameStartIndex,
                    elementNameEndIndex, 0
                )

                // Searching from the end picks the last occurrence of the user name, even if the
                // same text also appears in the record or element name.
                val byStartIndex = fullStr.lastIndexOf(userName, ignoreCase = false)
                val byEndIndex = byStartIndex + userName.length
                // The same range gets two spans: this one sets the color, and the next one sets
                // the semi-bold font.
                logStr.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            holder.context,
                            R.color.colorPrimary
                        )
                    ),
                    byStartIndex,
                    byEndIndex,
                    0
                )

                logStr.setSpan(
                    CustomTypefaceSpan(
                        ResourceUtils.getFont(holder.context, R.font.montserrat_semi_bold),
                        Typeface.BOLD
                    ), byStartIndex,
                    byEndIndex, 0
                )

                holder.logText.text = logStr
            } else if (log.activityType == 4) {
                // For deleted entries, the stroke uses the delete color, and the related entity
                // names are listed in bold.
                gd.setStroke(
                    AppUtils.dpToPx(holder.context, 4f),
                    ContextCompat.getColor(holder.context, R.color.log_delete_color)
                )
                recordName = log.refTypeTitle ?: ""
                val elementName = log.displayName ?: ""
                var deletedEntities = ""

                // Each related entity starts on a new line. Two entities A and B give "\nA\nB", so
                // the list appears below the main sentence.
                if (!log.relatedEntities.isNullOrEmpty()) {
                    for (entity in log.relatedEntities as MutableList<RelatedEntity>)
                        deletedEntities += "\n${entity.displayName}"
                }

                val fullStr = holder.context.getString(
                    R.string.audit_log_delete,
                    recordName,
                    elementName,
                    deletedEntities
                )
                val logStr = SpannableStringBuilder()
                logStr.append(fullStr)

                // If there are no related entities, deletedEntities is empty, indexOf returns 0,
                // and the span has zero length.
                val deletedEntitiesStartIndex =
                    fullStr.indexOf(deletedEntities, ignoreCase = false)
                val deletedEntitiesEndIndex = deletedEntitiesStartIndex + deletedEntities.length

                logStr.setSpan(
                    CustomTypefaceSpan(
                        ResourceUtils.getFont(holder.context, R.font.montserrat_semi_bold),
                        Typeface.BOLD
                    ), deletedEntitiesStartIndex,
                    deletedEntitiesEndIndex, 0
                )

                holder.logText.text = logStr
            } else if (log.activityType == 3) {
                // For edited entries, the sentence names the changed value, the field, the record
                // type, the element and the user.
                val elementName = log.displayName ?: ""
                var oldValue = ""
                val refTypeTitle = log.refTypeTitle ?: ""
                val fieldName = log.affectedFieldName

                gd.setStroke(
                    AppUtils.dpToPx(holder.context, 4f),
                    ContextCompat.getColor(holder.context, R.color.log_edit_color)
                )

                // "LatLng" is removed before the lookup, so "HomeLatLng" matches a field named
                // "Home". The matched field's label becomes the section name. If no field matches,
                // the cleaned name is used, and if there is no name at all, an empty string.
                val cleaned1 = fieldName?.replace("LatLng", "")
                val updatedField = holder.fields?.firstOrNull { it.name == cleaned1 }

                val sectionName = updatedField?.label ?: cleaned1 ?: ""

                // Date and time values are shown formatted; an unparsable value is left blank
                if (updatedField?.controlType == 11) {
                    // Control type 11 shows only the date part of log.newValue, parsed with the
                    // UTC flag false.
                    val date = DateTimeUtils.parseDate(log.newValue, false)
                    if (date != null)
                        oldValue = FieldUtils.formatDateWithLocale(
                            date, "dd MMM yyyy", holder.context.currentLocale()
                        )
                } else if (updatedField?.controlType == 33) {
                    // Control type 33 shows only the 12-hour time part.
                    val date = DateTimeUtils.parseDate(log.newValue, false)
                    if (date != null)
                        oldValue = FieldUtils.formatDateWithLocale(
                            date, "hh:mm aa", holder.context.currentLocale()
                        )
                } else if (updatedField != null && updatedField.controlType == 3) {
                    // Control type 3 parses with the field's own isUTCTime flag and shows both
                    // date and time.
                    val date = DateTimeUtils.parseDate(log.newValue, updatedField.isUTCTime)
                    if (date != null)
                        oldValue = FieldUtils.formatDateWithLocale(
                            date,
                            "EEE dd MMM yyyy hh:mm aa",
                            holder.context.currentLocale()
                        )
                } else
                    oldValue = log.newValue ?: ""

                // The order of these arguments must follow the placeholders in the edit template.
                // Each value is then found again in fullStr so it can be styled.
                val fullStr = holder.context.getString(
                    R.string.audit_log_edit,
                    oldValue,
                    sectionName,
                    refTypeTitle,
                    elementName,
                    userName
                )
                val logStr = SpannableStringBuilder()
                logStr.append(fullStr)

                // Like the other lookups, this uses the first occurrence. If oldValue is empty or
                // also appears earlier in the template, the italic span lands at that position
                // instead.
                val oldValueStartIndex = fullStr.indexOf(oldValue, ignoreCase = false)
                val oldValueEndIndex = oldValueStartIndex + oldValue.length

                logStr.setSpan(
                    CustomTypefaceSpan(
                        ResourceUtils.getFont(holder.context, R.font.montserrat_medium_italic),
                        Typeface.BOLD
                    ), oldValueStartIndex,
                    oldValueEndIndex, 0
                )

                // sectionName is searched in the whole string, so a section name that matches text
                // earlier in the sentence gets its bold span there.
                val sectionNameStartIndex = fullStr.indexOf(sectionName, ignoreCase = false)
                val sectionNameEndIndex = sectionNameStartIndex + sectionName.length

                logStr.setSpan(
                    CustomTypefaceSpan(
                        ResourceUtils.getFont(holder.context, R.font.montserrat_semi_bold),
                        Typeface.BOLD
                    ), sectionNameStartIndex,
                    sectionNameEndIndex, 0
                )

                val refTypeTitleStartIndex =
                    fullStr.indexOf(refTypeTitle, ignoreCase = false)
                val refTypeTitleEndIndex =
                    refTypeTitleStartIndex + refTypeTitle.length

                logStr.setSpan(
                    CustomTypefaceSpan(
                        ResourceUtils.getFont(holder.context, R.font.montserrat_semi_bold),
                        Typeface.BOLD
                    ), refTypeTitleStartIndex,
                    refTypeTitleEndIndex, 0
                )

                val elementNameStartIndex = fullStr.indexOf(elementName, ignoreCase = false)
                val elementNameEndIndex = elementNameStartIndex + elementName.length

                logStr.setSpan(
                    CustomTypefaceSpan(
                        ResourceUtils.getFont(holder.context, R.font.montserrat_medium_italic),
                        Typeface.BOLD
                    ), elementNameStartIndex,
                    elementNameEndIndex, 0
                )

                // As in the create branch, the user name is taken from its last occurrence and
                // gets both the color and the semi-bold font.
                val byStartIndex = fullStr.lastIndexOf(userName, ignoreCase = false)
                val byEndIndex = byStartIndex + userName.length

                logStr.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            holder.context,
                            R.color.colorPrimary
                        )
                    ),
                    byStartIndex,
                    byEndIndex,
                    0
                )

                logStr.setSpan(
                    CustomTypefaceSpan(
                        ResourceUtils.getFont(holder.context, R.font.montserrat_semi_bold),
                        Typeface.BOLD
                    ), byStartIndex,
                    byEndIndex, 0
                )

                holder.logText.text = logStr
            }
        } else if (holder is LoadingViewHolder) {
            // The footer holder receives both flags as the strings "true" or "false" under fixed
            // keys.
            val properties = hashMapOf<String, String>()
            properties["IsLoading"] = isLoading.toString()
            properties["IsFinished"] = isFinished.toString()

            holder.bindState(properties)
        }
    }

    /**
     * Type 1 inflates a log row that is given the items list. Every other type inflates the
     * loading footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.audit_log_item_view, parent, false)

            ActivityLogViewHolder(itemView, viewType, items)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.loading_view_holder,
                parent,
                false
            )

            LoadingViewHolder(itemView, viewType)
        }
    }

    /**
     * With 10 logs, the loading footer at position 10 is removed and the finished footer is
     * inserted at the same position. The item count stays at 11 because either flag counts the
     * single footer row.
     */
    fun showFinished() {
        isLoading = false
        notifyItemRemoved(super.getItemCount())

        isFinished = true
        notifyItemInserted(super.getItemCount())
    }

    /**
     * On API 24 and later, the first entry of the configuration's locale list is used. Older
     * versions read the single config.locale field.
     */
    private fun Context.currentLocale(): Locale {
        val config = resources.configuration
        return if (Build.VERSION.SDK_INT >= 24) config.locales[0] else config.locale
    }
}
