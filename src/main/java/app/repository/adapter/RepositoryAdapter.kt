/*
 * Shows a list of cloud files in a RecyclerView, with one item_repository row for each entry in
 * items. onCreateViewHolder builds a CloudFileViewHolder that reports clicks to the constructor's
 * callback. onBindViewHolder fills the holder's name, description, size, date and upload-status
 * views, and shows a blank-data label wherever a value is missing. Thumbnails go through Glide: a
 * file whose URL extension marks an image loads from the URL itself, and any other file shows the
 * icon chosen by getFileIconRes. Callers fill items directly, so they must also notify the adapter
 * of each change.
 */
package app.repository.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.MimeTypeMap

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.cloudfiles.CloudFileViewHolder
import app.form.FieldUtils.formatDate
import app.ui.list.RequestUtils
import app.util.getCurrentLocale
import app.ui.util.getFileIconRes
import app.workflow.AppUtils
import app.workflow.DateTimeUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import com.caltedor.android.model.CloudFile

class RepositoryAdapter(private val callback: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the rows. The adapter never changes it, and getItemCount and
     * onBindViewHolder read it by position, so any edit needs a matching notify call.
     */
    val items: ArrayList<CloudFile> by lazy { ArrayList() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_repository, parent, false)
        // getItemViewType is not overridden, so viewType is always the default 0 when it reaches
        // the holder.
        val viewHolder = CloudFileViewHolder(v, viewType)
        viewHolder.listener = callback
        return viewHolder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder that is not an IndexedViewHolder throws a ClassCastException here. A holder
        // that is one but not a CloudFileViewHolder is left unbound.
        val item = holder as IndexedViewHolder
        if (item is CloudFileViewHolder) {
            val data = items[position]
            item.setData2(data)
            // The name falls back in order: originalFileName, then fileName, then the blank-data
            // label.
            item.nameView?.text =
                if (AppUtils.isEmpty(data.originalFileName))
                    if (AppUtils.isEmpty(data.fileName)) item.context.getString(R.string.label_blank_data) else data.fileName
                else
                    data.originalFileName
            item.descriptionView?.text = if (AppUtils.isEmpty(data.description)) item.context.getString(R.string.label_blank_data) else data.description
            item.fileSizeView?.text = if (AppUtils.isEmpty(data.sizeInKB.toString())) item.context.getString(R.string.label_blank_data) else "${data.sizeInKB} KB"
            // createDate is converted to local time and then formatted as weekday, day, month,
            // year and 12-hour time with an AM/PM marker. A null date shows the blank label.
            item.timeView?.text =
                data.createDate?.run { DateTimeUtils.getLocalTime(this).formatDate("EEE dd MMM yyyy hh:mm aa", item.context.getCurrentLocale()) } ?: item.context.getString(R.string.label_blank_data)
            // Upload status: 0 not uploaded, 1 completed, 4 in progress, anything else failed
            when (data.uploadStatus) {
                1 -> {
                    item.statusView?.text = item.itemView.context.getString(R.string.upload_completed)
                    item.statusView?.setTextColor(ContextCompat.getColor(item.context, R.color.upload_complete_color))
                }
                4 -> {
                    item.statusView?.text = item.itemView.context.getString(R.string.in_progress)
                    item.statusView?.setTextColor(ContextCompat.getColor(item.context, R.color.upload_in_progress_color))
                }
                0 -> {
                    item.statusView?.text = item.itemView.context.getString(R.string.not_uploaded)
                    item.statusView?.setTextColor(ContextCompat.getColor(item.context, R.color.not_uploaded_color))
                }
                else -> {
                    item.statusView?.text = item.itemView.context.getString(R.string.upload_failed)
                    item.statusView?.setTextColor(ContextCompat.getColor(item.context, R.color.upload_failed_color))
                }
            }
            val file = data.url
            // Get extension of file
            var extension = ""
            if (file != null && file.isNotEmpty()) {
                // getFileExtensionFromUrl returns the extension without its dot, so a url ending
                // in report.jpg yields jpg and extension becomes .jpg. A url with no extension
                // leaves it empty, which routes to the icon branch.
                val ext = MimeTypeMap.getFileExtensionFromUrl(file)
                if (ext != null && ext.isNotEmpty()) {
                    extension = ".$ext"
                }
            }

            // Icon for the file type. Non-image files use it as the whole thumbnail, and it is the
            // Glide error image when an image url fails.
            val fileThumbnail = getFileIconRes(data)
            if (extension.endsWith(".png") || extension.endsWith(".jpeg") || extension.endsWith(".jpg") || extension.endsWith(".svg") || extension.endsWith(".psd")) {
                if (item.thumbnail != null) {
                    // Images load from data.url with a 20-second timeout, show the photo
                    // placeholder while loading and fall back to the type icon on error.
                    Glide.with(item.thumbnail!!)
                        .load(data.url)
                        .apply(RequestOptions().error(fileThumbnail).timeout(20000).placeholder(R.drawable.photo_placeholder))
                        .into(item.thumbnail!!)
                }
            } else {
                // Non-image files load the icon resource rather than the url.
                if (item.thumbnail != null)
                    RequestUtils.withRequestOption(fileThumbnail, Glide.with(item.thumbnail!!).load(fileThumbnail)).into(item.thumbnail!!)
            }
        }
    }
}
