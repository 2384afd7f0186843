/*
 * Shows a record's profile picture in one ImageView, loaded with Glide. setData2 first builds an
 * initials avatar from the record's display name and the primary color. It then loads the
 * EntityProfilePicture value as a remote URI when it starts with http, and as a local file path
 * otherwise. Records without a picture show the avatar alone. Only the remote branch sets a click
 * handler on the image.
 */
package app.details.ui

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ui.click.ClickDispatcher
import app.ui.state.ContentItem
import app.ui.util.buildDisplayName
import app.workflow.ImageUtils
import app.workflow.AppUtils as UtilCommon
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import java.io.File

class ProfilePictureViewHolder(
    view: View,
    item_view_type: Int
    ) : BaseFieldHolder<ContentItem>(view, item_view_type) {

    val imageView: ImageView = view.findViewById(R.id.iv)

    override fun setData2(data: ContentItem) {
        super.setData2(data)
        val pagingItem = (data as ContentItem.DisplayPicture).record
        // Built on every bind, even when a picture exists, because it also serves as the
        // placeholder and error drawable.
        val drawable = ImageUtils.makeInitialsAvatar(
            context2,
            buildDisplayName(pagingItem, context2),
            UtilCommon.getColorPrimary(context2),
            ContextCompat.getColor(context2, R.color.transparent),
            2
        )


        // A missing key and an empty value both fall back to the avatar. A value that is not a
        // String throws ClassCastException on the cast.
        if (pagingItem.containsKey("EntityProfilePicture") && !UtilCommon.isEmpty(pagingItem.get("EntityProfilePicture") as String?)) {
            val imageUrl = pagingItem.get("EntityProfilePicture")!!

            // Any value starting with http, which includes https, is loaded remotely; every other
            // value is treated as a file path.
            if(imageUrl.toString().startsWith("http") || imageUrl.toString().startsWith("https")) {
                // Image from server
                val modelRequest = RequestOptions().placeholder(drawable)
                // Failed remote loads show the avatar. Results are cached on disk, and the Glide
                // timeout is given in milliseconds.
                modelRequest.error(drawable).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .timeout(20000)
                // Corner radius is 8dp converted to pixels for the current display.
                val requestOptions = modelRequest.transform(
                    RoundedCorners(UtilCommon.convertDpToPx(context2, 8f))
                )
                val request = Glide.with(imageView).load(Uri.parse(imageUrl as String)).apply(requestOptions)
                request.transition(DrawableTransitionOptions.withCrossFade())
                request.into(imageView)

                // The handler receives the image URL along with this holder.
                imageView.setOnClickListener(ClickDispatcher(this, imageUrl))
            }
            else {
                // Image from a local file path
                val requestManager = Glide.with(imageView)
                // The local file load uses no placeholder, rounded corners or timeout; only the
                // avatar is set as its error image.
                val fileRequest = requestManager.load(File(imageUrl.toString()))
                fileRequest
                    .apply(RequestOptions()
                        .error(drawable)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(imageView)
            }



        } else {
            // no picture: show the generated avatar
            Glide.with(imageView)
                .load(drawable)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView)
        }
    }

    companion object {
        const val NONE = 0
    }
}
