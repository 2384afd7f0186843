/*
 * Shows up to three attachment previews, plus a count label when there are four or more files.
 * setData hides every view, then walks the file list and loads each preview with Glide. Image and
 * GIF URLs are collected into photoUrlList and stored as view tags. Tapping a tagged preview
 * passes the whole list and the tapped URL to the StringListCallback set through
 * setOnClickListener. Videos, Vimeo links and other files are only displayed and are not added to
 * the list.
 */
package com.caltedor.android.custom.customviews.searchlistviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.thumbnailUrl
import com.caltedor.android.model.hasThumbnailUrl
import a7.f_2
import kotlinx.android.synthetic.main.custom_attachment_view.view.*
import app.mapmarker.StringListCallback
import app.mapmarker.RequestCache as RequestTimeouts
import app.workflow.FileTypes
import java.util.Locale

class CustomAttachmentView : LinearLayout {
    /**
     * Set through the setOnClickListener overload at the end of the class.
     */
    var listener: StringListCallback? = null
    /**
     * Only image and GIF URLs, in file order. It is cleared at the start of every setData.
     */
    val photoUrlList = ArrayList<String>()
    lateinit var image1: ImageView
    lateinit var image2: ImageView
    lateinit var image3: ImageView

    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        LayoutInflater.from(context).inflate(R.layout.custom_attachment_view, this, true)
        image1 = findViewById<View>(R.id.multimediaIv1) as ImageView
        image2 = findViewById<View>(R.id.multimediaIv2) as ImageView
        image3 = findViewById<View>(R.id.multimediaIv3) as ImageView
        val morePhotoText = findViewById<View>(R.id.multimediaTv) as TextView
        // A tap is reported only when the view has a tag. setData sets the tag to the URL for
        // image and GIF files.
        image1.setOnClickListener {
            if (image1.tag != null) {
                listener?.onItemsSelected(photoUrlList, image1.tag.toString())
            }
        }
        image2.setOnClickListener {
            if (image2.tag != null) {
                listener?.onItemsSelected(photoUrlList, image2.tag.toString())
            }
        }
        image3.setOnClickListener {
            if (image3.tag != null) {
                listener?.onItemsSelected(photoUrlList, image3.tag.toString())
            }
        }
    }


    /**
     * The first file goes to image1 and the second to image2. Every index from 2 upward targets
     * image3, so with five files image3 is loaded three times.
     */
    fun setData(files: ArrayList<MultimediaFileViewData>) {
        photoUrlList.clear()
        image1.visibility = View.GONE
        image2.visibility = View.GONE
        image3.visibility = View.GONE
        multimediaTv.visibility = View.GONE
        // An empty list leaves all three previews and the count label hidden.
        val ls = files.size
        if (ls > 0) {
            var k = 0
            while (true) {
                var iv: ImageView
                when (k) {
                    0 -> {
                        iv = image1
                    }
                    1 -> {
                        iv = image2

                    }
                    else -> {
                        iv = image3
                    }
                }
                iv.visibility = View.VISIBLE
                val u = files[k].url
                val dotExt = FileTypes.dotExtension(u)
                val resId = FileTypes.iconForExtension(dotExt)
                // The order of checks matters. The lowercased extension is tested as an image
                // first, then the raw extension for ".gif", then as a video. After that the URL is
                // tested for "vimeo.com", and anything else falls back to a thumbnail or icon.
                if (FileTypes.isImageFile(dotExt.lowercase(Locale.ENGLISH))) {
                    // Each branch except the last passes a 20000 timeout to
                    // RequestTimeouts.timeoutOptions.
                    Glide.with(iv).load(u).placeholder(R.drawable.photo_placeholder)
                        .apply(
                            RequestTimeouts.timeoutOptions(20000)
                                .g(R.drawable.photo_placeholder)
                        ).into(iv)
                    photoUrlList.add(u)
                    iv.tag = u
                } else if (dotExt.contains(".gif")) {
                    Glide.with(iv).asGif()
                        .load(u).placeholder(R.drawable.photo_placeholder)
                        .apply(
                            RequestTimeouts.timeoutOptions(20000)
                                .g(R.drawable.photo_placeholder)
                        ).into(iv)
                    photoUrlList.add(u)
                    iv.tag = u
                } else if (FileTypes.isVideoFile(dotExt.lowercase(Locale.ENGLISH))) {
                    // Videos are loaded into the preview but get no tag and no photoUrlList entry.
                    Glide.with(iv).load(u).placeholder(R.drawable.photo_placeholder)
                        .apply(
                            RequestTimeouts.timeoutOptions(20000)
                                .g(R.drawable.photo_placeholder)
                        ).into(iv)
                } else if (u.contains("vimeo.com")) {
                    // Vimeo links pass R.drawable.thumb_vimeo to the options chain instead of the
                    // photo placeholder.
                    Glide.with(iv).load(u).placeholder(R.drawable.photo_placeholder)
                        .apply(
                            RequestTimeouts.timeoutOptions(20000)
                                .g(R.drawable.thumb_vimeo)
                        ).into(iv)
                } else {
                    // The file's thumbnail URL is used when present. Otherwise, the resource id of
                    // the icon chosen from the extension is loaded instead.
                    val tu = if (files[k].hasThumbnailUrl()) {
                        files[k].thumbnailUrl!!
                    } else {
                        resId
                    };
                    Glide.with(iv).load(tu).apply(
                        f_2()
                            .g(R.drawable.photo_placeholder)
                    ).into(iv)
                }
                // This gives the same result on every pass. With five files, the label shows
                // more_attachment formatted with "2".
                if (files.size >= 4) {
                    multimediaTv.visibility = View.VISIBLE
                    multimediaTv.text =
                        context.getString(R.string.more_attachment, (files.size - 3).toString())
                } else {
                    multimediaTv.visibility = View.GONE
                }
                // The check for ls > 0 above guarantees at least one pass, and the loop stops
                // after index ls - 1.
                if (k + 1 < ls) k++ else break
            }
        }
    }

    /**
     * This overload takes a StringListCallback and only stores it. It does not replace
     * View.setOnClickListener.
     */
    fun setOnClickListener(listener: StringListCallback) {
        this.listener = listener
    }
}
