/*
 * Plays a video link. Non-network URLs go to an external viewer app as video/mp4, with a toast
 * when none is installed, while http and https links open in the in-app web viewer.
 */
package app.ui.list

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import app.base.SingleTapClickListener
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.view.browser.WebViewerActivity

internal class VideoPlayClick(
    private val url: String,
    private val owner: MultimediaAdapter): SingleTapClickListener() {

    override fun onTap(v: View) {

        if (!URLUtil.isNetworkUrl(url)) {

            val mIntent =  Intent(Intent.ACTION_VIEW)
            mIntent.setDataAndType(Uri.parse(url), "video/mp4")

            try {
                owner.context.startActivity(mIntent)
            } catch (e: Exception) {
                Logger.warn("Video play", e.toString())
                Toast.makeText(owner.context,
                                R.string.no_app_found_to_view,
                                Toast.LENGTH_SHORT)
                    .show()
            }

        } else {
            WebViewerActivity.openLink(owner.context, url, false, false)
        }


    }

}
