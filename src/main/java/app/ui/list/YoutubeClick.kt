/*
 * Starts the YouTube player screen for the link's video id and start second, using the row
 * thumbnail's context.
 */
package app.ui.list

import android.view.View
import app.base.SingleTapClickListener
import app.workflow.AppUtils
import com.caltedor.android.view.youtube.YoutubeActivity
import app.workflow.AppUtils.YoutubeVideo as YoutubeLink

internal class YoutubeClick(private val youtubeInfo: YoutubeLink,
                            private val holder: MultimediaAdapter.MultimediaViewHolder): SingleTapClickListener() {

    override fun onTap(v: View) {

        val finalUrl = youtubeInfo.videoId
        // The link's start second is passed on with the video id.
        val videoId = youtubeInfo.seconds

        // A blank video id starts nothing, so the tap is silently ignored.
        if (!AppUtils.isBlank(finalUrl)) {
            YoutubeActivity.start(holder.thumbView.context, finalUrl , videoId)
        }

    }

}
