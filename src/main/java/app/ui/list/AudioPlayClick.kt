/*
 * Opens an audio link in any installed app that accepts a view intent for it, and shows a toast
 * when no app can.
 */
package app.ui.list

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.base.SingleTapClickListener
import app.workflow.Logger
import com.caltedor.android.R

internal class AudioPlayClick(
    val url: String,
    private val owner: MultimediaAdapter): SingleTapClickListener() {

    override fun onTap(v: View) {

        val mIntent =  Intent(Intent.ACTION_VIEW)
        // Apps are matched on the URI together with the video/3gpp type, not on the URL alone.
        mIntent.setDataAndType(Uri.parse(url), "video/3gpp")

        try {
            owner.context.startActivity(mIntent)
        } catch (e : Exception) {
            Logger.warn("Audio play", e.toString())
            Toast.makeText(owner.context,
                            R.string.no_app_found_to_view,
                            Toast.LENGTH_SHORT)
                .show()
        }
    }

}
