/*
 * Read-only box that shows a related parent record. A label, a display name and an optional image
 * come from the PagingItem. The constructor picks one of three layouts and styles the label and
 * value views. setDataInView fills them for each record. Web URLs in the display name are
 * shortened to their host and made clickable spans. The picture loads through Glide with an
 * initials avatar in its place.
 */
package com.caltedor.android.custom.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.ui.click.ClickDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.LinkData
import com.caltedor.android.model.ThemeCollection
import app.customview.ModelRequests
import app.customview.PagingClickListener
import app.ui.util.getParentDisplayName
import app.ui.util.getParentDisplayPicture
import uiutil.getParentUISchema
import uiutil.parentHasDisplayImage
import app.workflow.AppUtils
import app.workflow.ClickableLinkSpan
import app.workflow.FieldViewListener
import app.workflow.ImageUtils
import app.workflow.LinkTouchMovement

@SuppressLint("ViewConstructor")
class ParentViewCustomViewMode(context: Context, val uiControlListener: FieldViewListener, layoutType: Int =
        TYPE_DEFAULT
) : FrameLayout(context) {
    init {
        // Values 2 and 3 choose the separator and card layouts; 0 and any other value fall back to
        // the default layout.
        val layoutId: Int = when(layoutType) {
            TYPE_LABEL_SEPARATOR -> R.layout.parent_box_view_label_seperator
            TYPE_CARD_STYLE -> R.layout.parent_box_view_card_style
            else -> R.layout.parent_box_view // TYPE_DEFAULT
        }
        LayoutInflater.from(context).inflate(layoutId, this, true)
        findViewById<AppCompatTextView>(R.id.tvLabel).apply {
            ThemeCollection.applyGroupBoxLabelStyleFromViewDetails(context, this)
        }
        findViewById<AppCompatTextView>(R.id.tvValue).apply {
            ThemeCollection.applyTextStyleForDetails(context, this)
        }
    }


    /**
     * Can be called again for each record, because every view, listener and visibility is set
     * again each time.
     */
    fun setDataInView(record: PagingItem) {
        // Label
        findViewById<AppCompatTextView>(R.id.tvLabel).text = getParentUISchema(record)?.title ?: getContext()?.getString(R.string.record)

        // onClickProvider...
        findViewById<LinearLayout>(R.id.container).setOnClickListener(PagingClickListener(this, record, 0))

        // Display Name
        val valueTextView = findViewById<AppCompatTextView>(R.id.tvValue)
        // Stays null when the name is empty, so the span pass below is skipped.
        var urls: ArrayList<LinkData>? = null
        var displayName = (getParentDisplayName(record) ?: "")
        if (displayName.isEmpty()) {
            valueTextView.text = ""
        } else {
            val ssb = SpannableStringBuilder()

            if (displayName.isNotEmpty()) {
                // Making Link Spans...
                urls = ArrayList()
                val matcher = Patterns.WEB_URL.matcher(displayName)
                val allUrls = ArrayList<String>()
                // Collects every web URL in the original text first, so shortening the text later
                // does not disturb the matcher.
                while (matcher.find()) {
                    allUrls.add(matcher.group())
                }

                for(ele in allUrls) {
                    // A match with no parsable host is left as it is and gets no span.
                    val host = Uri.parse(ele).host
                    if (!AppUtils.isEmptyText(host)) {
                        // Positions are taken from the text as it stands after earlier
                        // replacements. For example, a 20-character URL at index 4 whose host is
                        // 11 characters shortens the text so its span covers 4 to 15.
                        val startPosition = displayName.indexOf(ele)
                        displayName = displayName.replace(ele, host!!)

                        val endPosition = startPosition + host.length
                        val ds2 = ClickableLinkSpan(context,
                            Color.argb(255, 0, 0, 255), Color.argb( 220, 0, 0, 255), ele, false)
                        urls.add(LinkData(ds2,startPosition,endPosition))
                    }
                }

                // Appending Text...
                ssb.append(displayName)
            }

            // Applying Span on Text...
            if(urls != null && urls.size > 0) {
                for (ele in urls) {
                    // Keeps only spans whose start lies inside the text and whose end does not
                    // pass its length, so setSpan is not given indexes beyond the text.
                    if(ele.startIndex > -1 && ele.startIndex < ssb.length) {
                        if (ele.endIndex <= ssb.length) {
                            ssb.setSpan(ele.span, ele.startIndex, ele.endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                // Link movement is set only when at least one link span exists, so plain names
                // keep the default text handling.
                valueTextView.movementMethod = LinkTouchMovement.getInstance(context)
            }

            valueTextView.text = ssb
        }

        // onClickProvider...
        setOnClickListener(PagingClickListener(this, record, 1))


        // Image...
        val imgPlaceholder = findViewById<ImageView>(R.id.iv)
        // When the record has no display image, the image view is hidden below and no load or
        // click handler is set.
        val isParentHasImage = parentHasDisplayImage(record)
        if (isParentHasImage) {
            val imageUri = getParentDisplayPicture(record)

            val colorPrimary: Int = AppUtils.getColorPrimary(context)
            // An initials avatar from the display name in the primary colour. It is used as the
            // placeholder, as the error image, and as the image itself when the URI is empty.
            val placeHolderDrawable: Drawable? = ImageUtils.makeInitialsAvatar(
                context,
                getParentDisplayName(record), colorPrimary,
                ContextCompat.getColor(context, R.color.transparent), 2
            )

            Glide.with(findViewById<ImageView>(R.id.iv))
                .load(if(imageUri.isNullOrEmpty()) placeHolderDrawable else imageUri.toUri())
                .apply(ModelRequests.buildModelRequest(placeHolderDrawable)
                    .error(placeHolderDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(RoundedCorners(AppUtils.dpToPx(context, 8f))))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(findViewById<ImageView>(R.id.iv))

            // The image is clickable only when a real URI exists, so the initials avatar does not
            // open anything.
            if (!imageUri.isNullOrEmpty()) {
                findViewById<ImageView>(R.id.iv).setOnClickListener(ClickDispatcher(this, imageUri))
            }
        }


        imgPlaceholder.visibility = if(isParentHasImage) View.VISIBLE else View.GONE
    }
    companion object {
        private const val TYPE_DEFAULT = 0
        private const val TYPE_LABEL_SEPARATOR = 2
        private const val TYPE_CARD_STYLE = 3
    }
}
