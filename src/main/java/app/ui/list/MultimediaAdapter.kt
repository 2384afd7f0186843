/*
 * Shows a list of multimedia entries in a RecyclerView and picks, for each row, a thumbnail, a
 * type icon, a tap action and which edit controls to show. Items arrive through submitNonEmpty,
 * which drops blank URLs and hands the list to an AsyncListDiffer. Item counts and bind positions
 * both read the differ's current list. setUiConfig must run before the first bind, because
 * onBindViewHolder reads the lateinit uiMode and, for images, uiField. Binding tests the URL in a
 * fixed order (YouTube, image, GIF, audio, video, Vimeo, other link), stops at the first match,
 * and only the last case calls thumbnailBinder.
 */
package app.ui.list

import android.content.Context
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.base.ItemClickListener
import app.callback.RowClickListener
import app.mapmarker.RequestCache
import app.workflow.FileTypes
import app.workflow.dpToPx
import app.workflow.parseYoutubeLink
import app.workflow.youtubeThumbnailUrl
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.UIField
import com.caltedor.android.model.thumbnailUrl
import com.caltedor.android.model.hasThumbnailUrl
import com.caltedor.android.model.needToLoadThumbnailInfo
import java.util.Locale

class MultimediaAdapter(
    val context: Context,
    private val thumbnailBinder: ThumbnailBinder,
    val itemListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    private val diffCallback = MultimediaDiffCallback()
    /**
     * The differ holds the current list and tells this adapter about changes computed with
     * diffCallback, so the list should be replaced only through submitList.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * Compared by substring against uiMode: with filter "Edit|Add" and uiMode "Edit", the cancel
     * and edit buttons are both hidden.
     */
    var filter: String? = null
    lateinit var uiField: UIField
    lateinit var uiMode: String

    /**
     * Side padding in pixels for audio, video, Vimeo and icon-only link thumbnails, worked out
     * once from 12dp.
     */
    private val thumbPadding: Int = context.dpToPx(12f)

    override fun getItemCount(): Int = differ.getCurrentList().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typed = holder as MultimediaViewHolder
        val media = differ.getCurrentList()[position]
        val url = media.url
        val ext = FileTypes.dotExtension(url)

        // Edit controls are hidden in "View" mode and when filter contains uiMode. Otherwise
        // cancel is shown, and edit is shown only for a non-web image URL when face detection is
        // off.
        if (this.uiMode == "View") {
            typed.cancelButton.visibility = View.GONE
            typed.editButton.visibility = View.GONE
        } else {
            if (filter != null && filter!!.contains(this.uiMode)) {
                typed.cancelButton.visibility = View.GONE
                typed.editButton.visibility = View.GONE
            } else {
                typed.cancelButton.visibility = View.VISIBLE
                typed.cancelButton.setOnClickListener(
                    MultimediaInfoClick(this, typed, media)
                )
                val lowerExt = ext.lowercase(Locale.ENGLISH)

                // Only local images without face detection can be edited
                if (FileTypes.isImageFile(lowerExt)) {
                    // A URL that matches the web pattern, such as an https link to a .jpg, counts
                    // as remote and gets no edit button.
                    if (!Patterns.WEB_URL.matcher(media.url).matches()) {
                        if (!uiField.enableFaceDetection) {
                            typed.editButton.visibility = View.VISIBLE
                            typed.editButton.setOnClickListener(
                                RowClickListener(this, typed, media)
                            )
                        } else {
                            typed.editButton.visibility = View.GONE
                        }
                    } else {
                        typed.editButton.visibility = View.GONE
                    }
                } else {
                    typed.editButton.visibility = View.GONE
                }
            }
        }

        // A non-null result marks a YouTube link, and that case skips every extension check below.
        val youtube = url.parseYoutubeLink()
        if (youtube == null) {
            typed.playButton.visibility = View.GONE
            val typeIconRes = FileTypes.iconForExtension(ext)
            // A fresh spinner is made on each bind to serve as Glide's placeholder while the load
            // runs, and it is started so that it animates.
            val circularProgress = CircularProgressDrawable(this@MultimediaAdapter.context)
            circularProgress.setStrokeWidth(5.0f)
            circularProgress.setCenterRadius(40.0f)
            circularProgress.setColorSchemeColors(-65536, -16711936, -256)
            circularProgress.start()

            val extLower = ext.lowercase(Locale.ENGLISH)
            // Branch order matters because each branch returns. A URL whose extension passes
            // isImageFile never reaches the GIF, audio or video checks, and a Vimeo URL whose
            // extension passes isVideoFile is handled as a video.
            if (FileTypes.isImageFile(extLower)) {
                typed.thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                Glide.with(typed.thumbView)
                    .load(url)
                    .placeholder(circularProgress)
                    .apply(RequestCache[20000]!!.placeholder(R.drawable.photo_placeholder))
                    .into(typed.thumbView)

                typed.typeIcon.visibility = View.VISIBLE
                RequestUtils.withRequestOption(
                    R.drawable.media_file,
                    Glide.with(typed.typeIcon).load(typeIconRes)
                ).into(typed.typeIcon)
                // Image taps pass the whole media item and holder to MultimediaPreviewClick.
                typed.thumbView.setOnClickListener(MultimediaPreviewClick(this, typed, media))
                return
            }
            if (ext.contains(".gif")) {
                typed.thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                Glide.with(typed.thumbView).asGif()
                    .load(url)
                    .placeholder(circularProgress)
                    .apply(RequestCache[20000]!!.placeholder(R.drawable.photo_placeholder))
                    .into(typed.thumbView)

                typed.typeIcon.visibility = View.VISIBLE
                RequestUtils.withRequestOption(
                    R.drawable.media_gif,
                    Glide.with(typed.typeIcon).load(typeIconRes)
                ).into(typed.typeIcon)
                // GIF taps open PhotoPreviewClick with only the raw URL, not the media item.
                typed.thumbView.setOnClickListener(PhotoPreviewClick(typed, url))
                return
            }
            val extLower2 = ext.lowercase(Locale.ENGLISH)
            // Substring match on the lowercased extension, so ".MP3" and ".m4a" both take this
            // branch. The thumb shows a fixed play graphic instead of loading the URL.
            if (extLower2.contains(".mp3") || extLower2.contains(".m4a")) {
                typed.thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                Glide.with(typed.thumbView)
                    .load(R.drawable.play_audio_video)
                    .placeholder(circularProgress)
                    .apply(RequestCache[20000]!!.placeholder(R.drawable.photo_placeholder))
                    .into(typed.thumbView)

                typed.typeIcon.visibility = View.VISIBLE
                RequestUtils.withRequestOption(
                    R.drawable.media_file,
                    Glide.with(typed.typeIcon).load(typeIconRes)
                ).into(typed.typeIcon)
                typed.thumbView.setOnClickListener(AudioPlayClick(url, this))
                typed.thumbView.setPadding(thumbPadding, 0, thumbPadding, 0)
                return
            }
            val extLower3 = ext.lowercase(Locale.ENGLISH)
            if (FileTypes.isVideoFile(extLower3)) {
                typed.thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                Glide.with(typed.thumbView)
                    .load(url)
                    .placeholder(circularProgress)
                    .apply(RequestCache[20000]!!.placeholder(R.drawable.photo_placeholder))
                    .into(typed.thumbView)

                typed.typeIcon.visibility = View.VISIBLE
                RequestUtils.withRequestOption(
                    R.drawable.media_file,
                    Glide.with(typed.typeIcon).load(typeIconRes)
                ).into(typed.typeIcon)
                typed.thumbView.setOnClickListener(VideoPlayClick(url, this))
                typed.thumbView.setPadding(thumbPadding, 0, thumbPadding, 0)
                return
            }
            // Checked against the whole URL, not the extension, so only links that no earlier
            // branch matched reach it.
            if (url.contains("vimeo.com")) {
                typed.thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                Glide.with(typed.thumbView)
                    .load(url)
                    .placeholder(circularProgress)
                    .apply(RequestCache[20000]!!.placeholder(R.drawable.thumb_vimeo))
                    .into(typed.thumbView)

                typed.typeIcon.visibility = View.VISIBLE
                RequestUtils.withRequestOption(
                    R.drawable.media_file,
                    Glide.with(typed.typeIcon).load(R.drawable.media_mp4)
                ).into(typed.typeIcon)
                typed.thumbView.setOnClickListener(VimeoPlayClick(url, this))
                typed.thumbView.setPadding(thumbPadding, 0, thumbPadding, 0)
                return
            }

            // Other links: let the binder fetch thumbnail info when it is still missing
            if (media.needToLoadThumbnailInfo()) {
                // Passes the holder's adapter position, which can differ from position while list
                // updates are still pending.
                thumbnailBinder.bindThumbnail(holder.itemView, holder.getAdapterPosition(), media)
            }

            // With a thumbnail URL the image fills the view with no padding. Without one, the type
            // icon is centered with thumbPadding on each side.
            val hasThumb = media.hasThumbnailUrl()

            var target: Any? = typeIconRes
            if (hasThumb) target = media.thumbnailUrl!!

            var scale: ImageView.ScaleType? = ImageView.ScaleType.CENTER_INSIDE
            if (hasThumb) scale = ImageView.ScaleType.FIT_CENTER

            var padding = thumbPadding
            if (hasThumb) padding = 0

            typed.thumbView.setScaleType(scale)
            RequestUtils.withRequestOption(
                R.drawable.photo_placeholder,
                Glide.with(typed.thumbView).load(target)
            ).into(typed.thumbView)
            // The type icon is hidden here because the thumb itself may already be that icon.
            typed.typeIcon.visibility = View.GONE
            typed.thumbView.setOnClickListener(WebLinkClick(this, url))
            typed.thumbView.setPadding(padding, 0, padding, 0)
            return
        } else {
            // Padding is reset because a recycled holder may still carry side padding from an
            // audio, video, Vimeo or link row.
            typed.thumbView.setPadding(0, 0, 0, 0)
            typed.thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER)
            typed.playButton.visibility = View.VISIBLE
            RequestUtils.withRequestOption(
                R.drawable.photo_placeholder,
                Glide.with(typed.thumbView).load(url.youtubeThumbnailUrl())
            ).into(typed.thumbView)
            typed.thumbView.setOnClickListener(YoutubeClick(youtube, typed))
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = inflater.inflate(R.layout.item_multimedia_content, parent, false)
        return MultimediaViewHolder(view)
    }

    fun setUiConfig(uiField: UIField, uiMode: String, filterVal: String?) {
        this.uiField = uiField
        this.uiMode = uiMode
        this.filter = filterVal
    }

    /**
     * Keeps only entries whose url has a non-whitespace character, so "" and "  " are dropped. It
     * then submits a new list instance, so the differ always diffs it against the current list.
     */
    fun submitNonEmpty(newItems: ArrayList<MultimediaFileViewData>) {
        val list: ArrayList<MultimediaFileViewData> = ArrayList()

        // Skip entries without a URL
        for (item in newItems) {
            if (item.url.isNotBlank()) {
                list.add(item)
            }
        }
        differ.submitList(ArrayList(list))
    }

    /**
     * Looks up the row's views once at creation, so binds don't repeat findViewById.
     */
    class MultimediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbView: ImageView = itemView.findViewById(R.id.ivThumb)
        val typeIcon: ImageView = itemView.findViewById(R.id.ivImageType)
        val playButton: ImageView = itemView.findViewById(R.id.playMediaButton)
        val cancelButton: ImageView = itemView.findViewById(R.id.cancel)
        val editButton: ImageView = itemView.findViewById(R.id.edit)

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
