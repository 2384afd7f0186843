package app.adapters

import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import app.base.IndexedViewHolder as BaseViewHolder
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.cloudfiles.CloudFileDeleteViewHolder
import app.details.ui.CloudFileViewHolder
import app.details.ui.ImageItemViewHolder
import app.details.ui.LoadingViewHolder
import app.details.ui.ViewState
import app.form.FieldUtils
import app.paging.BaseItemAdapter
import app.repository.FileIconMapper
import app.ui.list.RequestUtils
import app.ui.util.getFileIconRes
import app.workflow.AppUtils
import app.workflow.DateTimeUtils
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.CloudFile
import java.util.Locale

/**
 * Lists cloud files in one of three row layouts chosen by viewMode, with an optional extra footer
 * row for loading or error state appended after the paged items.
 */
class FileListAdapter(private val viewMode: Int, private val listener: ItemClickListener) : BaseItemAdapter<CloudFile, IndexedViewHolder>() {

    private var loadState: ViewState? = null
    fun showLoadingFooter() {
        loadState = ViewState.Loading
        // The footer sits at index super.getItemCount(), one past the last data item, so that is
        // the position handed to k.
        k(super.getItemCount())
    }

    fun showErrorFooter() {
        // Clears any existing footer first so the error footer replaces it rather than stacking a
        // second extra row.
        hideLoadingFooter()
        loadState = ViewState.Error
        k(super.getItemCount())
    }

    fun hideLoadingFooter() {
        loadState = null
        // Called even when no footer was showing, so m receives the footer index regardless of
        // prior state.
        m(super.getItemCount())
    }

    override fun getItemCount(): Int {
        // Adds exactly one row while a footer state is set; with no data and a footer, the count
        // is 1 and position 0 is the footer.
        return super.getItemCount() + if (loadState != null) 1 else 0
    }

    // View types: 1 = loading footer, 2 = picture, 3 = document, 4 = repository file
    override fun getItemViewType(position: Int): Int {
        // Any position at or past the data count is the footer; viewMode 1 maps to pictures, 2 to
        // documents, anything else to repository rows.
        return if (position < super.getItemCount()) when (viewMode) {
            1 -> 2
            2 -> 3
            else -> 4
        }
        else 1
    }

    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        when (holder) {
            is ImageItemViewHolder -> {
                // Relies on every non-footer item being a CloudFile; a null or other type throws
                // here.
                val file = getItem(position)!! as CloudFile
                holder.setData(file)
                // Prefers the thumbnail and falls back to the full URL only when the thumbnail is
                // null or blank.
                val imageUrl = if (file.thumbUrl.isNullOrBlank().not()) file.thumbUrl
                else file.url
                // With neither URL present the app icon is loaded, so a recycled view never keeps
                // the previous row's image.
                if (!AppUtils.isBlank(imageUrl)) Glide.with(holder.imageView)
                    .load(Uri.parse(imageUrl)).apply(a7.f_2().n(R.drawable.photo_placeholder))
                    .into(holder.imageView)
                else Glide.with(holder.imageView).load(R.drawable.default_app_icon)
                    .into(holder.imageView)

                if (AppUtils.isBlank(file.description)) holder.textView.text = holder.context.getString(R.string.label_blank_data)
                else holder.textView.text = file.description
            }

            is CloudFileViewHolder -> {
                val value = getItem(position)!! as CloudFile
                holder.setData(value)
                holder.filenameText?.apply {
                    // Only null falls back to the blank label; an empty string is shown as is.
                    text = when (value.originalFileName) {
                        null -> holder.context.getString(R.string.label_blank_data)
                        else -> value.originalFileName
                    }
                }
                holder.descText?.apply {
                    text = when (value.description) {
                        null -> holder.context.getString(R.string.label_blank_data)
                        else -> value.description
                    }
                }
                val iconRres = FileIconMapper.iconForExtension(value.extension)
                // A blank thumbnail shows the extension icon; otherwise the thumbnail is loaded
                // with a photo placeholder.
                if (value.thumbUrl.isNullOrBlank()) {
                    holder.iconView?.apply {
                        setImageResource(iconRres)
                    }
                } else {
                    holder.iconView?.apply {
                        Glide.with(this).load(Uri.parse(value.thumbUrl))
                            .apply(a7.f_2().n(R.drawable.photo_placeholder))
                            .into(this)
                    }
                }
            }

            is LoadingViewHolder -> {
                // Only reached for the footer row, which exists only while loadState is set.
                val state = loadState!!
                holder.setData(state)
                when (state) {
                    is ViewState.Loading -> {
                        holder.progressAnimation.setVisibility(View.VISIBLE)
                        holder.messageText.setVisibility(View.GONE)
                    }
                    is ViewState.Error -> {
                        holder.progressAnimation.setVisibility(View.GONE)
                        holder.messageText.setVisibility(View.VISIBLE)
                    }
                }
            }
            is CloudFileDeleteViewHolder -> {
                val value = getItem(position)!! as CloudFile
                holder.setData(value)
                holder.nameView?.apply {
                    // Falls back from originalFileName to fileName, and to the blank label only
                    // when both are blank.
                    text = if (AppUtils.isBlank(value.originalFileName)) {
                        if (AppUtils.isBlank(value.fileName)) holder.context.getString(R.string.label_blank_data)
                        else value.fileName
                    } else {
                        value.originalFileName
                    }
                }
                holder.timeView?.apply {
                    text = if (value.createDate != null) {
                        val date = DateTimeUtils.getLocalTime(value.createDate!!)
                        val configuration = holder.context.resources.configuration
                        // Configuration.locales exists from API 24; older devices read the single
                        // locale field.
                        val locale: Locale =
                            if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else configuration.locale
                        // Pattern example: a Tuesday at 14:05 prints like "Tue 05 Mar 2024 02:05
                        // PM", in 12-hour time.
                        FieldUtils.formatDateWithLocale(date,
                            "EEE dd MMM yyyy hh:mm aa",
                            locale)
                    } else holder.context.getString(R.string.label_blank_data)
                }
                holder.descriptionView?.apply {
                    text = if (AppUtils.isBlank(value.description)) holder.context.getString(R.string.label_blank_data)
                    else value.description
                }
                val url = value.url

                var mimeType = ""
                if (!url.isNullOrEmpty()) {
                    val fileTwoExtension = MimeTypeMap.getFileExtensionFromUrl(url)
                    if (!fileTwoExtension.isNullOrEmpty()) {
                        mimeType = "." + fileTwoExtension
                    }
                }

                holder.fileSizeView?.apply {
                    // The interpolated string is never blank even when sizeInKB is null, so this
                    // always shows the size text.
                    text = if (AppUtils.isBlank("${value.sizeInKB}")) holder.context.getString(R.string.label_blank_data)
                    else "${value.sizeInKB} KB"
                }

                var placeholderRes = getFileIconRes(value)
                // Only these image extensions are fetched from the URL; every other file shows its
                // type icon instead.
                if (mimeType.endsWith(".png") || mimeType.endsWith(".jpeg") || mimeType.endsWith(".jpg") || mimeType.endsWith(".svg") || mimeType.endsWith(
                        ".psd"
                    )
                ) {
                    holder.thumbnail?.apply {
                        Glide.with(this).load(value.url)
                            .apply(a7.f_2().g(placeholderRes).u(20000).n(placeholderRes)).into(this)
                    }
                } else {
                    holder.thumbnail?.apply {
                        val glide = Glide.with(this).load(placeholderRes)
                        // Nothing is loaded into the view when the icon resource is null.
                        val reqOpt = placeholderRes?.let { it1 -> RequestUtils.withRequestOption(it1, glide) }
                        reqOpt?.into(this)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
        // Stays unassigned for an unknown viewType, which then throws on return.
        lateinit var viewHolder: BaseViewHolder
        when (viewType) {
            2 -> {
                val adapterView = LayoutInflater.from(parent.context).inflate(R.layout.picture_preview_item, parent, false)
                viewHolder = ImageItemViewHolder(adapterView, viewType)
                viewHolder.listener = listener
            }
            3 -> {
                val adapterView = LayoutInflater.from(parent.context).inflate(R.layout.item_document, parent, false)
                viewHolder = CloudFileViewHolder(adapterView, viewType)
                viewHolder.listener = listener
            }
            4 -> {
                val adapterView = LayoutInflater.from(parent.context).inflate(R.layout.item_repository, parent, false)
                viewHolder = CloudFileDeleteViewHolder(adapterView, viewType)
                viewHolder.listener = listener
            }
            1 -> {
                val adapterView = LayoutInflater.from(parent.context).inflate(R.layout.loading_view_holder, parent, false)
                // The footer row gets no click listener, so taps on it are not reported.
                viewHolder = LoadingViewHolder(adapterView, viewType)
            }
        }
        return viewHolder
    }
}
